/*
 * Shows the detail of one parcel waiting for pickup, loaded from the server by the order id passed
 * in the launching intent. initUI binds views and click handlers; initData reads ORDER_ID and,
 * unless launched with the express query request code, calls requestOrderDetail. That request
 * parses the reply with Gson into bill and calls initOrderInfo, which picks the taken or not-taken
 * layout from out_time and fills the shared fields. The click handlers all read bill: sharing a
 * pickup request, one-key pickup, the fee rule dialog, the map, and calling the courier.
 * onActivityResult reloads the detail after a successful box opening on the page launched with
 * PAGE_REQUEST_CODE.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.receive;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.StringUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetailedInfo;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.model.Logis;
import com.zalnemex.backstage.module.mycourier.module.common.ui.MultyLocationActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.NetUtil;
import com.zalnemex.backstage.module.mycourier.utils.UnitUtil;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.module.mycourier.utils.social.ShareConfig;
import com.zalnemex.backstage.module.mycourier.utils.social.ShareUtil;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 查看待取件订单详情
 */
public class ReceiveExpressDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Detail from the last successful response; null until one arrives, then replaced on each
     * reload.
     */
    private ExpressDetailedInfo bill;
    /**
     * -1 means the intent carried no ORDER_ID, in which case initData requests nothing.
     */
    private int order_id = -1;
    /**
     * Taken from courier_info in initOrderInfo and used for the call dialog text and the tel: URI;
     * it stays null when the response has no courier info.
     */
    private String couierPhoneNum;
    private TextView iv_extension_remind;
    private LinearLayout ll_pick_up_time;
    private TextView tv_outTimeValue;

    private TextView tv_company_name;
    private TextView tv_expressNumValue;
    private TextView tv_inTimeValue;
    private TextView tv_getPwdValue;
    private TextView tv_saveAddrValue;
    private TextView tv_timeout_fee;
    private TextView tv_expressNumKey;
    private TextView tv_invalid;
    private TextView tv_couierPhoneNum;
    private LinearLayout ll_didui_take_hint;
    private LinearLayout ll_timeout_fee;
    private LinearLayout ll_a_key_to_take;
    private LinearLayout ll_look_position;
    private RelativeLayout rl_courier;
    private Dialog dialog;
    private ImageView iv_charge;
    private AloadingView loadingLayout;
    private LinearLayout ll_lcharge_show;
    /**
     * Built on the header right click and used for QQ and WeChat shares; it keeps its value from
     * an earlier click if a later one finds no extra_info.
     */
    private ShareConfig normalShareConfig;// 代收单分享
    /**
     * Holds only text content (title plus proxy_sms) and is used for the SMS share.
     */
    private ShareConfig specShareConfig;
    /**
     * Created once and reused; each showDialog call creates a fresh AlertDialog from it.
     */
    private AlertDialog.Builder builder;
    /**
     * onActivityResult reloads the detail when this code comes back with the open-success result.
     */
    public static final int PAGE_REQUEST_CODE = 8;//页面跳转的请求码
    /**
     * Width in pixels given to the call dialog, set to 68% of screenWidth each time it opens.
     */
    private double wedth;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.act_receive_express_detail);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.expressDetail);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        loadingLayout = (AloadingView) findViewById(R.id.loadingview);

        tv_expressNumValue = (TextView) findViewById(R.id.tv_expressNumValue);
        tv_getPwdValue = (TextView) findViewById(R.id.tv_getPwdValue);
        tv_expressNumValue = (TextView) findViewById(R.id.tv_expressNumValue);
        tv_saveAddrValue = (TextView) findViewById(R.id.tv_saveAddrValue);
        tv_inTimeValue = (TextView) findViewById(R.id.tv_inTimeValue);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        tv_couierPhoneNum = (TextView) findViewById(R.id.tv_couierPhoneNum);
        tv_timeout_fee = (TextView) findViewById(R.id.tv_timeout_fee);
        ll_timeout_fee = (LinearLayout) findViewById(R.id.ll_timeout_fee);
        rl_courier = (RelativeLayout) findViewById(R.id.rl_courier);
        ll_a_key_to_take = (LinearLayout) findViewById(R.id.ll_a_key_to_take);
        ll_look_position = (LinearLayout) findViewById(R.id.ll_look_position);
        ll_didui_take_hint = (LinearLayout) findViewById(R.id.ll_didui_take_hint);
        ll_lcharge_show = (LinearLayout) findViewById(R.id.ll_lcharge_show);
        iv_extension_remind = (TextView) findViewById(R.id.iv_extension_remind);
        tv_expressNumKey = (TextView) findViewById(R.id.tv_expressNumKey);
        tv_invalid = (TextView) findViewById(R.id.tv_invalid);
        ll_pick_up_time = (LinearLayout) findViewById(R.id.ll_pick_up_time);
        iv_charge = (ImageView) findViewById(R.id.iv_charge);
        tv_outTimeValue = (TextView) findViewById(R.id.tv_outTimeValue);

        ll_a_key_to_take.setOnClickListener(this);
        rl_courier.setOnClickListener(this);
        ll_look_position.setOnClickListener(this);
        ll_lcharge_show.setOnClickListener(this);
        // Both the retry and the empty-state click re-run the same detail request, so a failed or
        // empty load can be retried without reopening the page.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetail();
            }
        });
        loadingLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetail();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        order_id = getIntent().getIntExtra("ORDER_ID", -1);
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        // Without an order id the loading view is left as it is and no request is made.
        if (order_id != -1) {
            Logger.d(TAG, "order_id " + order_id);
            // A launch with this request code makes no detail request here, so the loading view
            // keeps its initial state until retry, empty click or onActivityResult triggers one.
            if (requestCode != Constans.EXPRESS_QUERY_REQUEST_CODE) {
                // When offline the error state is shown at once without a request; its retry click
                // then calls requestOrderDetail.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    loadingLayout.showError();
                } else {
                    requestOrderDetail();
                }
            }
        }
    }

    /**
     * Posts order_id as a string form field (for example 42 becomes "42"). onBefore switches to
     * the loading state, a network error shows the generic error, and onResponse decides between
     * content and error from the parsed HttpResult.
     */
    private void requestOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id + "");
        WebSev.postRequest(ReceiveExpressDetailActivity.this, "https://api.service.example/corbie/mapp/cabzoo/order/detail", params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                loadingLayout.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingLayout.showError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "response == " + response);
                // The anonymous TypeToken keeps the generic type HttpResult<ExpressDetailedInfo>
                // at runtime; with a plain class argument Gson would not know to build the body as
                // ExpressDetailedInfo.
                Gson GS = new Gson();
                HttpResult<ExpressDetailedInfo> company = null;
                try {
                    company = GS.fromJson(response, new TypeToken<HttpResult<ExpressDetailedInfo>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "detail parse failed", e);
                }
                // Content is shown only for code 0 with a non-null body. A reply with another code
                // but a message shows that message, and a parse failure leaves company null and
                // falls to the generic error.
                if (company != null && company.getCode() == 0 && company.getBody() != null) {
                    // bill is set before initOrderInfo runs, since every fill step and later click
                    // reads it.
                    bill = company.getBody();
                    initOrderInfo();
                    loadingLayout.showContent();
                } else if (company != null && company.getMsg() != null) {
                    loadingLayout.showError(company.getMsg(), 0);
                } else {
                    loadingLayout.showError();
                }
            }
        });
    }

    /**
     * An order counts as taken when out_time is non-empty; the layout branch runs first, then the
     * fields common to both are filled.
     */
    private void initOrderInfo() {
        if (bill.out_time == null || TextUtils.isEmpty(bill.out_time)) {
            initNotTakeUi();
        } else {
            initAlreadyTakenUi();
        }
        tv_expressNumValue.setText(bill.exp_code);
        tv_getPwdValue.setText(bill.open_code);
        if (bill.addr_info != null) {
            tv_saveAddrValue.setText(bill.addr_info.addr);
        }
        tv_inTimeValue.setText(bill.in_time);
        // Falls back to a fixed label when express_info or its name is missing.
        if (bill.express_info == null || bill.express_info.name == null) {
            tv_expressNumKey.setText("示例驿站");
        } else {
            tv_expressNumKey.setText(bill.express_info.name + "");
        }
        if (bill.courier_info != null) {
            tv_couierPhoneNum.setText(bill.courier_info.phone);
            couierPhoneNum = bill.courier_info.phone;
        }
        // For a not-taken order this text replaces the one set in initNotTakeUi, since that runs
        // earlier in this method.
        if (bill.charge_info != null) {
            tv_timeout_fee.setText("￥" + UnitUtil.convertCent2Dollar(bill.charge_info.settle_amount + ""));
        }
    }

    /**
     * Hides the reminder and the one-key pickup entry, shows the invalid marker and the pickup
     * time, and shows the fee row only for a non-zero settle_amount.
     */
    private void initAlreadyTakenUi() {
        iv_extension_remind.setVisibility(View.GONE);
        tv_invalid.setVisibility(View.VISIBLE);
        ll_pick_up_time.setVisibility(View.VISIBLE);
        ll_a_key_to_take.setVisibility(View.GONE);
        tv_outTimeValue.setText(bill.out_time);
        if (bill.charge_info != null) {
            if (bill.charge_info.settle_amount == 0 || "0".equals(bill.charge_info.settle_amount)) {
                ll_timeout_fee.setVisibility(View.GONE);
            } else {
                ll_timeout_fee.setVisibility(View.VISIBLE);
            }
        } else {
            ll_timeout_fee.setVisibility(View.GONE);
        }
    }

    /**
     * The header right button is set up only here, so sharing a pickup request is offered only for
     * orders not yet taken.
     */
    private void initNotTakeUi() {
        selectstorage_type();
        HeaderHelper.setTitle(this, R.id.header_right_tv, R.string.substitute_pick_up);
        HeaderHelper.setClickListener(this, R.id.header_right_tv, this);
        tv_invalid.setVisibility(View.GONE);
        ll_pick_up_time.setVisibility(View.GONE);

        // The location row stays hidden when addr_info is missing or either coordinate is an empty
        // string, which is what lets the ll_look_position click read addr_info without a null
        // check.
        if (bill.addr_info == null || "".equals(bill.addr_info.latitude) || "".equals(bill.addr_info.longitude)) {//经纬度
            ll_look_position.setVisibility(View.GONE);
        } else {
            ll_look_position.setVisibility(View.VISIBLE);
        }
        if (bill.charge_info != null) {
            if (bill.charge_info.settle_amount == 0 || "0".equals(bill.charge_info.settle_amount)) {
                iv_extension_remind.setVisibility(View.GONE);
                ll_timeout_fee.setVisibility(View.GONE);
            } else {
                // An empty free_hours_left leaves freehourse at -1, so the reminder stays hidden;
                // "0" shows it and, for example, "3" hides it.
                String free_hours_left = bill.charge_info.free_hours_left;//免费时间
                int freehourse = -1;
                if (!StringUtil.isEmpty(free_hours_left)) {
                    freehourse = Integer.parseInt(free_hours_left);
                }
                if (freehourse == 0) {
                    iv_extension_remind.setVisibility(View.VISIBLE);
                } else {
                    iv_extension_remind.setVisibility(View.GONE);
                }
                ll_timeout_fee.setVisibility(View.VISIBLE);

                tv_timeout_fee.setText(mContext.getString(R.string.user_account_info_format, UnitUtil.convertCent2Dollar(bill.charge_info.settle_amount + "")));
            }
        } else {
            iv_extension_remind.setVisibility(View.GONE);
            ll_timeout_fee.setVisibility(View.GONE);
        }
    }

    private void selectstorage_type() {
        // Only this storage type offers one-key pickup. Every other value hides it and shows the
        // pickup hint instead.
        if (Constans.STRORAGE_CAB == bill.storage_type) {
            ll_a_key_to_take.setVisibility(View.VISIBLE);
            ll_didui_take_hint.setVisibility(View.GONE);
        } else {
            ll_a_key_to_take.setVisibility(View.GONE);
            ll_didui_take_hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All cases but the back button read bill.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            // The share configs are built only when extra_info is present; if both are still null,
            // the share dialog just closes on any choice.
            case R.id.header_right_tv: //找人代收
                Logger.d(TAG, "＝＝＝找人代收url＝＝＝" + (bill.extra_info != null ? bill.extra_info.share_url : null));
                if (bill.extra_info != null) {
                    normalShareConfig = new ShareConfig.Builder()
                            .setTitle(getString(R.string.replace_pick_up_title))
                            .setContent("取件地址：" + (bill.addr_info != null ? bill.addr_info.addr : ""))
                            .setImgIcon(R.drawable.share_icon)
                            .setTargetURL(bill.extra_info.share_url)
                            .build();
                    specShareConfig = new ShareConfig.Builder()
                            .setContent(getString(R.string.replace_pick_up_title) + bill.proxy_sms)
                            .build();
                }
                showDialog();
                break;
            // bill goes into the intent as an extra, which needs its type to be Serializable or
            // Parcelable. This page is finished, so going back from the pickup page does not
            // return here.
            case R.id.ll_a_key_to_take: //跳转到一键取件页
                Intent OpenIntent = new Intent();
                OpenIntent.setClass(mContext, EnterOpenBoxActivityNew.class);
                OpenIntent.putExtra("bill", bill);
                startActivity(OpenIntent);
                finish();
                break;
            case R.id.ll_lcharge_show://收费规则的弹窗
                // Shows the price rule text from extra_info, or an empty string when extra_info is
                // missing.
                DialogUtil.jlbDialog3(mContext, "资费说明", bill.extra_info != null ? bill.extra_info.price_rule : "", "知道了", new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                    }
                }).show();
                break;
            // This row is only visible when addr_info has both coordinates, so addr_info is
            // non-null here. The address is used both as the place name and as its address.
            case R.id.ll_look_position:
                Logis info = new Logis();
                info.setName(bill.addr_info.addr);
                info.setLatitude(bill.addr_info.latitude);
                info.setLongitude(bill.addr_info.longitude);
                info.setAddress(bill.addr_info.addr);
                Intent intent2 = new Intent(mContext, MultyLocationActivity.class);
                intent2.putExtra("logisinfo", info);
                mContext.startActivity(intent2);
                break;
            case R.id.rl_courier:
                openCallDialog();
                break;
        }
    }

    /**
     * Shows a short toast naming the platform for each share outcome; the error toast also adds
     * the throwable's localized message.
     */
    private UMShareListener shareResultListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_medias) {
            Toast.makeText(ReceiveExpressDetailActivity.this, getString(R.string.share_success_holder, ShareUtil.getInstance().getPlatformName(mContext, share_medias)), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_medias, Throwable throwable) {
            Toast.makeText(ReceiveExpressDetailActivity.this, getString(R.string.share_failed_holder, ShareUtil.getInstance().getPlatformName(mContext, share_medias), throwable.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_medias) {
            Toast.makeText(ReceiveExpressDetailActivity.this, getString(R.string.share_canceled_holder, ShareUtil.getInstance().getPlatformName(mContext, share_medias)), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the dialog before reaching its window, then replaces its content with the custom
     * layout, placed at the bottom at full width with the given animation.
     */
    private void showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.substitute_pick_up_anim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.substitute_pick_up, null);
        window.setContentView(view);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With no config built, any choice only closes the dialog. Otherwise QQ and WeChat
                // share normalShareConfig, SMS shares specShareConfig, and the dialog closes after
                // any choice.
                if (null == normalShareConfig && null == specShareConfig) {
                    dialog.dismiss();
                } else {
                    switch (checkedId) {
                        case R.id.rb_QQ:
                            ShareUtil.getInstance().doShare(ReceiveExpressDetailActivity.this, SHARE_MEDIA.QQ).setShareConfig(normalShareConfig).setOnShareResultListener(shareResultListener).show();
                            break;
                        case R.id.rb_Weixin:
                            ShareUtil.getInstance().doShare(ReceiveExpressDetailActivity.this, SHARE_MEDIA.WEIXIN).setShareConfig(normalShareConfig).setOnShareResultListener(shareResultListener).show();
                            break;
                        case R.id.rb_SMS:
                            ShareUtil.getInstance().doShare(ReceiveExpressDetailActivity.this, SHARE_MEDIA.SMS).setShareConfig(specShareConfig).setOnShareResultListener(shareResultListener).show();
                            break;
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * One Dialog instance is kept in the field and reused. It is dismissed before its content is
     * rebuilt, so a second click does not stack two windows.
     */
    private void openCallDialog() {
        if (null == dialog) {
            dialog = new Dialog(this, R.style.dialog);
        } else {
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_open, null);

        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        // The close icon is hidden, so its listener below cannot fire while it stays GONE; the two
        // buttons are the way out.
        iv_delete.setVisibility(View.GONE);

        TextView tvCall = (TextView) view.findViewById(R.id.tv_open_info);
        // Shows the call label followed by the phone number taken from the detail.
        tvCall.setText(getResources().getString(R.string.call) + couierPhoneNum);

        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        btn_yes.setText(getResources().getString(R.string.nowAction));

        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        btn_no.setText(getResources().getString(R.string.laterSay));

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once and needs the phone-call permission. Without it,
                // startActivity throws a SecurityException, and the dialer is opened with the
                // number instead; the dialog still closes.
                try {
                    Intent intent = new Intent("android.intent.action.CALL",
                            Uri.parse("tel:" + couierPhoneNum));
                    startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + couierPhoneNum)));
                }
                dialog.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For example, a screenWidth of 1080 gives 734.4, which is cut to 734 pixels by the int
        // cast.
        wedth = screenWidth * 0.68;
        params.width = (int) wedth;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "requestCode " + requestCode + ",resultCode " + resultCode);
        // A refresh happens only for this request and result code.
        if (requestCode == PAGE_REQUEST_CODE && resultCode == ReceiveExpressActivityNewJib.RESULT_OPEN_SUCESS) {
            // Reloads bill and re-runs initOrderInfo so the page shows the order's state after the
            // box was opened.
            requestOrderDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clears the current page marker on every pause, before the superclass handles the pause.
        UserUtils.clearCurrentPage();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the call dialog so no dialog window outlives the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
