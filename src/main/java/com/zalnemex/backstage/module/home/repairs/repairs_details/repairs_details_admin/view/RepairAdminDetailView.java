/*
 * Screen-side callbacks for the admin repair-detail page, one succeed and failed pair per request;
 * the loading display is inherited from ParentViewNew and reached through the presenter's
 * showLoading.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.view;

import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;

import java.util.List;

public interface RepairAdminDetailView extends ParentViewNew {

    // 指派人信息列表
    void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> bean);

    /**
     * code is the numeric code passed on from the model's failure callback.
     */
    void onAssignPeopleListFailed(String msg, int code);

    // 指派
    void onAssignSucceed(String msg);

    void onAssignFailed(String msg, int code);

    // 维修详情

    void onDetailSucceed(RepairDetailBeanNew data);

    void onDetailFailed(String msg, int code);


}
