/*
 * Callbacks through which the repair list screen receives results: one success and one failure
 * method per operation, each failure carrying a message and a code. RepairPresenterImplNew calls
 * these only while a view is attached, and the results of setDifficulty arrive through the
 * set-score pair.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view;

import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;

import java.util.List;

public interface RepairViewNew extends ParentViewNew {

    void onRepairListSucceed(RepairBeanNew listBeans);

    void onRepairListFailed(String msg, int code);

    void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list);

    void onAssignPeopleListFailed(String msg, int code);

    void onAssignSucceed(String msg);

    void onAssignFailed(String msg, int code);

    void onDealSucceed(String msg);

    void onDealFailed(String msg, int code);

    void onCatchSucceed(String msg);

    void onCatchFailed(String msg, int code);

    void onSetScoreSucceed(String msg);

    void onSetScoreFailed(String msg, int code);
}
