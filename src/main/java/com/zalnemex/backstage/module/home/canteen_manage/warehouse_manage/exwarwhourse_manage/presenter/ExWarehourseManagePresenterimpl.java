/*
 * Forwards list requests for a campus and time range to an ExWarehourseManageModelImpl and relays
 * its outcomes to a WareHoursingView. The model calls back through this presenter's listener
 * methods: success hands the list of ListBean entries to the view, and the other callbacks map to
 * net-error, request-error, empty, login and loading states. Each relay checks the view first, so
 * callbacks after detachView do nothing.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWarehourseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.ExWareHourseManageModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.ExWarehourseManageModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

import java.util.List;

public class ExWarehourseManagePresenterimpl implements ExWarehourseManagePresenter, ExWareHourseManageModel.EXWareHourseManageListener {
    private ExWarehourseManageModelImpl mWareHousingManageModel;
    private WareHoursingView mWarehourseView;
    private Context mContext;

    public ExWarehourseManagePresenterimpl(Context context) {
        mContext = context;
    }
    @Override
    public void getEXWareHourseData(int campus_id, int t, int start_time, int end_time) {
        // Created lazily only when no attachView has run yet; otherwise attachView has already
        // supplied it.
        if (mWareHousingManageModel == null) {
            mWareHousingManageModel = new ExWarehourseManageModelImpl(mContext, this);
        }
        // Arguments keep the order they were given in.
        mWareHousingManageModel.getExWareHourseManageData(campus_id,t,start_time,end_time);
    }

    @Override
    public void attachView(WareHoursingView view) {
        mWarehourseView = view;
        mWareHousingManageModel = new ExWarehourseManageModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mWarehourseView != null) {
            mWarehourseView = null;
        }
    }

    /**
     * 出库管理获取数据成功
     * @param list
     */
    @Override
    public void success(List<EXWarehourseListBean.ListBean> list) {
        if (mWarehourseView != null) {
            mWarehourseView.setData(list);
        }
    }

    /**
     * Both showNetError and showError end in setNetError and drop their message, whereas
     * requestError and showEmptyView take the separate view paths requestError and setEmptyView.
     */
    @Override
    public void showNetError(String msg) {
        if (mWarehourseView != null) {
            mWarehourseView.setNetError();
        }
    }

    @Override
    public void requestError() {
        if (mWarehourseView != null) {
            mWarehourseView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mWarehourseView != null) {
            mWarehourseView.setEmptyView(msg);
        }
    }


    /**
     * The message is ignored; the view is simply sent to login.
     */
    @Override
    public void sessionOutOfData(String msg) {
        if (mWarehourseView != null) {
            mWarehourseView.jumpToLogin();
        }
    }


    @Override
    public void showLoading() {
        if (mWarehourseView != null) {
            mWarehourseView.setLoading();
        }
    }

    @Override
    public void showError(String error) {
        if (mWarehourseView != null) {
            mWarehourseView.setNetError();
        }
    }



}
