/*
 * Builds styled Android dialogs from layout resources and wires their buttons to caller-supplied
 * listeners. Most members are static factories. Each one inflates a layout, fills in its texts,
 * and attaches click handlers that run the matching listener and then dismiss. Each also decides
 * whether the back key or an outside touch may cancel, then returns the Dialog. Some factories
 * call show() themselves; others leave showing to the caller. The one instance method sizes its
 * dialog from the screen width measured once in the constructor. Button callbacks go through
 * JlbDialogButtonListener, or through WisdomCDialogButtonListener for the paired ok/cancel form.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.mycourier.library.view.CustomProgressBar;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;

/**
 * Dialog工具类
 */
public class DialogUtil {
    /**
     * Host activity; it supplies the window manager for the screen metrics and the layout inflater
     * for showNetworkConnectedFailure.
     */
    private Activity context;
    /**
     * Latest dialog made by showNetworkConnectedFailure; each call overwrites it, so it only
     * refers to the most recent one.
     */
    private Dialog dialog;
    private int screenHeigh;
    /**
     * Screen width in pixels, set only in the constructor. A dialog made later still uses the
     * width from when this object was built.
     */
    private int screenWidth;
    /**
     * Last computed dialog width, 0.9 of screenWidth, kept as a double and truncated to int when
     * applied.
     */
    private double width;

    /**
     * Reads the default display metrics once and caches width and height in pixels; later dialog
     * sizing relies on these cached values.
     */
    public DialogUtil(Activity context) {
        this.context = context;

        // 屏幕管理器类来调用屏幕的方法获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();

        // 这里找到指定窗口的默认显示器，并获得它的度量
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }

