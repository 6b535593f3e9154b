/*
 * Forwards four kinds of warehousing submission to a CommitWareHourseInfoModelImpl and relays that
 * model's ResultListener callbacks to the attached WareHoursingView. attachView stores the view
 * and builds a model bound to this presenter, and each commit method may build one too. The commit
 * methods then pass their arguments through unchanged. The model reports back with a String on
 * success, or through the error, empty, loading and session callbacks, which are dropped once
 * detachView has cleared the view. Network errors and general errors both end up in the view's
 * requestError, each carrying its message.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.CommitWareHourseInfoModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.CommitWareHourseinfoModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CommitWarehourseInfoPresentImpl<T> implements CommitWarehourseInfoPresent, CommitWareHourseinfoModel.ResultListener<String> {
    private WareHoursingView mView;
    private Context mContext;
    /**
     * This is the model every commit call is forwarded to. attachView assigns it, and so does each
     * commit method when its null check passes.
     */
    CommitWareHourseInfoModelImpl commitWareHourseInfoModel;
    private CommitWareHourseinfoModel commitWareHourseinfoModel;

    public CommitWarehourseInfoPresentImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void commitDirectWareHoursingInfo(int house_id, int g_id, String code, int s_id, int type_id, int accept_uid, String accept_phone, String remarks, List<MaterielListBean> list, File f) {

        if (commitWareHourseinfoModel == null) {
            commitWareHourseInfoModel = new CommitWareHourseInfoModelImpl(mContext, CommitWarehourseInfoPresentImpl.this);
        }
        commitWareHourseInfoModel.commitDirectWareHoursingInfo(house_id, g_id, code, s_id, type_id, accept_uid, accept_phone, remarks, list, f);
    }

    /**
     * purchase_no and supplier_id arrive in the slots the interface calls code and s_id, and they
     * are passed to the model in the same order.
     */
    @Override
    public void commitBuyWareHoursingInfo(int house_id, int g_id, String purchase_no, int supplier_id, int type_id, int accept_uid, String accept_phone, String remarks, List<MaterielListBean> list, File savefile) {

        if (commitWareHourseinfoModel == null) {
            commitWareHourseInfoModel = new CommitWareHourseInfoModelImpl(mContext, CommitWarehourseInfoPresentImpl.this);
        }
        commitWareHourseInfoModel.commitBuyWareHoursingInfo(house_id, g_id, purchase_no, supplier_id, type_id, accept_uid, accept_phone, remarks, list, savefile);
    }

    @Override
    public void commitDirectDeliverWareHourseInfo(int house_id, Map params) {
        if (commitWareHourseinfoModel == null) {
            commitWareHourseInfoModel = new CommitWareHourseInfoModelImpl(mContext, CommitWarehourseInfoPresentImpl.this);
        }
        commitWareHourseInfoModel.commitDirectDeliverWareHourseInfo(house_id, params);
    }

    @Override
    public void commitBuyDeliverWareHourseInfo(int house_id, Map params) {
        if (commitWareHourseinfoModel == null) {
            commitWareHourseInfoModel = new CommitWareHourseInfoModelImpl(mContext, CommitWarehourseInfoPresentImpl.this);
        }
        commitWareHourseInfoModel.commitBuyDeliverWareHourseInfo(house_id, params);
    }

    @Override
    public void attachView(WareHoursingView view) {
        this.mView = view;
        // Attaching always replaces the model with a new one bound to this presenter.
        commitWareHourseInfoModel = new CommitWareHourseInfoModelImpl(mContext, CommitWarehourseInfoPresentImpl.this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void showNetError(String msg) {
        // AddSignPresenterImpl sends network errors to setNetError; here the message goes to
        // requestError instead.
        if (mView != null) {
            mView.requestError(msg);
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

    @Override
    public void sessionOutOfData(String msg) {
        // msg is dropped, and any session-expired callback just sends the view to login.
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
            mView.requestError(error);
        }
    }

    @Override
    public void success(String bean) {
        // ResultListener is typed on String, so the result reaches setData as a String.
        if (mView != null) {
            mView.setData(bean);
        }
    }

}
