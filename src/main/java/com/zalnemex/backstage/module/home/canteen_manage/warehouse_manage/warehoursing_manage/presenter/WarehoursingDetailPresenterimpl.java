/*
 * Forwards warehousing-entry detail and purchase-order detail requests to
 * WareHousingDetailModelImpl, then relays each model callback to the attached WareHoursingView.
 * The presenter registers itself as both model listeners, so every result, empty state, error and
 * session expiry comes back here and is mapped to one view method. attachView should come first:
 * it stores the view and builds a fresh model, while the two request methods only create a model
 * if none exists yet. After detachView the view is null, and every callback is dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHourseEntryDetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.WareHoursingDetailModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.WareHousingDetailModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public class WarehoursingDetailPresenterimpl implements WarehoursingDetailPresenter, WareHoursingDetailModel.WareHoursingListDetailListener, WareHoursingDetailModel.PODetailListener {
    private Context mContext;
    private WareHoursingView mWarehourseView;
    /**
     * Created by either request method when missing, or replaced by attachView. One instance
     * serves both request kinds.
     */
    private WareHousingDetailModelImpl mWareHousingManageModel;

    public WarehoursingDetailPresenterimpl(Context context) {
        mContext = context;
    }

    @Override
    public void getWareHousingDetailData(int campus_id, int page, int psize, String po_id) {
        if (mWareHousingManageModel == null) {
            mWareHousingManageModel = new WareHousingDetailModelImpl(mContext, this, this);
        }
        // The outcome reaches the view through success or the error callbacks below rather than as
        // a return value.
        mWareHousingManageModel.getWareHousingListInfoData(campus_id, page, psize, po_id);
    }

    @Override
    public void getPODetailData(int campus_id, int page, int psize, int order_id) {
        if (mWareHousingManageModel == null) {
            mWareHousingManageModel = new WareHousingDetailModelImpl(mContext, this, this);
        }
        mWareHousingManageModel.getPODetailData(campus_id, page, psize, order_id);
    }

    @Override
    public void attachView(WareHoursingView view) {
        mWarehourseView = view;
        // Replaces any model an earlier request already built, so calling attachView again starts
        // with a fresh model bound to this presenter.
        mWareHousingManageModel = new WareHousingDetailModelImpl(mContext, this, this);
    }

    @Override
    public void detachView() {
        if (mWarehourseView != null) {
            mWarehourseView = null;
        }
    }

    @Override
    public void showNetError(String msg) {
        if (mWarehourseView != null) {
            mWarehourseView.requestError(msg);
        }
    }

    @Override
    public void requestError() {
        if (mWarehourseView != null) {
            // No message is available on this path, so the view gets an empty string.
            mWarehourseView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mWarehourseView != null) {
            mWarehourseView.setEmptyView(msg);
        }
    }

    @Override
    public void sessionOutOfData(String msg) {
        if (mWarehourseView != null) {
            // The server message is not passed on; the view only navigates to login.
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
            // Unlike showNetError, the error text is dropped here and the view switches to its
            // generic network-error state.
            mWarehourseView.setNetError();
        }
    }

    @Override
    public void success(WareHourseEntryDetailBean.BodyBean list) {
        if (mWarehourseView != null) {
            mWarehourseView.setData(list);
        }
    }

    @Override
    public void successPO(PODetailBean list) {
        if (mWarehourseView != null) {
            mWarehourseView.setData(list);
        }
    }
}
