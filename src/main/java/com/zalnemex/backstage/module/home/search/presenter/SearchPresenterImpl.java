/*
 * Connects SearchView to SearchModelImpl. attachView stores the view and builds the model with
 * this presenter as its listener, and getSearchList forwards to that model. Each listener callback
 * is relayed to the view only while one is attached. attachView must come before getSearchList,
 * since the model is created there.
 */
package com.zalnemex.backstage.module.home.search.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.search.model.SearchModel;
import com.zalnemex.backstage.module.home.search.model.SearchModelImpl;
import com.zalnemex.backstage.module.home.search.view.SearchView;

public class SearchPresenterImpl implements SearchPresenter,SearchModel.SearchListener{
    private Context mContext;
    private SearchView mSearchView;
    private SearchModel mSearchModel;

    public SearchPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(SearchView loginView) {
        this.mSearchView = loginView;
        // A new model is built on every attach; a request sent through an earlier model still
        // reports back to this presenter, and from there to the current view.
        this.mSearchModel = new SearchModelImpl(mContext,this);
    }

    @Override
    public void detachView() {
        // The model is kept after detach; results that arrive later are dropped by the null checks
        // below.
        this.mSearchView = null;
    }

    @Override
    public void getSearchList(String keyword, int gid, int page, int psize) {
        mSearchModel.getSearchList(keyword,gid,page,psize);
    }

    @Override
    public void showLoading() {
        if (mSearchView!=null){
            mSearchView.showLoading();
        }
    }

    @Override
    public void onSearchListSucceed(SuperviseBeans superviseBeans) {
        if (mSearchView!=null){
            mSearchView.onSearchListSucceed(superviseBeans);
        }
    }

    @Override
    public void onSearchListFailed(String errMsg, int errCode) {
        if (mSearchView!=null){
            mSearchView.onSearchListFailed(errMsg,errCode);
        }
    }
}
