/*
 * Contract for loading one task partition's window list; implementations report through
 * WindowListener, which adds list-success and request-error callbacks to ParentListener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;

import java.util.List;

public interface WindowModel {

    void getData(int gid, int task_id, int partion_id);

    interface WindowListener extends ParentListener {

        void success(List<WindowBean.BodyBean> listBeen);

        void requestError(String response);
    }
}
