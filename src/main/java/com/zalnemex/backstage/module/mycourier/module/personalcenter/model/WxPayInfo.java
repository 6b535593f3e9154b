/*
 * Holds the signed parameters of a payment request, all as strings except timestamp; toString
 * prints every field, including sign.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayInfo implements Serializable {
    /**
     * 静态常量
     */
    private static final long serialVersionUID = 2310807970886124215L;

    // @SerializedName("package") 主要用来解决由于命名关键字带来的问题
    @SerializedName(value = "package")
    public String packageVal;

    /**
     * Kept as a long so a numeric timestamp keeps its full value.
     */
    public long timestamp;

    public String sign;

    public String partnerid;

    public String appid;

    public String prepayid;

    public String noncestr;

	@Override
	public String
            toString() {
		return "WxPayInfo [packageVal=" + packageVal + ", timestamp="
				+ timestamp + ", sign=" + sign + ", partnerid=" + partnerid
				+ ", appid=" + appid + ", prepayid=" + prepayid + ", noncestr="
				+ noncestr + "]";
	}
}
