package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base;

/**
 * <p/>
 * Des: 作为Presenter层的顶层接口，通过持有具体View的接口，来实现View层和Presenter的引用
 * <p/>
 */
public interface IBasePresenter<V extends IBaseView> {
    //新增一个view到指定Presenter中
    void attachView(V view);

    //解除绑定
    void detachView();
}
