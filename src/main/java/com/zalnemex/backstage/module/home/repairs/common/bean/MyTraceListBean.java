package com.zalnemex.backstage.module.home.repairs.common.bean;

/**
 * 文件描述：工单步骤列表  数据
 * RepairStatusDetailActivity casts the bundle's trace list to this element type as well; only
 * RepairDetailBeanNew.TraceBean is read from it.
 */
public class MyTraceListBean {

    public static class TraceBean {
    }
}
