/*
 * Callbacks through which a view receives loaded data as a string, a save result message, or a
 * failure message for either.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.view;

import com.zalnemex.backstage.module.commit.base.ParentView;

public interface CanteenRemarkView extends ParentView {
    void getDataSucceed(String data);

    void getDataFailed(String msg);

    void saveSucceed(String msg);

    void saveFailed(String msg);
}
