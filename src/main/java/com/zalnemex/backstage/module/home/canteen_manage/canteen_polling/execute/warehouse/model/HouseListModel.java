/*
 * Contract for loading a task's house list and uploading an image file. Results come back through
 * WareHouseListener, which adds list, request-error and upload outcomes to the ParentListener
 * callbacks.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;

import java.io.File;
import java.util.List;

public interface HouseListModel {

    void getData(int g_id,int type);
    void uploadImg(int gid, int taskId, int targetId, int type, String infoName, String extraName, File file);


    interface WareHouseListener extends ParentListener {
        void succeed(List<HouseListBean.BodyBean> listBeen);
        void requestError(String msg);
        void uploadImgSucceed();
        void uploadImgFail(String msg);
        void uploadNetError();
    }
}
