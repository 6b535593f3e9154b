/*
 * Callbacks the splash screen receives: campus info, a failure message, or a request error.
 */
package com.zalnemex.backstage.module.splash.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.splash.bean.SplashBean;

public interface SplashView extends ParentView {
    void setImgUrl(SplashBean.BodyBean body);

    void setError(String msg);

    void requestError();
}
