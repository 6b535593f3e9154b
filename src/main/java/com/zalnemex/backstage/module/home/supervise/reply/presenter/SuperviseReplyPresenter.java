/*
 * Presenter contract for the supervise reply screen: it attaches a SuperviseReplyView and passes
 * list requests onward with the same filters and paging.
 */
package com.zalnemex.backstage.module.home.supervise.reply.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.supervise.reply.view.SuperviseReplyView;

public interface SuperviseReplyPresenter extends ParentPresenterNew<SuperviseReplyView>{

    void getSuperviseList(String url,int gid, int reply_state,int tag_id, int zone_id, int org_id, int item_id,int page, int psize);

}
