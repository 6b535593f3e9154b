package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 快递柜位置信息，passed to MultyLocationActivity as the "logisinfo" extra.
 * Coordinates are text, as the order's addr_info gives them; the map parses them as doubles.
 */
public class Logis implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String address;
    private String latitude;
    private String longitude;
    /**
     * 图标地址, shown on the marker's info window when set.
     */
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getImg() {
        return img;
    }

    @Override
    public String toString() {
        return "Logis [name=" + name + ", address=" + address + ", latitude=" + latitude
                + ", longitude=" + longitude + ", img=" + img + "]";
    }
}
