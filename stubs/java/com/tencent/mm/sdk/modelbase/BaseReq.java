/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served here: a plain stand-in
 * with only the members the app uses. A request handed to WeChat; see openapi.WXAPIFactory for how
 * the stand-in answers (never paid).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
