/*
 * Connects a WareHoursingView to a SelectRequestionModelImpl. The fetch method forwards to the
 * model, which reports back through this class's SelectRequestionListener methods. A successful
 * result, a list of BuyerRequestBean, goes to the view's setData, while errors, empty data,
 * session expiry and loading each map to one view method. The model is rebuilt per attach and
 * created lazily otherwise, and each relay skips the view once detachView has cleared it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.BuyerRequestBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.SelectRequestionModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.SelectRequestionModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

import java.util.List;

public class SelectRequestionPresentImpl implements SelectRequestionPresent, SelectRequestionModel.SelectRequestionListener {
    private SelectRequestionModelImpl mWareHourseModel;
    private WareHoursingView mWareHourseView;
    private Context mContext;

    public SelectRequestionPresentImpl(Context context) {
        mContext = context;
    }
    @Override
    public void attachView(WareHoursingView view) {
        mWareHourseView = view;
        mWareHourseModel = new SelectRequestionModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mWareHourseView != null) {
            mWareHourseView = null;
        }
    }




    /**
     * showNetError forwards its msg, while requestError passes an empty string to the same view
     * method.
     */
    @Override
    public void showNetError(String msg) {
        if (mWareHourseView != null) {
            mWareHourseView.requestError(msg);
        }
    }

    @Override
    public void requestError() {
        if (mWareHourseView != null) {
            mWareHourseView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mWareHourseView != null) {
            mWareHourseView.setEmptyView(msg);
        }
    }




    @Override
    public void sessionOutOfData(String msg) {
        if (mWareHourseView != null) {
            mWareHourseView.jumpToLogin();
        }
    }


    @Override
    public void showLoading() {
        if (mWareHourseView != null) {
            mWareHourseView.setLoading();
        }
    }

    /**
     * Unlike the other error paths, showError keeps its message and uses setFailView.
     */
    @Override
    public void showError(String error) {
        if (mWareHourseView != null) {
            mWareHourseView.setFailView(error);
        }
    }

    /**
     * The parameter names differ from the interface's (campus_id, t, start_time, end_time), but
     * Java matches by position: the interface's second argument arrives here as start_time and its
     * fourth as t, and both are passed on to the model in that same position.
     */
    @Override
    public void getBuyerRequestionData(int gid, int start_time, int end_time, int t) {
        if (mWareHourseModel == null) {
            mWareHourseModel = new SelectRequestionModelImpl(mContext, this);
        }
        mWareHourseModel.getBuyerRequestionData(gid,start_time,end_time,t);
    }

    @Override
    public void success(List<BuyerRequestBean> prividerList) {
        if (mWareHourseView != null) {
            mWareHourseView.setData(prividerList);
        }
    }

}
