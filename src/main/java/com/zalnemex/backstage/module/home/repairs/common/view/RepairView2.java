/*
 * A generic view contract on top of MyParentView that receives one value of type T through
 * setData.
 */
package com.zalnemex.backstage.module.home.repairs.common.view;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MyParentView;

public interface RepairView2<T> extends MyParentView {

    void setData(T t);
}
