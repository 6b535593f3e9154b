/*
 * One page of comments from the reply list request, with a count beside the list.
 */
package com.zalnemex.backstage.module.home.supervise.detail.bean;

import java.util.List;

public class SuperviseCommentsBean {

    public int count;
    public List<SuperviseCommentBean> list;
}
