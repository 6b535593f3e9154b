package com.zalnemex.backstage.module.home.repairs.common.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;

import java.io.File;
import java.util.Map;

/**
 * In RepairPresenterImplNew2 nothing is returned. Results reach the attached view through setData
 * or onFailed, and showLoading is called before each request starts.
 */
public interface RepairPresenterNew2 extends MyParentPresenter<RepairView2> {


    /**
     * 获取指派人员列表
     *
     * @param url
     * @param order_id
     */
    void getAssignPeopleList(String url, int order_id);

    /**
     * 获取报修类型
     *
     * @param url
     * @param group_id
     */
    void getSortList(String url, int group_id);

    /**
     * 获取报修单详情
     *
     * @param url
     * @param order_id
     * @param org_id
     */
    void getDetail(String url, String order_id, int org_id);

    /**
     * 执行操作
     *
     * @param url
     * @param order_id
     */
    void executeDeal(String url, int order_id);

    /**
     * 接单
     *
     * @param url
     * @param order_id
     */
    void catchOrder(String url, int order_id);

    /**
     * 提交评论
     *
     * @param url
     * @param order_id
     * @param parent_id
     * @param content
     * @param map
     */
    void commitReplyComment(String url, int order_id, String parent_id, String content, Map<String, File> map);
}
