/*
 * Presenter contract for the canteen list: it binds a CanteenListView through ParentPresenter and
 * requests data by group, task and house id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.view.CanteenListView;

public interface CanteenListPresenter extends ParentPresenter<CanteenListView> {

    void getData(int gid, int task_id, int house_id);
}
