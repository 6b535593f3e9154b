/*
 * Declares the canteen list data source: getData starts a load for a group, task and house id.
 * Results come back through CanteenListener, which adds success and request-error callbacks to
 * those of ParentListener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;

import java.util.List;

public interface CanteenListModel {

    interface CanteenListener extends ParentListener {

        /**
         * 获得数据成功
         */
        void succeed(List<CanteenListBean.BodyBean> listBeen);

        void requestError(String msg);
    }

    void getData(int gid, int task_id, int house_id);
}
