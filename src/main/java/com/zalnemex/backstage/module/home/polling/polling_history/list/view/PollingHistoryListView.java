/*
 * View contract that adds delivery of one loaded page of polling history rows to the shared base
 * view.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.polling.polling_history.list.bean.PollingListBean;

import java.util.List;

public interface PollingHistoryListView extends ParentView{
    void setData(List<PollingListBean.BodyBean.ListBean> listBeen);
}
