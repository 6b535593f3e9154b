/*
 * Shows the cabinet, code and description of a Bill taken from the intent, and lets the user
 * confirm or cancel. Confirming starts a Timer that posts a message every 3 seconds, which is
 * handled on the thread that built the Handler. It also opens a dialog whose five-second countdown
 * closes it. onDestroy stops the timer and drops queued messages. showdialog swaps different
 * content into the same dialog and relies on showDilag having created the dialog and countTime.
 */
package com.zalnemex.backstage.module.mycourier.module.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.entity.Bill;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PositionConfirmActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    private TextView device_posation_value;
    private TextView device_num_value;
    private TextView express_posation_value;
    private Button btnGetExpressOk;
    private Button btnGetExpressCancle;
    private Bill orderInfo;
    private Timer timer;
    private TimerTask task;
    private Dialog dialog;
    private double wedth;
    private CountDownTimer countTime;
    /**
     * The Handler is created along with the activity, so it uses that thread's looper and
     * handleMessage runs there rather than on the Timer thread.
     */
    private Handler handler = new Handler(this);
    private static final int SEQUEST_SONKEYQUICK_CONFIRM_REQUEST_CODE = 2;
    private static final int SEQUEST_SONKEYQUICK_REQUEST_CODE = 1;
    private int i;
    /**
     * A TimerTask can be scheduled only once, and scheduling the same task again throws
     * IllegalStateException; this flag prevents that on repeated taps.
     */
    private boolean taskScheduled;
    private static final int ONKEYPICKUP_PUSH_THREE_TIME = 3000;// 定时任务发送的消息标识

    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.act_position_confirm);
        timer = new Timer();
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.positionConfirm);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        btnGetExpressOk = (Button) findViewById(R.id.btn_get_express_ok);
        btnGetExpressOk.setOnClickListener(this);
        btnGetExpressCancle = (Button) findViewById(R.id.btn_get_express_cancle);
        btnGetExpressCancle.setOnClickListener(this);

        device_posation_value = (TextView) findViewById(R.id.device_posation_value);
        device_num_value = (TextView) findViewById(R.id.device_num_value);
        express_posation_value = (TextView) findViewById(R.id.express_posation_value);
        // The intent must carry a Bill under orderInfo with a non-null addr_info, since both are
        // dereferenced immediately below.
        orderInfo = (Bill) getIntent().getSerializableExtra("orderInfo");

        device_posation_value.setText(orderInfo.addr_info.getCabnetInfo());

        device_num_value.setText(orderInfo.addr_info.getCode());

        express_posation_value.setText(orderInfo.addr_info.getDesc());

        // Runs on the Timer's background thread and only posts a message, leaving the work to
        // handleMessage.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = ONKEYPICKUP_PUSH_THREE_TIME;
                handler.sendMessage(message);
            }
        };

    }

    private void sonkeyquick() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", "" + orderInfo.id);
    }

    private void sonleyquickconfirm() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", "" + orderInfo.id);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no new message can be posted after removeMessages
        // clears the queued ones.
        timer.cancel();
        handler.removeMessages(ONKEYPICKUP_PUSH_THREE_TIME);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
            case R.id.btn_get_express_cancle:
                finish();
                break;
            case R.id.btn_get_express_ok:
                if (!taskScheduled) {
                    // With delay 0 and period 3000 ms, the first message is posted at once, then
                    // one every 3 seconds until onDestroy.
                    timer.schedule(task, 0, 3000);
                    taskScheduled = true;
                }
                // The dialog is requested on every tap, though showDilag builds a new one only
                // when none is showing.
                showDilag();
                break;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ONKEYPICKUP_PUSH_THREE_TIME:
                sonkeyquick();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well after this one.
        return false;
    }

    private void showDilag() {
        // A new dialog is built only when none exists or the last one was dismissed, so a call
        // made while one is showing does nothing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(this, R.style.dialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_position, null);
            dialog.setContentView(view);
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The size is set after show, from the inherited screen size; for example, width 1080
            // gives 734 (0.68 × 1080 = 734.4, truncated) and height 1920 gives 384.
            wedth = 0.68 * screenWidth;
            params.width = (int) wedth;
            params.height = screenHeigh / 5;
            dialog.getWindow().setAttributes(params);
            final TextView tv;
            ImageView iv_show;
            tv = (TextView) view.findViewById(R.id.tv_time);
            iv_show = (ImageView) view.findViewById(R.id.iv_delete);
            tv.setTextColor(getResources().getColor(R.color.yellow));
            // Five seconds with one-second ticks; onTick shows the whole seconds left by integer
            // division, so 3999 ms shows 3, and onFinish closes the dialog.
            countTime = new CountDownTimer(5000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tv.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds));
                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                }
            };

            iv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing early cancels the countdown so that onFinish does not dismiss the
                    // dialog again later.
                    dialog.dismiss();
                    countTime.cancel();
                }
            });
            countTime.start();
        }
    }

    /**
     * Reuses the dialog field and its width, so showDilag must have run first. Yes closes the
     * activity, no only dismisses the dialog, and the close icon also cancels countTime.
     */
    private void showdialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_open, null);
        dialog.setContentView(view);
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                countTime.cancel();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) wedth;
        params.height = screenHeigh / 5;

        dialog.getWindow().setAttributes(params);
    }

}
