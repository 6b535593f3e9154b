/*
 * Splash presenter contract: the base view attach and detach, plus starting the campus-info fetch
 * by campus id.
 */
package com.zalnemex.backstage.module.splash.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.splash.view.SplashView;

public interface SplashPresenter extends ParentPresenter<SplashView> {
    void getImgUrl(int campus_id);
}
