/*
 * Working replacement for AdvancedLuban (me.shaohui.advancedluban) image compression: decodes each
 * image, scales it down, writes it as a new file in the app cache dir and reports to a listener;
 * only the calls the app makes.
 */
package me.shaohui.advancedluban;

import java.io.File;

/**
 * Result of compressing one image. onStart runs on the caller's thread before the work starts;
 * onSuccess and onError run on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
