/*
 * Stores the presenter handed to the constructor so that subclass models can call back into it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base;

public abstract class BaseModel<SubP> {

    //声明一个Presenter,Model层持有Presenter引用，与对应的Presenter绑定
    //所有的Model层的基类都必须继承Model层
    protected SubP mIPresenter;

    //构造方法初始化一个Presenter，自动与Model绑定
    public BaseModel(SubP subP) {
        mIPresenter = subP;
    }
}
