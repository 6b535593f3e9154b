/*
 * Presenter contract for search: attach and detach come from the parent interface, and the search
 * request is forwarded to the model.
 */
package com.zalnemex.backstage.module.home.search.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.search.view.SearchView;

public interface SearchPresenter extends ParentPresenterNew<SearchView> {
    void getSearchList(String keyword, int gid, int page, int psize);
}
