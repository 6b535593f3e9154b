package com.zalnemex.backstage.getui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the push SDK runs in, handed to PushManager.initialize by MainActivity. It
 * keeps running once started and does its work through the SDK.
 */
public class MyPushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
