/*
 * Loads goods categories and goods for the materiel list screen through an EditGoodsModelImpl and
 * relays the model's EditGoodsListener callbacks to the attached MaterielListView. Both query
 * methods build the model if attachView has not, then forward their arguments in order. Results
 * come back either as a list of MaterielBean.BodyBean for setData or as one scanned materiel entry
 * for setScanResult. Errors, empty results, loading and session expiry map to matching view calls,
 * and all of them are dropped once detachView clears the view.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.EditGoodsModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.EditGoodsModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.MaterielListView;

import java.util.List;

public class EditGoodPresenterImpl<T> implements EditGoodsPresenter ,EditGoodsModel.EditGoodsListener {
    private Context mContext;
    private MaterielListView mView;
    private EditGoodsModelImpl editGoodsModel;

    public EditGoodPresenterImpl(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * EditGoodsPresenter calls the last parameter is_up_down and this method calls it house_id;
     * either way it is forwarded unchanged as the model's eighth argument.
     */
    @Override
    public void getGoodsTypes(int gid, int is_all, String filter,int my_project, int is_only_current_stock,int is_allot,int warehouse_id,int house_id) {
        if(editGoodsModel==null){
            editGoodsModel=new EditGoodsModelImpl(mContext,this);
        }
        editGoodsModel.getGoodsTypes(gid,is_all,filter,my_project,is_only_current_stock,is_allot,warehouse_id,house_id);
    }

    @Override
    public void getGoodsInfo(int gid, int page, String house_id, String filter,int type) {
        if(editGoodsModel==null){
            editGoodsModel=new EditGoodsModelImpl(mContext,this);
        }
        editGoodsModel.getGoodsInfo(gid,page,house_id,filter,type);
    }

    @Override
    public void attachView(MaterielListView view) {
        this.mView=view;
        // Every attach replaces any earlier model with a new one bound to this presenter.
        editGoodsModel=new EditGoodsModelImpl(mContext,this);
    }

    @Override
    public void detachView() {

        if (mView != null) {
            mView = null;
        }

    }

    @Override
    public void success(List<MaterielBean.BodyBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void scanResult(MaterielBean.BodyBean.MaterielListBean data) {
        if (mView != null) {
            mView.setScanResult(data);
        }
    }

    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            mView.requestError(msg);
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            mView.requestError("");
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
        // showNetError and requestError go to requestError, but this callback uses the view's
        // setFailView.
        if (mView != null) {
            mView.setFailView(error);
        }
    }

}
