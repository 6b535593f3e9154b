/*
 * Base for fragment activities. onCreate registers the activity with Abase's app manager, fixes
 * portrait orientation, and then calls the subclass hooks initUI and initData in that order.
 * onDestroy hands the activity to the app manager's finishActivity and then runs the destory hook.
 * The other callbacks record the last lifecycle state in activityState and log under the
 * subclass's simple name.
 */
package com.drasavia.lib.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drasavia.lib.log.Logger;

/**
 * <p>功能描述：所有Fragment Activity的基类</p>
 */
public abstract class JibBaseFragmentActivity extends FragmentActivity {
    private static final int ACTIVITY_RESUME = 0;
    private static final int ACTIVITY_STOP = 1;
    private static final int ACTIVITY_PAUSE = 2;
    private static final int ACTIVITY_DESTROY = 3;
    public int activityState;
    /**
     * Static, so a single value is shared by every instance; onCreate and onRestart rewrite it
     * with the current class's name.
     */
    public static String TAG;
    public FragmentActivity mContext;

    protected void onCreate(Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        Abase.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses can set their content view and find their views
        // before initData fills them with data.
        initUI(savedInstanceState);
        initData(savedInstanceState);
        Logger.i(TAG, "---------onCreate ");
    }

    public abstract void initUI(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    protected void onStart() {
        Logger.i(TAG, "---------onStart ");
        super.onStart();
    }

    protected void onResume() {
        activityState = ACTIVITY_RESUME;
        Logger.i(TAG, "---------onResume ");
        super.onResume();
    }

    protected void onStop() {
        activityState = ACTIVITY_STOP;
        Logger.i(TAG, "---------onStop ");
        super.onStop();
    }

    protected void onPause() {
        activityState = ACTIVITY_PAUSE;
        Logger.i(TAG, "---------onPause ");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        TAG = getClass().getSimpleName();
        Logger.i(TAG, "---------onRestart ");
        super.onRestart();
    }

    protected void onDestroy() {
        activityState = ACTIVITY_DESTROY;
        Abase.getAppManager().finishActivity(this);
        Logger.i(TAG, "---------onDestroy ");
        destory();
        super.onDestroy();
    }

    protected void destory() {
    }
}
