package com.zalnemex.backstage.module.commit.login.scan_login.model;

/**
 * Scan-login model. The result comes back through OnDataLoadListener, never as a return value.
 */
public interface ScanLoginModel {
    /**
     * 扫描二维码
     */
    void sanLogin(String url, String code);

    interface OnDataLoadListener {
        /**
         * 显示加载提示
         */
        void showLoading();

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
}
