/*
 * Common view callbacks: show loading, or report a failure with a type code.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view;

public interface MyParentView {

    void showLoading();

    void onFailed(String reason, int type);

}
