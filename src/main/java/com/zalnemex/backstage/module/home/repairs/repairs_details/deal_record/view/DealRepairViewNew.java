/*
 * Declares what a presenter may push back to its screen: a success callback and a failure callback
 * for each of five operations. The five are two department lists, the assignable-people list, a
 * plain submit and an image submit. Every failure carries a message and an integer isRefresh, and
 * both submit successes carry only a message.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view;

import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;

import java.util.List;

public interface DealRepairViewNew extends ParentViewNew {
    void onRepairDepartmentListSucceed(List<DepartmentBean> data);

    void onRepairDepartmentListFailed(String msg, int isRefresh);

    void onSuperviseDepartmentListFailed(String msg, int isRefresh);

    void onSuperviseDepartmentListSucceed(List<DepartmentBean> data);

    void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> data);

    void onAssignPeopleListFailed(String msg, int isRefresh);

    void onSubmitSucceed(String msg);

    void onSubmitFailed(String msg, int isRefresh);

    void onSubmitImageSucceed(String msg);

    void onSubmitImageFailed(String msg, int isRefresh);
}
