package com.zalnemex.backstage.module.splash.model;

import com.zalnemex.backstage.module.splash.bean.SplashBean;

/**
 * Fetches campus info by id; its listener gets the body, an error message, or a request error.
 */
public interface SplashModel {
    void getImgUrl(int campus_id);

    interface SplashListener {
        void succeed(SplashBean.BodyBean body);

        void error(String msg);

        void requestError();
    }
}
