/*
 * Contract for fetching the filter configuration for a gid. Results come back later through
 * SuperviseListener: the implementation calls showLoading first, then either the success or the
 * failure method.
 */
package com.zalnemex.backstage.module.home.supervise.container.model;

import com.zalnemex.backstage.module.home.supervise.container.bean.SuperviseFilterBean;

public interface SuperviseContainerModel {
    void getSortList(int gid);

    interface SuperviseListener {

        void onSortListSucceed(SuperviseFilterBean data);

        void onSortListFailed(String msg, int code);

        void showLoading();
    }
}
