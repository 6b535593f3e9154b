/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which is not served here: the
 * options of an AMapLocationClient. Only the interval is kept; the stand-in client reports one fix
 * per startLocation whatever the interval.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
