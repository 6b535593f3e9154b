/*
 * Connects the partition view and model. attachView stores the view and builds a PartionModelImpl
 * with this object as its listener. getData passes the three ids on to that model, and each model
 * callback is passed to the matching view method. attachView must run before getData, because the
 * model exists only after attachView. Every callback checks the view for null, so results that
 * arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean.PartionBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.model.PartionModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.model.PartionModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view.PartionView;

import java.util.List;

public class PartionPresenterImpl implements PartionPresenter, PartionModel.PartionListener {
    /**
     * Holds a view only between attachView and detachView; it is null before and after.
     */
    private PartionView mView;
    private Context mContext;
    private PartionModel mModel;


    public PartionPresenterImpl(Context context) {
        mContext = context;
    }


    /**
     * 获取分区列表
     */
    @Override
    public void getData(int gid, int task_id, int canteen_id) {
        // Requires attachView first, because mModel is null until then.
        mModel.getData(gid, task_id, canteen_id);

    }

    @Override
    public void attachView(PartionView view) {
        mView = view;
        // A new model is built on every attach and registered with this presenter as its listener.
        mModel = new PartionModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 获取数据回调
     *
     * @param listBeen
     */
    @Override
    public void succeed(List<PartionBean.BodyBean> listBeen) {
        if (mView != null) {
            mView.setData(listBeen);
        }
    }

    /**
     * 请求数据出错，显示错误界面
     *
     * @param msg
     */
    @Override
    public void requestError(String msg) {
        if (mView != null) {
            mView.requestError(msg);
        }
    }

    /**
     * 显示网络错误view
     *
     * @param msg
     */
    @Override
    public void showNetError(String msg) {
        // The message is not passed on; the view shows its own no-network text.
        if (mView != null) {
            mView.setNetError();
        }
    }

    /**
     * 以空信息显示错误界面
     */
    @Override
    public void requestError() {
        if (mView != null) {
            // Passes an empty message so that the view's single requestError method also covers
            // this case.
            mView.requestError("");
        }
    }

    /**
     * 请求数据没有数据了，应该显示空界面数据
     *
     * @param msg
     */
    @Override
    public void showEmptyView(String msg) {
        if (mView != null) {
            mView.setEmptyView(msg);
        }
    }

    /**
     * session失效了，跳转到登录界面
     *
     * @param msg
     */
    @Override
    public void sessionOutOfData(String msg) {
        // msg is ignored; only the redirect matters.
        if (mView != null) {//跳转到登录
            mView.jumpToLogin();
        }
    }

    /**
     * 显示加载中界面
     */
    @Override
    public void showLoading() {
        if (mView != null) {
            mView.setLoading();
        }
    }

    /**
     * 显示加载失败界面
     */
    @Override
    public void showError(String error) {
        if (mView != null) {
            mView.setFailView(error);
        }
    }


}
