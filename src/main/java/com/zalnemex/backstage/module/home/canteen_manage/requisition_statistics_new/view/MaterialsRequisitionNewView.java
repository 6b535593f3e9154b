/*
 * Adds setData, which receives a successful result of type T.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view;

public interface MaterialsRequisitionNewView<T> extends MyParentView {
    void setData(T t);
}
