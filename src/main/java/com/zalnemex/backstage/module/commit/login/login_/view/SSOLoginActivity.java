/*
 * A web-view screen for single sign-on whose page address is built from two strings stored with
 * PreferenceHelper. The gateway callbacks and setup hooks here take no action.
 */
package com.zalnemex.backstage.module.commit.login.login_.view;

import android.os.Bundle;
import android.util.Log;

import com.zalnemex.backstage.module.commit.base.BaseWebViewActivity;
import com.zalnemex.backstage.module.commit.base.WebViewGatewayListener;
import com.zalnemex.backstage.utils.PreferenceHelper;

public class SSOLoginActivity extends BaseWebViewActivity implements WebViewGatewayListener {

    @Override
    public void onSucceed(String successString) {

    }

    @Override
    public void onFailed(String errString, int errCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void registerHandler() {

    }

    @Override
    public boolean setBackPressed(String url) {
        return false;
    }

    @Override
    public String getPageUrl() {
        String app_sso_jump_url = PreferenceHelper.readString(mContext, "app_sso_jump_url");
        String sso_url = PreferenceHelper.readString(mContext, "sso_url");
        // Joins the two stored values as a query parameter; for example, jump URL a and sso URL b
        // give a?sso_url=b. Both values are logged before the URL is returned.
        String pageUrl = app_sso_jump_url + "?sso_url=" + sso_url;

        Log.d("111111","app_sso_jump_url:"+app_sso_jump_url);
        Log.d("111111","sso_url:"+sso_url);
        return pageUrl;
    }
}
