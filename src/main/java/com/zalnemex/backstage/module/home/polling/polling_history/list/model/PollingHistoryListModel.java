/*
 * Declares the contract for loading one page of finished polling tasks: getData starts the load,
 * and results arrive later through a PollingHistoryListListener rather than as a return value.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.polling.polling_history.list.bean.PollingListBean;

import java.util.List;

public interface PollingHistoryListModel {
    // 获取巡检列表时的回调接口
    interface PollingHistoryListListener extends ParentListener {
        void onSuccess(List<PollingListBean.BodyBean.ListBean> listBeen);
    }

    // 接口方法：获取巡检列表
    void getData(int gid, int page, int psize);
}
