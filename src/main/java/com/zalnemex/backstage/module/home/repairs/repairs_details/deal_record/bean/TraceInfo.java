/*
 * Describes one trace entry: a phone, an action with its readable description, a creation time,
 * and a list of reasons that each carry their own images. SerializedName maps the snake_case keys
 * action_desc, create_time, reason_info and img_list onto camel-case fields. phone, action and id
 * match their keys by name. Every setter in TraceInfo and ReasonInfo returns this, so an entry can
 * be built in one chained expression.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TraceInfo {
    private String phone;
    private String action;
    @SerializedName("action_desc")
    private String desc;

    @SerializedName("create_time")
    private String createTime;

    /**
     * Each element of reason_info becomes a ReasonInfo. A null list means the key was absent, not
     * that the list was empty.
     */
    @SerializedName("reason_info")
    private List<ReasonInfo> reasonList;

    private int id;


    /**
     * One reason attached to a trace entry: its text, plus the strings from img_list. A single
     * entry can hold several of these.
     */
    public class ReasonInfo {
        private String reason;
        @SerializedName("img_list")
        private List<String> imageList;

        public String getReason() {
            return reason;
        }

        public ReasonInfo setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public ReasonInfo setImageList(List<String> imageList) {
            this.imageList = imageList;
            return this;
        }
    }

    public String getPhone() {
        return phone;
    }

    public TraceInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAction() {
        return action;
    }

    public TraceInfo setAction(String action) {
        this.action = action;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public TraceInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public TraceInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public List<ReasonInfo> getReasonList() {
        return reasonList;
    }

    public TraceInfo setReasonList(List<ReasonInfo> reasonList) {
        this.reasonList = reasonList;
        return this;
    }

    public int getId() {
        return id;
    }

    public TraceInfo setId(int id) {
        this.id = id;
        return this;
    }
}
