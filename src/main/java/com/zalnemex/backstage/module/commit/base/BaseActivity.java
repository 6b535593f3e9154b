/*
 * Every page extends this base activity. In onCreate it registers the activity with the Abase app
 * manager, loads the user info and the stored role, locks the screen to portrait and records the
 * screen size. It then calls the subclass hooks initUI and initData and applies the tinted
 * translucent status bar. The lifecycle callbacks record a state code and log under the static
 * TAG; onResume and onPause also report page start/end and session time to Umeng. onDestroy
 * removes the activity from the app manager and calls the destory hook. Helpers cover the loading
 * dialog, scaled root views, toasts and navigation to search and login.
 */
package com.zalnemex.backstage.module.commit.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.drasavia.lib.app.Abase;
import com.drasavia.lib.log.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.SystemBarTintManager;

/**
 * Activity基类 ，所有新增页面均继承此Activity 此类提供常用操作
 */
public abstract class BaseActivity extends Activity {

    /**
     * Opened in onCreate on the admin_or_repairman file and read by getAdmin, so it is null before
     * onCreate.
     */
    private SharedPreferences mShared;
    protected UserInfo_ mUserInfo_;
    /**
     * The role is cached once in onCreate and is not re-read while the activity lives.
     */
    protected int admin;
    /**
     * Holds one of the ACTIVITY_* codes, written at the start of onResume, onStop, onPause and
     * onDestroy. Before the first onResume it is already 0, the same value as ACTIVITY_RESUME.
     */
    public int mActivityState;
    public Activity mContext;
    /**
     * The pixel size of the default display is taken once in onCreate, after the portrait lock is
     * requested.
     */
    public int screenWidth;
    public int screenHeigh;
    /**
     * Holds only the most recent dialog from showLoadingDialog; cancleLoading dismisses that one
     * and clears the field.
     */
    private Dialog progressDialog;
    /**
     * 用于Log打印 TAG常量 *
     */
    public static String TAG;

    /**
     * Activity所处的状态,onResume-->0,onStop-->1,onPause-->2,onDestroy-->3 *
     */
    private static final int ACTIVITY_RESUME = 0;
    private static final int ACTIVITY_STOP = 1;
    private static final int ACTIVITY_PAUSE = 2;
    private static final int ACTIVITY_DESTROY = 3;

    /**
     * Called first from onCreate, once the user info, role and screen size are set; subclasses
     * build their views here.
     */
    public abstract void initUI(Bundle savedInstanceState);

    /**
     * Called right after initUI, so the views it fills already exist.
     */
    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = BaseActivity.this;
        // The activity is registered here and handed back to the same app manager in onDestroy.
        Abase.getAppManager().addActivity(this);
        // TAG is static, so it holds the name of the most recently created or resumed activity.
        // It is set again in onResume so page names match the visible activity.
        TAG = this.getClass().getSimpleName();
        mUserInfo_=new UserInfo_(this);
        mShared = getSharedPreferences("admin_or_repairman", MODE_PRIVATE);
        // This must follow the mShared assignment, because getAdmin reads from it.
        admin = getAdmin();
        Logger.i(TAG, "---------onCreate ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//初始为竖屏，此后不能旋转屏幕
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;

        initUI(savedInstanceState);
        initData(savedInstanceState);
        // Runs after both subclass hooks on every onCreate.
        applyKitKatTranslucency();
        super.onCreate(savedInstanceState);
    }

    /**
     * 展示Dialog
     */
    protected void showLoadingDialog() {
        progressDialog = DialogUtil.createLoadingHint(mContext, "", false);
    }

    /**
     * 取消加载进度条
     */
    protected void cancleLoading() {
        // Does nothing when no dialog is held, and clearing the field turns a second call into a
        // no-op.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void setRootView(int rootViewID) {
        // The layout is inflated without a parent and set as content, then AbViewUtil scales the
        // whole tree.
        View mContextView = LayoutInflater.from(this).inflate(
                rootViewID, null);
        setContentView(mContextView);
        AbViewUtil.scaleContentView((ViewGroup) mContextView);
    }

    /* 沉浸式状态栏*/
    protected void applyKitKatTranslucency() {
        // KitKat translucent navigation/status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The status bar is made translucent first, then SystemBarTintManager paints
            // blue_0f9cfe behind it. Below KitKat nothing changes.
            setTranslucentStatus(true);
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(R.color.blue_0f9cfe);//通知栏所需颜色
        }
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS with bit operations and leaves every other
     * window flag as it was.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    // set layoutManager orientation
    protected int getLayoutManagerOrientation(int orientation) {
        // The portrait constant maps to VERTICAL and every other value to HORIZONTAL; for example,
        // SCREEN_ORIENTATION_LANDSCAPE gives HORIZONTAL.
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
    }

    /**
     * 进入查询页面 参数为查询时的type,和将要跳转的类名
     *
     * @param type
     * @param cls
     */
    protected void jumpToSearch(int type, Class<?> cls) {
        // The type is nested in a Bundle under the extra key bundle, so the target has to read
        // that bundle before it can get origin_index.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("origin_index", type);
        intent.putExtra("bundle", bundle);
        // The application context only supplies the component name. startActivity is still called
        // on this activity, so no NEW_TASK flag is needed.
        intent.setClass(getApplicationContext(), cls);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        Logger.i(TAG, "---------onStart ");
        super.onStart();
    }

    @Override
    protected void onResume() {
        mActivityState = ACTIVITY_RESUME;
        TAG = this.getClass().getSimpleName();
        Logger.i(TAG, "---------onResume ");
        super.onResume();
        // Paired with onPageEnd in onPause under the TAG value current at each call.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onStop() {
        // Each state code is written before super is called, so it names the callback being
        // entered.
        mActivityState = ACTIVITY_STOP;
        Logger.i(TAG, "---------onStop ");
        super.onStop();
    }

    @Override
    protected void onPause() {
        mActivityState = ACTIVITY_PAUSE;
        Logger.i(TAG, "---------onPause ");
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        Logger.i(TAG, "---------onRestart ");
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        mActivityState = ACTIVITY_DESTROY;
        Logger.i(TAG, "---------onDestroy ");
        // The app manager call comes first, then the destory hook, and super.onDestroy runs last.
        Abase.getAppManager().finishActivity(this);
        destory();
        super.onDestroy();
    }

    /**
     * Empty hook called from onDestroy; subclasses override it to release their own resources.
     */
    protected void destory() {
    }

    /**
     * Toast短提示
     *
     * @param string 资源ID
     */
    protected void toast(int string) {
        // This overload treats the int as a string resource id, so a number that is not a resource
        // throws Resources.NotFoundException.
        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast短提示
     *
     * @param msg
     */
    protected void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取角色权限
     *
     * @return
     */
    protected int getAdmin() {
        // Returns the stored role, or 0 when none has been saved. It needs mShared, so it only
        // works from onCreate onward.
        return mShared.getInt("admin_or_repairma", 0);

    }

    /**
     * 跳转至登录页面
     */
    protected void jumpAcToLogin(){
        // Finishes this activity and starts login with NEW_TASK | CLEAR_TASK, which clears the
        // task so Back cannot return to an earlier page.
        finish();
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

}
