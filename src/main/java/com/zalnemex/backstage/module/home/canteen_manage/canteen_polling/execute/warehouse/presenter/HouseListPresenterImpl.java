/*
 * Presenter that forwards list and image-upload requests to a HouseListModelImpl and relays the
 * model's callbacks to the attached HouseListView. The model is created only in attachView, so
 * attachView must run before getData or uploadImg. Every callback checks mView for null, so
 * results that arrive after detachView never reach the screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.model.HouseListModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.model.HouseListModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.HouseListView;

import java.io.File;
import java.util.List;

public class HouseListPresenterImpl implements HouseListPresenter, HouseListModel.WareHouseListener {

    private Context mContext;
    private HouseListView mView;
    /**
     * Null until attachView runs; each attachView replaces it with a new model that reports back
     * to this presenter.
     */
    private HouseListModel mModel;

    public HouseListPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getData(int gid, int task_id) {
        mModel.getData(gid, task_id);
    }

    @Override
    public void uploadImg(int gid, int task_id, int object_id, int type_id, String img_tip, String title, File imgFile) {
        // The arguments pass through in the same order, so the model receives the title in the
        // slot the interface calls fileName.
        mModel.uploadImg( gid,  task_id,  object_id,  type_id,img_tip, title, imgFile);
    }

    @Override
    public void attachView(HouseListView view) {
        mView = view;
        // A second attachView discards the previous model, while detachView keeps it.
        mModel = new HouseListModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // Once the view is cleared, every later model callback does nothing.
            mView = null;
        }
    }

    @Override
    public void succeed(List<HouseListBean.BodyBean> listBeen) {
        if (mView != null) {
            mView.setData(listBeen);
        }
    }

    @Override
    public void uploadImgSucceed() {
        if (mView != null) {
            mView.uploadImgSucceed();
        }
        
    }

    @Override
    public void uploadImgFail(String errorMsg) {
        if (mView != null) {
            mView.uploadImgFailed(errorMsg);
        } 
    }

    @Override
    public void uploadNetError() {
        if (mView != null) {
            mView.uploadNetError();
        }
    }

    @Override
    public void requestError(String response) {
        if (mView != null) {
            mView.requestError(response);
        }
    }

    /**
     * This overload does nothing, so only requestError(String) reaches the view.
     */
    @Override
    public void requestError() {
        
    }

    @Override
    public void showNetError(String errorMsg) {
        if (mView != null) {
            // The error message is not passed on; the view shows its own network error state.
            mView.setNetError();
        }
    }

    @Override
    public void showEmptyView(String errorMsg) {
        if (mView != null) {
            mView.setEmptyView(errorMsg);
        }
    }

    @Override
    public void sessionOutOfData(String errorMsg) {
        if (mView != null) {
            // An expired session sends the user to login instead of showing the message.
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
    public void showError(String errorMsg) {
        if (mView != null) {
            mView.setFailView(errorMsg);
        }
    }
}
