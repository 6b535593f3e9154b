/*
 * Marker interface with no methods, implemented by SearchOrderInfos, its OrderInfo and
 * StreetMateBean.
 */
package com.zalnemex.backstage.module.home.search.bean;

public interface BaseBean {
}
