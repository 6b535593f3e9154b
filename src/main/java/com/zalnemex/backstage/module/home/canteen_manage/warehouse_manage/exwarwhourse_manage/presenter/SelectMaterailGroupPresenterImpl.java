/*
 * Drives the direct-delivery screen. Each request method forwards to a
 * SelectMaterailGroupModelImpl, and the model's results come back through this class's
 * SelectResultListener methods, which pass them on to the DirectDeliverWareHourseView. Results
 * cover the commit message, a list of TeamBean, the warehouse list and a single warehouse info.
 * The model is replaced on every attachView and created lazily by three of the four requests.
 * Every relay is null-checked against the view, so nothing reaches a detached view.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.SelectMaterailGroupModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.SelectMaterailGroupModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.DirectDeliverWareHourseView;

import java.io.File;
import java.util.List;

public class SelectMaterailGroupPresenterImpl implements SelectMaterailGroupPresenter, SelectMaterailGroupModel.SelectResultListener {
    private DirectDeliverWareHourseView mView;
    private SelectMaterailGroupModel selectMaterailGroupModel;
    private Context mContext;

    public SelectMaterailGroupPresenterImpl(Context context) {
        mContext = context;
    }


    @Override
    public void getWarehouseData(String sessionId, int gid) {
        if (selectMaterailGroupModel == null) {
            selectMaterailGroupModel = new SelectMaterailGroupModelImpl(mContext, this);
        }
        selectMaterailGroupModel.getWarehouseData(sessionId, gid);
    }

    /**
     * Unlike the other requests this one builds no model, so attachView or an earlier request must
     * have run first; otherwise selectMaterailGroupModel is still null here.
     */
    @Override
    public void getAllData(int gid, int pageNum, int pageSize) {
        selectMaterailGroupModel.getAllData(gid,pageNum,pageSize);
    }

    @Override
    public void commitDirectDeliverWareHourseData(int gid, int entry_warehouse_id, int type, int warehouse_id, int team_id,
                                                  int supplier_id, int purchase_uid, String purchase_phone, String apply_no, String remark, String materiel_list, File filePic) {
        if (selectMaterailGroupModel == null) {
            selectMaterailGroupModel = new SelectMaterailGroupModelImpl(mContext, this);
        }
        // All twelve values, the File included, go to the model in the same order, and the outcome
        // is reported through listener callbacks such as commitResult or the error methods below.
        selectMaterailGroupModel.commitDirectDeliverWareHourseData(gid, entry_warehouse_id, type, warehouse_id, team_id, supplier_id, purchase_uid, purchase_phone, apply_no, remark, materiel_list, filePic);
    }

    @Override
    public void getWarehouseInfoData(String sessionId, int gid) {
        if (selectMaterailGroupModel == null) {
            selectMaterailGroupModel = new SelectMaterailGroupModelImpl(mContext, this);
        }
        selectMaterailGroupModel.getWarehouseInfoData(sessionId, gid);
    }

    @Override
    public void attachView(DirectDeliverWareHourseView view) {
        mView = view;
        // Each attach discards the previous model and binds a new one to this presenter as its
        // listener.
        selectMaterailGroupModel = new SelectMaterailGroupModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 提交成功
     *
     * @param msg
     */
    @Override
    public void commitResult(String msg) {
        if (mView != null) {
            mView.setCommitResult(msg);
        }
    }

    /**
     * 获取供货小组成功
     *
     * @param bean
     */
    @Override
    public void success(List<TeamBean> bean) {
        if (mView != null) {
            mView.setData(bean);
        }
    }

    /**
     * 获取仓库数据成功
     *
     * @param supplier
     */
    @Override
    public void WarehouseDataSuccess(WarehouseListMainBean supplier) {
        if (mView != null) {
            mView.setWarehouseData(supplier);
        }
    }

    @Override
    public void warehouseInfoDataSuccess(WareHouseInfo supplier) {
        if (mView != null) {
            mView.warehouseInfoDataSuccess(supplier);
        }
    }

    /**
     * The error paths differ from what their names suggest: showNetError and showError pass their
     * message to the view's requestError, while requestError, which has no message, becomes
     * setNetError.
     */
    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            mView.requestError(msg);
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            mView.setNetError();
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
        // Session expiry sends the view to login; the message is dropped.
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

}
