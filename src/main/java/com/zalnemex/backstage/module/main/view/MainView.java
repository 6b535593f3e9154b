/*
 * Declares the callbacks through which a presenter reports an error message and server update
 * information to a screen.
 */
package com.zalnemex.backstage.module.main.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.main.bean.UpdateBean;

public interface MainView extends ParentView {

    /**
     * 错误
     */
    void setError(String error);

    /**
     * 更新信息
     */
    void setUpdateInfo(UpdateBean.BodyBean upgradeBean);
}
