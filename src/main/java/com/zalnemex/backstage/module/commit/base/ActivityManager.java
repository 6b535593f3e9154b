package com.zalnemex.backstage.module.commit.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The application's single screen manager: a stack of the screens handed to it.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /** Finishes every screen on the stack except those of the given class (none when null). */
    public void popAllActivityExceptOne(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (cls == null || !cls.equals(activity.getClass())) {
                activity.finish();
                iterator.remove();
            }
        }
    }
}
