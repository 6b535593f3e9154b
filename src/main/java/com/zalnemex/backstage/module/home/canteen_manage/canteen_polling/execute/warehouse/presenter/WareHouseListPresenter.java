/*
 * Presenter for the warehouse list that asks a WareHouseListModel for rows by gid, task id and
 * partition id, and passes success, failure and loading callbacks to a WareHouseListView. The view
 * is attached in the constructor before the model is built, so callbacks fired while the model is
 * being built can already reach it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.WareHouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.model.WareHouseListModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.WareHouseListView;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBasePresenter;

import java.util.List;

/**
 * 仓库的presenter
 */

public class WareHouseListPresenter implements IBasePresenter<WareHouseListView>{

    private WareHouseListView mView ;
    private WareHouseListModel mModel;


    public WareHouseListPresenter(Context context ,WareHouseListView view) {
        attachView(view);
        mModel = new WareHouseListModel(context,this);
    }


    public void getList(int gid ,int taskid ,int partionid){
        mModel.getList(gid,taskid,partionid);
    }

    @Override
    public void attachView(WareHouseListView view) {
        mView = view;

    }

    @Override
    public void detachView() {
        if(mView != null){
            // After this, onSucceed, onFailed and showLoading all do nothing.
            mView = null;
        }
    }


    //成功的回调
    public void onSucceed(List<WareHouseBean> data){
        if(mView != null){
            mView.setData(data);
        }


    }

    //失败的回调
    public void onFailed(String error ,int errorCode){
        // The error code is forwarded unchanged so the view can choose how to react to it.
        if(mView != null){
            mView.onFailed(error,errorCode);
        }
    }

    //加载回调
    public void showLoading(){
        if(mView != null){
            mView.showLoading();
        }

    }


}
