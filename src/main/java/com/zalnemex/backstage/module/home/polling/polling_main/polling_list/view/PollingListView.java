/*
 * Contract through which the presenter delivers a page of inspection rows; the other view
 * callbacks come from ParentView.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;

import java.util.ArrayList;

/**
 * 公寓巡检界面
 */
public interface PollingListView extends ParentView{
    void setData(ArrayList<PollingBean.BodyBean.ListBean> listBeen);
}
