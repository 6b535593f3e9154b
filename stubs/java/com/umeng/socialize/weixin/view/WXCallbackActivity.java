/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here: the activity
 * WeChat returns to after a share. With no WeChat behind it there is nothing to handle, so it
 * closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
