/*
 * Callbacks the filter screen implements to receive the sort-list result or a failure message and
 * code. showLoading, which the presenter also calls, comes from ParentViewNew's hierarchy.
 */
package com.zalnemex.backstage.module.home.supervise.container.view;

import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;
import com.zalnemex.backstage.module.home.supervise.container.bean.SuperviseFilterBean;

public interface SuperviseContainerView extends ParentViewNew {

    void onSortListSucceed(SuperviseFilterBean data);

    void onSortListFailed(String msg, int code);

}
