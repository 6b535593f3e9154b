/*
 * Connects a CanteenPollingView to a CanteenPollingModelImpl and also serves as that model's
 * listener. attachView must come first, since it stores the view and creates the model with this
 * presenter as listener, so any request made before it meets a null model. Each request method
 * only forwards to the model, and results come back through showLoading, onSucceed and onFailed on
 * their way to the view. After detachView, onSucceed and onFailed drop results instead of
 * delivering them.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.moder.CanteenPollingModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.moder.CanteenPollingModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.view.CanteenPollingView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;

public class CanteenPollingPresenterImpl<T> implements CanteenPollingPresenter, MyParentListener<T> {

    private Context mContext;
    private CanteenPollingModel mModel;
    private CanteenPollingView mView;

    public CanteenPollingPresenterImpl(Context context) {
        mContext = context;
    }

    /**
     * 获取巡检项列表
     *
     * @param gid
     * @param page
     * @param psize
     */
    @Override
    public void getCanteenPollingItemList(int gid, int page, int psize) {
        mModel.getCanteenPollingItemList(gid, page, psize);
    }

    /**
     * 获取巡检指标列表
     *
     * @param campus_id
     * @param page
     * @param sise
     */
    @Override
    public void getCanteenPollingIndexList(String campus_id, int page, int sise) {
        mModel.getCanteenPollingIndexList(campus_id, page, sise);
    }

    /**
     * 获取巡检明细
     *
     * @param project_id
     */
    @Override
    public void getPollingItemDetails(String url, int project_id) {
        mModel.getPollingItemDetails(url, project_id);
    }

    @Override
    public void createPollingTask(String url, int gid, int project_id, String start_time, String end_time) {
        mModel.createPollingTask(url, gid, project_id, start_time, end_time);
    }


    @Override
    public void attachView(CanteenPollingView view) {
        this.mView = view;
        // A new model is created on every attach, bound to this presenter as its listener.
        this.mModel = new CanteenPollingModelImpl(mContext,this);
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void showLoading() {
        // Unlike onSucceed and onFailed, this does not check mView, so the view must still be
        // attached when a request starts.
        this.mView.showLoading();
    }

    @Override
    public void onSucceed(T list) {
        if (mView != null) {
            // Every result type reaches this same setData, so the view tells them apart by their
            // class.
            mView.setData(list);
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        if (mView != null) {
            mView.onFailed(reason, code);
        }
    }
}
