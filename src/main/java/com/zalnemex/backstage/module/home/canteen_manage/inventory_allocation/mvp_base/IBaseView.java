package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base;

/**
 * <p/>
 * Des: 作为View层顶层接口，View的基类必须实现这个接口，他除了提供基类方法，也是连接Presenter层和View层的纽带
 * <p/>
 */
public interface IBaseView {
    //显示等待框
    void showLoading();

    //显示失败信息
    void onFailed(String message, int state);
}
