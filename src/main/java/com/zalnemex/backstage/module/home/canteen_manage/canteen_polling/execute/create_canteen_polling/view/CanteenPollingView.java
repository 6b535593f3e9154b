/*
 * Lets the screen receive any result of the inspection requests through setData, on top of the
 * shared MyParentView methods.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.view;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MyParentView;

public interface CanteenPollingView<T> extends MyParentView {
    void setData(T tList);
}
