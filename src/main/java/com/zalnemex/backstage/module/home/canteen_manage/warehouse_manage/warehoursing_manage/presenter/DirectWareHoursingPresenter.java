/*
 * Presenter for the direct stock-in screen that is ready to use right after construction: the
 * constructor attaches the view and then creates a DirectWareHoursingModel that is handed this
 * presenter. getWarehouseData and commitDirectWareHoursingInfo pass their arguments to the model
 * unchanged. The public on… methods and showLoading forward results to the WareHoursingViewNew for
 * as long as a view is attached.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBasePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.DirectWareHoursingModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingViewNew;

import java.io.File;
import java.util.List;

public class DirectWareHoursingPresenter implements IBasePresenter<WareHoursingViewNew> {
    private WareHoursingViewNew mView;
    private DirectWareHoursingModel mModel;

    public DirectWareHoursingPresenter(Context context, WareHoursingViewNew view) {
        // The view is already in place when the model is built and handed this presenter.
        attachView(view);
        mModel = new DirectWareHoursingModel(context, this);
    }

    public void getWarehouseData(String url, int gid) {
        mModel.getWarehouseData(url, gid);
    }

    public void commitDirectWareHoursingInfo(int house_id, int g_id, String code, int s_id, int type_id,
                                             int accept_uid, String accept_phone, String remarks, List<MaterielListBean> list, File f) {

        mModel.commitDirectWareHoursingInfo(house_id, g_id, code, s_id, type_id, accept_uid, accept_phone, remarks, list, f);
    }

    @Override
    public void attachView(WareHoursingViewNew view) {
        // Only the view is swapped, and the model from the constructor is kept. A re-attached view
        // therefore receives results from that same model.
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    public void onCommitSucceed(String msg) {
        if (mView != null) {
            mView.setCommitResult(msg);
        }
    }

    public void onGetWarehouseSucceed(WarehouseListMainBean data) {
        if (mView != null) {
            mView.setWarehouseData(data);
        }
    }

    /**
     * reason and errorType are passed through untouched; nothing is mapped here.
     */
    public void onFailed(String reason, int errorType) {
        if (mView != null) {
            mView.onFailed(reason, errorType);
        }
    }

    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }
}
