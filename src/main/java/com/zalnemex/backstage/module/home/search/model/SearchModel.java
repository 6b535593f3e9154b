/*
 * Declares the search request and the listener through which its result, its failure or a loading
 * signal comes back.
 */
package com.zalnemex.backstage.module.home.search.model;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;

public interface SearchModel {
    void getSearchList(String keyword, int gid, int page, int psize);

    interface SearchListener{
        void onSearchListSucceed(SuperviseBeans superviseBeans);
        void onSearchListFailed(String errMsg, int errCode);
        void showLoading();
    }
}
