/*
 * Contract for loading home info, where results come back through a listener that gets the parsed
 * body or ParentListener's shared status callbacks.
 */
package com.zalnemex.backstage.module.home.home.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;

public interface HomeModel {
    void getHomeInfo(int unreadCount);

    interface HomeListener extends ParentListener {
        void onSucceed(HomeBean.BodyBean body);

    }
}
