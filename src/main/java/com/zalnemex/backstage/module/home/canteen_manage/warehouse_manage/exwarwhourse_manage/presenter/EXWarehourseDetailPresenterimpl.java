/*
 * Relays detail requests to an EXWareHouseDetailModelImpl and turns the model's callbacks into
 * WareHoursingView calls. It implements two listener interfaces, so both an
 * EXWareHourseListDetailBean result and a PODetailBean result are handed to the same view's
 * setData. Every callback is guarded by a null check on the view, making results after detachView
 * a no-op. The model is recreated on each attach and lazily on a request made before any attach.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWareHourseListDetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.EXWareHourseDetailModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.EXWareHouseDetailModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.WareHoursingDetailModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public class EXWarehourseDetailPresenterimpl implements EXWarehourseDetailPresenter, EXWareHourseDetailModel.EXWareHourseListDetailListener, WareHoursingDetailModel.PODetailListener {
    private EXWareHouseDetailModelImpl mModel;
    private WareHoursingView mView;
    private Context mContext;

    public EXWarehourseDetailPresenterimpl(Context context) {
        mContext = context;
    }


    @Override
    public void getEXWareHouseDetailData( int campus_id,int g_id,int p,int page_size) {
        if (mModel == null) {
            mModel = new EXWareHouseDetailModelImpl(mContext, this);
        }
        // All four values pass through in the same order to getExWareHourseManageData on the
        // detail model.
        mModel.getExWareHourseManageData(campus_id,g_id,p,page_size);
    }

    @Override
    public void attachView(WareHoursingView view) {
        mView = view;
        mModel = new EXWareHouseDetailModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }


    /**
     * Network, request and generic errors all reach the view as requestError with an empty string,
     * so the view receives the same call for each and never sees the model's message.
     */
    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            mView.requestError("");
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            mView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mView != null) {
            mView.setEmptyView(msg);
        }
    }


    /**
     * An expired session sends the view to login; msg is not passed on.
     */
    @Override
    public void sessionOutOfData(String msg) {
        if (mView != null) {
            mView.jumpToLogin();
        }
    }


    @Override
    public void showLoading() {
        if (mView != null) {
            mView.setLoading();
        }
    }

    @Override
    public void showError(String error) {
        if (mView != null) {
            mView.requestError("");
        }
    }

    @Override
    public void success(EXWareHourseListDetailBean list) {
        if (mView != null) {
            mView.setData(list);
        }
    }

    /**
     * Same relay as success, for the PODetailBean result.
     */
    @Override
    public void successPO(PODetailBean list) {
        if (mView != null) {
            mView.setData(list);
        }
    }

}
