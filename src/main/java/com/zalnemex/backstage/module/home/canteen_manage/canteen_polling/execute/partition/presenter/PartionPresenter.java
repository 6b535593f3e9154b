/*
 * Declares the presenter contract for the partition list screen: it attaches a PartionView and
 * requests partitions for a group, task and canteen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view.PartionView;

public interface PartionPresenter extends ParentPresenter<PartionView> {

    /**
     * 主要是获取分区巡检列表
     */
    public void getData(int gid, int task_id, int canteen_id);

}
