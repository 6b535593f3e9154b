/*
 * Presenter contract for the public supervise list: a view is attached through the parent
 * presenter, then pages are requested by number and size.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;
import com.zalnemex.backstage.module.home.supervise.publictopic.view.PublicSuperviseView;

public interface PublicSupervisePresenter extends MyParentPresenter<PublicSuperviseView> {
    void getSuperviseList(int page, int psize);
}
