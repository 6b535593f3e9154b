/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps.model), which is not served here: how the
 * "my location" dot is drawn. It only keeps the values; the stand-in map draws nothing.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int strokeColor;
    private int radiusFillColor;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }
}
