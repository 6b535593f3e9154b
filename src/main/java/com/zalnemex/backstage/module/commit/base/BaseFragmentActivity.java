/*
 * Base activity for screens that host fragments. onCreate locks the screen to portrait and records
 * network availability in a shared static flag. It also registers the activity on the
 * application's activity stack and loads the user's role and per-category badge counts from
 * SharedPreferences. The role read in onCreate decides which preference files back the repair and
 * street-mate counts, and subclasses use the editors opened there to write those counts back. The
 * helpers for the status bar, loading dialog, search, login and image zoom use mContext, so they
 * only work after onCreate has run, and the ParentView callbacks are empty here for subclasses to
 * override.
 */
package com.zalnemex.backstage.module.commit.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.SystemBarTintManager;
import com.zalnemex.backstage.utils.Utils;

/**
 * 包含FRAGMENT的活动显示控制
 */
public class BaseFragmentActivity extends FragmentActivity implements ParentView {
    protected final static String TAG = BaseFragmentActivity.class.getSimpleName();
    protected Context mContext;
    public Dialog mHintDialog;
    protected UserInfo_ mUserInfo_;
    protected FragmentManager mFragmentManager;

    /**
     * Holds the role value; it is opened in onCreate just before getAdmin reads it, so getAdmin
     * must not be called earlier.
     */
    private SharedPreferences mShared;
    protected SharedPreferences.Editor mRepairEditor;
    protected SharedPreferences.Editor mStreetMateEditor;
    protected SharedPreferences.Editor mExpressEditor;
    protected SharedPreferences.Editor mSystemEditor;
    //本地存储权限值
    protected int admin;
    //通过editor编辑所需要的SharedPreferences对象
    private SharedPreferences mRepairShare;
    private SharedPreferences mStreetMateShare;
    private SharedPreferences mExpressShare;
    private SharedPreferences mSystemShare;
    //编辑SharedPreferences,取出标记数
    protected int repairCount;
    protected int streetCount;
    protected int expressCount;
    protected int systemCount;
    //身份确定的通知总数
    protected int noticeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // 竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 网络是否可用
        Constant.ishasNet = Utils.isNetworkAvailable(this.mContext);
        mUserInfo_ = new UserInfo_(this);
        applyKitKatTranslucency();
        MyApplication myApplication = ((MyApplication) getApplication());
        myApplication.getActivityManager().pushActivity(this);
        mFragmentManager = getSupportFragmentManager();
        //用于初始化判断权限值，判断是否是站长，并根据权限值，实例化所需存储点标记的SharedPreferences对象
        mShared = getSharedPreferences("admin_or_repairman", MODE_PRIVATE);
        // The role has to be read first because it selects which preference files back the repair
        // and street-mate counts.
        admin = getAdmin();
        // A repairman uses the *_repairman files and every other role value uses the *_admin
        // files, so the two roles keep separate counts on one device.
        if (admin == Constant.REPAIRMAN) {
            mRepairShare = mContext.getSharedPreferences("repair_repairman", MODE_PRIVATE);
            mStreetMateShare = mContext.getSharedPreferences("streetmate_repairman", MODE_PRIVATE);
        } else {
            mRepairShare = mContext.getSharedPreferences("repair_admin", MODE_PRIVATE);
            mStreetMateShare = mContext.getSharedPreferences("streetmate_admin", MODE_PRIVATE);
        }
        // Express and system counts live in files shared by both roles.
        mExpressShare = mContext.getSharedPreferences("express", MODE_PRIVATE);
        mSystemShare = mContext.getSharedPreferences("system", MODE_PRIVATE);
        //取出保存的标记数量，存在没取出的默认值为0
        //根据admin的值保存为不同属性，根据属性取出不同的count
        repairCount = mRepairShare.getInt("notice", 0);
        streetCount = mStreetMateShare.getInt("notice", 0);
        expressCount = mExpressShare.getInt("count", 0);
        systemCount = mSystemShare.getInt("count", 0);
        // Only the two role-specific categories are summed: repair 3 and street 2 give 5, whatever
        // the express and system counts are.
        noticeCount = repairCount + streetCount;

        //初始化SharedPreferences的编辑对象
        mRepairEditor = mRepairShare.edit();
        mStreetMateEditor = mStreetMateShare.edit();
        mExpressEditor = mExpressShare.edit();
        mSystemEditor = mSystemShare.edit();
    }

    /**
     * With a null parent, the root's layout_* attributes are not resolved against a container. The
     * root must be a ViewGroup or the cast below throws ClassCastException.
     */
    protected void setRootView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(root);
        AbViewUtil.scaleContentView((ViewGroup) root);
    }

    /**
     * 4.4版本及以上开启透明系统栏
     */
    protected void applyKitKatTranslucency() {
        // KITKAT is API 19; below it the translucent-status flag does not exist, so the bar is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            //系统栏染色，状态栏与顶部栏颜色相同，显示统一性
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(R.color.blue_0f9cfe);
        }
    }

    /**
     * 开启加载框
     */
    protected void showLoadingDialog() {
        // Each call replaces mHintDialog, so cancelDialog can only dismiss the most recently
        // created dialog.
        mHintDialog = DialogUtil.createLoadingHint(mContext, "", false);
    }

    /** 取消加载框  */
    protected void cancelDialog() {
        // The null check lets cancelDialog be called even when no dialog was ever shown.
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets only the translucent-status bit and AND with its complement clears only that
        // bit, so other window flags are kept. setAttributes is what makes the changed flags take
        // effect.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * The target activity receives the flag inside a nested Bundle stored under "bundle" with key
     * "origin_index", not as a top-level extra.
     */
    protected void jumpToSearch(int flag, Class<?> cls) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("origin_index", flag);
        intent.putExtra("bundle", bundle);
        intent.setClass(getApplicationContext(), cls);
        this.startActivity(intent);
    }

    protected int getLayoutManagerOrientation(int activitiOrientation) {
        // Only exact portrait maps to VERTICAL; landscape, sensor or unspecified orientations all
        // give HORIZONTAL.
        if (activitiOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return LinearLayoutManager.VERTICAL;
        } else {
            return LinearLayoutManager.HORIZONTAL;
        }
    }

    /**
     * Returns 0 when no role was ever stored under this key.
     */
    protected int getAdmin() {
        return mShared.getInt("admin_or_repairma", 0);
    }
    /**
     * No-op here; jumpAcToLogin is the working route to the login screen.
     */
    @Override
    public void jumpToLogin() {

    }

    /**
     * With NEW_TASK and CLEAR_TASK every activity in the task is removed, so login becomes the
     * only screen and Back cannot return here.
     */
    protected void jumpAcToLogin() {
        this.finish();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void setEmptyView(String emptyView) {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void setNetError() {

    }

    @Override
    public void setFailView(String failView) {

    }

    @Override
    public void requestError(String getDatafailed) {

    }

    /**
     * The "photo_from" extra tells ImgZoomInActivity that photo_path is a local location, using
     * Constant.PHOTO_LOCATION.
     */
    public void imgZoom(String file_path) {
        Intent intent = new Intent();
        intent.putExtra("photo_from", Constant.PHOTO_LOCATION);
        intent.putExtra("photo_path", file_path);
        intent.setClass(mContext, ImgZoomInActivity.class);
        startActivity(intent);
    }
}
