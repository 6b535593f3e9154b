/*
 * Builds and posts system notifications for push messages: a constructor records its creation
 * time, prepares a builder with title and text, then either routes a status code through setStatus
 * or, for code 10000, shows an update notice that opens MainActivity. setStatus maps code ranges
 * to screens, sets a red-dot flag in preferences, and builds a two-activity PendingIntent whose
 * back stack starts at a restarted MainActivity. The builder and manager are shared fields, so
 * initNotify must run before showNotify. Every setStatus call ends by posting a refresh_red_dot
 * event on EventBus.
 */
package com.zalnemex.backstage.getui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskActivity;
import com.zalnemex.backstage.module.home.material_manage.MaterialManageWebViewActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.list.PollingHistoryListActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingMainActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailActivityNew;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;

import de.greenrobot.event.EventBus;

public class MyNotification {
    private NotificationCompat.Builder mBuilder;
    /**
     * Id used only by the update notice, so a newer update notice replaces an older one instead of
     * stacking.
     */
    private int notifyId = 978;
    private NotificationManager mNotificationManager;
    /**
     * Creation time in milliseconds; setStatus casts it to int as the PendingIntent request code,
     * which keeps only the low 32 bits, so 4,294,967,396 becomes 100.
     */
    private long currentTime;
    private Context mContext;

    /**
     * age is passed on as order_id, voice_id or requisition_id depending on the status code; gid
     * and org_id keep their own names.
     */
    public MyNotification(Context context, int status, int age, int gid, int org_id, String title, String text) {
        LogUtil.d("MyNotification");
        mContext = context;
        // Set before setStatus runs, because setStatus reads it for the request code.
        currentTime = System.currentTimeMillis();
        // initNotify must come first: setStatus ends in showNotify, which uses the builder and
        // manager created here.
        initNotify(mContext, title, text);
        setStatus(status, gid, age, org_id);
    }

    /**
     * 有新版本时的通知
     */
    public MyNotification(Context context, int status, String title, String text) {
        // Same setup order as the other constructor; currentTime is read only if setStatus is
        // later called on this instance.
        mContext = context;
        currentTime = System.currentTimeMillis();
        initNotify(mContext, title, text);
        // Any other status leaves the builder prepared but posts nothing.
        if (status == 10000) {
            showUpdate();
        }
    }

