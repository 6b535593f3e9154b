/*
 * Contract for paged requests by campus id with pNum and pSize, some also filtered by name. The
 * nested generic listener receives a result of type T.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;

public interface PrividerModel {
    void getPrividerData(int campus_id, int pNum, int pSize);
    void getSelectPrividers(int campus_id, int pNum, int pSize, String name);
    void getBuyPrividerData(int campus_id, int pNum, int pSize, String name,boolean isNext,String where);
    public interface PrividerListener<T> extends ParentListener{
        void success(T t);
    }
}
