/*
 * Passes the string extra KEY_PAY_RESULT of a received broadcast to onPayResult, which subclasses
 * supply.
 */
package com.zalnemex.backstage.module.mycourier.module.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drasavia.lib.utils.StringUtil;

public abstract class WxPayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String payResult = intent.getStringExtra("KEY_PAY_RESULT");
            // A null intent, or a result that StringUtil.isEmpty reports as empty, produces no
            // callback.
            if (!StringUtil.isEmpty(payResult)) {
                onPayResult(payResult);
            }
        }
    }

    public abstract void onPayResult(String payResult);
}
