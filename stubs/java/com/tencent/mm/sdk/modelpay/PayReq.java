/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served here: a plain stand-in
 * with only the fields the app fills. The stand-in's IWXAPI never carries it to WeChat, so a pay
 * request never succeeds.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
