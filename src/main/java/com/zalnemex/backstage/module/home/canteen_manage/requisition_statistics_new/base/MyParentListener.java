package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base;

/**
 * Load-result callback: showLoading while loading, then onSucceed with the typed result, or
 * onFailed with a message and an int.
 */
public interface MyParentListener<T> {
    //成功，失败，正在加载

    public void showLoading();                 //正在加载
    public void onSucceed(T object);          //成功
    public void onFailed(String s, int i);//失败
}
