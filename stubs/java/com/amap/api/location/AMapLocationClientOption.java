/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which is not served here: the
 * options of an AMapLocationClient. Only the interval and the once flag are kept; the stand-in
 * client reports one fix per startLocation whatever they are.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;
    private boolean onceLocation;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
