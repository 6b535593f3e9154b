package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base;

import android.support.annotation.NonNull;

/**
 * <p/>
 * Des: Presenter层委托接口，对外提供创建，查找Presenter的方法
 * <p/>
 */
public interface IBaseDelegate<V extends IBaseView, P extends IBasePresenter<V>> {
    //创建一个Presenter
    @NonNull
    P createPresenter();

    //查找一个Presenter
    @NonNull
    P getPresenter();
}
