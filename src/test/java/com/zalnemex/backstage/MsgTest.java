/*
 * Exercises messages, notices and push against the server's JSON data and the shadowed
 * notification manager. Tests log in, open screens by tapping labels, and check the lists, the
 * server entries the app changed and the notifications a push posts. message reads a server
 * message by id so read flags can be checked after the app marks them. push hands a payload to the
 * push library and requires that it be accepted, and scrollToEnd triggers the list's next-page
 * load.
 */
package com.zalnemex.backstage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.home.msg.msg_list.view.MessageListActivity;
import com.zalnemex.backstage.module.home.msg.notice.view.NoticeActivity;
import com.zalnemex.backstage.module.home.msg.notice_detail.NoticeDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import campus.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, notices and push, against the server stand-in; Home's header opens the notices and
 * the messages.
 */
public class MsgTest extends AppTest {
    /**
     * Application context, used for the push library and preference reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void open(Intent intent) throws Exception {
        app.current().startActivity(intent);
        app.waitFor(1000);
    }

    private RecyclerView list() {
        return (RecyclerView) app.view("my_recycleView");
    }

    /**
     * Linear search by id; null when absent, so a missing id fails at the get that follows.
     */
    private JsonObject message(int id) {
        for (JsonElement m : server.data().getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        return null;
    }

    private void push(String payload) {
        // deliver must return true even for the empty and malformed payloads below; whether
        // anything is posted is checked separately.
        assertTrue(PushManager.getInstance().deliver(context, payload.getBytes(StandardCharsets.UTF_8)));
    }

    private void scrollToEnd() throws Exception {
        // Scrolls to the last item, the loading footer, and waits for the next-page request.
        list().smoothScrollToPosition(list().getAdapter().getItemCount() - 1);
        app.waitFor(1500);
    }

    @Test
    public void messageListShowsTheUsersMessagesAndOpeningOneMarksItRead() throws Exception {
        login("13800000001", "abc123");
        app.waitFor(500);
        // Unread seeded messages light the home dot right after login.
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.redDot).getVisibility());
        app.click("消息").waitFor(1000);
        assertTrue(app.current() instanceof MessageListActivity);
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("[食堂管理]食堂巡检任务已创建", column(R.id.content).get(0));
        assertEquals("[维修管理]您有一条新的报修单待派单", column(R.id.content).get(3));

