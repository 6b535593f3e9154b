/*
 * Connects a purchasing view to a model: attachView stores the view and builds a new model that
 * reports back to this object, which is also the listener. The two request methods only forward to
 * that model, so attachView must run before either one, or the null model throws. Results,
 * failures and loading signals come back through the listener methods. Each one is passed to the
 * view only while one is attached, so callbacks that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.moder.PurchasingManagerModel;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.moder.PurchasingManagerModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.view.PurchasingManagerView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;

public class PurchasingManagerPresenterImpl<T> implements PurchasingManagerPresenter,MyParentListener<T> {
    private PurchasingManagerView mView;
    private PurchasingManagerModel mModel;

    private Context mContext;
    public PurchasingManagerPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void attachView(PurchasingManagerView view) {
        this.mView=view;
        // A fresh model is built on every attach, with this presenter as its listener.
        mModel=new PurchasingManagerModelImpl(mContext,this);

    }

    @Override
    public void detachView() {
        if(mView!=null){
            mView=null;
        }
    }

    @Override
    public void onSucceed(T list) {
        // Guards against a result that arrives after detachView has cleared the view.
        if(mView!=null){
            mView.setData(list);
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        if(mView!=null){
            mView.onFailed(reason,code);
        }
    }

    @Override
    public void showLoading() {
        if(mView!=null){
            mView.showLoading();
        }
    }

    @Override
    public void getPurchasingList(int gid, int page) {
        mModel.getPurchasingList(gid,page);
    }

    @Override
    public void getPurchasingDetails(int order_id) {
        mModel.getPurchasingDetails(order_id);
    }

}
