/*
 * Contract for the presenter of the window grid screen: bound to a WindowView, it loads windows
 * for one task partition.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.view.WindowView;

public interface WindowPresenter extends ParentPresenter<WindowView> {
    void getData(int gid, int task_id, int partion_id);
}
