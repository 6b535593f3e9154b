/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which is not served here: a plain stand-in with
 * only the members the app calls. It talks to no push server. initialize() makes a client id (a
 * random UUID) once and keeps it in the app's SharedPreferences; registerPushIntentService()
 * remembers the app's GTIntentService subclass and, like the SDK after it comes online, hands it
 * the service pid, the client id and the online state on the main looper. deliver() lets a harness
 * or a test push a transmit message (its payload bytes) to that service the way the SDK would.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final String PREFS_NAME = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";

    private static PushManager sInstance;

    private Class<? extends GTIntentService> mIntentServiceClass;
    private GTIntentService mIntentService;
    private int mMessageSeq;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /**
     * Starts the stand-in: makes the client id if this app has none yet. The user push service
     * class is not started, as the stand-in has no push connection to run in it.
     */
    public synchronized void initialize(Context context, Class userServiceClass) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_CLIENT_ID, null) == null) {
            sp.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).commit();
        }
    }

    /**
     * Registers the service that receives the callbacks. Once initialized, it then receives the
     * pid, the client id and the online state, posted to the main looper.
     */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        if (mIntentServiceClass != serviceClass) {
            mIntentServiceClass = serviceClass;
            mIntentService = null;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String clientId = getClientid(appContext);
        if (clientId == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GTIntentService service = service();
                if (service != null) {
                    service.onReceiveServicePid(appContext, Process.myPid());
                    service.onReceiveClientId(appContext, clientId);
                    service.onReceiveOnlineState(appContext, true);
                }
            }
        });
    }

    /**
     * The client id made by initialize(), or null before the first initialize().
     */
    public String getClientid(Context context) {
        return prefs(context).getString(KEY_CLIENT_ID, null);
    }

    /**
     * Feedback receipt for a received message. Accepted (true) when the stand-in has a client id
     * and both ids are given; nothing is sent anywhere.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return getClientid(context) != null && taskId != null && messageId != null;
    }

    /**
     * For the app's harness and tests: delivers one transmit message with the given payload to the
     * registered GTIntentService subclass, calling its onReceiveMessageData on the calling thread.
     * Returns false if no intent service has been registered yet.
     */
    public boolean deliver(Context context, byte[] payload) {
        GTIntentService service;
        String taskId;
        String messageId;
        synchronized (this) {
            service = service();
            if (service == null) {
                return false;
            }
            mMessageSeq++;
            taskId = "stand-in-task-" + mMessageSeq;
            messageId = "stand-in-msg-" + mMessageSeq;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GTTransmitMessage msg = new GTTransmitMessage(appId(appContext), taskId, messageId, payload,
                appContext.getPackageName(), getClientid(appContext));
        service.onReceiveMessageData(appContext, msg);
        return true;
    }

    private synchronized GTIntentService service() {
        if (mIntentService == null && mIntentServiceClass != null) {
            try {
                mIntentService = mIntentServiceClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + mIntentServiceClass.getName(), e);
            }
        }
        return mIntentService;
    }

    /**
     * The app id from the manifest's PUSH_APPID meta-data, as the SDK reads it; "" if not set.
     */
    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("PUSH_APPID") != null) {
                return String.valueOf(meta.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
