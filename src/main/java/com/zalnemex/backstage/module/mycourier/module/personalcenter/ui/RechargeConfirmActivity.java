/*
 * Shows a waiting dialog and then polls the account balance through a Handler. Polls run at most
 * three times, three seconds apart, each one gated on a stored uid. A RESPONSE_GET_ACCOUNT message
 * whose balance is higher than the stored one switches the screen to the success panel. If three
 * polls go by without that, the failure panel and a hint dialog appear instead. Every exit path
 * goes through leave(), which sets the activity result and passes the same code to the static
 * PayListener.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.library.view.JlbProgressDialog;
import com.zalnemex.backstage.module.mycourier.module.common.model.Account;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.module.mycourier.utils.UnitUtil;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 充值窗口
 * @ClassName: RechargeConfirmActivity
 */
public class RechargeConfirmActivity extends BaseActivity implements View.OnClickListener , Handler.Callback{

    public static final String KEY_PAY_RESULT = "pay_result";
    private LinearLayout ll_recharge_success , ll_recharge_failure;
    private Button btn_exitRechargeForSuccess , btn_againRecharge , btn_exitRechargeForFailure , btn_retryRecharge;
    private boolean queryAmount = true;
    private TextView tv_account_coin , tv_account_number;
    private JlbProgressDialog progressiveDialog;
    private boolean isSuccess;
    private double width;
    /**
     * Starts at 0, which equals Activity.RESULT_CANCELED, so leaving before a detected top-up or a
     * button choice reports cancellation.
     */
    public int result_code = 0;
    private Dialog dialog;
    /**
     * Built with this activity as its Callback, so every message, including the delayed polls, is
     * handled in handleMessage on the creating thread.
     */
    Handler handler = new Handler(this);
    private int queryTime;
    /**
     * Codes 1 and 2 are only Handler message types, while 4 and 5 go to setResult. Those two
     * differ from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell retry from
     * recharge-again.
     */
    private static final int RESPONSE_GET_ACCOUNT = 2;
    private static final int REQUEST_GET_ACCOUNT = 1;
    private static final int PAY_STATUS_RETRY = 4;
    private static final int PAY_STATUS_AGAIN = 5;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.act_recharge_confirm);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.determine_recharge);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);

        btn_exitRechargeForSuccess = (Button) findViewById(R.id.btn_exitRechargeForSuccess);
        btn_againRecharge = (Button) findViewById(R.id.btn_againRecharge);
        btn_exitRechargeForFailure = (Button) findViewById(R.id.btn_exitRechargeForFailure);
        btn_retryRecharge = (Button) findViewById(R.id.btn_retryRecharge);
        tv_account_coin = (TextView) findViewById(R.id.tv_account_coin);
        tv_account_number = (TextView) findViewById(R.id.tv_account_number);
        ll_recharge_success = (LinearLayout) findViewById(R.id.ll_recharge_success);
        ll_recharge_failure = (LinearLayout) findViewById(R.id.ll_recharge_failure);
        btn_exitRechargeForSuccess.setOnClickListener(this);
        btn_againRecharge.setOnClickListener(this);
        btn_exitRechargeForFailure.setOnClickListener(this);
        btn_retryRecharge.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored balance shown here is also the baseline that each polled balance is compared
        // against in handleMessage.
        tv_account_coin.setText(UnitUtil.convertCent2Dollar(UserUtils.getBalance()));
        tv_account_number.setText(UserUtils.getUserPhone());
        // The wait dialog stays up until a higher balance arrives or the polls run out.
        openRechagerWaitDailog();
        handler.sendEmptyMessage(REQUEST_GET_ACCOUNT);
    }

    /**
     * Packs the uid and sid that handleMessage read from preferences into a parameter map;
     * handleMessage calls it once per poll.
     */
    private void getAccount(String uid, String sid) {
        Logger.d("lk_test", getClass().getName() + ".getAccount:: run...");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("sid", sid);
    }

    @Override
    public void onClick(View v) {
        // Both exit buttons report the same result. Every button ends the screen through leave().
        switch (v.getId()) {
            case R.id.btn_exitRechargeForSuccess:
                result_code = RESULT_OK;
                break;
            case R.id.btn_againRecharge:
                result_code = PAY_STATUS_AGAIN;
                break;
            case R.id.btn_exitRechargeForFailure:
                result_code = RESULT_OK;
                break;
            case R.id.btn_retryRecharge:
                result_code = PAY_STATUS_RETRY;
                break;
        }
        // The header back icon is also routed here and matches no case, so it leaves with whatever
        // result_code already holds.
        leave();
    }

    public void openRechagerWaitDailog() {
        progressiveDialog = new JlbProgressDialog(this, getString(R.string.rechager_wait_hint));
        progressiveDialog.show();
    }

    public void openRechagerHintDailog() {
        // Kept in a field so that a success arriving after the failure branch can still dismiss
        // it.
        dialog = new Dialog(mContext, R.style.dialog);
        View view = mContext.getLayoutInflater().inflate(
                R.layout.act_recharge_confirm_hint, null);

        Button btn_recharge_cancle = (Button) view.findViewById(R.id.btn_recharge_cancle);
        Button btn_call_service_hotline = (Button) view.findViewById(R.id.btn_call_service_hotline);

        btn_recharge_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leave();
            }
        });
        btn_call_service_hotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hotline resource is stripped of hyphens before building the tel: URI.
                // ACTION_DIAL only opens the dialer, and the activity stays on the failure panel.
                String phoneNum = getResources().getString(R.string.serviceHotLine).replaceAll("-", "");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNum));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes 85% of screenWidth, truncated to int; for example, 1080 px gives 918.
        width = screenWidth * 0.85;
        params.width = (int) width;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    private void leave() {
        Logger.e(TAG, "result_code_leave============" + result_code);
        // The same code goes to setResult and to mPayListener before finish().
        setResult(result_code);
        mPayListener.onRefresh(result_code);
        finish();
    }


    @Override
    public void onBackPressed() {
        leave();
        super.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST_GET_ACCOUNT:
                Logger.d("lk_test", "queryTime = " + queryTime);
                // Trace: the first message arrives at once, queryTime goes 0→1 and the next poll
                // is scheduled 3000 ms later. At about 9 s queryTime is 3, so the else branch
                // runs. If the stored uid is not positive, nothing is rescheduled and queryTime
                // does not grow.
                if (queryTime < 3) {
                    int uid = PreferenceHelper.readInt(mContext, "key_uid", -1);
                    if (uid > 0) {
                        String sid = PreferenceHelper.readString(mContext, "key_sid", "");
                        getAccount(uid + "", sid);
                        queryTime++;
                        handler.sendEmptyMessageDelayed(REQUEST_GET_ACCOUNT, 3000);
                    }
                } else {
                    // Drops any pending poll, hides the wait dialog and shows the failure panel
                    // plus the hint dialog.
                    queryAmount = false;
                    isSuccess = false;
                    handler.removeMessages(REQUEST_GET_ACCOUNT);
                    if(progressiveDialog != null){
                        progressiveDialog.dismiss();
                    }
                    if(!isSuccess) {
                        ll_recharge_success.setVisibility(View.GONE);
                        ll_recharge_failure.setVisibility(View.VISIBLE);
                    openRechagerHintDailog();
                }
                }
                break;
            case RESPONSE_GET_ACCOUNT:
                String result = msg.obj.toString();
                Logger.d("lk_test", getClass().getName() + ".RESPONSE_GET_ACCOUNT:: result = " +
                        result);
                UserInfo userInfo = UserUtils.parseResult(result);
                if (userInfo != null) {
                    Account account = userInfo.getAccount();
                    if (account != null) {
                        // Both balances must be integer strings, because Integer.parseInt throws
                        // NumberFormatException on anything else.
                        int current_balance = Integer.parseInt(account.getBalance());
                        int prev_balance = Integer.parseInt(UserUtils.getBalance());
                        // Only a strictly higher balance counts: stored 1000 and fetched 1500
                        // means success, while 1000 against 1000 leaves polling running.
                        if (current_balance > prev_balance) {
                            handler.removeMessages(REQUEST_GET_ACCOUNT);
                            queryAmount = false;
                            isSuccess = true;
                            tv_account_coin.setText(UnitUtil.convertCent2Dollar(account.getBalance()));
                            UserUtils.setAccount(account);
                            ll_recharge_success.setVisibility(View.VISIBLE);
                            ll_recharge_failure.setVisibility(View.GONE);
                            if(progressiveDialog != null){
                                progressiveDialog.dismiss();
                            }
                            if(dialog != null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            // With RESULT_OK set, a later back press or the hint dialog's cancel
                            // still reports success.
                            result_code = RESULT_OK;
                        }
                    }
                }

                break;
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing on a
        // plain Handler.
        return false;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, so a scheduled poll cannot touch the views
        // of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public interface PayListener {
        public void onRefresh(int result_code);
    }

    /**
     * Being static, one listener is shared by all instances and stays set after the activity
     * finishes, until it is replaced.
     */
    private static PayListener mPayListener;

    public void setPayListener(PayListener l) {
        mPayListener = l;
    }

}