    /**
     * 显示网络连接失败提示
     */
    public void showNetworkConnectedFailure() {
        // Each call replaces the dialog field. The OK listener dismisses the dialog created by
        // this call.
        dialog = new Dialog(context, R.style.dialog); // 创建自定义样式dialog
        // The click handler needs a final reference, and the field may be replaced by a later
        // call, so the handler captures this local.
        final Dialog shownDialog = dialog;
        View view = context.getLayoutInflater().inflate(R.layout.act_network_conn_failure, null);
        dialog.setContentView(view);
        LayoutParams params = dialog.getWindow().getAttributes(); // 获取dialog的属性来进行更改
        // Example: a 1080-pixel-wide screen gives 972.0, applied as 972. A 1081-pixel screen gives
        // 972.9, which the int cast also turns into 972, since fractions are dropped.
        width = screenWidth * 0.9; // 为获取屏幕宽的0.9

        params.width = (int) width;
        dialog.setCanceledOnTouchOutside(false); // 设置点击外部不可取消
        // The changed attributes are written back to the window before show(), so the 90% width is
        // in place when the dialog appears.
        dialog.getWindow().setAttributes(params);
        dialog.show();

        // The OK button only dismisses; no caller listener is notified.
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shownDialog.dismiss();
            }
        });
    }



    /**
     * @param ok
     * @param oklistener
     * @return
     * @function 单按钮dialog
     */
    public static Dialog jlbDialog(Context context, String msg, String ok, final JlbDialogButtonListener oklistener) {
        // Single-button dialog built on the shared dialog_jlb layout. The cancel button and its
        // divider are hidden below so only OK remains. The dialog is returned unshown, so the
        // caller must call show().
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jlb, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: with null, the button still dismisses. It runs before
                // dismiss, so it sees the dialog still showing.
                if (oklistener != null)
                    oklistener.click();
                customDialog.dismiss();
            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        // Hides the second button and, next, its separator line, so the single OK button stands
        // alone in the row.
        btn_cancel.setVisibility(View.GONE);
        view.findViewById(R.id.line).setVisibility(View.GONE);

        // With both outside-touch and back-key cancelling turned off, the OK button is the user's
        // only way to close this dialog.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        return customDialog;

    }

    /**
     * @param ok
     * @param oklistener
     * @param cancel
     * @param canceListener
     * @return
     * @function jlb统一dialog
     */
    public static Dialog jlbDialog(Context context, String title, String msg, String ok, final JlbDialogButtonListener oklistener, String cancel, final JlbDialogButtonListener canceListener) {
        // Two-button variant on the same dialog_jlb layout. Unlike the single-button form it can
        // be cancelled by the back key or an outside touch, and then neither listener runs.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jlb, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // Only a null title hides the title view; an empty string keeps it visible but blank.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else tv_title.setText(title);

        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK handler: runs oklistener if given, then dismisses.
                if (oklistener != null)
                    oklistener.click();
                customDialog.dismiss();
            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setText(cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel handler: runs canceListener if given, then dismisses. It is not reached
                // when the dialog is cancelled by back key or outside touch.
                if (canceListener != null)
                    canceListener.click();
                customDialog.dismiss();
            }
        });

        // Cancelling this way closes the dialog without calling canceListener, so a caller that
        // must react to every close cannot rely on that listener alone.
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
        customDialog.setContentView(view);
        return customDialog;

    }

    /**
     * @param item1
     * @param item2
     * @return
     * @function bring是否领取的dialog
     */
    public static Dialog jlbDialog(Activity context, String item1, String item2, final JlbDialogButtonListener l1, final JlbDialogButtonListener l2) {
        // Bottom action sheet in the JLBDialog_action style: one or two action buttons plus a
        // fixed cancel button, inflated from dialog_bring_action.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog_action);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bring_action, null);

        Button bt_item1 = (Button) view.findViewById(R.id.bt_item1);
        bt_item1.setText(item1);
        bt_item1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l1 != null)
                    l1.click();
                customDialog.dismiss();

            }
        });


        Button bt_item2 = (Button) view.findViewById(R.id.bt_item2);
        // TextUtils.isEmpty treats null and "" alike, so either value gives a sheet with only the
        // first action.
        if (TextUtils.isEmpty(item2)) {
            bt_item2.setVisibility(View.GONE);
        } else {
            bt_item2.setVisibility(View.VISIBLE);
            bt_item2.setText(item2);
        }
        // The handler is attached even when the button is GONE; a gone button gets no taps, so l2
        // then never runs.
        bt_item2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l2 != null)
                    l2.click();
                customDialog.dismiss();

            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        // The cancel label is fixed text rather than a parameter, and cancel notifies no listener.
        btn_cancel.setText("取消");
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Sets full screen width (from DensityUtil), MATCH_PARENT height and bottom gravity on the
        // window's attribute object.
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context); // 设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度
        // A minimum width far above any screen width pushes the content toward the widest size its
        // parent allows.
        view.setMinimumWidth(10000);
        lp.gravity = Gravity.BOTTOM;


        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
        customDialog.setContentView(view);
        // Returned unshown; back key and outside touch both cancel without running l1 or l2.
        return customDialog;

    }

    /*
           *
           * PopumWindow做成Dialog的效果
           * */
    public static Dialog getBottomTwoButtonDialog(Context mContext, String topLevelName, String middleLevelName, final JlbDialogButtonListener topLevelClick, final JlbDialogButtonListener middleLevelClick) {
        // Bottom sheet whose layout is set by resource id instead of being inflated here, so its
        // views are found through the dialog itself. Both listeners are called without a null
        // check and must be non-null.
        final Dialog mDialog = new Dialog(mContext
                , R.style.Neighbor_Dialog_Style);
        mDialog.setContentView(R.layout.common_two_button_bottom_style_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        // Tapping the holder area around the buttons dismisses the dialog without notifying either
        // listener; setClickable makes that area take the tap.
        View rootView = mDialog.findViewById(R.id.rl_buttonHolder);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        Button bt_topLevel = (Button) mDialog.findViewById(R.id.bt_topLevel);

        bt_topLevel.setText(topLevelName);
        bt_topLevel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here dismiss runs before the listener. Every other factory in this class calls
                // the listener first.
                mDialog.dismiss();
                topLevelClick.click();
            }
        });
        Button bt_middleLevel = (Button) mDialog.findViewById(R.id.bt_middleLevel);
        bt_middleLevel.setText(middleLevelName);
        bt_middleLevel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                middleLevelClick.click();
            }
        });

        Button bt_cancel = (Button) mDialog.findViewById(R.id.bt_cancel);
        // The label comes from a string resource; this button only dismisses.
        bt_cancel.setText(R.string.cancel);
        bt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Returned unshown; an outside touch also closes it.
        return mDialog;
    }
    /*
          * 扫一扫dialog
          * */

    public static Dialog jlbDialog3(Activity context, String title,String content, String btText, final JlbDialogButtonListener oklistener) {
        // Centered single-button reminder built from dialog_scan_remind. It is shown before it is
        // returned, so callers need not call show().
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_remind, null);

        TextView tv_title= (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content =(TextView) view.findViewById(R.id.tv_content);

        Button bt_determine = (Button) view.findViewById(R.id.bt_determine);

        tv_title.setText(title);
        tv_content.setText(content);
        bt_determine.setText(btText);

        bt_determine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oklistener != null)
                    oklistener.click();
                customDialog.dismiss();
            }
        });
        // Same window setup as the bottom action sheet, but centered: full screen width from
        // DensityUtil and MATCH_PARENT height.
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context); // 设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度
        view.setMinimumWidth(10000);
        lp.gravity = Gravity.CENTER;

        // The back key cancels but an outside touch does not; cancelling skips oklistener.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(true);
        customDialog.setContentView(view);
        customDialog.show();

        return customDialog;

    }






    /**
     *
     * @param context
     * @param must_upgrade
     * @param isShow 为 0 时，点击取消后将偏好 isShow 写为 -1
     *
     * @param title
     * @param content
     * @param canceListener
     * @param okListener
     */
    public static Dialog upgradeDialog(final Context context, boolean must_upgrade,final int isShow, String title, String content,
                                       final JlbDialogButtonListener canceListener, final JlbDialogButtonListener okListener) {
        // Upgrade prompt. When must_upgrade is true its cancel button is hidden. Since back and
        // outside cancelling are also off, the sure button is then the only way to close it.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
        // Applied to the whole inflated tree before its child views are looked up and filled.
        AbViewUtil.scaleContentView((ViewGroup) view);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_title);
        tv_msg.setText(title);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(content);
        // content is read as HTML, so markup in it is interpreted rather than shown literally;
        // this replaces the plain text set on the line above.
        textView.setText(Html.fromHtml(content));
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setVisibility(must_upgrade ? View.GONE : View.VISIBLE);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // canceListener runs first; the preference write below happens after it, in the
                // same click.
                if (canceListener != null)
                    canceListener.click();

                LogUtil.d("isShow=="+isShow);
                // Only when the caller passed isShow 0 does cancelling store -1 under the
                // preference key "isShow"; any other value leaves the stored preference alone.
                // Example: isShow 0 stores -1, so the readInt below logs -1.
                if (isShow==0)PreferenceHelper.write(context,"isShow",-1);
                LogUtil.d("----isShow===" + PreferenceHelper.readInt(context,"isShow",0));


                customDialog.dismiss();

            }
        });
        // The sure button runs okListener and then dismisses; unlike cancel, it writes no
        // preference.
        TextView btn_sure = (TextView) view.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null)
                    okListener.click();
                customDialog.dismiss();
            }
        });

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        return customDialog;

    }


    //显示下载进度
    public static Dialog showDownloadDialog(Context mContext,String apkUrl)
    {
        // Non-cancellable dialog whose softupdate_progress layout contains a CustomProgressBar;
        // returned unshown, so the caller shows and later dismisses it.
        final Dialog customDialog = new Dialog(mContext, R.style.JLBDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        AbViewUtil.scaleContentView((ViewGroup) view);
        CustomProgressBar bar=(CustomProgressBar) view.findViewById(R.id.mProgressBar);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        return customDialog;
    }




    /**
     * @param ok
     * @param oklistener
     * @param cancel
     * @param canceListener
     * @return
     * @function 公用dialog
     */
    public static Dialog publicDialog(Context context, String title, String content, String cancel, final JlbDialogButtonListener canceListener, String ok, final JlbDialogButtonListener oklistener) {
        // Title, content and two labelled buttons from dialog_public. The parameter order puts
        // cancel before ok, the reverse of the seven-argument jlbDialog, so arguments must not be
        // copied across.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_public, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        tv_title.setText(title);
        tv_content.setText(content);
        btn_cancel.setText(cancel);
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oklistener != null)
                    oklistener.click();
                customDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canceListener != null)
                    canceListener.click();
                customDialog.dismiss();
            }
        });

        // Back key and outside touch close the dialog without running either listener.
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
        customDialog.setContentView(view);
        return customDialog;
    }

    /**
     * @param adminListener
     * @param repairmanlistener
     * @return
     * @function 管理员或者维修工
     */
    public static Dialog adminOrRepairman(Context context, final JlbDialogButtonListener adminListener, final JlbDialogButtonListener repairmanlistener) {
        // Two fixed-label choice buttons from admin_or_repairmain; each runs its listener, if any,
        // then dismisses. Back or outside touch closes the dialog with neither.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.admin_or_repairmain, null);
        Button btn_admin = (Button) view.findViewById(R.id.btn_admin);
        Button btn_repairman = (Button) view.findViewById(R.id.btn_repairman);
        btn_admin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adminListener != null)
                    adminListener.click();
                customDialog.dismiss();
            }
        });
        btn_repairman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repairmanlistener != null)
                    repairmanlistener.click();
                customDialog.dismiss();
            }
        });
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
        customDialog.setContentView(view);
        return customDialog;

    }

    /**
     * @param ok
     * @param cancel
     * @param listener
     * @return
     * @function Yes 或 No 的dialog
     */
    public static Dialog wisdomCDialog(Context context, String msg, String ok, String cancel, final WisdomCDialogButtonListener listener) {
        // Same dialog_jlb layout as jlbDialog, but both buttons report to one
        // WisdomCDialogButtonListener, through clickOk or clickCancel. It is shown immediately,
        // and with back and outside cancelling off, a user can only close it through one of the
        // two buttons.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jlb, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.clickOk();
                customDialog.dismiss();
            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setText(cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.clickCancel();
                customDialog.dismiss();
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        customDialog.show();
        return customDialog;

    }

    /**
     * @param msg
     * @return
     * @function 加载正在加载的dialog
     */
    public static Dialog loadDialog(Context context, String msg) {
        // Non-cancellable dialog_position view, shown at once. No click handler is attached here,
        // so the caller must keep the returned Dialog and dismiss it.
        Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_position, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_time);
        tv.setTextColor(context.getResources().getColor(R.color.yellow));
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);

        customDialog.show();
        return customDialog;

    }

    /**
     * @param okListener
     * @return
     * @function 退出程序的Dialog
     */
    public static Dialog exitDialog(Context context, final JlbDialogButtonListener okListener) {
        // Shown immediately, and only its buttons close it. Cancel notifies nobody; OK runs
        // okListener and then dismisses.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.exit_dialog, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();

            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (okListener != null)
                    okListener.click();
                customDialog.dismiss();

            }
        });

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        customDialog.show();

        return customDialog;
    }

    /**
     * 显示通用的 Loading
     */
    public static Dialog createLoadingHint(Context mContext, String msg, boolean isCancelable) {
        // Loading hint that is shown before it is returned; the caller must keep it to dismiss it
        // later.
        Dialog dialog = new Dialog(mContext, R.style.JLBDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loding_hint, null);
        AbViewUtil.scaleContentView((ViewGroup) dialogView);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        // A null msg keeps whatever text dialog_loding_hint defines; any other value, including
        // "", replaces it.
        if (msg != null) {
            tv_msg.setText(msg);
        }
        dialog.setContentView(dialogView);
        // isCancelable drives both back-key and outside-touch cancelling together.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();
        return dialog;
    }

    /**
     * 显示通用的 uploading
     */
    public static Dialog UpLoadingHint(Context mContext, boolean isCancelable) {
        // Upload hint returned unshown. isCancelable governs only the back key, because outside
        // touches are always off here.
        Dialog dialog = new Dialog(mContext, R.style.JLBDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_uploding_hint, null);
        AbViewUtil.scaleContentView((ViewGroup) dialogView);
        dialog.setContentView(dialogView);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * @param context
     * @return
     * @function 上传失败
     */
    public static Dialog uploadFailedDialog(Context context) {
        // Upload-failure notice whose two buttons both just dismiss. There is no listener
        // parameter, so neither button reports which one was pressed. Returned unshown.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.upload_failed, null);
        AbViewUtil.scaleContentView((ViewGroup) view);

        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();

            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                customDialog.dismiss();

            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setContentView(view);
        return customDialog;

    }

    /**
     * 显示控件完成 询问对话框
     */
    public static Dialog CanteenFinishSure(Context mContext, boolean isCancelable, final JlbDialogButtonListener okListener) {

        // Confirmation built from update_sure and returned unshown. isCancelable sets both
        // back-key and outside-touch cancelling. Cancel, and any cancellation, skip okListener.
        final Dialog customDialog = new Dialog(mContext, R.style.JLBDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.update_sure, null);
        AbViewUtil.scaleContentView((ViewGroup) dialogView);

        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null)
                    okListener.click();
                customDialog.dismiss();
            }
        });
        customDialog.setContentView(dialogView);
        customDialog.setCancelable(isCancelable);
        customDialog.setCanceledOnTouchOutside(isCancelable);
        return customDialog;
    }

    /**
     * 显示控件完成
     */
    public static Dialog CanteenFinish(Context mContext, boolean isCancelable) {

        // Completion notice with a single OK button that only dismisses. isCancelable controls
        // back and outside cancelling; returned unshown.
        final Dialog customDialog = new Dialog(mContext, R.style.JLBDialog);

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.update_finish, null);
        AbViewUtil.scaleContentView((ViewGroup) dialogView);

        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setContentView(dialogView);
        customDialog.setCancelable(isCancelable);
        customDialog.setCanceledOnTouchOutside(isCancelable);
        return customDialog;
    }

    /**
     * 显示 交接对话框
     */
    public static Dialog createTransDialog(Activity context,String time,String trans,String reason, final JlbDialogButtonListener oklistener) {
        // Centered handover dialog. time, trans and reason fill three text views, and the
        // determine button runs oklistener then dismisses. It is shown before return; the back key
        // cancels it but an outside touch does not.
        final Dialog customDialog = new Dialog(context, R.style.JLBDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_trans, null);
        AbViewUtil.scaleContentView((ViewGroup) view);

        TextView view1 = (TextView) view.findViewById(R.id.tv_title);

        TextView tv_content_time = (TextView) view.findViewById(R.id.tv_content_time);
        TextView tv_content_trans_people = (TextView) view.findViewById(R.id.tv_content_trans_people);
        TextView tv_content_reason = (TextView) view.findViewById(R.id.tv_content_reason);

        Button bt_determine = (Button) view.findViewById(R.id.bt_determine);

        tv_content_time.setText(time);
        tv_content_trans_people.setText(trans);
        tv_content_reason.setText(reason);

        bt_determine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oklistener != null)
                    oklistener.click();
                customDialog.dismiss();
            }
        });
        // Same centered full-width window setup as jlbDialog3.
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context); // 设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度
        view.setMinimumWidth(10000);
        lp.gravity = Gravity.CENTER;

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(true);
        customDialog.setContentView(view);
        customDialog.show();

        return customDialog;

    }



    /**
     * No-argument click callback used by most factories. All but getBottomTwoButtonDialog check it
     * for null before calling it.
     */
    public interface JlbDialogButtonListener {
        void click();
    }

    /**
     * Paired callback for wisdomCDialog: clickOk for its OK button, clickCancel for its cancel
     * button.
     */
    public interface WisdomCDialogButtonListener {
        void clickOk();
        void clickCancel();
    }


}
