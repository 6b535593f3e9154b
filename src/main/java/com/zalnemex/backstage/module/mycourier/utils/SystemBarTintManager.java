/*
 * Sets an activity window's status bar colour from a colour resource, but only once tinting is
 * switched on. The flag starts false, so setStatusBarTintEnabled(true) must come first or the
 * colour call does nothing.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.app.Activity;
import android.view.Window;

/**
 * Colours the status bar of an activity.
 */
public class SystemBarTintManager {
    private final Window mWindow;
    private boolean mEnabled;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (mEnabled) {
            mWindow.setStatusBarColor(mWindow.getContext().getResources().getColor(colorRes));
        }
    }
}
