/*
 * Declares the contract for the admin repair-detail data layer: three request methods, each
 * answering through OnDataLoadListener with a success or failure callback, plus showLoading before
 * a request goes out.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.model;

import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;

import java.util.List;

public interface RepairAdminDetailModel {

    /**
     * Receives the results of the three requests; each request has its own succeed and failed
     * pair, and failures carry a message and a numeric code.
     */
    interface OnDataLoadListener {

        // get assign people
        void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> bean);

        void onAssignPeopleListFailed(String msg, int code);

        // assign
        void onAssignSucceed(String msg);

        void onAssignFailed(String msg, int code);


        // repair detail ------------------------------------------------------

        /**
         * 维修详情请求成功
         *
         * @param data 网络请求返回的数据
         */
        void onDetailSucceed(RepairDetailBeanNew data);

        /**
         * 维修详情请求失败
         *
         * @param msg  错误原因
         * @param code 错误代码
         */
        void onDetailFailed(String msg, int code);

        // 显示加载视图
        void showLoading();
    }

    void getAssignPeopleList(String url, int group_id, int order_id);

    void assign(String url, int order_id, int assign_uid);

    /**
     * order_id is a String here, while the other two requests take it as an int.
     */
    void getDetail(String url, String order_id, int org_id);


}
