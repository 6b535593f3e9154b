/*
 * Purchasing view contract that adds one typed data callback to the parent view's methods.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.view;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MyParentView;

public interface PurchasingManagerView<T> extends MyParentView {

    /**
     *f返回数据
     */
    void setData(T list);

}
