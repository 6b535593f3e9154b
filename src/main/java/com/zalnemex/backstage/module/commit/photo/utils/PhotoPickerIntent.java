package com.zalnemex.backstage.module.commit.photo.utils;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Intent Helper
 */
public class PhotoPickerIntent {

/**
     * Set photo counts
     *
     * @params count The selectable count of photos
     */
    public static void setPhotoCount(Intent intent, int count) {
        // These key strings must equal the ones the picker reads back; nothing shares them as
        // constants.
        intent.putExtra("MAX_COUNT", count);
    }

    /**
     * Set show Camera
     *
     * @params showCamera Whether show camera
     */
    public static void setShowCamera(Intent intent, boolean showCamera) {
        intent.putExtra("SHOW_CAMERA", showCamera);
    }

    /**
     * Set show GIF
     *
     * @params showGif Whether show the GIF
     */
    public static void setShowGif(Intent intent, boolean showGif) {
        intent.putExtra("SHOW_GIF", showGif);
    }

    /**
     * Set grid column
     *
     * @params column Image grid column
     */
    public static void setColumn(Intent intent, int column) {
        // This key alone is lowercase, so it must be matched exactly.
        intent.putExtra("column", column);
    }

    /**
     * Set selected images' Uris
     *
     * @params imagesUri Selected images' Uris
     */
    public static void setSelected(Intent intent, ArrayList<String> imagesUri) {
        // ArrayList selects the Serializable overload of putExtra, so the reader must fetch it as
        // Serializable.
        intent.putExtra("ORIGINAL_PHOTOS", imagesUri);
    }

}
