/*
 * Drives the inventory allocation list screen. getInventoryAllocationList hands gid, type and page
 * to the model, and the results come back through onSucceed, onFailed and showLoading, which relay
 * them to the view. The constructor binds the view and then creates the model with this presenter.
 * Each relay returns silently once detachView has nulled mView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean.InventoryAllocationListBean;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.moder.InventoryAllovationListModel;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBasePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view.InventoryAllovationListView;

/**
 * 库存调拨列表presenter
 */

public class InventoryAllovationListPresenter implements IBasePresenter<InventoryAllovationListView> {

    private InventoryAllovationListView mView;

    private InventoryAllovationListModel mModel;

    public InventoryAllovationListPresenter(Context context, InventoryAllovationListView view) {
        //绑定view
        attachView(view);
        mModel = new InventoryAllovationListModel(context, this);
    }

    /**
     * 请求数据
     *
     * @param gid  gid
     * @param type 类型
     * @param page 页数
     */
    public void getInventoryAllocationList(int gid, int type, int page) {
        // Delegates to the model's getMaterialsRequisitionList with the arguments in the same
        // order, gid, type, page; page is passed on without a bounds check.
        mModel.getMaterialsRequisitionList(gid, type, page);
    }

    /**
     * 绑定view
     *
     * @param view view
     */
    @Override
    public void attachView(InventoryAllovationListView view) {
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
     * A null bean is forwarded to setData unchanged; only the view reference is guarded.
     */
    public void onSucceed(InventoryAllocationListBean listBeen) {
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
