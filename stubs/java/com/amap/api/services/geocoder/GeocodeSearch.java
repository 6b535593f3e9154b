/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder), which is not served here: a
 * geocoder that uses no network. getFromLocationNameAsyn answers, on the main thread with code 0,
 * with one match built from the query text: if the text holds two numbers "latitude,longitude"
 * they are the point; otherwise the point is the stand-in location fix (the JVM system property
 * "amap.location" as "latitude,longitude", default AMapLocationClient.DEFAULT_LATITUDE /
 * DEFAULT_LONGITUDE). The match's formatted address is the query text and its city the query's
 * city.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeocodeSearch {

    private static final Pattern LAT_LNG = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)");

    private OnGeocodeSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        if (target == null || query == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
                addresses.add(new GeocodeAddress(query.getLocationName(), query.getCity(), pointFor(query.getLocationName())));
                target.onGeocodeSearched(new GeocodeResult(query, addresses), 0);
            }
        });
    }

    private static LatLonPoint pointFor(String text) {
        LatLonPoint point = parse(text);
        if (point == null) {
            point = parse(System.getProperty(AMapLocationClient.PROPERTY_LOCATION));
        }
        if (point == null) {
            point = new LatLonPoint(AMapLocationClient.DEFAULT_LATITUDE, AMapLocationClient.DEFAULT_LONGITUDE);
        }
        return point;
    }

    private static LatLonPoint parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = LAT_LNG.matcher(text);
        if (!m.find()) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
