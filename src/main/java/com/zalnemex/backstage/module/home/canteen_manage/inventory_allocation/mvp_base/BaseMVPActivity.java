/*
 * Lazily creates and caches one presenter per activity, detaching it on destroy.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base;

import android.support.annotation.NonNull;

import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;

/**
 * <p/>
 * Des: MVP 的 Activity 基类。子类实现 createPresenter，getPresenter 在第一次调用时创建并保存
 * Presenter，页面销毁时解除绑定
 * <p/>
 */
public abstract class BaseMVPActivity<V extends IBaseView, P extends IBasePresenter<V>>
        extends BaseFragmentActivity implements IBaseDelegate<V, P> {

    private P mPresenter;

    @NonNull
    @Override
    public P getPresenter() {
        // A page that never calls getPresenter builds none, and onDestroy then skips detachView.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is kept after detaching, so a later getPresenter returns the detached one
        // rather than a new one.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
