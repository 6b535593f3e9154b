/*
 * Stand-in for the Getui push SDK's GTIntentService (plain stand-in, not the SDK's code): the base
 * of the app's service that receives push callbacks. The stand-in PushManager creates the
 * registered subclass and calls these callbacks on it; nothing binds to it.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public GTIntentService() {
    }

    /** The push service's process id. */
    public abstract void onReceiveServicePid(Context context, int pid);

    /** The client id (cid) this device is known by. */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** A transmit (pass-through) message. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /** The client id went online or offline. */
    public abstract void onReceiveOnlineState(Context context, boolean online);

    /** The result of a command (set tag, feedback, ...). */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
