/*
 * Relays allocation-apply requests from the view to an AddAllovationApplyModel and passes the
 * outcomes back to the view. The constructor binds the view first and then builds the model with
 * this presenter, so the model has a presenter to call back into. Every callback method checks
 * mView for null, so a result that arrives after detachView is dropped instead of reaching a
 * released view. The request methods (submitOrder, modifyAllocationOrder, getWarehouseInfoData)
 * have no such check and always go straight to the model.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.moder.AddAllovationApplyModel;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBasePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view.AddAllocationApplyView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;

import java.util.List;

/**
 * 新增调拨申请presenter
 */

public class AddAllovationApplyPresenter implements IBasePresenter<AddAllocationApplyView> {
    /**
     * Kept only to hand to the model in the constructor; nothing else reads it.
     */
    private Context mContext;
    private AddAllocationApplyView mView;
    private AddAllovationApplyModel mModel;

    public AddAllovationApplyPresenter(Context context, AddAllocationApplyView view) {
        this.mContext = context;
        //绑定view
        attachView(view);

        // The model is given this presenter as its callback target; the request methods below use
        // mModel without a null check.
        mModel = new AddAllovationApplyModel(mContext, this);
    }

    /**
     * 绑定view
     *
     * @param view view
     */
    @Override
    public void attachView(AddAllocationApplyView view) {
        mView = view;
    }

    /**
     * 解除view的绑定
     */
    @Override
    public void detachView() {
        // Dropping the reference makes every callback below a no-op, because each one tests mView
        // first.
        if (mView != null) {
            mView = null;
        }
    }

    public void onFailed(String message, int state) {
        if (mView != null) {
            mView.onFailed(message, state);
        }
    }

    public void submitOrderSuccess() {
        if (mView != null) {
            mView.onSubmitOrderSuccess();
        }
    }

    public void onWarehouseDataSuccess(WareHouseInfo data) {
        if (mView != null) {
            mView.onWarehouseDataSuccess(data);
        }
    }

    public void onWarehouseDataFailed(String message, int state) {
        if (mView != null) {
            mView.onWarehouseDataFailed(message, state);
        }
    }

    public void onModifyAllocationOrderSuccess() {
        if (mView != null) {
            mView.onModifyAllocationOrderSuccess();
        }
    }

    public void onModifyAllocationOrderFailed(String message, int state) {
        if (mView != null) {
            mView.onModifyAllocationOrderFailed(message, state);
        }
    }

    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    /**
     * Arguments are forwarded unchanged, with no validation here, so an empty or null materiel
     * list reaches the model as is.
     */
    public void submitOrder(int type, int refer_id, int house_id, List<Materials> materiel, String remark) {
        mModel.submitOrder(type, refer_id, house_id, materiel, remark);
    }

    public void modifyAllocationOrder(int order_id, List<Materials> materiel, String remark) {
        mModel.modifyAllocationOrder(order_id, materiel, remark);
    }

    /**
     * 获取仓库数据
     *
     * @param gid gid
     */
    public void getWarehouseInfoData(int gid) {
        mModel.getWarehouseInfoData(gid);
    }
}
