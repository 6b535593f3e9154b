/*
 * initUI sets the layout, the header title and the back icon, and registers this activity as the
 * click listener for the back icon and three entries. initData fills the version line. onClick
 * routes each click by view id, either closing the screen or starting the matching activity.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.ui.SearchActivityNew;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ReceiveExpressActivityNewJib;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 更多
 * Opened from the "更多" entry of the Mine tab: the courier services (parcels to receive, express
 * search, recharge) and the installed app version; the header's back button closes it.
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_version;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.act_more);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.more);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        tv_version = (TextView) findViewById(R.id.tv_version);
        findViewById(R.id.tv_more_receive).setOnClickListener(this);
        findViewById(R.id.tv_more_search).setOnClickListener(this);
        findViewById(R.id.tv_more_recharge).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts empty so that a failed lookup still shows the version line, just with an empty
        // version.
        String versionName = "";
        try {
            // Flags 0 asks only for the basic package info, which includes versionName.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "getPackageInfo " + e);
        }
        // versionName can be null when the manifest sets none, so null is shown as empty text. The
        // current_version string receives the value as its format argument.
        tv_version.setText(getString(R.string.current_version, versionName == null ? "" : versionName));
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing. Each case that opens a screen starts it on top of this
        // one, which stays in the back stack.
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.tv_more_receive:
                startActivity(new Intent(this, ReceiveExpressActivityNewJib.class));
                break;
            case R.id.tv_more_search:
                startActivity(new Intent(this, SearchActivityNew.class));
                break;
            case R.id.tv_more_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }
}
