/*
 * Holds a pickup point's address, cabinet number, location description and cabinet details as
 * text. It is Serializable with a fixed serialVersionUID and exposes getters only.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 代收点地址等信息 (Bill.addr_info).
 */
public class AddrInfo implements Serializable {

    /**
     * Kept fixed so that serialized copies still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 地址
     */
    private String addr;
    /**
     * 柜号
     */
    private String code;
    /**
     * 位置描述
     */
    private String desc;
    /**
     * 柜子信息
     */
    private String cabnetInfo;

    public String getAddr() {
        return addr;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getCabnetInfo() {
        return cabnetInfo;
    }

    @Override
    public String toString() {
        return "AddrInfo [addr=" + addr + ", code=" + code + ", desc=" + desc + ", cabnetInfo=" + cabnetInfo + "]";
    }
}
