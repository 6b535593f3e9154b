package com.zalnemex.backstage.module.commit.login.scan_login.view;

import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;

/**
 * Receives the scan-login outcome that the presenter forwards from the model.
 */
public interface ScanLoginView extends ParentViewNew{
    /**
     * 扫描二维码成功回调
     * @param msg 消息
     */
    void onScanLoginSucceed(String msg);

    /**
     * 扫描二维码失败回调
     * @param msg 消息
     * @param code 错误码
     */
    void onScanLoginFailed(String msg, int code);
}
