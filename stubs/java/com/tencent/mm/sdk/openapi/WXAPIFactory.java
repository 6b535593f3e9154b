/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served here: a plain stand-in
 * that never pays. Its IWXAPI reports WeChat as not installed and not supported, refuses every
 * request (sendReq returns false, nothing is sent), and when an intent is handed to handleIntent it
 * answers the handler with a pay response whose errCode is -2 (user cancelled). There is no way to
 * make it report a successful payment.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new UnpaidApi();
    }

    private static class UnpaidApi implements IWXAPI {

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            handler.onResp(new CancelledPayResp());
            return true;
        }
    }

    /**
     * A pay response (type 5) saying the user cancelled.
     */
    private static class CancelledPayResp extends BaseResp {

        CancelledPayResp() {
            errCode = -2;
            errStr = "WeChat pay is not available";
        }

        @Override
        public int getType() {
            return 5;
        }
    }
}
