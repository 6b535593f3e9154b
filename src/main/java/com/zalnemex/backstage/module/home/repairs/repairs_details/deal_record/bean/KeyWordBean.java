/*
 * Wraps a reply as a code, a message and a body whose only content is a list of reason entries.
 * The class offers getters only, so every value is set from outside it.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.util.List;

/**
 * 文件描述：维修单配置选项（repair/setting_list）  原因列表
 */
public class KeyWordBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<DelReasonListBean> delReasonList;

        /**
         * Returns the stored field as it is, so the result is null when no list was set.
         */
        public List<DelReasonListBean> getDelReasonList() {
            return delReasonList;
        }

        public static class DelReasonListBean {
        }
    }
}
