/*
 * Connects a RepairView2 to RepairModelImplNew2. Request methods forward to the model, and the
 * model reports back through this object's MyParentListener methods, which pass each result to the
 * view. attachView must run before any request, because the model is only created there.
 * detachView clears the view, so responses that arrive later are dropped by the null checks.
 */
package com.zalnemex.backstage.module.home.repairs.common.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.repairs.common.model.RepairModel2;
import com.zalnemex.backstage.module.home.repairs.common.model.RepairModelImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;

import java.io.File;
import java.util.Map;

public class RepairPresenterImplNew2<T> implements RepairPresenterNew2, MyParentListener<T> {

    private Context mContext;

    private RepairView2 mRepairView;

    //Model
    private RepairModel2 mRepairModel;

    public RepairPresenterImplNew2(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(RepairView2 view) {
        mRepairView = view;
        // A new model is built on each attach and registered with this presenter as its listener.
        mRepairModel = new RepairModelImplNew2(mContext, this);
    }

    @Override
    public void detachView() {
        // The model is kept, so a later attachView replaces it while older requests still report
        // to this presenter.
        mRepairView = null;
    }


    @Override
    public void getAssignPeopleList(String url, final int order_id) {
        mRepairModel.getAssignPeopleList(url, order_id);
    }

    @Override
    public void getSortList(String url, int group_id) {
        mRepairModel.getSortList(url, group_id);
    }

    @Override
    public void getDetail(String url, String order_id, int org_id) {
        mRepairModel.getDetail(url, order_id, org_id);
    }

    @Override
    public void executeDeal(String url, int order_id) {
        mRepairModel.executeDeal(url, order_id);
    }

    @Override
    public void commitReplyComment(String url, int order_id, String parent_id, String content, Map<String, File> map) {
        mRepairModel.commitReplyComment(url, order_id, parent_id, content, map);
    }

    @Override
    public void catchOrder(String url, int order_id) {
        mRepairModel.catchOrder(url, order_id);
    }

    @Override
    public void showLoading() {
        if (mRepairView != null) {
            mRepairView.showLoading();
        }
    }

    @Override
    public void onSucceed(T t) {
        if (mRepairView != null) {
            // Whatever payload the model produced, such as a list or an HttpResult, is handed to
            // the view unchanged.
            mRepairView.setData(t);
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        if (mRepairView != null) {
            mRepairView.onFailed(reason, code);
        }
    }

}
