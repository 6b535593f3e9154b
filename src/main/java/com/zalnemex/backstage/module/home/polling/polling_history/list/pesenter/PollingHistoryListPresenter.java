/*
 * Contract for a presenter that loads one page of polling history rows for a group, given page
 * number and page size.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.pesenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.polling.polling_history.list.view.PollingHistoryListView;

public interface PollingHistoryListPresenter extends ParentPresenter<PollingHistoryListView> {
    void getData(int gid, int page, int psize);

}
