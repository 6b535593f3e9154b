/*
 * Declares the partition list request, which takes a gid, a task id and a canteen id, and the
 * listener that receives either the rows or a request error message.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean.PartionBean;

import java.util.List;

public interface PartionModel {
    void getData(int gid, int task_id, int canteen_id);

    interface PartionListener extends ParentListener{
        void succeed(List<PartionBean.BodyBean> list);

        void requestError(String s);
    }
}
