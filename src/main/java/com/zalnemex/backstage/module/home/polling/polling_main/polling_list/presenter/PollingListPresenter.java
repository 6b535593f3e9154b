/*
 * Presenter contract for the polling list screen. It is bound to a PollingListView and asked to
 * load one page of tasks.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingListView;

public interface PollingListPresenter extends ParentPresenter<PollingListView> {
    void getList(int gid,int page,int psize);
}
