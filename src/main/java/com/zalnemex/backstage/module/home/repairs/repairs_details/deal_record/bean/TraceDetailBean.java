/*
 * An envelope for a response whose body is a list of trace entries. code and msg are read from the
 * top level, and SerializedName maps the body array onto traceList. Setters return this, so calls
 * can be chained.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TraceDetailBean {

    private int code;
    private String msg;
    @SerializedName("body")
    private List<TraceInfo> traceList;

    public int getCode() {
        return code;
    }

    public TraceDetailBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public TraceDetailBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<TraceInfo> getTraceList() {
        return traceList;
    }

    public TraceDetailBean setTraceList(List<TraceInfo> traceList) {
        this.traceList = traceList;
        return this;
    }
}
