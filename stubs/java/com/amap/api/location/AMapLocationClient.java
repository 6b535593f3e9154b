/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which is not served here: a plain
 * stand-in that uses no GPS or network. startLocation() reports one successful fix to the listener
 * on the main thread. The fix is set by the JVM system property "amap.location" as
 * "latitude,longitude" (for example -Damap.location=40.0030,116.3265); without it, or when it does
 * not parse, it is DEFAULT_LATITUDE / DEFAULT_LONGITUDE (a campus in Beijing). stopLocation() drops
 * a fix not yet delivered; onDestroy() also lets the listener go.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String PROPERTY_LOCATION = "amap.location";
    public static final double DEFAULT_LATITUDE = 40.0030;
    public static final double DEFAULT_LONGITUDE = 116.3265;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(currentFix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix() {
        double latitude = DEFAULT_LATITUDE;
        double longitude = DEFAULT_LONGITUDE;
        String setting = System.getProperty(PROPERTY_LOCATION);
        if (setting != null) {
            String[] parts = setting.split(",");
            if (parts.length == 2) {
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    latitude = lat;
                    longitude = lng;
                } catch (NumberFormatException ignored) {
                    // keep the default
                }
            }
        }
        AMapLocation fix = new AMapLocation("amap-stand-in");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setErrorCode(0);
        fix.setErrorInfo("success");
        return fix;
    }
}
