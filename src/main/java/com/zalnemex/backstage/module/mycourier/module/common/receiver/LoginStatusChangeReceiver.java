/*
 * Turns a login-status broadcast into a call to login or logout, which subclasses supply.
 */
package com.zalnemex.backstage.module.mycourier.module.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class LoginStatusChangeReceiver extends BroadcastReceiver {
    public static final String KEY_CURRENT_LOGIN_STATUS = "KEY_CURRENT_LOGIN_STATUS";
    public static final int VALUE_LOGIN_STATUS = 0x01;
    public static final int VALUE_LOGOUT_STATUS = 0x02;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which matches neither constant, so such intents call neither
        // method; any other unknown value is ignored the same way.
        int currentStatus = intent.getIntExtra(KEY_CURRENT_LOGIN_STATUS, 0);
        if (currentStatus == VALUE_LOGIN_STATUS) {
            login();
        } else if (currentStatus == VALUE_LOGOUT_STATUS) {
            logout();
        }
    }

    public abstract void login();

    public abstract void logout();
}
