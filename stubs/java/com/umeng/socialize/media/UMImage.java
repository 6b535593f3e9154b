/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here: an image to
 * share, given as a drawable resource. It only keeps the resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
