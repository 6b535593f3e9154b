/*
 * Pairs an order's express info with its list of tracking entries; toString nests each part's own
 * toString, so null parts print as null.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物流详情
 */
public class LogisticsDetailBean implements Serializable {
    public ExpressInfoBean exp_info;

    public List<LogisticsInformationBean> list;

    @Override
    public String toString() {
        return "LogisticsInformationBean{" +
                "exp_info=" + exp_info +
                ", list=" + list +
                '}';
    }
}
