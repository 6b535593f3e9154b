/*
 * Fetches PO lists and PO detail through a SelectPOListAndDetailModelImpl, bound to this presenter
 * as its PODataListener, and hands the results to the attached POInfoView. A list arrives as
 * POListBean.ListBean items for setPOListData, and detail arrives as a whole PODetailBean for
 * setPODetailData. attachView creates the model, and either fetch creates it if attachView never
 * ran. After detachView, callbacks still arrive but the null checks discard them.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.SelectPOListAndDetailModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.SelectPOListAndDetailModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.POInfoView;

import java.util.List;

public class SelectPOListAndDetailPresenterImpl implements SelectPOListAndDetailPresenter, SelectPOListAndDetailModel.PODataListener {
    private POInfoView poInfoView;
    private SelectPOListAndDetailModel selectPOListAndDetailModel;
    private Context mContext;

    public SelectPOListAndDetailPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void attachView(POInfoView view) {
        this.poInfoView = view;
        // Every attach builds a new model, replacing the one from an earlier attach or fetch.
        selectPOListAndDetailModel = new SelectPOListAndDetailModelImpl(mContext, this);
    }

    @Override
    public void detachView() {

        // Only the view reference is cleared; the model stays in place and can still call back
        // into this presenter.
        if (poInfoView != null) {
            poInfoView = null;
        }

    }

    @Override
    public void getPOListDataSuccess(List<POListBean.ListBean> listBeen) {
        if (poInfoView != null) {
            poInfoView.setPOListData(listBeen);
        }
    }

    @Override
    public void getPODetailDataSuccess(PODetailBean listBeen) {
        if (poInfoView != null) {
            poInfoView.setPODetailData(listBeen);
        }
    }

    @Override
    public void showNetError(String msg) {

        // Network errors, plain request errors and showError all use the view's requestError;
        // requestError() passes an empty message.
        if (poInfoView != null) {
            poInfoView.requestError(msg);
        }

    }

    @Override
    public void requestError() {

        if (poInfoView != null) {
            poInfoView.requestError("");
        }

    }

    @Override
    public void showEmptyView(String msg) {

        if (poInfoView != null) {
            poInfoView.setEmptyView(msg);
        }

    }

    @Override
    public void sessionOutOfData(String msg) {

        // msg is not forwarded, so the view handles expiry by going to login.
        if (poInfoView != null) {
            poInfoView.jumpToLogin();
        }

    }

    @Override
    public void showLoading() {

        if (poInfoView != null) {
            poInfoView.setLoading();
        }

    }


    @Override
    public void showError(String error) {

        if (poInfoView != null) {
            poInfoView.requestError(error);
        }
    }

    @Override
    public void getPODetailData(int purchase_id, int page_index, int page_size, int is_display_add_warehouse) {
        // Lazy creation lets a fetch run before attachView, but with no view attached its results
        // are dropped.
        if (selectPOListAndDetailModel == null) {
            selectPOListAndDetailModel = new SelectPOListAndDetailModelImpl(mContext, SelectPOListAndDetailPresenterImpl.this);
        }
        // page_index and page_size page through the detail of one purchase_id, and
        // is_display_add_warehouse is passed through unchanged.
        selectPOListAndDetailModel.getPODetailData(purchase_id, page_index, page_size, is_display_add_warehouse);
    }

    @Override
    public void getPOListData(int is_employee, int is_display_only_progress, int supplier_id, int page_index, int page_size, String filter) {

        if (selectPOListAndDetailModel == null) {
            selectPOListAndDetailModel = new SelectPOListAndDetailModelImpl(mContext, this);
        }
        selectPOListAndDetailModel.getPOListData(is_employee, is_display_only_progress, supplier_id, page_index, page_size, filter);
    }
}
