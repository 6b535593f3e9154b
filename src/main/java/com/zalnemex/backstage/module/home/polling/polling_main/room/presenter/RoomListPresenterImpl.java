/*
 * Connects the room list view to RoomListModelImpl. getData passes straight to the model, and each
 * listener callback from the model is forwarded to the matching view method. Every forward first
 * checks that a view is attached, so results arriving after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.model.RoomListModel;
import com.zalnemex.backstage.module.home.polling.polling_main.room.model.RoomListModelImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.room.view.RoomListView;

import java.util.List;

public class RoomListPresenterImpl implements RoomListPresenter, RoomListModel.RoomListListener {
    private Context mContext;
    private RoomListView mView;
    private RoomListModel mModel;

    public RoomListPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void attachView(RoomListView mView) {
        this.mView = mView;
        // The model exists only after attachView, so getData must not be called before it; each
        // attach builds a new model with this presenter as its listener.
        mModel = new RoomListModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void succeed(List<RoomBean.BodyBean> list) {
        if (mView != null) {
            mView.setData(list);
        }
    }

    @Override
    public void requestError(String msg) {
        if (mView != null) {
            mView.requestError(msg);
        }
    }

    /**
     * The message is ignored; the view shows its own network-error state.
     */
    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            mView.setNetError();
        }
    }

    /**
     * This no-argument variant reaches the view with an empty message.
     */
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

    /**
     * The server message is dropped and the view is sent to login.
     */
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
        if (mView != null) {
            mView.setFailView(error);
        }
    }

    /**
     * Delegates as-is; mModel is null until attachView has run.
     */
    @Override
    public void getData(int gid,int area_id,int task_id,int floor_id) {
        mModel.getData(gid,area_id,task_id,floor_id);
    }
}
