/*
 * Runs the full-screen launch screen. It starts a network-state service and asks the presenter for
 * campus info, using the campus id from UserInfo_. On success it stores the school name and SSO
 * settings in preferences, loads the splash image and schedules navigation. The failure callbacks
 * that forward to jumpAc schedule the same navigation, so a failed request still leaves the
 * splash. Pending navigation is cancelled and the presenter detached in onDestroy.
 */
package com.zalnemex.backstage.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.SSOLoginActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.splash.bean.SplashBean;
import com.zalnemex.backstage.module.splash.presenter.SplashPresenter;
import com.zalnemex.backstage.module.splash.presenter.SplashPresenterImpl;
import com.zalnemex.backstage.module.splash.view.SplashView;
import com.zalnemex.backstage.utils.ListenNetStateService;
import com.zalnemex.backstage.utils.PreferenceHelper;

/**
 * 启动页
 */
public class SplashActivity extends Activity implements SplashView {
    /**
     * Filled by ButterKnife.inject in onCreate and set back to null by ButterKnife.reset in
     * onDestroy.
     */
    @InjectView(R.id.splash_img)
    ImageView mSplashImg;
    private SplashPresenter mPresenter;
    /**
     * Created while the activity is constructed, so its delayed runnables run on that thread's
     * looper; onDestroy removes whatever is still pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Assigned in onCreate and used inside the UI and delayed runnables, which can't use this to
     * mean the activity.
     */
    public Activity mContext;
    protected UserInfo_ mUserInfo_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, which is why this comes before
        // setRootView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRootView(R.layout.activity_splash);
        // Must follow setRootView, because the injector looks mSplashImg up in the content already
        // set.
        ButterKnife.inject(this);
        //开启服务
        startService(new Intent(SplashActivity.this, ListenNetStateService.class));
        mContext = this;
        mUserInfo_ = new UserInfo_(this);
        // attachView creates the presenter's model, so it has to run before getImgUrl or the
        // request has no model to go through.
        mPresenter = new SplashPresenterImpl(this);
        mPresenter.attachView(this);
        // The answer comes back later through setImgUrl, setError or requestError.
        mPresenter.getImgUrl(mUserInfo_.getCampus_id());
    }

    /**
     * 设置拉伸页面
     *
     * @param layoutResID
     */
    protected void setRootView(int layoutResID) {
        View rootView = LayoutInflater.from(this).inflate(
                layoutResID, null);
        setContentView(rootView);
        // Scaling is applied to the root after it has become the content view.
        AbViewUtil.scaleContentView((ViewGroup) rootView);
    }

    /**
     * 同步后更新UI
     */
    @Override
    public void setImgUrl(final SplashBean.BodyBean bean) {
        // Picasso's into() must be called on the main thread, so the preference writes and image
        // load are posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //写入校名
                PreferenceHelper.write(mContext, "school_name", bean.name);
                //写入单点登录标识
                PreferenceHelper.write(mContext, "sso_status", bean.is_sso);
                //写入本地跳转地址
                PreferenceHelper.write(mContext, "app_sso_jump_url", bean.app_sso_jump_url);
                //写入idp地址
                PreferenceHelper.write(mContext, "sso_url", bean.sso_url);

                // With an empty screenImg the layout's own image stays in place, and navigation is
                // still scheduled below.
                if (!StringUtil.isEmpty(bean.screenImg)) {
                    // Both memory-cache policies skip reading and writing Picasso's memory cache,
                    // so each launch fetches the current image; RGB_565 drops alpha to halve
                    // bitmap memory, and the splash drawable shows while loading and on error.
                    Picasso.with(mContext)
                            .load(bean.screenImg)
                            .placeholder(R.drawable.splash)
                            .fit()
                            .centerCrop()
                            .tag(mContext)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .config(Bitmap.Config.RGB_565)
                            .error(R.drawable.splash)
                            .into(mSplashImg);

                }
                // Navigation is scheduled whether or not the image has finished loading; the image
                // only has the 2000 ms delay to appear.
                jumpAc();
            }
        });
    }

    @Override
    public void jumpToLogin() {

    }

    @Override
    public void setError(String error) {
        // A failed campus request still moves on, so the user isn't left on the splash.
        jumpAc();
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
    public void setFailView(String reason) {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void requestError() {
        // Same as setError: a request error still schedules the move to the next screen.
        jumpAc();
    }

    /**
     * After 2000 ms, opens MainActivity if logged in, otherwise LoginActivity (SSOLoginActivity for a
     * school with SSO). finish() keeps Back from returning to the splash. Each call schedules one
     * more navigation.
     */
    private void jumpAc() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否已登录
                if (mUserInfo_.getIs_login()) {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                } else {
                    // A school that logs in through its SSO page (sso_status 1) gets that page.
                    boolean sso = PreferenceHelper.readInt(mContext, "sso_status", 0) == 1;
                    startActivity(new Intent(mContext, sso ? SSOLoginActivity.class : LoginActivity.class));
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending runnable stops the next activity from opening after the splash is
        // gone, for example when Back is pressed within the 2000 ms.
        mHandler.removeCallbacksAndMessages(null);
        // After this, late model callbacks are dropped by the presenter's null checks instead of
        // reaching this activity.
        mPresenter.detachView();
        // Clears mSplashImg.
        ButterKnife.reset(this);
    }
}
