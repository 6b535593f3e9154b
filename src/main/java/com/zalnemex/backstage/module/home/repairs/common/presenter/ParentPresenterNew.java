/*
 * Contract for presenters that bind to, and later release, a ParentViewNew subtype.
 */
package com.zalnemex.backstage.module.home.repairs.common.presenter;

import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;

public interface ParentPresenterNew<T extends ParentViewNew> {
    void attachView(T view);

    void detachView();
}
