/*
 * Connects a view to a model for fetching two department lists and an assignable-people list, and
 * for submitting form data with or without files. Requests from the view are passed to the model
 * unchanged. The model reports back through the listener methods here, and each one forwards its
 * result to the view only while a view is attached. attachView must run before any request method,
 * because it builds the model and registers this object as the model's listener.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model.DealRepairModelImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model.DealRepairModelNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view.DealRepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DealRepairPresenterImplNew implements DealRepairPresenterNew, DealRepairModelNew.DealRepairListener {
    /**
     * Used only to build the model in attachView.
     */
    private Context mContext;
    private DealRepairViewNew mDealRepairView;
    /**
     * Null until attachView runs, and every request method dereferences it without a check, so
     * calling one earlier throws NullPointerException.
     */
    private DealRepairModelNew mDealRepairModel;

    public DealRepairPresenterImplNew(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(DealRepairViewNew view) {
        mDealRepairView = view;
        // A new model is built on each attach, with this presenter as its callback target, so a
        // second attach replaces the earlier model instance.
        mDealRepairModel = new DealRepairModelImplNew(mContext, this);
    }

    @Override
    public void detachView() {
        // Only the view is dropped and the model stays, so requests still under way can still call
        // back; the null checks below discard those results.
        mDealRepairView = null;
    }

    @Override
    public void getRepairDepartmentList(String url, int gid, int order_id) {
        // Nothing is returned here; any result reaches the view only through the listener
        // callbacks further down.
        mDealRepairModel.getRepairDepartmentList(url, gid, order_id);
    }

    @Override
    public void getSuperviseDepartmentList(String url, int gid, int voice_id) {
        mDealRepairModel.getSuperviseDepartmentList(url, gid, voice_id);
    }

    @Override
    public void getAssignPeopleList(String url, int group_id, int order_id) {
        mDealRepairModel.getAssignPeopleList(url, group_id, order_id);
    }

    @Override
    public void submitData(Map<String, String> map, String url) {
        mDealRepairModel.submitData(map, url);
    }

    @Override
    public void submitImageData(Map<String, String> map, String url, Map<String, File> map1) {
        // map holds the text fields and map1 the files, and both reach the model exactly as given.
        mDealRepairModel.submitImageData(map, url, map1);
    }

    @Override
    public void showLoading() {
        // This null check, repeated in every callback, keeps results that arrive after detachView
        // from reaching a released view.
        if (null != mDealRepairView) {
            mDealRepairView.showLoading();
        }
    }


    @Override
    public void onRepairDepartmentListSucceed(List<DepartmentBean> data) {
        if (null != mDealRepairView) {
            mDealRepairView.onRepairDepartmentListSucceed(data);
        }
    }

    @Override
    public void onRepairDepartmentListFailed(String msg, int isRefresh) {
        // isRefresh is relayed untouched; this class gives it no meaning of its own.
        if (null != mDealRepairView) {
            mDealRepairView.onRepairDepartmentListFailed(msg, isRefresh);
        }
    }

    @Override
    public void onSuperviseDepartmentListFailed(String msg, int isRefresh) {
        if (null != mDealRepairView) {
            mDealRepairView.onSuperviseDepartmentListFailed(msg, isRefresh);
        }
    }

    @Override
    public void onSuperviseDepartmentListSucceed(List<DepartmentBean> data) {
        if (null != mDealRepairView) {
            mDealRepairView.onSuperviseDepartmentListSucceed(data);
        }
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> data) {
        if (null != mDealRepairView) {
            mDealRepairView.onAssignPeopleListSucceed(data);
        }
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int isRefresh) {
        if (null != mDealRepairView) {
            mDealRepairView.onAssignPeopleListFailed(msg, isRefresh);
        }
    }

    @Override
    public void onSubmitSucceed(String msg) {
        if (null != mDealRepairView) {
            mDealRepairView.onSubmitSucceed(msg);
        }
    }

    @Override
    public void onSubmitFailed(String msg, int isRefresh) {
        if (null != mDealRepairView) {
            mDealRepairView.onSubmitFailed(msg, isRefresh);
        }
    }

    @Override
    public void onSubmitImageSucceed(String msg) {
        if (null != mDealRepairView) {
            mDealRepairView.onSubmitImageSucceed(msg);
        }
    }

    @Override
    public void onSubmitImageFailed(String msg, int isRefresh) {
        if (null != mDealRepairView) {
            mDealRepairView.onSubmitImageFailed(msg, isRefresh);
        }
    }
}
