/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served here: a plain stand-in
 * with only the members the app reads. A response WeChat sends back: errCode 0 means success, -2
 * that the user cancelled. The stand-in only ever answers with a non-zero code.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    /**
     * The response type, 5 for a pay response.
     */
    public abstract int getType();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[type=" + getType() + ", errCode=" + errCode + ", errStr=" + errStr + "]";
    }
}
