/*
 * View callbacks for the supervise reply screen; each request ends in either the loaded list or a
 * failure message with its code.
 */
package com.zalnemex.backstage.module.home.supervise.reply.view;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;

public interface SuperviseReplyView extends ParentViewNew {
    void onGetListSucceed(SuperviseBeans data);

    void onGetListFailed(String msg, int code);
}
