/*
 * Forwards each presenter request to a MaterialsRequisitionModelImpl and passes the model's
 * callbacks on to the attached view. attachView stores the view and builds the model with this
 * presenter as its listener, so it must run before any request method. Until then mModel is null
 * and every request throws NullPointerException. The model reports through onSucceed, onFailed and
 * showLoading, which reach the view only while one is attached.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder.MaterialsRequisitionModel;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder.MaterialsRequisitionModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;

import java.util.List;

public class MaterialsRequisitionPresenterImpl<T> implements MaterialsRequisitionPresenter,
        MyParentListener<T> {


    private Context mContext;
    private MaterialsRequisitionNewView mView;
    /**
     * Null until attachView runs; each later attachView call replaces it with a new model.
     */
    private MaterialsRequisitionModel mModel;

    public MaterialsRequisitionPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getMaterialsRequisitionList(String start_date, String end_date, int type, int gid, int page, int psize) {
        // Arguments go to the model unchanged; nothing is validated here.
        mModel.getMaterialsRequisitionList(start_date, end_date, type, gid, page, psize);
    }

    @Override
    public void getMaterialsRequisitionDetails(int order_id) {
        mModel.getMaterialsRequisitionDetails(order_id);
    }

    @Override
    public void getMaterialsStatisticsDetails(int delivery_id) {
        mModel.getMaterialsStatisticsDetails(delivery_id);
    }

    @Override
    public void getMaterialsRequisitionCategoryList(int house_id, int warehouse_id, int gid, int stock_count, int is_transform, int is_processed) {
        mModel.getMaterialsRequisitionCategoryList(house_id, warehouse_id, gid, stock_count, is_transform, is_processed);
    }

    @Override
    public void getMaterialsRequisitionStatisticsList(int gid, String start_date, String end_date, int page, int psize) {
        mModel.getMaterialsRequisitionStatisticsList(gid, start_date, end_date, page, psize);
    }

    @Override
    public void createMaterialsRequisitionOrder(int type, List<Materials> materials, int house_id, int refer_id) {
        mModel.createMaterialsRequisitionOrder(type, materials, house_id, refer_id);
    }

    @Override
    public void modifyMaterialsRequisitionOrder(int order_id, List<Materials> materials) {
        mModel.modifyMaterialsRequisitionOrder(order_id, materials);
    }

    @Override
    public void getTeamList(int gid) {
        mModel.getTeamList(gid);
    }

    @Override
    public void attachView(MaterialsRequisitionNewView view) {
        mView = view;
        // Passing this makes the presenter the model's listener, so results come back through
        // onSucceed, onFailed and showLoading below.
        mModel = new MaterialsRequisitionModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onSucceed(T t) {
        // The view is used as a raw type, so t goes to setData unchecked; the view must accept
        // whatever type the model delivers.
        if (mView != null) {
            mView.setData(t);
        }
    }

    @Override
    public void onFailed(String reason, int type) {
        if (mView != null) {
            mView.onFailed(reason, type);
        }
    }

    @Override
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }
}
