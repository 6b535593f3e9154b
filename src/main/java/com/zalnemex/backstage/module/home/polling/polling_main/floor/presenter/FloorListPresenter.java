/*
 * Declares what the floor list view may ask of its presenter: load the floor or room list, or
 * upload a photo, with view attachment inherited from ParentPresenter.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.view.FloorListView;

import java.io.File;

public interface FloorListPresenter extends ParentPresenter<FloorListView> {
    public void getData(int type, int gid, int id, int flag);

    public void upDateImg(int gid, int task_id, int object_type, int object_id, String name, String fileName, File file);
}
