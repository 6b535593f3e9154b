/*
 * Contract for loading one page of notices for a campus. Results come back through NoticeListener,
 * which adds a success callback to the inherited ParentListener ones.
 */
package com.zalnemex.backstage.module.home.msg.notice.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.msg.notice.bean.NoticeListBean;

import java.util.List;

public interface NoticeModel {
    void getMsgList(String campus_id, int page, int psize,NoticeListener mNoticeListener);

    interface NoticeListener extends ParentListener{

        // 获取列表成功后的回调
        void onSucceed( List<NoticeListBean.BodyBean.ListBean> listBeen);
    }
}
