/*
 * Runs as a service that registers for connectivity-change broadcasts in onCreate and removes that
 * receiver in onDestroy. Each broadcast recomputes availability with Utils.isNetworkAvailable and
 * writes it to the shared static flag, so the flag changes only while the service is alive.
 * Binding is not supported.
 */
package com.zalnemex.backstage.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.zalnemex.backstage.constant.Constant;

/**
 * Keeps Constant.ishasNet up to date while the app runs, from the system's connectivity broadcasts.
 */
public class ListenNetStateService extends Service {
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Constant.ishasNet = Utils.isNetworkAvailable(context);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that isn't registered
        // throws.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
