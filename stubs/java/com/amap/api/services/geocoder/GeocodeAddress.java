/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder), which is not served here: one
 * geocoder match. The stand-in GeocodeSearch fills the formatted address, the city and the point;
 * the other parts stay null.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final String formatAddress;
    private final String city;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, String city, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdcode() {
        return null;
    }

    public String getBuilding() {
        return null;
    }

    public String getLevel() {
        return null;
    }

    public String getNeighborhood() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getTownship() {
        return null;
    }
}
