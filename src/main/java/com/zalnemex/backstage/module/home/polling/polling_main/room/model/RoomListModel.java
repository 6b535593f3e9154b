/*
 * Contract for fetching the rooms of one floor for a task by group, area, task and floor id, with
 * a listener receiving either an error message or the room list.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;

import java.util.List;

public interface RoomListModel {

    void getData(int gid,int area_id, int task_id,int floor_id);

    interface RoomListListener extends ParentListener {
        void requestError(String msg);

        void succeed(List<RoomBean.BodyBean> list);
    }
}
