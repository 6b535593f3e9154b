/*
 * Mediates between CreateExWareHourseView and a CreateExWareHorseModelImpl. View requests go to
 * the model, and the model reports back through this object's listener methods, which relay to the
 * view. The model is rebuilt on every attachView and is created lazily if a request comes before
 * any attach. Each callback checks the view reference first, so results arriving after detachView
 * are dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.CreateExWareHorseModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.CreateExWareHorseModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.CreateExWareHourseView;

public class CreateExWareHorsePresenterImpl implements CreateExWareHorsePresenter, CreateExWareHorseModel.CreateExWareHorseResultListener {
    private CreateExWareHourseView mView;
    private CreateExWareHorseModel model;
    private Context mContext;

    public CreateExWareHorsePresenterImpl(Context context) {
        mContext = context;
    }


    @Override
    public void getWarehouseData(String sessionId, int campus_id) {
        // Lazy creation covers a request made before attachView; the presenter passes itself as
        // listener so results route back here.
        if (model == null) {
            model = new CreateExWareHorseModelImpl(mContext, this);
        }
        model.getWarehouseData(sessionId, campus_id);
    }

    @Override
    public void attachView(CreateExWareHourseView view) {
        mView = view;
        // A fresh model replaces any earlier one on each attach; the old model still holds this
        // presenter as listener, so its later results also reach the new view.
        model = new CreateExWareHorseModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // Only the view is cleared; the model and context stay, so a later request still runs but
        // its callbacks find no view and do nothing.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }

    }

    @Override
    public void warehouseDataSuccess(WarehouseListMainBean supplier) {
        if (mView != null) {
            mView.setWarehouseData(supplier);
        }

    }

    @Override
    public void onFailed(String msg, int type) {
        if (mView != null) {
            mView.onFailed(msg, type);
        }
    }

}
