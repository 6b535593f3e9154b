/*
 * One tracking entry of three strings: when it was accepted, where, and a description.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;

public class LogisticsInformationBean implements Serializable {
    // 受理时间
    public String accept_time;

    // 描述
    public String remark;

    // 受理站点
    public String accept_station;

    /**
     * Each value is wrapped in single quotes, so a null prints as 'null' and an empty string
     * prints as ''.
     */
    @Override
    public String toString() {
        return "LogisticsDetailBean{" +
                "accept_time='" + accept_time + '\'' +
                ", remark='" + remark + '\'' +
                ", accept_station='" + accept_station + '\'' +
                '}';
    }
}
