/*
 * Screen contract the home presenter drives with data, error text and request failures, along with
 * ParentView's shared states.
 */
package com.zalnemex.backstage.module.home.home.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;

public interface HomeView extends ParentView {
    void setData(HomeBean.BodyBean bodyBean);

    void setError(String error);

    void requestError();

}
