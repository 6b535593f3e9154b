/*
 * Presenter contract for the room list screen: it attaches a RoomListView through ParentPresenter
 * and requests rooms by group, area, task and floor id.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.room.view.RoomListView;

public interface RoomListPresenter extends ParentPresenter<RoomListView>{
    /**
     * 获取数据
     */
    void getData(int gid,int area_id, int task_id,int floor_id);
}
