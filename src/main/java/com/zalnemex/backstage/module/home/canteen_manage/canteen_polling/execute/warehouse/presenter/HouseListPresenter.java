/*
 * Declares the presenter contract for the warehouse item list screen: loading its rows and
 * uploading a photo for one object, bound to a HouseListView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.HouseListView;

import java.io.File;

public interface HouseListPresenter extends ParentPresenter<HouseListView> {

    void getData(int gid, int task_id);

    void uploadImg(int gid, int task_id, int object_id, int type_id, String img_tip, String fileName, File file);
}
