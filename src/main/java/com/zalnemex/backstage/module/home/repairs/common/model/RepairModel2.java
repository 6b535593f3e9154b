package com.zalnemex.backstage.module.home.repairs.common.model;

import java.io.File;
import java.util.Map;

/**
 * Methods return nothing. In RepairModelImplNew2 each result goes to its MyParentListener:
 * showLoading before the request, then onSucceed or onFailed. For commitReplyComment, map holds
 * the files uploaded together with the text fields.
 */
public interface RepairModel2 {

    /**
     * 获取指派人员列表
     *
     * @param url
     * @param group_id
     */
    void getAssignPeopleList(String url, int group_id);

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
