/*
 * Connects a repair-order list screen to its model. Each request method passes its arguments
 * unchanged to the model. The model reports back through this class as its listener, and each
 * result is relayed to the attached view. attachView must run before any request, because that is
 * where mRepairModel is built with this presenter as its callback; until then it is null.
 * detachView keeps the model, but every callback checks the view for null, so results that arrive
 * after detaching are dropped.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.model.RepairModelImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.model.RepairModelNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;

import java.util.List;

public class RepairPresenterImplNew implements RepairPresenterNew, RepairModelNew.RepairListenerNew{

    /**
     * Set by attachView and cleared by detachView; every relay method below reads it only under a
     * null check.
     */
    private RepairViewNew mRepairView;
    /**
     * Built anew on each attachView, so reattaching replaces the model and its listener link.
     */
    private RepairModelNew mRepairModel;
    /**
     * Held from construction only so it can be handed to the model when attachView builds it.
     */
    private Context mContext;

    public RepairPresenterImplNew(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(RepairViewNew view) {
        mRepairView = view;
        // The presenter passes itself as the listener, which is how model results come back into
        // the success and failure methods below.
        mRepairModel = new RepairModelImplNew(mContext,this);
    }

    @Override
    public void detachView() {
        mRepairView = null;
    }

    @Override
    public void getRepairListData(String url, int group_id, int is_cmnted, int state, int repair_uid, int area_one_id, int area_two_id, int item_one_id, int item_two_id, int page, int psize) {
        // page and psize go through as given; no default or range check is applied here.
        mRepairModel.getRepairListData(url, group_id, is_cmnted, state, repair_uid, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
    }

    @Override
    public void getAssignPeopleList(String url, int group_id,int order_id) {
        mRepairModel.getAssignPeopleList(url, group_id,order_id);
    }

    @Override
    public void startDeal(String url, int order_id) {
        mRepairModel.startDeal(url, order_id);
    }

    @Override
    public void assign(String url, int order_id, int assign_uid) {
        mRepairModel.assign(url, order_id, assign_uid);
    }

    @Override
    public void catchOrder(String url, int order_id) {
        mRepairModel.catchOrder(url, order_id);
    }

    @Override
    public void setDifficulty(String url, int order_id, int difficulty) {
        // The difficulty value is sent as the model's score, so its outcome comes back through
        // onSetScoreSucceed or onSetScoreFailed.
        mRepairModel.setScore(url, order_id, difficulty);
    }

    @Override
    public void showLoading() {
        // Same guard as each callback below: with no attached view the event is discarded.
        if (mRepairView != null) {
            mRepairView.showLoading();
        }
    }

    @Override
    public void onRepairListSucceed(RepairBeanNew listBeans) {
        if (mRepairView != null) {
            mRepairView.onRepairListSucceed(listBeans);
        }
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        if (mRepairView != null) {
            mRepairView.onRepairListFailed(msg, code);
        }
    }

    @Override
    public void onDealSucceed(String msg) {
        if (mRepairView != null) {
            mRepairView.onDealSucceed(msg);
        }
    }

    @Override
    public void onDealFailed(String msg, int code) {
        if (mRepairView != null) {
            mRepairView.onDealFailed(msg, code);
        }
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {
        if (mRepairView != null) {
            mRepairView.onAssignPeopleListSucceed(list);
        }
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {
        if (mRepairView != null) {
            mRepairView.onAssignPeopleListFailed(msg, code);
        }
    }

    @Override
    public void onAssignSucceed(String msg) {
        if (mRepairView != null) {
            mRepairView.onAssignSucceed(msg);
        }
    }

    @Override
    public void onAssignFailed(String msg, int code) {
        if (mRepairView != null) {
            mRepairView.onAssignFailed(msg, code);
        }
    }

    @Override
    public void onCatchSucceed(String msg) {
        if (mRepairView != null) {
            mRepairView.onCatchSucceed(msg);
        }
    }

    @Override
    public void onCatchFailed(String msg, int code) {
        if (mRepairView != null) {
            mRepairView.onCatchFailed(msg, code);
        }
    }

    @Override
    public void onSetScoreSucceed(String msg) {
        if (mRepairView != null) {
            mRepairView.onSetScoreSucceed(msg);
        }
    }

    @Override
    public void onSetScoreFailed(String msg, int code) {
        if (mRepairView != null) {
            mRepairView.onSetScoreFailed(msg, code);
        }
    }
}
