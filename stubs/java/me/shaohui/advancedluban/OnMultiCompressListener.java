/*
 * Working replacement for AdvancedLuban (me.shaohui.advancedluban) image compression: decodes each
 * image, scales it down, writes it as a new file in the app cache dir and reports to a listener;
 * only the calls the app makes.
 */
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

/**
 * Result of compressing several images: onSuccess gets the new files in the order given, onError
 * comes once if any image fails. onStart runs on the caller's thread; the others on the main
 * thread.
 */
public interface OnMultiCompressListener {
    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
