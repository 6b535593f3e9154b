/*
 * Presenter contract for the home screen, adding only the home info request.
 */
package com.zalnemex.backstage.module.home.home.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.home.view.HomeView;

public interface HomePresenter extends ParentPresenter<HomeView> {
    void getHomeInfo(int unreadCount);
}
