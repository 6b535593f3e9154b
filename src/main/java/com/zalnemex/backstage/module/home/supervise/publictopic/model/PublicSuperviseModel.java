/*
 * Contract for loading one page of public supervise items, with a callback for loading start, the
 * parsed result or a failure.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic.model;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;

public interface PublicSuperviseModel {
    void getSuperviseList(int page, int psize);

    interface OnDataLoadCallback {
        void showLoading();

        void onLoadSuccess(SuperviseBeans bean);

        void onLoadFailed(String reason, int code);
    }
}
