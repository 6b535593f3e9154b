/*
 * Callback contract for a search screen, which receives either the parsed result list or an error
 * message with a status code.
 */
package com.zalnemex.backstage.module.home.search.view;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;

public interface SearchView  extends ParentViewNew {
    void onSearchListSucceed(SuperviseBeans folderNoticeBeans);

    void onSearchListFailed(String message, int status);
}
