package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MyParentView;

/**
 * Presenter contract: attachView binds a MyParentView subtype, and detachView releases it.
 */
public interface MyParentPresenter<T extends MyParentView> {
    void attachView(T view);

    void detachView();
}
