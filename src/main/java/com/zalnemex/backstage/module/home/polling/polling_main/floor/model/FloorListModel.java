/*
 * Declares the data layer for the floor list screen: one call fetches floor or room inspection
 * entries, the other uploads a photo, and both report back only through the nested listener.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;

import java.io.File;
import java.util.List;

public interface FloorListModel {
    /**
     * The implementation sends the third argument as area_id and the fourth as task_id.
     */
    public void getData(int type, int gid, int id, int flag);

    public void upDateImg(int gid, int task_id, int object_type, int object_id, String name, String fileName, File file);

    public interface FloorListListener extends ParentListener {
        public void succeed(List<FloorBean.BodyBean> body);

        public void requestError(String arg);

        public void onBefore();

        public void upLoadSucceed(Bean bean);

        void uploadFailed(String msg);
        void upLoadNetError() ;
    }
}
