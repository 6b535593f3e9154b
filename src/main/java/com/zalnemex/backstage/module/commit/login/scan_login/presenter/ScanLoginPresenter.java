/*
 * Presenter contract for scan login: it is attached to a ScanLoginView through ParentPresenterNew
 * and asked to submit a scanned code to a URL.
 */
package com.zalnemex.backstage.module.commit.login.scan_login.presenter;

import com.zalnemex.backstage.module.commit.login.scan_login.view.ScanLoginView;
import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;

public interface ScanLoginPresenter extends ParentPresenterNew<ScanLoginView> {
    /**
     * 扫描二维码
     */
    void sanLogin(String url, String code);
}
