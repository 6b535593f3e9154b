/*
 * Defines the contract for the newer deal-record model: callers pass the endpoint URL with each
 * request, and results arrive asynchronously through DealRepairListener. Each of the five request
 * methods has its own success and failure pair in the listener. Every failure carries both a
 * message and a code.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model;

import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface DealRepairModelNew {

    void getRepairDepartmentList(String url, int group_id, int order_id);

    void getSuperviseDepartmentList(String url, int gid, int voice_id);

    void getAssignPeopleList(String url, int group_id, int order_id);

    /**
     * s is the endpoint URL. In DealRepairModelImplNew, params is posted unchanged.
     */
    void submitData(Map<String, String> params, String s);

    void submitImageData(Map<String, String> params, String s, Map<String, File> fileMap);

    interface DealRepairListener {

        /**
         * DealRepairModelImplNew calls this from each request callback's onBefore, before the
         * request goes out.
         */
        void showLoading();

        void onRepairDepartmentListSucceed(List<DepartmentBean> bean);//维修分配部门列表获取成功
        void onRepairDepartmentListFailed(String string, int code);//网络请求错误

        void onSuperviseDepartmentListSucceed(List<DepartmentBean> bean);//督办部门列表获取成功
        void onSuperviseDepartmentListFailed(String string, int code);//网络请求错误

        void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> bean);//指派人列表获取成功
        void onAssignPeopleListFailed(String string, int code);//网络请求错误

        void onSubmitSucceed(String string);//表单提交成功
        void onSubmitFailed(String string, int code);//网络请求错误


        void onSubmitImageSucceed(String string);//图片表单提交成功
        void onSubmitImageFailed(String string, int code);//网络请求错误
    }
}
