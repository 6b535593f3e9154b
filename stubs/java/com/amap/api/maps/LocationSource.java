/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps), which is not served here: the source of
 * "my location" a map asks for fixes once setMyLocationEnabled(true) is set.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
