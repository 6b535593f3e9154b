package com.drasavia.lib.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The library's hold on the application: its context and the stack of open activities.
 */
public class Abase {
    private static Context sContext;
    private static final AppManager sAppManager = new AppManager();

    public static void setContext(Context context) {
        sContext = context;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public static class AppManager {
        private final Stack<Activity> mActivities = new Stack<>();

        public void addActivity(Activity activity) {
            mActivities.add(activity);
        }

        public void finishActivity(Activity activity) {
            if (activity != null) {
                mActivities.remove(activity);
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }
}
