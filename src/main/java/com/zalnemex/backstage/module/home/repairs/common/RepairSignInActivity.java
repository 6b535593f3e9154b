/*
 * Hosts a sign-in web page in a WebView and gives the page location access. onCreate binds the
 * views and, on Android 6.0 and later, asks for coarse and fine location when coarse is not yet
 * granted, then calls initWeb. initWeb sets up JavaScript, DOM storage, caching and geolocation.
 * It then appends the logged-in user's uid, cid and sid to the "mgr_app_uri" extra and loads the
 * result. The permission request is asynchronous, so the page starts loading while the permission
 * dialog may still be showing.
 */
package com.zalnemex.backstage.module.home.repairs.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 签到
 */
public class RepairSignInActivity extends BaseFragmentActivity {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.js_bridge_web_view)
    WebView bridge_web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.repair_sign_in_activity);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "签到");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        // Runtime permission checks apply only from API 23; older versions grant permissions at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Both location permissions are requested together whenever coarse is missing, and
                // request code 1 tags the result delivered to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Log.d("TTTT", "弹出提示");
            }

        }
        initWeb(0, 0);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    public void initWeb(final double lat, final double lon) {
        bridge_web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bridge_web_view.getSettings().setDefaultTextEncodingName("utf-8");
        bridge_web_view.getSettings().setJavaScriptEnabled(true);
        // The geolocation database lives in the app-private "database" directory, which getDir
        // creates if it does not exist.
        String dir = getApplicationContext().getDir("database", MODE_PRIVATE)
                .getPath();
        bridge_web_view.getSettings().setGeolocationEnabled(true);
        bridge_web_view.getSettings().setGeolocationDatabasePath(dir);
        bridge_web_view.getSettings().setDomStorageEnabled(true);
        bridge_web_view.getSettings().setPluginState(WebSettings.PluginState.ON);
        bridge_web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridge_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        WebSettings webSettings = bridge_web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are stale, and goes to
        // the network only on a cache miss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        String mgr_app_uri = getIntent().getStringExtra("mgr_app_uri");
        // When the user is not logged in, the URI loads unchanged with no user parameters.
        if (mUserInfo_.getIs_login()) {
            // The separator depends on whether a query string already exists: "page?a=1" gains
            // "&uid=...", while "page" gains "?uid=...".
            boolean query = mgr_app_uri.contains("?");
            String url_params = "uid=" + mUserInfo_.getId() +
                    "&cid=" + mUserInfo_.getCampus_id() +
                    "&sid=" + mUserInfo_.getSid();
            if (query) {
                mgr_app_uri += "&" + url_params;
            } else {
                mgr_app_uri += "?" + url_params;
            }
        }
        // Loading happens only after every setting and the chrome client are in place, so the
        // first page already has JavaScript and geolocation.
        bridge_web_view.loadUrl(mgr_app_uri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
