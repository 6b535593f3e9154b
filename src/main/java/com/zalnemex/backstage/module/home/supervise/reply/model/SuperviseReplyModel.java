/*
 * Contract for loading a paged, filtered supervise list; the loading signal, the result and any
 * failure go back through SuperviseReplyListener rather than as return values.
 */
package com.zalnemex.backstage.module.home.supervise.reply.model;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;

public interface SuperviseReplyModel {
    void getSuperviseList(String url,int gid, int reply_state, int tag_id,int zone_id,int org_id, int item_id, int page, int psize);

    interface SuperviseReplyListener {
        void showLoading();

        void onGetListSucceed(SuperviseBeans spe);

        void onGetListFailed(String msg, int code);
    }
}
