/*
 * View contract for the public supervise list, adding delivery of a loaded page to the parent
 * view's callbacks.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic.view;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MyParentView;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;

public interface PublicSuperviseView extends MyParentView {
    void getDataSucceed(SuperviseBeans data);
}
