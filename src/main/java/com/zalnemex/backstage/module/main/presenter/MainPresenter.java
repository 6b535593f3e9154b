/*
 * Presenter contract for the main screen: it attaches a MainView and forwards push registration
 * and update checks to the model.
 */
package com.zalnemex.backstage.module.main.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.main.view.MainView;

public interface MainPresenter extends ParentPresenter<MainView> {

    void pushClientid(String campus_id, String token, String version_id, String channel_id, String platform, String device, String pkg_name);

    void getUpdateData(String pkg_name, String version_code);
}
