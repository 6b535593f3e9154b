/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served here: only the members
 * the app calls. The instance WXAPIFactory gives answers unpaid (see there).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