    private void showUpdate() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        // Request code 1 never changes, so with FLAG_UPDATE_CURRENT every update notice reuses one
        // PendingIntent and only refreshes its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotify(notifyId, contentIntent);
    }

    /**
     * Replaces both shared fields; title and text stay fixed for this instance, and only the
     * content intent is added later.
     */
    private void initNotify(Context context, String title, String text) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        // Auto-cancel removes the notification when tapped, and DEFAULT_ALL turns on the default
        // sound, vibration and lights. The large icon is decoded through mContext, not the context
        // argument, so mContext must already be assigned.
        mBuilder.setContentTitle(title).setContentText(text).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_ALL).setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)).setSmallIcon(R.drawable.push_small);
    }


    /**
     * The notifyId parameter hides the field: setStatus passes the status code, showUpdate passes
     * the field value.
     */
    private void showNotify(int notifyId, PendingIntent contentIntent) {
        LogUtil.d("showNotify");
        mBuilder.setContentIntent(contentIntent);
        // Posting with an id that is already on screen replaces that notification instead of
        // adding one.
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * Codes 20130–20199 open the repair detail screens, 20200–20299 SuperviseDetailActivityNew,
     * 20400–20499 and 20500–20599 the inspection screens, and exactly 20800 the material screen. A
     * code inside a range with no matching case, or outside every range, sets no flag and shows
     * nothing, yet the refresh event is still posted. Each notification uses the status itself as
     * its id, so two pushes with 20130 collapse into one while 20130 and 20131 appear side by
     * side.
     */
    public void setStatus(int status, int gid, int age, int org_id) {
        LogUtil.d("code" + "==" + status);
        // Slot 0 becomes the root of the rebuilt task and slot 1 the screen the user lands on;
        // pressing back from slot 1 returns to MainActivity.
        Intent[] intents = new Intent[2];
        PendingIntent contentIntent;
        if (status >= 20130 && status < 20200) {
            LogUtil.d("网络报修");
            switch (status) {
                case 20130://收到新的报修单
                    // The flag is written before the event at the end of the method is posted, so
                    // listeners that refresh on that event see it set.
                    PreferenceHelper.write(mContext, "red_dot_2200", true);
                    LogUtil.d("收到新的报修单");
                    //为维修工显示
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairManDetailNewActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    // 设置pendingIntent
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The request code comes from this instance's creation time, so pending
                    // intents built at different milliseconds (modulo 2^32) stay separate and
                    // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
                    showNotify(status, contentIntent);
                    break;
                case 20131://报修单被管理员终止
                    // Same screen, flag and extras as 20130; only the log text differs.
                    PreferenceHelper.write(mContext, "red_dot_2200", true);
                    LogUtil.d("报修单被管理员终止");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairManDetailNewActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    // 设置pendingIntent
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                // Same target, flag and extras as 20130 and 20131.
                case 20132:
                    PreferenceHelper.write(mContext, "red_dot_2200", true);
                    LogUtil.d("收到转交的任务");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairManDetailNewActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                case 20133:
                    PreferenceHelper.write(mContext, "red_dot_2200", true);
                    LogUtil.d("收到评价");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairManDetailNewActivity.class);
                    // Adds a position extra, RepairManDetailNewActivity.DETAIL_EVALUATE, on top of
                    // the extras the other repair cases pass.
                    intents[1].putExtra("position", RepairManDetailNewActivity.DETAIL_EVALUATE);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                // Codes 20160–20163 mirror 20130–20133 but open RepairDetailNewActivity and set
                // red_dot_2100 instead of red_dot_2200.
                case 20160:
                    PreferenceHelper.write(mContext, "red_dot_2100", true);
                    LogUtil.d("收到新的报修单");
                    //为管理员显示
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairDetailNewActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    // 设置pendingIntent
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                case 20161:
                    PreferenceHelper.write(mContext, "red_dot_2100", true);
                    LogUtil.d("收到别的部门转交报修单");
                    //为管理员显示
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairDetailNewActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    // 设置pendingIntent
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                case 20162:
                    PreferenceHelper.write(mContext, "red_dot_2100", true);
                    LogUtil.d("维修工报告问题");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairDetailNewActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    // 设置pendingIntent
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                case 20163:
                    LogUtil.d("收到评价");
                    PreferenceHelper.write(mContext, "red_dot_2100", true);
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, RepairDetailNewActivity.class);
                    // Like 20133, passes the evaluation position, here taken from
                    // RepairDetailNewActivity.
                    intents[1].putExtra("position", RepairDetailNewActivity.DETAIL_EVALUATE);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents[1].putExtra("order_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("org_id", org_id);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
            }
        } else if (status >= 20200 && status < 20300) {
            switch (status) {
                // 20220 falls through to 20221, so both codes produce the same notification.
                case 20220:
                case 20221://建立帖子
                    PreferenceHelper.write(mContext, "red_dot_4100", true);
                    // Logs a fixed template string, not the fields of the actual message.
                    LogUtil.d("部门名字" + "##" + "管理员姓名" + "#" + "转交给您一条新的帖子，" + "#" + "分类" + "##" + "标题" + "#");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, SuperviseDetailActivityNew.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Here age goes under voice_id, state is always 2, and no org_id is passed.
                    intents[1].putExtra("voice_id", age);
                    intents[1].putExtra("gid", gid);
                    intents[1].putExtra("state", 2);
                    // 设置pendingIntent
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
            }
        } else if (status >= 20400 && status < 20500) {//巡检
            switch (status) {
                case 20400://公寓巡检任务创建通知
                    PreferenceHelper.write(mContext, "red_dot_3100", true);
                    LogUtil.d("公寓巡检任务创建通知");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    // Opens the list screen with no extras, so nothing from the push reaches it
                    // beyond the launch itself.
                    intents[1] = new Intent(mContext, PollingMainActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                case 20401://公寓巡检任务终止通知
                    PreferenceHelper.write(mContext, "red_dot_3100", true);
                    LogUtil.d("公寓巡检任务终止通知");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, PollingHistoryListActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The title is resolved from a string resource through mContext while the
                    // intent is being built.
                    intents[1].putExtra("title_str", mContext.getString(R.string.polling_history_name));
                    // Opens the same history screen as case 20502, which passes its own code and a
                    // task bundle instead.
                    intents[1].putExtra("canteen_building", Constant.BUILDING);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
            }
        } else if (status >= 20500 && status < 20600) {
            switch (status) {
                case 20501://食堂创建巡检任务
                    PreferenceHelper.write(mContext, "red_dot_1300", true);
                    LogUtil.d("食堂巡检任务创建通知");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    // Like 20400, opens its screen without extras.
                    intents[1] = new Intent(mContext, CanteenTaskActivity.class);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
                case 20502://食堂终止巡检任务
                    PreferenceHelper.write(mContext, "red_dot_1300", true);
                    LogUtil.d("食堂巡检任务终止通知");
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
                    intents[1] = new Intent(mContext, PollingHistoryListActivity.class);
                    intents[1].putExtra("title_str", mContext.getString(R.string.polling_history_name));
                    intents[1].putExtra("canteen_building", Constant.CANTEEN);
                    // Only gid is set on the TaskBean; it travels as a Parcelable inside a nested
                    // Bundle under the key bundle, so the receiver must read that bundle first,
                    // then taskBean.
                    TaskBean taskBean = new TaskBean();
                    taskBean.setGid(gid);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("taskBean", taskBean);
                    intents[1].putExtra("bundle", bundle);
                    intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotify(status, contentIntent);
                    break;
            }
        } else if (status == 20800) {//物资管理
            PreferenceHelper.write(mContext, "red_dot_5100", true);
            LogUtil.d("物资管理创建通知");
            intents[0] = Intent.makeRestartActivityTask(new ComponentName(mContext, MainActivity.class));
            intents[1] = new Intent(mContext, MaterialManageWebViewActivity.class);
            // age is sent as requisition_id together with gid; org_id is not passed.
            intents[1].putExtra("requisition_id", age);
            intents[1].putExtra("gid", gid);
            intents[1].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contentIntent = PendingIntent.getActivities(mContext, (int) currentTime, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            showNotify(status, contentIntent);
        }

        // Posted on every call, whatever the status, including codes that showed nothing and wrote
        // no flag.
        EventBus.getDefault().post(new JSJEvent("refresh_red_dot"));
    }
}
