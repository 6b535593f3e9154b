/*
 * Relays a signature bitmap to an AddSignModelImpl and passes that model's AddSignListener
 * callbacks on to the attached WareHoursingView. The model is given this presenter as its
 * listener, so results come back through success and the error callbacks. Once detachView clears
 * the view, the null checks drop any later callbacks.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.AddModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model.AddSignModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public class AddSignPresenterImpl implements AddSignpresenter, AddModel.AddSignListener {

    private WareHoursingView mView;
    private AddSignModelImpl mAddSignModel;
    private Context mContext;



    public AddSignPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public boolean addPNGSignatureToGallery(Bitmap signature) {
        // The model is built on demand so that a save also runs before attachView. Until a view is
        // attached, though, its results have nowhere to go.
        if(mAddSignModel==null){
            mAddSignModel=new AddSignModelImpl(mContext,this);
        }
        mAddSignModel.addPNGSignatureToGallery(signature);
        // The value returned here is the constant false, whatever the save does; the outcome
        // reaches the view only through the listener callbacks.
        return false;
    }

    @Override
    public void attachView(WareHoursingView view) {
        this.mView = view;
        // Every attach builds a new model bound to this presenter and replaces any model made
        // earlier.
        mAddSignModel=new AddSignModelImpl(mContext,this);

    }

    @Override
    public void detachView() {

        if (mView != null) {
            mView = null;
        }

    }

    @Override
    public void success(AddSignResultBean resultCode) {
        if (mView != null) {
            mView.setData(resultCode);
        }
    }

    @Override
    public void showNetError(String msg) {

        // msg is not passed on; the view only gets setNetError.
        if (mView != null) {
            mView.setNetError();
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
        // msg is ignored, and any session-expired callback sends the view to login.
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
            mView.setFailView(error);
        }
    }
}