        app.click("[维修管理]您有一条新的报修单待派单");
        assertTrue(app.current() instanceof RepairDetailNewActivity);
        // The message's order and group ids are passed as extras to the repair screen.
        assertEquals(5001, app.current().getIntent().getIntExtra("order_id", 0));
        assertEquals(21, app.current().getIntent().getIntExtra("gid", 0));
        app.waitFor(500).click("header_left_iv");
        // On the way back the app has told the server that message 1 is read, and its row turns
        // grey.
        assertEquals(1, message(1).get("is_read").getAsInt());
        TextView read = (TextView) app.view("[维修管理]您有一条新的报修单待派单");
        assertEquals(Color.parseColor("#999999"), read.getCurrentTextColor());
    }

    @Test
    public void messageListLoadsTheNextPageAtTheEndUntilThereIsNoMore() throws Exception {
        JsonArray messages = server.data().getAsJsonArray("messages");
        // 18 copies of message 4 make 4 + 18 = 22 messages; minutes 10 to 27 keep two digits and
        // distinct times.
        for (int i = 0; i < 18; i++) {
            JsonObject m = message(4).deepCopy();
            m.addProperty("id", 100 + i);
            m.addProperty("msg_title", "巡检任务" + i);
            m.addProperty("create_time", "2024-02-01 08:" + (10 + i) + ":00");
            messages.add(m);
        }
        login("13800000001", "abc123");
        app.click("取消").click("消息").waitFor(1000);
        // The first page holds 20 rows.
        assertEquals(20, list().getAdapter().getItemCount());
        scrollToEnd();
        // Minus one for the footer row: the second page brought the last 2, 22 in all.
        assertEquals(22, list().getAdapter().getItemCount() - 1);
        scrollToEnd();
        // A second scroll finds no more rows and adds nothing; the footer shows the end state.
        assertEquals(22, list().getAdapter().getItemCount() - 1);
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(list()));
    }

    @Test
    public void noticesOfTheUsersCampusOpenTheirContent() throws Exception {
        login("13800000001", "abc123");
        app.click("取消").click("公告").waitFor(1000);
        assertTrue(app.current() instanceof NoticeActivity);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("食堂消防检查通知", ((TextView) list().getChildAt(0).findViewById(R.id.title)).getText().toString());

        app.click("更多");
        assertTrue(app.current() instanceof NoticeDetailActivity);
        app.waitFor(500);
        WebView web = (WebView) app.view("webView");
        // The notice's HTML is loaded as data into the WebView.
        assertEquals("<p>请各食堂负责人周五14:00在岗，配合检查。</p>", shadowOf(web).getLastLoadData().data);
        app.click("header_left_iv");

        // The second notice has no content: the detail shows the no-data hint instead of a page.
        list().getChildAt(1).findViewById(R.id.more).performClick();
        app.waitFor(1000);
        assertTrue(app.current() instanceof NoticeDetailActivity);
        app.view("暂无数据");
        // With no content nothing is loaded into the WebView.
        assertNull(shadowOf((WebView) app.current().findViewById(R.id.webView)).getLastLoadData());
    }

    @Test
    public void theAppRegistersItsPushTokenOnStartAndCancelsItOnLogout() throws Exception {
        login("13800000001", "abc123");
        JsonArray tokens = server.data().getAsJsonArray("push_tokens");
        // Login registers exactly one token, the push library's client id, for the logged-in user.
        assertEquals(1, tokens.size());
        assertEquals(PushManager.getInstance().getClientid(context), tokens.get(0).getAsJsonObject().get("token").getAsString());
        assertEquals(1001, tokens.get(0).getAsJsonObject().get("uid").getAsInt());

        app.click("取消").click("main_rb_mine").click("rl_userInfo").waitFor(500);
        app.click("tv_exit_current_account").click("btn_ok").waitFor(1000);
        assertTrue(app.current() instanceof LoginActivity);
        // The same array object is emptied, so the server removes the entry in place.
        assertEquals(0, tokens.size());
    }

    @Test
    public void aPushShowsANotificationForItsScreenAndLightsTheHomeDot() throws Exception {
        login("13800000001", "abc123");
        app.click("取消");
        push("{\"b\":{\"c\":20160,\"id\":5001,\"gid\":21,\"oid\":11,\"t\":\"您有一条新的报修单待派单\"}}");

        // The notification is posted under the payload's c value, 20160; id becomes order_id and
        // oid becomes org_id.
        Notification n = shadowOf(notifications).getNotification(20160);
        assertEquals("网络报修", shadowOf(n).getContentTitle().toString());
        assertEquals("您有一条新的报修单待派单", shadowOf(n).getContentText().toString());
        // The notification opens a two-intent stack, the main screen under the repair detail, so
        // going back from the detail lands on main.
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(RepairDetailNewActivity.class.getName(), opens[1].getComponent().getClassName());
        assertEquals(5001, opens[1].getIntExtra("order_id", 0));
        assertEquals(11, opens[1].getIntExtra("org_id", 0));

        // Home reads the flag when its tab shows again; opening the repair list clears it.
        app.click("main_rb_mine").click("main_rb_home");
        // The red dot sits in the entry's parent, beside its label.
        View repairs = (View) app.view("维修管理").getParent();
        assertEquals(View.VISIBLE, repairs.findViewById(R.id.redDot).getVisibility());
        app.click("维修管理").click("查看").waitFor(500);
        // Viewing the repair list clears its stored flag.
        assertFalse(PreferenceHelper.readBoolean(context, "red_dot_2100", false));
        // Back twice and a tab switch make home read the flag again.
        app.click("header_left_iv").click("header_left_iv").click("main_rb_mine").click("main_rb_home");
        repairs = (View) app.view("维修管理").getParent();
        assertEquals(View.GONE, repairs.findViewById(R.id.redDot).getVisibility());
    }

    @Test
    public void pushesThatNameNoScreenPostNothing() throws Exception {
        login("13800000001", "abc123");
        // An unknown code, a code without a title, an empty object and empty bytes: none may post
        // or set a flag.
        push("{\"b\":{\"c\":20300,\"id\":1,\"t\":\"未知\"}}");
        push("{\"b\":{\"c\":20170,\"id\":1}}");
        push("{}");
        push("");
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(PreferenceHelper.readBoolean(context, "red_dot_2100", false));
        assertFalse(PreferenceHelper.readBoolean(context, "red_dot_2200", false));

        // An upgrade push posts the one update notice, which opens the main screen.
        push("{\"b\":{\"c\":10000,\"t\":\"发现新版本\"}}");
        push("{\"b\":{\"c\":10000,\"t\":\"发现新版本 1.1.0\"}}");
        assertEquals(1, shadowOf(notifications).size());
        // Both upgrade pushes use notification id 978, so the second replaces the first's text.
        Notification n = shadowOf(notifications).getNotification(978);
        assertEquals("应用升级", shadowOf(n).getContentTitle().toString());
        assertEquals("发现新版本 1.1.0", shadowOf(n).getContentText().toString());
    }

    @Test
    public void aMessageOfAnotherModuleIsMarkedReadWithoutLeavingTheList() throws Exception {
        login("13800000001", "abc123");
        app.click("取消").click("消息").waitFor(1000);
        app.click("[食堂管理]食堂巡检任务已创建").waitFor(500);
        // Tapping a message with no screen of its own leaves the list open.
        assertTrue(app.current() instanceof MessageListActivity);
        assertEquals(1, message(4).get("is_read").getAsInt());
        // Only the tapped message is marked; message 3 stays unread and keeps the blue text.
        assertEquals(0, message(3).get("is_read").getAsInt());
        assertEquals(Color.parseColor("#999999"), ((TextView) app.view("[食堂管理]食堂巡检任务已创建")).getCurrentTextColor());
        assertEquals(Color.parseColor("#19ABFF"), ((TextView) app.view("[校园督办]转交给您一条新的帖子")).getCurrentTextColor());
    }

    @Test
    public void noticesOfAnotherCampusAreRefusedAndAnExpiredSessionGoesToLogin() throws Exception {
        login("13800000001", "abc123");
        open(new Intent(app.current(), NoticeDetailActivity.class).putExtra("notice_id", 4));
        // A notice id outside the user's campus is refused with a toast.
        assertEquals("公告不存在", app.toast());
        app.click("header_left_iv");

        server.stop();
        // A fresh server does not know the app's stored session, so the message request sends the
        // app to login.
        server = CampusServer.start();
        app.click("消息").waitFor(1000);
        assertTrue(app.current() instanceof LoginActivity);
    }
}
