/*
 * Fragment counterpart of the activity base: one lazily created, cached presenter, detached when
 * the fragment is destroyed.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base;

import android.support.annotation.NonNull;

import com.zalnemex.backstage.module.commit.base.BaseFragment;

/**
 * <p/>
 * Des: MVP 的 Fragment 基类。子类实现 createPresenter，getPresenter 在第一次调用时创建并保存
 * Presenter，Fragment 销毁时解除绑定
 * <p/>
 */
public abstract class BaseMVPFragment<V extends IBaseView, P extends IBasePresenter<V>>
        extends BaseFragment implements IBaseDelegate<V, P> {

    private P mPresenter;

    @NonNull
    @Override
    public P getPresenter() {
        // Without a getPresenter call no presenter exists, and onDestroy skips detachView.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView follows super.onDestroy, and the field keeps the detached presenter
        // afterwards.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
