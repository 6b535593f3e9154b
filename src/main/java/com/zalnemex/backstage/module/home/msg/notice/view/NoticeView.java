/*
 * Calls the notice presenter makes on its screen: setMyAdapter hands over a received page, and
 * setError reports a failed response.
 */
package com.zalnemex.backstage.module.home.msg.notice.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.msg.notice.bean.NoticeListBean;

import java.util.List;

public interface NoticeView extends ParentView {
    void setMyAdapter(List<NoticeListBean.BodyBean.ListBean> listBeen);

    void setError();
}
