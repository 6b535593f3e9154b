/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps), which is not served here: a plain stand-in
 * map that draws nothing. It keeps the markers it is given (getMarkers) and the last "my location"
 * fix. When my-location is enabled with a location source set, it activates the source, as the SDK
 * does, and records the fixes the source reports.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Adds one marker per option. moveToCenter is kept for the SDK's signature; there is no camera.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        if (options != null) {
            for (MarkerOptions option : options) {
                added.add(addMarker(option));
            }
        }
        return added;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public Location getMyLocation() {
        return myLocation;
    }
}
