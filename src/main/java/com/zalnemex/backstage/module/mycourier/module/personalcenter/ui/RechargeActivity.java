/*
 * Lets the user top up their account balance by choosing a preset amount (2, 5 or 10) or typing
 * one, choosing WeChat, Alipay or bank card, and confirming. Confirming checks that the amount is
 * between 1 and 1000 and converts it to fen. It then posts an order through createTrade, whose
 * returned trade drives the WeChat SDK pay request or the union-pay plugin call. Results come back
 * through the WeChat broadcast receiver, the Handler for Alipay result strings, and
 * onActivityResult for request code 10. The last two set payStatus and call payFinish, which opens
 * RechargeConfirmActivity, returns to MainActivity or offers a retry. payStatus is also returned
 * to the caller as the activity result.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.DeviceUtil;
import com.drasavia.lib.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.mycourier.library.net.Apis1;
import com.zalnemex.backstage.module.mycourier.library.view.JlbProgressDialog;
import com.zalnemex.backstage.module.mycourier.module.common.receiver.WxPayReceiver;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.PayResult;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.WxPayInfo;
import com.zalnemex.backstage.module.mycourier.utils.Callback;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.UnitUtil;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 充值的界面
 *
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = RechargeActivity.class.getSimpleName();

    private static final int RECHARGE_TYPE_BANK = 500001;
    private static final int RECHARGE_TYPE_ALIPAY = 500002;
    private static final int RECHARGE_TYPE_WEIXIN = 500003;

    private RelativeLayout re_10;
    private RelativeLayout re_5;
    private RelativeLayout re_2;
    /**
     * Multiplies the yuan amount in money to get the total_fee sent to the server; 5 yuan is sent
     * as "500".
     */
    public static final int EXCHANGE_RATE = 100;//分和元的转换比率

    private CheckBox rb_chinabank_alipay;//阿里支付
    private ImageButton rb_chinabank_bankcard;//银行卡
    private CheckBox rb_chinabank_weixin;//微信渠道

    private EditText et_amount;
    private Button btn_confirm;
    private TextView tv_chinabank_10yuan;
    private TextView tv_chinabank_5yuan;
    private TextView tv_chinabank_2yuan;
    private TextView tv_accountBalance; //账户余额

    private static final int RECHARGE_AMOUNT_10 = 10;
    private static final int RECHARGE_AMOUNT_5 = 5;
    private static final int RECHARGE_AMOUNT_2 = 2;
    /**
     * Amount in yuan that createTrade bills. It is set by a preset tile, or overwritten at confirm
     * time from non-empty typed text.
     */
    private Integer money;

    private static final int RECHARGE_WEIXIN_CREATE_TRADE_REQUEST = 4;//微信支付请求码
    private static final int RECHARGE_UNIONPAY_CREATE_TRADE_REQUEST = 3;//银联支付请求码
    private static final int RECHARGE_ALIPAY_CREATE_TRADE_REQUEST = 1;//阿里支付请求码
    private static final int ALIPAY_SDK_REQUEST = 2;//调用阿里的支付宝SDK的请求码
    private static final int RECHARGE_UNIONPAY_RESQUESTCODE = 10;//YinLianPay
    /**
     * Fetched on first use in hideSoftKey and reused afterwards.
     */
    private InputMethodManager imm;
    /**
     * Built and sized once in initDialog.
     */
    private Dialog dialog;

    /**
     * Checked in startPay for an installed, supported WeChat app before an order is made, then
     * used by sendPayReq.
     */
    private IWXAPI api;
    private static final int RESULT_OK = -1;

    /**
     * Starts at 0, which is PAY_STATUS_CANCEL, so backing out before any payment returns 0 to the
     * caller.
     */
    private int payStatus;
    private static final int PAY_STATUS_CANCEL = 0;
    public static final int PAY_STATUS_SUCCESS = 1;
    private static final int PAY_STATUS_CONFIRM = 2;
    private static final int PAY_STATUS_FAIL = 3;
    private static final int PAY_STATUS_RETRY = 4;
    private static final int PAY_STATUS_AGAIN = 5;


    /**
     * Passed unchanged as the mode argument of doStartUnionPayPlugin.
     */
    private final String mMode = "00";
    /**
     * Shown while a server order is being created and dismissed by createTrade on every response
     * or error.
     */
    private JlbProgressDialog paymentProgressDialog = null;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.act_recharge);

        // Must be registered before any WeChat payment can report back; destory unregisters the
        // same receiver.
        registerReceiver(topUPReceiver, new IntentFilter("com.drasavia.pay.weixin.result"));
        paymentProgressDialog = new JlbProgressDialog(this, getString(R.string.do_pay));
        // Cannot be cancelled by back or an outside touch, so the user waits for the order request
        // to finish.
        paymentProgressDialog.setCancelable(false);
        paymentProgressDialog.setCanceledOnTouchOutside(false);

        // Keeps the keyboard closed on entry, because the amount field need not be used when a
        // preset tile is picked.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.recharge_title_check);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);


        tv_accountBalance = (TextView) findViewById(R.id.tv_accountBalance);
        rb_chinabank_weixin = (CheckBox) findViewById(R.id.ib_chinabank_weixin);
        rb_chinabank_bankcard = (ImageButton) findViewById(R.id.ib_chinabank_bankcard);
        rb_chinabank_alipay = (CheckBox) findViewById(R.id.ib_chinabank_alipay);

        et_amount = (EditText) findViewById(R.id.et_amount);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);

        re_10 = (RelativeLayout) findViewById(R.id.re_10);
        re_5 = (RelativeLayout) findViewById(R.id.re_5);
        re_2 = (RelativeLayout) findViewById(R.id.re_2);

        tv_chinabank_10yuan = (TextView) findViewById(R.id.tv_chinabank_10yuan);
        tv_chinabank_5yuan = (TextView) findViewById(R.id.tv_chinabank_50yuan);
        tv_chinabank_2yuan = (TextView) findViewById(R.id.tv_chinabank_2yuan);

        LinearLayout ll_chinabank_other_weixin = (LinearLayout) findViewById(R.id.ll_chinabank_other_weixin);
        LinearLayout ll_chinabank_other_alipay = (LinearLayout) findViewById(R.id.ll_chinabank_other_alipay);
        LinearLayout ll_chinabank_other_bankcard = (LinearLayout) findViewById(R.id.ll_chinabank_other_bankcard);
        // Both the header back icon and the page widgets route to this class's onClick, which
        // switches on the view id.
        btn_confirm.setOnClickListener(this);
        rb_chinabank_weixin.setOnClickListener(this);
        rb_chinabank_bankcard.setOnClickListener(this);
        rb_chinabank_alipay.setOnClickListener(this);
        re_10.setOnClickListener(this);
        re_5.setOnClickListener(this);
        re_2.setOnClickListener(this);
        ll_chinabank_other_weixin.setOnClickListener(this);
        ll_chinabank_other_alipay.setOnClickListener(this);
        ll_chinabank_other_bankcard.setOnClickListener(this);


        // Builds the loading dialog now so later code can reuse the same instance.
        initDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //默认选中5元充值
        money = RECHARGE_AMOUNT_5;
        // Highlights the 5 tile; money already holds 5, so confirming without typing bills 500
        // fen.
        selectAmount(money);

        et_amount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                et_amount.setCursorVisible(true);
            }
        });

        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Typing only changes the highlight; money is not read from the field until
                // confirm is pressed.
                String amount = et_amount.getText().toString();
                // Clearing the field, including the setText("") done by the select_amount methods,
                // returns here and keeps the tile highlight.
                if (StringUtil.isEmpty(amount)) {
                    return;
                }

                if (StringUtil.isInteger(amount)) {
                    Integer money = Integer.valueOf(amount);
                    // A typed 0 is wiped at once. Because the field is then empty, confirm uses
                    // the previously chosen money.
                    if (money == 0) {
                        et_amount.setText("");
                    }
                    // Any typed whole number removes the tile highlight and gives the field the
                    // red-line background.
                    RechargeActivity.this.not_select();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        // Mirrors focus in the field's border and cursor: red line and cursor while focused, plain
        // and hidden otherwise.
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    et_amount.setBackgroundResource(R.drawable.common_btn_bg_white_red_line);
                    et_amount.setCursorVisible(true);
                } else {
                    et_amount.setBackgroundResource(R.drawable.common_btn_bg_white);
                    et_amount.setCursorVisible(false);
                }
            }
        });


        // The listener forwards whatever code RechargeConfirmActivity reports to refreshBalance,
        // which may finish, refresh the balance or pay again.
        RechargeConfirmActivity mRechargeConfirmActivity = new RechargeConfirmActivity();
        //设置监听回调，更新金额信息
        mRechargeConfirmActivity.setPayListener(new RechargeConfirmActivity.PayListener() {
            @Override
            public void onRefresh(int istoPayActivity) {
                refreshBalance(istoPayActivity);
            }
        });

    }

    @Override
    protected void onResume() {


        Logger.i(TAG, "payStatus============= " + payStatus);
        // Refreshes the balance text each time the page comes to the front, for example after
        // returning from RechargeConfirmActivity.
        displayBalance();


        super.onResume();
    }


    private void displayBalance() {
        String balance = UserUtils.getBalance();//用户有多少钱
        // The stored balance is converted by UnitUtil.convertCent2Dollar before it is placed into
        // the money_chinese_hodler string.
        tv_accountBalance.setText(getString(R.string.money_chinese_hodler, UnitUtil.convertCent2Dollar(balance)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Typed text wins over the preset tile; with an empty field the last tile value in
                // money is kept.
                String amount = et_amount.getText().toString();
                Logger.i(TAG, "amount " + amount);
                if (!StringUtil.isEmpty(amount)) {
                    money = Integer.valueOf(amount);
                }

                // For example, typing "20" gives money 20, passes both checks and sends total_fee
                // "2000"; typing "1500" stops at the 1000 limit.
                if (money <= 0) {
                    toast(R.string.choose_recharge_balance);
                    return;
                }


                if (money > 1000) {
                    toast(R.string.recharge_balance_is_more_than_1000);
                    return;
                }

                startPay();

                break;

            case R.id.header_left_iv:
                finish();
                break;
            case R.id.ib_chinabank_alipay:
            case R.id.ll_chinabank_other_alipay:
                // Only payType decides the channel; the WeChat and Alipay check boxes are kept
                // mutually exclusive by hand.
                payType = 2;
                rb_chinabank_weixin.setChecked(false);
                break;

            case R.id.ib_chinabank_bankcard:
            case R.id.ll_chinabank_other_bankcard:
                // Choosing bank card leaves both check boxes as they are.
                payType = 3;
                break;

            case R.id.ib_chinabank_weixin:
            case R.id.ll_chinabank_other_weixin:
                payType = 1;
                rb_chinabank_alipay.setChecked(false);
                break;

            case R.id.re_10:
                // Setting money and calling selectAmount together keeps the billed amount and the
                // highlighted tile in step.
                money = RECHARGE_AMOUNT_10;
                selectAmount(money);
                break;
            case R.id.re_2:
                money = RECHARGE_AMOUNT_2;
                selectAmount(money);
                break;
            case R.id.re_5:
                money = RECHARGE_AMOUNT_5;
                selectAmount(money);
                break;
        }
    }


    /**
     * Values other than 0, 2, 5 and 10 change nothing on screen.
     */
    private void selectAmount(int amount) {
        if (amount == 0) {
            not_select();
        } else if (amount == RECHARGE_AMOUNT_2) {
            select_amount_2();
        } else if (amount == RECHARGE_AMOUNT_5) {
            select_amount_5();
        } else if (amount == RECHARGE_AMOUNT_10) {
            select_amount_10();
        }
    }

    private void select_amount_10() {
        // Clearing the typed amount means confirm falls back to this tile's value; the resulting
        // text change returns early in the watcher.
        et_amount.setText("");
        hideSoftKey(et_amount);
        re_10.setBackgroundResource(R.drawable.common_btn_bg_selector_red);
        re_5.setBackgroundResource(R.drawable.common_btn_bg_white);
        re_2.setBackgroundResource(R.drawable.common_btn_bg_white);
        et_amount.setBackgroundResource(R.drawable.common_btn_bg_white);
        tv_chinabank_10yuan.setTextColor(Color.WHITE);
        tv_chinabank_5yuan.setTextColor(Color.BLACK);
        tv_chinabank_2yuan.setTextColor(Color.BLACK);
    }

    private void select_amount_5() {
        et_amount.setText("");
        hideSoftKey(et_amount);
        re_10.setBackgroundResource(R.drawable.common_btn_bg_white);
        re_5.setBackgroundResource(R.drawable.common_btn_bg_selector_red);
        re_2.setBackgroundResource(R.drawable.common_btn_bg_white);
        et_amount.setBackgroundResource(R.drawable.common_btn_bg_white);
        tv_chinabank_10yuan.setTextColor(Color.BLACK);
        tv_chinabank_5yuan.setTextColor(Color.WHITE);
        tv_chinabank_2yuan.setTextColor(Color.BLACK);
    }


    private void select_amount_2() {
        et_amount.setText("");
        hideSoftKey(et_amount);
        re_10.setBackgroundResource(R.drawable.common_btn_bg_white);
        re_5.setBackgroundResource(R.drawable.common_btn_bg_white);
        re_2.setBackgroundResource(R.drawable.common_btn_bg_selector_red);
        et_amount.setBackgroundResource(R.drawable.common_btn_bg_white);
        tv_chinabank_10yuan.setTextColor(Color.BLACK);
        tv_chinabank_5yuan.setTextColor(Color.BLACK);
        tv_chinabank_2yuan.setTextColor(Color.WHITE);

    }

    /**
     * Marks the typed amount as the active choice by giving the field the red-line background and
     * un-highlighting every tile.
     */
    private void not_select() {
        re_10.setBackgroundResource(R.drawable.common_btn_bg_white);
        re_5.setBackgroundResource(R.drawable.common_btn_bg_white);
        re_2.setBackgroundResource(R.drawable.common_btn_bg_white);
        et_amount.setBackgroundResource(R.drawable.common_btn_bg_white_red_line);
        tv_chinabank_2yuan.setTextColor(Color.BLACK);
        tv_chinabank_5yuan.setTextColor(Color.BLACK);
        tv_chinabank_10yuan.setTextColor(Color.BLACK);
    }

    /**
     * 选中微信支付
     */
    private void selectWXPay() {
        // Gives the WeChat button the pressed look and the other two the normal look, then selects
        // channel 1.
        rb_chinabank_bankcard.setBackgroundResource(R.drawable.select_nor2);
        rb_chinabank_weixin.setBackgroundResource(R.drawable.select_press4);
        rb_chinabank_alipay.setBackgroundResource(R.drawable.select_nor2);

        payType = 1;
    }

    /**
     * Dispatches on payType: 2 is Alipay, 3 is bank card and 1 is WeChat. Any other value does
     * nothing. The retry paths call this again with the same money.
     */
    private void startPay() {
        if (payType == 2) {
            createAlipayOrder();
        } else if (payType == 3) {
            createunionpayOrder();
        } else if (payType == 1) {
            // The app's presence and API support are checked before any order is posted, so no
            // server trade is made for a device that cannot pay.
            if (!api.isWXAppInstalled()) {
                toast(R.string.wx_has_not_installed);
            } else if (!api.isWXAppSupportAPI()) {
                toast(R.string.wx_current_version_is_not_support);
            } else {
                createWeixinPayOrder();
            }
        }
    }


    private void payFinish() {
        // Re-enables confirm, which createunionpayOrder disabled while its order was in flight.
        if (btn_confirm != null) {
            btn_confirm.setClickable(true);
            btn_confirm.setEnabled(true);
        }

        // Success opens RechargeConfirmActivity under request code 0. That result is not handled
        // in onActivityResult and goes to the superclass.
        if (payStatus == PAY_STATUS_SUCCESS) {
            startActivityForResult(new Intent(this, RechargeConfirmActivity.class), 0);
        } else if (payStatus == PAY_STATUS_CONFIRM) {
            toast(R.string.chargeconfirm);
            backToPersoncalCenter();
        } else if (payStatus == PAY_STATUS_CANCEL) {
            toast(R.string.cancelcharger);
            backToPersoncalCenter();
        } else {
            // Failure, or any status other than the three above, shows a dialog whose retry button
            // runs startPay again with the current money and payType.
            DialogUtil.jlbDialog(mContext, null, getString(R.string.alipay_fail_prompt),
                    getString(R.string.cancel),
                    null,
                    getString(R.string.retry),
                    new DialogUtil.JlbDialogButtonListener() {

                        @Override
                        public void click() {
                            startPay();
                        }
                    }).show();
        }
    }


    // 1: 微信, 2: 支付宝, 3: 银行卡
    private int payType = 1;
    /**
     * Turns an Alipay result string in msg.obj into payStatus through PayResult.getResultStatus
     * and then finishes through payFinish.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a String, or the cast fails.
            String str = (String) msg.obj;
            PayResult payResult = new PayResult(str);
            String resultInfo = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                payStatus = PAY_STATUS_SUCCESS;
            } else if (TextUtils.equals(resultInfo, "8000")) {
                // 支付结果确认中
                payStatus = PAY_STATUS_CONFIRM;
            } else if (TextUtils.equals(resultInfo, "6001")) {
                // 该笔订单已经取消
                payStatus = PAY_STATUS_CANCEL;
            } else {
                // 其它值判断为支付失败
                payStatus = PAY_STATUS_FAIL;
            }

            payFinish();
        }
    };


    /**
     * 创建支付宝服务端订单
     */
    private void createAlipayOrder() {
        // The dialog is shown before the request and dismissed in createTrade's response handler.
        paymentProgressDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("subject", getString(R.string.jinlinbao_recharge));//商品名称
        params.put("body", getString(R.string.jinlinbao_recharge));//商品简介
        // money is in yuan, so 10 becomes total_fee "1000".
        params.put("total_fee", (money * EXCHANGE_RATE) + "");//付款金额
        createTrade(Apis1.Urls.RECHARGE_ALIPAY_CREATE_TRADE, params, null);
    }


    private void createunionpayOrder() {
        paymentProgressDialog.show();
        // Confirm stays disabled until payFinish runs, which stops a second order from being
        // posted while this one is in flight.
        btn_confirm.setClickable(false);
        btn_confirm.setEnabled(false);

        HashMap<String, String> params = new HashMap<String, String>();//充值
        params.put("body", getString(R.string.jinlinbao_recharge));
        params.put("total_fee", (money * EXCHANGE_RATE) + "");
        createTrade(Apis1.Urls.RECHARGE_UNIONPAY_CREATE_TRADE, params, new Callback<JsonObject>() {
            @Override
            public void onCallback(JsonObject trade) {
                // The trade body must carry a "tn" field, which is passed on with mMode to the
                // union-pay plugin call.
                doStartUnionPayPlugin(RechargeActivity.this, trade.get("tn").getAsString(), mMode);
            }
        });
    }

    private void createWeixinPayOrder() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Unlike the other two channels, this order is posted without showing the progress dialog.
        params.put("total_fee", (money * EXCHANGE_RATE) + "");
        params.put("body", getString(R.string.jinlinbao_recharge));
        params.put("subject", getString(R.string.jinlinbao_recharge));
        params.put("source", "1");
        createTrade(Apis1.Urls.RECHARGE_WEIXIN_CREATE_TRADE, params, new Callback<JsonObject>() {
            @Override
            public void onCallback(JsonObject trade) {
                sendPayReq(new Gson().fromJson(trade, WxPayInfo.class));
            }
        });
    }

    /**
     * 创建服务端订单: the trade in the answer (code 0 with a body) goes on to onTrade (none for
     * 支付宝, whose SDK the app does not hold); a refusal or a failed request ends as a failed pay.
     */
    private void createTrade(String url, HashMap<String, String> params, final Callback<JsonObject> onTrade) {
        // onError and onResponse share one path, so the dialog is dismissed and a failure is
        // reported the same way in both cases.
        WebSev.postRequest(mContext, url, params, new MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null response makes Gson return null, which lands in the failure branch below.
                onResponse(null, id);
            }

            @Override
            public void onResponse(String response, int id) {
                paymentProgressDialog.dismiss();
                HttpResult<JsonObject> result = new Gson().fromJson(response, new TypeToken<HttpResult<JsonObject>>() {
                }.getType());
                // The trade is accepted only when the parsed result exists, its code is 0 and its
                // body is present; anything else becomes PAY_STATUS_FAIL and goes through
                // payFinish.
                if (result == null || result.getCode() != 0 || result.getBody() == null) {
                    payStatus = PAY_STATUS_FAIL;
                    payFinish();
                } else if (onTrade != null) {
                    onTrade.onCallback(result.getBody());
                }
            }
        });
    }


    private void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
    }

    private void sendPayReq(WxPayInfo payInfo) {
        // A null WxPayInfo, for instance from a body Gson could not map, sends nothing and reports
        // nothing.
        if (payInfo != null) {
            try {
                PayReq req = new PayReq();
                req.appId = payInfo.appid;
                req.partnerId = payInfo.partnerid;
                req.prepayId = payInfo.prepayid;
                req.nonceStr = payInfo.noncestr;
                // PayReq takes the timestamp as a String, so the numeric field is converted here.
                req.timeStamp = String.valueOf(payInfo.timestamp);
                req.packageValue = payInfo.packageVal;
                req.sign = payInfo.sign;
                req.extData = "app list"; // optional
                Log.e(TAG, "调起支付的package串：" + req.packageValue);
                api.sendReq(req);

            } catch (Exception e) {
                // Exceptions are only logged; payStatus and the confirm button are left as they
                // were.
                Log.e(TAG, "sendPayReq " + e);
            }
        }
    }


    /**
     * 微信支付结果
     */
    private final BroadcastReceiver topUPReceiver = new WxPayReceiver() {
        @Override
        public void onPayResult(String result) {
            // Only a success result opens RechargeConfirmActivity and passes it the result string.
            // Other values are ignored and do not change payStatus.
            if (!StringUtil.isEmpty(result)) {
                if (result.equalsIgnoreCase("VALUE_PAY_SUCCESS")) {
                    Intent intent = new Intent(RechargeActivity.this, RechargeConfirmActivity.class);
                    intent.putExtra("pay_result", result);
                    startActivityForResult(intent, 0);
                }
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.d(TAG, "onActivityResult requestCode " + requestCode + " ,resultCode " + resultCode);
        // Only request code 10 is handled here; every other code, including 0 from
        // RechargeConfirmActivity, falls through to the superclass.
        switch (requestCode) {
            case RECHARGE_UNIONPAY_RESQUESTCODE:
                // Missing extras or a missing pay_result skip payFinish and return without calling
                // the superclass.
                if (data.getExtras() != null) {
                    String str = data.getExtras().getString("pay_result");
                    if (str != null) {
                        if (str.equalsIgnoreCase("success")) {

                            payStatus = PAY_STATUS_SUCCESS;
                        } else if (str.equalsIgnoreCase("fail")) {

                            payStatus = PAY_STATUS_FAIL;
                        } else if (str.equalsIgnoreCase("cancel")) {

                            payStatus = PAY_STATUS_CANCEL;
                        }

                        // A pay_result other than success, fail or cancel leaves payStatus
                        // unchanged, but payFinish still runs with the old value.
                        payFinish();
                        break;
                    }
                }


                // Reached only when extras or pay_result are missing; the break above skips it and
                // goes on to the superclass.
                return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    protected void refreshBalance(int resuleCode) {

        // Codes other than RESULT_OK, 5 and 4 are ignored.
        switch (resuleCode) {
            case Activity.RESULT_OK:
                Logger.d("lk_test", "yichangtuichu:: refreshBalance:: result ok");
                // Hands the last payStatus back as this activity's result before closing, for
                // example 1 after a successful Alipay or union-pay result.
                setResult(payStatus);

                finish();
                break;

            // Code 5 only redraws the balance and keeps the page open.
            case PAY_STATUS_AGAIN:
                displayBalance();
                break;


            // Code 4 pays again with the same money and payType.
            case PAY_STATUS_RETRY:
                startPay();
                break;
        }


    }


    @Override
    protected void destory() {
        // Pairs with the registerReceiver call in initUI.
        unregisterReceiver(topUPReceiver);
    }

    @Override
    public void onBackPressed() {
        Logger.d("lk_test", "yichangtuichu:: refreshBalance:: onBackPressed");
        // The caller gets the last payStatus as the result code, which is 0 (PAY_STATUS_CANCEL) if
        // no payment result has arrived.
        setResult(payStatus);
        finish();
        super.onBackPressed();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.Neighbor_ProgressiveDialog);
        }
        // Each call inflates a fresh layout into the dialog, which is created only once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_pay_load, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int wi = DeviceUtil.getScreenWidth(mContext);
        int hi = DeviceUtil.getScreenHight(mContext);
        // The dialog is 40% of the screen width and a fifth of its height: on a 1080 by 1920
        // screen that is 432 by 384 pixels.
        double wedth = wi * 0.4;
        lp.width = (int) wedth;
        lp.height = hi / 5;
        dialog.getWindow().setAttributes(lp);

    }


    private void backToPersoncalCenter() {
        Intent mIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity, and finish also closes
        // this page, so the user lands back there.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();

    }

    /**
     * 隐藏软键盘
     *
     * @param et
     */
    private void hideSoftKey(EditText et) {
        // The service is looked up once and cached in imm.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        et.setCursorVisible(false);
    }
}
