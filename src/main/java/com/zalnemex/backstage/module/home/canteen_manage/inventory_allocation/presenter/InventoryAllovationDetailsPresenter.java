/*
 * Connects the allocation detail screen to InventoryAllovationDetailsModel.
 * getInventoryAllocationDetails passes an order id to the model, and onSucceed, onFailed and
 * showLoading relay results back to the view. The view is bound before the model is built with
 * this presenter. Each relay method does nothing once detachView has cleared mView, so late
 * responses never touch a released screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.moder.InventoryAllovationDetailsModel;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBasePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view.InventoryAllovationDetailsView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;

/**
 * 库存调拨详情
 */

public class InventoryAllovationDetailsPresenter implements IBasePresenter<InventoryAllovationDetailsView> {

    private InventoryAllovationDetailsView mView;

    private InventoryAllovationDetailsModel mModel;

    public InventoryAllovationDetailsPresenter(Context context, InventoryAllovationDetailsView view) {
        attachView(view);
        mModel = new InventoryAllovationDetailsModel(context, this);
    }

    /**
     * 请求数据
     *
     * @param orderId 订单id
     */
    public void getInventoryAllocationDetails(int orderId) {
        // The order id is not checked, so a zero or negative id goes to the model unchanged.
        mModel.getInventoryAllocationDetails(orderId);
    }

    /**
     * 绑定view
     *
     * @param view view
     */
    @Override
    public void attachView(InventoryAllovationDetailsView view) {
        mView = view;
    }

    /**
     * 解除view的绑定
     */
    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * The bean reaches the view through setData; a null bean is passed on as is, because only
     * mView is guarded.
     */
    public void onSucceed(MaterialsRequisitionDetailsBean listBeen) {
        if (mView != null) {
            mView.setData(listBeen);
        }
    }

    public void onFailed(String msg, int state) {
        if (mView != null) {
            mView.onFailed(msg, state);
        }
    }

    /**
     * 显示正在加载框
     */
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }
}
