/*
 * Presenter contract typed to a ParentView, bound through attachView and released through
 * detachView.
 */
package com.zalnemex.backstage.module.commit.base;

public interface ParentPresenter<T extends ParentView> {

    /**
     * 绑定Presenter和具体的V
     */
    void attachView(T view);

    /**
     * 销毁Presenter和V之间的联系
     */
    void detachView();
}
