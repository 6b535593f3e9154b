/*
 * Drives the warehousing list screen. It asks WareHousingManageModelImpl for either a paged
 * warehousing list or a purchase-order list and hands each outcome to the attached
 * WareHoursingView. The presenter passes itself as both model listeners, so success, empty,
 * loading, error and session-expiry callbacks all land here and are turned into view calls.
 * attachView should precede the requests because it stores the view and rebuilds the model. Once
 * detachView clears the view, callbacks are ignored.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHoursingListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.WareHoursingManageModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.WareHousingManageModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

import java.util.List;

public class WarehoursingManagePresenterimpl implements WarehoursingManagePresenter, WareHoursingManageModel.WareHoursingManageListener, WareHoursingManageModel.POListListener {
    private Context mContext;
    private WareHoursingView mWarehourseView;
    /**
     * Held through the WareHoursingManageModel interface; one instance serves both list requests.
     */
    private WareHoursingManageModel mWareHousingManageModel;

    public WarehoursingManagePresenterimpl(Context context) {
        mContext = context;
    }

    @Override
    public void getWareHousingManageData(int campus_id, int page, int psize, int g_id) {
        if (mWareHousingManageModel == null) {
            mWareHousingManageModel = new WareHousingManageModelImpl(mContext, this, this);
        }
        mWareHousingManageModel.getWareHoursingManageData(campus_id, page, psize, g_id);
    }

    @Override
    public void getPODetailData(int campus_id, int page, int psize, int app_id, int g_id) {
        if (mWareHousingManageModel == null) {
            mWareHousingManageModel = new WareHousingManageModelImpl(mContext, this, this);
        }
        // app_id is forwarded as given, together with the same paging arguments that the
        // warehousing list request uses.
        mWareHousingManageModel.getPODetailData(campus_id, page, psize, app_id, g_id);
    }

    @Override
    public void attachView(WareHoursingView view) {
        mWarehourseView = view;
        // Rebuilds the model even if a request has already created one.
        mWareHousingManageModel = new WareHousingManageModelImpl(mContext, this, this);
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
            // The message argument is discarded; the view just navigates to login.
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
            // Here the error text reaches the view through requestError, whereas
            // WarehoursingDetailPresenterimpl maps showError to setNetError.
            mWarehourseView.requestError(error);
        }
    }

    @Override
    public void successPO(List<POListBean.ListBean> list) {
        if (mWarehourseView != null) {
            // The PO list arrives as a plain List and the warehousing list as a BodyBean; both
            // pass through the raw view type's single setData.
            mWarehourseView.setData(list);
        }
    }

    @Override
    public void success(WareHoursingListBean.BodyBean list) {
        if (mWarehourseView != null) {
            mWarehourseView.setData(list);
        }
    }
}
