/*
 * Receives WeChat SDK callbacks after a payment and turns them into a toast and a broadcast. The
 * activity passes its intent to the SDK through handleIntent in onCreate, and again in
 * onNewIntent, and the SDK then calls onReq or onResp. onResp reports the outcome under
 * KEY_PAY_RESULT on a fixed action string and then finishes the activity.
 */
package com.zalnemex.backstage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.drasavia.lib.utils.Messager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalnemex.backstage.R;

/**
 * 微信充值的回调
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    /**
     * Created in onCreate; onNewIntent uses it and relies on onCreate having run first.
     */
    private IWXAPI api;
    public static final String KEY_PAY_RESULT = "KEY_PAY_RESULT";
    public static final String VALUE_PAY_SUCCESS = "VALUE_PAY_SUCCESS";
    public static final String VALUE_PAY_FAILED = "VALUE_PAY_FAILED";
    public static final String VALUE_PAY_CANCEL = "VALUE_PAY_CANCEL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this one rather than the
        // launching intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(TAG,"onReq==" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG,"onResp=" + resp.toString());
        // 5: WeChat pay response type
        if(resp.getType()== 5) {
            // errCode 0 maps to VALUE_PAY_SUCCESS and -2 maps to VALUE_PAY_CANCEL; every other
            // code is sent as VALUE_PAY_FAILED, with no toast.
            if (resp.errCode==0){
                Messager.showToast(this, R.string.billsucceed, Toast.LENGTH_SHORT);

                Intent intent = new Intent("com.drasavia.pay.weixin.result");
                intent.putExtra(KEY_PAY_RESULT, VALUE_PAY_SUCCESS);
                sendBroadcast(intent);
            }else if (resp.errCode==-2){
                Messager.showToast(this, R.string.canceledcharger, Toast.LENGTH_SHORT);

                Intent intent = new Intent("com.drasavia.pay.weixin.result");
                intent.putExtra(KEY_PAY_RESULT, VALUE_PAY_CANCEL);
                sendBroadcast(intent);
            }else{
                Intent intent = new Intent("com.drasavia.pay.weixin.result");
                intent.putExtra(KEY_PAY_RESULT, VALUE_PAY_FAILED);
                sendBroadcast(intent);
            }
        }
        // Runs for every response, including non-payment types, which send no broadcast.
        finish();
    }
}
