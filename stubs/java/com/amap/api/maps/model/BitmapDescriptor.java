/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps.model), which is not served here: a marker
 * icon. It keeps the bitmap or the resource id it was made from.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
