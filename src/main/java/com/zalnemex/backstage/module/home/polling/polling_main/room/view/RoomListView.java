/*
 * View contract for the room list, adding delivery of the fetched rooms to what ParentView
 * declares.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;

import java.util.List;

public interface RoomListView extends ParentView {
    void setData(List<RoomBean.BodyBean> list);
}
