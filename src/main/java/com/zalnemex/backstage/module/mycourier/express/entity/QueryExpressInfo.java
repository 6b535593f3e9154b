package com.zalnemex.backstage.module.mycourier.express.entity;

/**
 * 快递查询记录，saved by FinalDb in the local "expressDB" database (one column per field, id is the
 * auto-increment key). expressId is the company id kept as text.
 */
public class QueryExpressInfo {

    private int id;
    private String expressName;
    private String expressNumber;
    private String expressId;
    private String iconUrl;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "QueryExpressInfo [id=" + id + ", expressName=" + expressName + ", expressNumber="
                + expressNumber + ", expressId=" + expressId + ", iconUrl=" + iconUrl + "]";
    }
}
