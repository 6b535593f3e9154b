/*
 * Presenter contract for the filter screen: it binds a SuperviseContainerView through
 * ParentPresenterNew and forwards a gid to request the sort list.
 */
package com.zalnemex.backstage.module.home.supervise.container.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.supervise.container.view.SuperviseContainerView;

public interface SuperviseContainerPresenter extends ParentPresenterNew<SuperviseContainerView> {
    void getSortList(int gid);
}
