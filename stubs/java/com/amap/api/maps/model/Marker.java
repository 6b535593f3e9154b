/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps.model), which is not served here: a marker an
 * AMap keeps. Position and rotation can be changed; title and snippet stay as the options left
 * them (the app sets none, so both are null).
 */
package com.amap.api.maps.model;

public class Marker {

    private LatLng position;
    private float rotateAngle;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
