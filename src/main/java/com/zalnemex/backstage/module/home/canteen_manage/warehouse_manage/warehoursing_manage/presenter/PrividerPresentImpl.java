/*
 * Runs the three Privider queries through a PrividerModelImpl that receives this presenter as its
 * PrividerListener, and relays the listener callbacks to the attached WareHoursingView. The model
 * is built in attachView, and again on the first query if it is still absent. Queries made before
 * attaching therefore still run, but their results have no view to go to. Because the listener is
 * generic in T, success hands whatever bean type the model produces straight to setData without a
 * cast.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.PrividerModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.PrividerModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public class PrividerPresentImpl<T> implements PrividerPresent, PrividerModel.PrividerListener<T> {
    private WareHoursingView mWareHourseView;
    private Context mContext;
    /**
     * This field is held as the PrividerModel interface and stays null until attachView or the
     * first query.
     */
    private PrividerModel mPrividerModel;

    public PrividerPresentImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getPrividerData(int type_id, int page, int count) {
        if (mPrividerModel == null) {
            mPrividerModel = new PrividerModelImpl(mContext, PrividerPresentImpl.this);
        }
        mPrividerModel.getPrividerData(type_id, page, count);
    }

    @Override
    public void getSelectPrividers(int type_id, int page_index, int page_size, String filter) {
        if (mPrividerModel == null) {
            mPrividerModel = new PrividerModelImpl(mContext, PrividerPresentImpl.this);
        }
        mPrividerModel.getSelectPrividers(type_id, page_index, page_size, filter);
    }

    /**
     * These parameter names differ from the interface's p, page_index and page_size, but the
     * values keep their positions when passed to the model.
     */
    @Override
    public void getBuyPrividerData(int gid, int is_all, int is_unallot, String filter, boolean is_pay_back, String sort_by) {
        if (mPrividerModel == null) {
            mPrividerModel = new PrividerModelImpl(mContext, PrividerPresentImpl.this);
        }
        mPrividerModel.getBuyPrividerData(gid, is_all, is_unallot, filter, is_pay_back, sort_by);
    }

    @Override
    public void attachView(WareHoursingView view) {
        this.mWareHourseView = view;
        // Replaces any model built earlier with one bound to this presenter.
        mPrividerModel = new PrividerModelImpl(mContext, PrividerPresentImpl.this);
    }

    @Override
    public void detachView() {
        if (mWareHourseView != null) {
            mWareHourseView = null;
        }
    }

    @Override
    public void showNetError(String msg) {
        // Network errors and showError both reach the view through requestError, each with its
        // message.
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
            // The message is ignored; expiry always ends in jumpToLogin.
            mWareHourseView.jumpToLogin();
        }
    }

    @Override
    public void showLoading() {
        if (mWareHourseView != null) {
            mWareHourseView.setLoading();
        }
    }

    @Override
    public void showError(String error) {
        if (mWareHourseView != null) {
            mWareHourseView.requestError(error);
        }
    }

    @Override
    public void success(T directEntryWareHourseBean) {
        if (mWareHourseView != null) {
            mWareHourseView.setData(directEntryWareHourseBean);
        }
    }

}
