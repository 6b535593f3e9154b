/*
 * Shows a parcel's locker address, cabinet code and overdue fee, and lets the user open its
 * compartment remotely. An open tap runs openBoxAction, which uses the fee state to choose between
 * an explanation dialog and judgeDistances. The first distance pass either locates the user
 * through LocateListener or shows a location confirm dialog. Confirming re-enters openBoxAction
 * with isLocation set, so the flow moves on to the payment dialog or to openAndWait, which sends
 * the open command. The Handler then polls the pickup status until handleOpenFinish shows the
 * result. Every popup shares one dialog field, and statusOpen decides what leave returns.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.receive;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetailedInfo;
import com.zalnemex.backstage.module.mycourier.library.view.JlbProgressDialog;
import com.zalnemex.backstage.module.mycourier.module.common.model.PickupResult;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.Distince;
import com.zalnemex.backstage.module.mycourier.utils.LocationServiceHelper;
import com.zalnemex.backstage.module.mycourier.utils.NetUtil;
import com.zalnemex.backstage.module.mycourier.utils.UnitUtil;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

/**
 * <p>
 * 一键到达Activity
 */
public class EnterOpenBoxActivityNew extends BaseActivity implements View.OnClickListener, Handler.Callback {
    /**
     * Handler message code for a delayed open-status query; handleMessage answers it with
     * sonleyquickconfirm.
     */
    private static final int REQUEST_QUICK_OPEN = 4;
    /**
     * Delay in milliseconds between an accepted open command and the first status query.
     */
    protected static final int OPEN_BOX_TIME = 1000 * 3;//开箱查询的时间
    public static final int PAGE_REQUEST_CODE = 8;
    private ImageView iv_open_box_status;
    private TextView tv_open_box_status;
    private LinearLayout ll_open_box_status;
    private TextView tv_addr;
    private TextView tv_cabinet_number;
    private TextView tv_timeout_fee;
    private LinearLayout ll_timeout_fee;
    private LinearLayout ll_open_box;
    private LinearLayout ll_again_open_box;
    private LinearLayout ll_hint_customer_ervices;
    private LinearLayout ll_charge_show;
    /**
     * Status queries sent in the current attempt; openAndWait and handleOpenFinish reset it, and
     * sonleyquickconfirm stops polling once it passes 2.
     */
    private int confirmTimes = 0;
    private ExpressDetailedInfo billInfo;
    /**
     * Cleared on each open tap so the first judgeDistances pass checks location; once the location
     * dialog or the locator has run it is set true, which lets the next pass skip the check.
     */
    private boolean isLocation = false;//标记是否是一键开柜
    /**
     * Built with this activity as its callback, so countdown ticks and status queries are both
     * handled in handleMessage on the thread that created the activity.
     */
    private Handler handler = new Handler(this);
    private LocationServiceHelper locateServiceHelper;
    /**
     * Last known open result; it becomes true only when a status query reports the parcel picked
     * up.
     */
    public boolean statusOpen = false;
    private JlbProgressDialog waitDialog;
    /**
     * One slot shared by every popup here (location confirm, payment, explanations, loading); each
     * new popup overwrites it, so dismiss calls close whichever one was stored last.
     */
    private Dialog dialog;
    private String mType;
    boolean packup_aviliable = false;
    boolean needRecharge = false;
    private Button btn_yes;
    private Button btn_no;
    /**
     * Seconds left on the confirm-button countdown, lowered by one per tick in handleMessage.
     */
    private int remain;
    private double wedth;
    private Timer timer;
    /**
     * Set by handleOpenFinish to match the result it shows.
     */
    private boolean openBoxStatus;
    private TextView tv_recharge;



    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_enter_open_box);
        // 左上方按钮
        HeaderHelper.setTitle(this,R.id.header_middle_title,R.string.confirm_open_box);
        HeaderHelper.initMenu(this,R.id.header_left_iv,R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this,R.id.header_left_iv,this);
        iv_open_box_status = (ImageView) findViewById(R.id.iv_open_box_status);
        tv_open_box_status = (TextView) findViewById(R.id.tv_open_box_status);
        ll_open_box_status = (LinearLayout) findViewById(R.id.ll_open_box_status);
        tv_addr = (TextView) findViewById(R.id.tv_addr);
        tv_cabinet_number = (TextView) findViewById(R.id.tv_cabinet_number);
        tv_timeout_fee = (TextView) findViewById(R.id.tv_timeout_fee);
        ll_timeout_fee = (LinearLayout) findViewById(R.id.ll_timeout_fee);
        ll_open_box = (LinearLayout) findViewById(R.id.ll_open_box);
        ll_again_open_box = (LinearLayout) findViewById(R.id.ll_again_open_box);
        ll_hint_customer_ervices = (LinearLayout) findViewById(R.id.ll_hint_customer_ervices);
        ll_charge_show = (LinearLayout) findViewById(R.id.ll_charge_show);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The caller passes the parcel as the Serializable extra "bill"; if it is missing, no
        // click listeners are attached and the buttons do nothing.
        billInfo = (ExpressDetailedInfo) getIntent().getSerializableExtra("bill");
        if (null != billInfo) {
            // 设置快递柜地址
            tv_addr.setText(billInfo.addr_info.addr);
            // 设置快递本寄托的柜号
            tv_cabinet_number.setText(billInfo.addr_info.code);
            // 设置快递超时的费用
            if (billInfo.charge_info != null) {
                // settle_amount is turned into a string, converted by UnitUtil.convertCent2Dollar
                // and prefixed with ￥.
                tv_timeout_fee.setText("￥" + UnitUtil.convertCent2Dollar("" + billInfo.charge_info.settle_amount));
            }
            ll_open_box.setOnClickListener(this);
            ll_again_open_box.setOnClickListener(this);
            ll_hint_customer_ervices.setOnClickListener(this);
            ll_charge_show.setOnClickListener(this);
            initOrderInfo(billInfo);
        }
    }

    /**
     * 初始化订单数据
     */
    private void initOrderInfo(ExpressDetailedInfo billInfo) {

        if (billInfo.addr_info!=null){
            tv_addr.setText(billInfo.addr_info.addr);
        }
        if (billInfo.charge_info != null) {
            tv_timeout_fee.setText("￥" + UnitUtil.convertCent2Dollar("" + billInfo.charge_info.settle_amount));
        }
        if (!"".equals(billInfo.addr_info.latitude) && "".equals(billInfo.addr_info.longitude)) {
        }
        // A zero fee hides the fee row entirely, and any other amount shows it with the converted
        // value; with no charge_info the row keeps its layout visibility.
        if (billInfo.charge_info != null) {
            if (billInfo.charge_info.settle_amount == 0) {
                ll_timeout_fee.setVisibility(View.GONE);
            } else {
                ll_timeout_fee.setVisibility(View.VISIBLE);
                tv_timeout_fee.setText("￥" + UnitUtil.convertCent2Dollar("" + billInfo.charge_info.settle_amount));
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                leave();
                break;
            case R.id.ll_again_open_box:
            case R.id.ll_open_box:
                // Without a network the open flow does not start and a connection failure dialog
                // is shown instead.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    new DialogUtil(this).showNetworkConnectedFailure();
                } else {
                    // Resetting here makes every tap, first open or retry, run the location check
                    // again.
                    isLocation = false;
                    openBoxAction(billInfo);
                }
                break;
            case R.id.ll_charge_show:
                // 点击图标，收费说见弹出框
                getChargeDescription(billInfo.extra_info != null ? billInfo.extra_info.price_rule : "");
                break;
            case R.id.ll_hint_customer_ervices:
                openCallDialog("4000000000");
                break;
        }
    }


    /**
     * 判断是否需要弹出对话框
     *
     * @param bill
     */
    private void openBoxAction(ExpressDetailedInfo bill) {
        // Free parcels go straight to the distance check. For example, settle_amount 300 with
        // packup_aviliable true goes through the distance check and then the payment dialog, while
        // packup_aviliable false only shows the pickup explanation.
        if (null == bill.charge_info || billInfo.charge_info.settle_amount == 0) {
            judgeDistances(bill);
        } else {
            packup_aviliable = bill.charge_info.packup_aviliable;
            if (packup_aviliable) {
                judgeDistances(bill, true);
            } else {
                showPickUpDialog();
            }

        }
    }

    /**
     * Tells the user that the fee cannot be paid in the app and that pickup must be done on the
     * locker's screen; the dialog is kept in the shared field so its button can dismiss it.
     */
    private void showPickUpDialog() {
        dialog = DialogUtil.jlbDialog3(EnterOpenBoxActivityNew.this,
                "取件说明",
                "当前快件存在取件费用，app暂不支持在线支付，请前往快递柜所在位置，用快递柜屏幕下方”取件“，功能进行支付并完成取件操作",
                "知道了",
                new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 展示超时费用dialog
     *
     * @param bill
     */
    public void paymentReminder(final ExpressDetailedInfo bill) {
        if (dialog == null) {
            // Reuses whatever Dialog the shared field already holds and replaces its content view
            // with the fee layout.
            dialog = new Dialog(mContext, R.style.dialog);
        }
        View view = mContext.getLayoutInflater().inflate(R.layout.act_timeout_fee,
                null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 85% of the screen width; for example, 1080 px gives 918.
        wedth = screenWidth * 0.85;
        params.width = (int) wedth;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_operation = (Button) view.findViewById(R.id.btn_settlement);
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        TextView tv_timeout_fee = (TextView) view.findViewById(R.id.tv_timeout_fee);
        TextView tv_account_balance = (TextView) view.findViewById(R.id.tv_account_balance);

        LinearLayout ll_account_balance = (LinearLayout) view.findViewById(R.id.ll_account_balance);

        tv_timeout_fee.setText("￥" + UnitUtil.convertCent2Dollar("" + bill.charge_info.settle_amount));
        tv_account_balance.setText("￥" + UnitUtil.convertCent2Dollar("" + bill.charge_info.balance));
        TextView tv_timeout_hint = (TextView) view.findViewById(R.id.tv_timeout_hint);
        // Shows the fee with its reason, labels the button as payment confirmation and hides the
        // balance row; needRecharge false lets checkoutPayAction move on to opening.
        if (packup_aviliable) {
            needRecharge = false;
            tv_timeout_hint.setText(mContext.getResources().getString(R.string.express_timeout) + bill.charge_info.reason);
            tv_timeout_hint.setVisibility(View.VISIBLE);
            btn_operation.setText(mContext.getResources().getString(R.string.confirm_the_payment));
            ll_account_balance.setVisibility(View.GONE);
        } else {
            needRecharge = true;
            showPickUpDialog();
        }


        btn_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkoutPayAction closes this dialog before it continues the flow.
                checkoutPayAction(bill);
                Log.e(TAG, bill.charge_info.balance + "");
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 判定与快递柜的距离
     *
     * @param bill
     */
    public void judgeDistances(ExpressDetailedInfo bill) {
        // Variant without the payment step: after the location check it goes straight to
        // openAndWait.
        judgeDistances(bill, false);
    }

    /**
     * 判定与快递柜的距离
     *
     * @param bill
     */
    public void judgeDistances(ExpressDetailedInfo bill, boolean isReminder) {
        // 判定距离
        if (!isLocation && (TextUtils.isEmpty(bill.addr_info.latitude) || TextUtils.isEmpty(bill.addr_info.longitude)
                || TextUtils.isEmpty(bill.addr_info.secure_radius))) {
            // 提示弹出框
            openAKeyTakeConfirmDialog2(false);
            // Marking location as handled lets the confirm button's openBoxAction call skip this
            // check and go on to payment or opening.
            isLocation = true;

        } else if (!isLocation && !"".equals(bill.addr_info.latitude) && !"".equals(bill.addr_info.longitude)) {
            // All three values are non-empty here because empty ones were caught above. The
            // locator answers asynchronously in LocateListener, which closes waitDialog and shows
            // the confirm dialog.
            isLocation = true;
            waitDialog = new JlbProgressDialog(mContext, "");
            waitDialog.show();
            locateServiceHelper = LocationServiceHelper.getInstance();
            // 开始定位.
            locateServiceHelper.startLocate(new LocateListener(Double.parseDouble(bill.addr_info.longitude),
                    Double.parseDouble(bill.addr_info.latitude), Double.parseDouble(bill.addr_info.secure_radius)));

        } else if (isReminder) {
            // Reached only from the packup path, once the location step is done.
            paymentReminder(bill);
        } else {
            // Passes the bill's own cabinet code, so the code comparison in openAndWait matches
            // and the command is sent.
            openAndWait(bill.addr_info.code, mContext.getString(R.string.listview_duein_item_a_key_to_take));
        }
    }

    /**
     * 结算后开柜
     *
     * @param bill
     */
    private void checkoutPayAction(ExpressDetailedInfo bill) {
        dialog.dismiss();
        // needRecharge is false on the packup path, so judgeDistances runs with isLocation already
        // true and goes on to openAndWait.
        if (needRecharge) {
            showPickUpDialog();
        } else {
            // 判定距离后开柜
            judgeDistances(bill);
        }
    }

    /**
     * 发送开箱指令，之后延迟3秒查询开箱状态
     */
    public void openAndWait(String cabinetCode, String type) {
        // 清空开箱查询次数
        confirmTimes = 0;
        // 声明开箱方式
        mType = type;
        // Closes whatever popup the shared field holds before the open request starts.
        if (dialog != null) {

            dialog.dismiss();
        }
        // 校验入库柜号与用户选择的柜号是否一致：一致进行开箱操作、不一致则取消开箱操作
        if (!TextUtils.isEmpty(cabinetCode)) {
            // A blank or different code sends nothing and leaves the screen unchanged.
            if (cabinetCode.equals(billInfo.addr_info.code)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                sonkeyquick();
            }
        }
    }

    /**
     * 计时器
     */
    public void timerTask() {
        // Each tick posts message 2 so the button text and remain are updated by handleMessage;
        // the timer stops on the first tick that sees remain at 0.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
                if (remain == 0) {
                    timer.cancel();
                }
            }
        };
        // The first tick fires at once and then one fires every second. With remain at 6 the
        // button counts 6 down to 1 and is enabled on the seventh tick, about six seconds later.
        // timer must already exist, which openAKeyTakeConfirmDialog2 ensures.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 延迟查询开箱状态
     */
    private void boxOpenConfirm(int delayMillis) {
        // Queued on the handler; handleOpenFinish removes pending ones, so a finished attempt does
        // not poll again.
        handler.sendEmptyMessageDelayed(REQUEST_QUICK_OPEN, delayMillis);
    }

    @Override
    public void onBackPressed() {
        leave();
        super.onBackPressed();
    }

    public void leave() {
        if (statusOpen) {
            //刷新页面
            Logger.d(TAG, "leave "  + statusOpen);
            // Set only after a confirmed open, so the calling page refreshes only when the box
            // state actually changed.
            setResult(ReceiveExpressActivityNewJib.RESULT_OPEN_SUCESS);
        }
        this.finish();
    }

    /**
     * 远程开门
     */
    private void sonkeyquick() {
        HashMap<String, String> params = new HashMap<>();
        // The order is sent as its bill id in string form.
        params.put("order_id", billInfo.id + "");
        WebSev.postRequest(mContext, "https://api.courier.example/corbie/mapp/cabzoo/pickup/sendcmd", params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The loading popup is stored in the shared dialog field, so the response handlers
                // below can dismiss it.
                dialog = DialogUtil.loadDialog(EnterOpenBoxActivityNew.this, "");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // statusOpen is left as it was, so the screen shows whatever result it already
                // holds.
                handleOpenFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Gson gson = new Gson();

                HttpResult<Object> receiverResult = null;
                try {
                    // A body that fails to parse leaves receiverResult null and is handled as a
                    // failed open.
                    receiverResult = gson.fromJson(response, new TypeToken<HttpResult<Object>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "sendcmd parse failed", e);
                }
                // Code 0 only means the command was accepted. The open itself is confirmed by the
                // later status queries, the first one after OPEN_BOX_TIME.
                if (receiverResult != null && receiverResult.getCode() == 0) {

                    boxOpenConfirm(OPEN_BOX_TIME);
                } else {
                    statusOpen = false;
                    handleOpenFinish();
                }
            }
        });
    }

    /**
     * 远程开门结果查询
     */
    private void sonleyquickconfirm() {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", billInfo.id + "");
        WebSev.postRequest(mContext, "https://api.courier.example/corbie/mapp/cabzoo/pickup/checking", params, new MyStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                statusOpen = false;
                handleOpenFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                HttpResult<PickupResult> pickupResult = null;
                try {
                    pickupResult = gson.fromJson(response,
                            new TypeToken<HttpResult<PickupResult>>() {
                            }.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "checking parse failed", e);
                }
                // isIs_pickup reports whether the compartment was opened; true ends polling with
                // success.
                if (pickupResult != null && pickupResult.getCode() == 0) {
                    statusOpen = pickupResult.getBody().isIs_pickup();
                    if (statusOpen) {
                        handleOpenFinish();
                    } else {
                        // confirmTimes is raised in handleMessage right after the query is sent,
                        // so the count includes this query. Answers at counts 1 and 2 schedule
                        // another query, and a third unopened answer ends the attempt as a
                        // failure.
                        if (confirmTimes > 2) {// 查询超过3次则按开箱失败处理
                            handleOpenFinish();
                        } else {
                            // 3秒后再次查询
                            boxOpenConfirm(3000);
                        }
                    }
                } else {
                    // A non-zero code or an unparsable body ends the attempt as failed, without
                    // another query.
                    statusOpen = false;
                    handleOpenFinish();
                }
            }
        });
    }


    /**
     * 打开位置确认提示框
     *
     * @param bool
     */
    public void openAKeyTakeConfirmDialog2(boolean bool) {
        // Reuses the existing Dialog in the shared field if there is one, swapping in the location
        // layout.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog);
        }
        View view = getLayoutInflater().inflate(R.layout.act_position_confirm2,
                null);
        dialog.setContentView(view);
        TextView get_express_hint = (TextView) view.findViewById(R.id.get_express_hint);
        // Inside the safe radius, or when coordinates are missing, the hint asks the user to
        // reconfirm and the button works at once. Outside the radius (bool true) the layout's own
        // hint stays and a six-second countdown locks the confirm button.
        if (!bool) {
            get_express_hint.setText("请再次确认您的当前位置是否为包裹存放位置，以免造成不良后果。");
            get_express_hint.setTextColor(Color.BLACK);

        } else {
            remain = 6;
            timer = new Timer();
            timerTask();
        }
        btn_yes = (Button) view.findViewById(R.id.btn_get_express_ok);
        btn_no = (Button) view.findViewById(R.id.btn_get_express_cancle);
        TextView tv_addr = (TextView) view.findViewById(R.id.tv_addr);
        tv_addr.setText(billInfo.addr_info.addr);
        TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
        tv_code.setText(billInfo.addr_info.code);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc.setText(billInfo.addr_info.desc);

        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mType = mContext.getString(R.string.listview_duein_item_a_key_to_take);
                dialog.dismiss();

                // With isLocation now true, openBoxAction goes past the location check to payment
                // or opening.
                openBoxAction(billInfo);
            }

        });
        btn_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the countdown path creates a timer; cancelling it stops further ticks.
                if(timer!=null){

                    timer.cancel();
                }
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        wedth = screenWidth * 0.85;
        params.width = (int) wedth;
        dialog.getWindow().setAttributes(params);
        // Back cannot close this dialog, so the user has to pick confirm or cancel.
        dialog.setCancelable(false);
        dialog.show();
    }

    /***
     * 是否拨打电话
     *
     * @param couierPhoneNum
     */
    private void openCallDialog(final String couierPhoneNum) {
        String title = getResources().getString(R.string.call) + couierPhoneNum;
        dialog = DialogUtil.wisdomCDialog(mContext
                , title ,getResources().getString(R.string.nowAction)
                , getResources().getString(R.string.laterSay)
                ,new DialogUtil.WisdomCDialogButtonListener() {
                    @Override
                    public void clickOk() {
                        // ACTION_CALL needs the CALL_PHONE permission. Without it, startActivity
                        // throws SecurityException, which is caught here and the dialer is opened
                        // with the number instead.
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + couierPhoneNum));
                            startActivity(intent);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + couierPhoneNum)));
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
    }

    /**
     * 处理开箱结束
     */
    private void handleOpenFinish() {
        // Dropping queued status queries keeps a late message from starting another poll after the
        // result is shown.
        handler.removeMessages(REQUEST_QUICK_OPEN);
        confirmTimes = 0;
        if (statusOpen) {
            openBoxStatus = true;
            ll_open_box.setVisibility(View.GONE);
            ll_open_box_status.setVisibility(View.VISIBLE);
            iv_open_box_status.setImageResource(R.drawable.iv_open_box_success);
            tv_open_box_status.setText("箱门打开成功");
            ll_again_open_box.setVisibility(View.GONE);
            ll_hint_customer_ervices.setVisibility(View.GONE);
            // Logs the balance minus the fee; for example, balance 500 and settle_amount 200 give
            // 300.0 before conversion.
            if (billInfo.charge_info != null) {
                Log.e(TAG, "￥" + UnitUtil.convertCent2Dollar(Double.valueOf(Double.valueOf(billInfo.charge_info.balance) - Double.valueOf(billInfo.charge_info.settle_amount))));
            }
        } else {
            openBoxStatus = false;
            ll_open_box.setVisibility(View.GONE);
            ll_open_box_status.setVisibility(View.VISIBLE);
            iv_open_box_status.setImageResource(R.drawable.iv_open_box_failure);
            tv_open_box_status.setText("箱门打开失败");
            ll_again_open_box.setVisibility(View.VISIBLE);
            ll_hint_customer_ervices.setVisibility(View.VISIBLE);
        }
        // Closes whatever popup the shared field holds, such as the loading dialog from
        // sonkeyquick.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 处理倒计时与开箱查询消息
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // While remain is above 0, the confirm button is grey, unclickable and shows the
                // seconds left, and remain drops by one. At 0 the button gets its colour, text and
                // open action back.
                if (remain == 0) {
                    // 倒计时结束，恢复确认按钮
                    // 确认开柜按钮渐变色颜色
                    btn_yes.setBackgroundResource(R.drawable.common_btn_bg_selector_yellow);
                    // 确认开柜按钮文字
                    btn_yes.setText(mContext.getResources().getString(R.string.ok_open));
                    // 点击确认开柜事件
                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mType = mContext.getString(R.string.listview_duein_item_a_key_to_take);
                            dialog.dismiss();
                            openBoxAction(billInfo);
                        }
                    });
                } else {
                    // 取消确认开柜按钮点击事件
                    btn_yes.setOnClickListener(null);
                    // 确认开柜按钮渐变色颜色
                    btn_yes.setBackgroundResource(R.drawable.common_btn_bg_grayc0);
                    // 倒计时文字
                    btn_yes.setText(mContext.getResources().getString(R.string.ok_open) + " （" + remain
                            + mContext.getResources().getString(R.string.seconds) + "）");
                    remain--;
                }
                break;
            case REQUEST_QUICK_OPEN:
                // Sends one status query and counts it; the count rises before that query's answer
                // is handled.
                sonleyquickconfirm();
                confirmTimes++;
                break;
        }
        // Returning false lets the Handler run its own handleMessage as well, which does nothing
        // for a plain Handler.
        return false;
    }

    /**
     * 收费说明
     *
     * @param price_rule
     */
    private void getChargeDescription(String price_rule) {
        // Builds and shows the fee rule dialog; its button callback does nothing more.
        DialogUtil.jlbDialog3(mContext,
                "资费说明",
                price_rule,
                "知道了", new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                        //预留方法
                    }
                }).show();
    }


    /**
     * Holds the locker's coordinates and safe radius for one locate request, and turns the first
     * position fix into the location confirm dialog.
     */
    private class LocateListener implements LocationServiceHelper.OnLocateListener {
        private double longitude;
        private double latitude;
        private double secure_radius;

        public LocateListener(double longitude, double latitude, double secure_radius) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.secure_radius = secure_radius;
        }

        @Override
        public void onLocateStart() {

        }

        @Override
        public void onLocateSucc(LocationServiceHelper.GeoSearchResult<LocationServiceHelper.LocateInfo> result) {
            waitDialog.dismiss();
            // The first geo result is taken as the current position. Its distance to the locker
            // from Distince.GetDistance is cut to an int before the comparison, so 250.9 becomes
            // 250 and counts as inside a radius of 250.
            boolean bool = false;
            // 获取当前经纬度
            double longitude = result.getGeoInfos().get(0).getPoint().getLongitude();
            double latitude = result.getGeoInfos().get(0).getPoint().getLatitude();
            // 计算与快递柜的距离
            int distance = (int) Distince.GetDistance(longitude, latitude, this.longitude, this.latitude);
            // 销毁定位中心
            locateServiceHelper.destroy();
            // 判断是否超出安全范围
            if (distance > secure_radius) {
                bool = true;
            }
            openAKeyTakeConfirmDialog2(bool);
        }

        @Override
        public void onLocateFailed(LocationServiceHelper.GeoSearchResult<LocationServiceHelper.LocateInfo> result) {
            // The locator is torn down and only a toast is shown; isLocation stays true until the
            // next open tap resets it.
            locateServiceHelper.destroy();
            Toast.makeText(mContext, R.string.location_fail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLocateFinsihed() {

        }

    }
}
