/*
 * Contract for the main screen's model: it registers the push client id and checks for an update.
 * Results come back through MainListener, which also carries ParentListener's callbacks.
 */
package com.zalnemex.backstage.module.main.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.main.bean.UpdateBean;

public interface MainModel {

    interface MainListener extends ParentListener {
        void succeed();

        void setError(String error);

        void getUpdateSucceed(UpdateBean.BodyBean updateBean);
    }

    void pushClientid(String campus_id, String token, String version_id, String channel_id,
                      String platform, String device, String pkg_name);

    void getUpdateData(String pkg_name, String version_code);
}
