/*
 * Sits between the admin repair-detail view and its model. Request calls go straight to the model,
 * and the model's callbacks come back here to be forwarded to the view. The presenter is its own
 * model listener, so the model is built in attachView with this as its listener. After detachView
 * the model may still answer; result callbacks then find mView null and are dropped.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.model.RepairAdminDetailModel;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.model.RepairAdminDetailModelImpl;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.view.RepairAdminDetailView;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;

import java.util.List;

public class RepairAdminDetailPresenterImpl implements RepairAdminDetailPresenter
        , RepairAdminDetailModel.OnDataLoadListener {

    private RepairAdminDetailView mView;
    private RepairAdminDetailModel mModel;
    private Context mContext;

    public RepairAdminDetailPresenterImpl(Context context) {
        mContext = context;
    }

    /**
     * Builds a fresh model on every attach; a request method called before the first attach hits a
     * null mModel.
     */
    @Override
    public void attachView(RepairAdminDetailView view) {
        mView = view;
        mModel = new RepairAdminDetailModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // Only the view is released; mModel keeps its reference to this presenter for requests
        // still in flight.
        mView = null;
    }

    @Override
    public void showLoading() {
        mView.showLoading();
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> bean) {
        // Guards against a result that arrives after detachView.
        if(mView != null){
            mView.onAssignPeopleListSucceed(bean);
        }
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {
        if(mView != null){
            mView.onAssignPeopleListFailed(msg,code);
        }
    }

    @Override
    public void onAssignSucceed(String msg) {
        if(mView != null){
            mView.onAssignSucceed(msg);
        }
    }

    @Override
    public void onAssignFailed(String msg, int code) {
        if(mView != null){
            mView.onAssignFailed(msg,code);
        }
    }

    @Override
    public void onDetailSucceed(RepairDetailBeanNew data) {
        if(mView != null){
            mView.onDetailSucceed(data);
        }
    }

    @Override
    public void onDetailFailed(String msg, int code) {
        if(mView != null){
            mView.onDetailFailed(msg,code);
        }
    }

    @Override
    public void getAssignPeopleList(String url, int group_id, int order_id) {
        // Pass-through; the model sends the answer back through onAssignPeopleListSucceed or
        // onAssignPeopleListFailed.
        mModel.getAssignPeopleList(url,group_id,order_id);
    }

    @Override
    public void assign(String url, int order_id, int assign_uid) {
        mModel.assign(url,order_id,assign_uid);
    }

    @Override
    public void getDetail(String url, String order_id, int org_id) {
        mModel.getDetail(url,order_id,org_id);
    }
}
