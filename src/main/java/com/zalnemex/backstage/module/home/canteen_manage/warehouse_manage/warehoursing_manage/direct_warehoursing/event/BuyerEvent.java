/*
 * Pairs one contact entry with an int tag in a single mutable object; the constructor sets both
 * and setters can replace either.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.event;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;

public class BuyerEvent {
    private DirectEntryWareHourseBean.BodyBean.UserListBean userListBean;
    /**
     * The class gives tag no fixed set of values; the code that posts and reads the event decides
     * its meaning.
     */
    private int tag;

    public BuyerEvent(DirectEntryWareHourseBean.BodyBean.UserListBean userListBean, int tag) {
        this.userListBean = userListBean;
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public DirectEntryWareHourseBean.BodyBean.UserListBean getUserListBean() {
        return userListBean;
    }

    public void setUserListBean(DirectEntryWareHourseBean.BodyBean.UserListBean userListBean) {
        this.userListBean = userListBean;
    }
}
