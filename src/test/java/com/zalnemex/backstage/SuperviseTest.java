/*
 * Exercises supervision topics and their replies, privacy, transfer and search, plus the campus
 * voice list and the repair search, against the JSON data held by the test server. Most tests
 * enter the department's topic list through openSupervise, act on rows by their visible text, and
 * then check both the screens and the server's arrays, chiefly supervise_voices and
 * supervise_replies. Some tests remove a topic from that data while a screen is open, to follow
 * the paths taken when the server then refuses or finds nothing. rows counts list items without
 * header and footer rows, and search types into search_et and presses Enter.
 */
package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnemex.backstage.module.home.campus_voice.view.SchoolSoundActivity;
import com.zalnemex.backstage.module.home.campus_voice.view.TopicActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;
import com.zalnemex.backstage.module.home.supervise.container.SuperviseMainActivity;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailActivityNew;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailCommentActivity;
import com.zalnemex.backstage.module.home.supervise.publictopic.PublicSuperviseActivity;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Campus voice (校园之声 on Home), supervision topics (校园督办), public topics (公开话题) and their
 * search, against the server stand-in.
 */
public class SuperviseTest extends AppTest {

    /**
     * Logs in, dismisses the post-login dialog with btn_cancel and opens 校园督办, waiting 2000 for
     * the waiting list to load.
     */
    private void openSupervise() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel").click("校园督办").waitFor(2000);
    }

    private static int rows(android.view.View list) {
        // Counts only the inner adapter's items, so header and footer rows added by
        // HeaderAndFooterRecyclerViewAdapter are left out of every count.
        return ((HeaderAndFooterRecyclerViewAdapter) ((RecyclerView) list).getAdapter()).getInnerAdapter().getItemCount();
    }

    private JsonObject voice(int id) {
        // Scans supervise_voices linearly for the id; returns null when it is absent, so a caller
        // that reads a field from the result then fails with a NullPointerException.
        for (int i = 0; i < server.data().getAsJsonArray("supervise_voices").size(); i++) {
            JsonObject v = server.data().getAsJsonArray("supervise_voices").get(i).getAsJsonObject();
            if (v.get("id").getAsInt() == id) return v;
        }
        return null;
    }

    private void search(String key) throws Exception {
        // enter presses the Enter action on the field, and the wait lets the results arrive before
        // a test counts them.
        app.type("search_et", key).enter("search_et").waitFor(1500);
    }

    @Test
    public void replyingToAWaitingTopicMovesItToReplied() throws Exception {
        openSupervise();
        assertEquals(2, rows(app.view("rv_list")));                        // 7001 and 7002 wait; 7003 has an official reply
        // Opens 7002 by its text, which is how every test here reaches that topic.
        app.click("1号楼三层没有饮水机").waitFor(1500);
        assertTrue(app.current() instanceof SuperviseDetailActivityNew);
        assertEquals("6", ((TextView) app.view("tv_read")).getText().toString());
        app.click("btn_send");
        assertTrue(app.current() instanceof SuperviseDetailCommentActivity);
        // An empty reply is refused with a toast before any request, and the comment screen stays
        // open.
        app.click("ll_header_right_ll");
        assertEquals("请填写内容", app.toast());
        // A successful reply closes the comment screen and returns to the detail.
        app.type("et_description", "已安排增开饮水机").click("ll_header_right_ll").waitFor(1500);
        assertEquals("回复成功", app.toast());
        assertTrue(app.current() instanceof SuperviseDetailActivityNew);
        // The new reply is index 2 in supervise_replies, after the two already stored, and it is
        // linked to 7002 through voice_id.
        JsonObject reply = server.data().getAsJsonArray("supervise_replies").get(2).getAsJsonObject();
        assertEquals("已安排增开饮水机", reply.get("content").getAsString());
        assertEquals(7002, reply.get("voice_id").getAsInt());
        app.back().click("已回复").waitFor(1500);
        // The 已回复 page is the viewpager's second child; its list and fields are looked up inside
        // that page because the waiting page has views with the same ids.
        ViewGroup replied = (ViewGroup) ((ViewGroup) app.view("viewpager")).getChildAt(1);
        assertEquals(2, rows(replied.findViewById(R.id.rv_list)));   // 7003 and now 7002
        assertEquals("已回复", ((TextView) replied.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("1号楼三层没有饮水机", ((TextView) replied.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aReplyCountsOnTheDetailAndItsBackButtonRefreshesTheWaitingList() throws Exception {
        openSupervise();
        app.click("1号楼三层没有饮水机").waitFor(1500);
        // The detail's comment count goes from 0 to 1 once the reply is stored.
        assertEquals("0", ((TextView) app.view("tv_comment")).getText().toString());
        app.click("btn_send").type("et_description", "已安排增开饮水机").click("ll_header_right_ll").waitFor(1500);
        assertEquals("1", ((TextView) app.view("tv_comment")).getText().toString());
        // The header's own back icon must reload the waiting list, so 7002 drops out of it.
        app.click("header_left_iv").waitFor(1500);
        assertTrue(app.current() instanceof SuperviseMainActivity);
        assertEquals(1, rows(app.view("rv_list")));                        // only 7001 still waits
    }

    @Test
    public void aRefusedReplyKeepsTheReplyScreenAndItsText() throws Exception {
        openSupervise();
        app.click("1号楼三层没有饮水机").waitFor(1500);
        app.click("btn_send").type("et_description", "已安排增开饮水机");
        server.data().getAsJsonArray("supervise_voices").remove(1);       // 7002 is taken down meanwhile
        app.click("ll_header_right_ll").waitFor(1500);
        // The server refuses the reply for the removed topic; the comment screen stays open with
        // the typed text, so nothing has to be retyped.
        assertEquals("回复失败", app.toast());
        assertTrue(app.current() instanceof SuperviseDetailCommentActivity);
        assertEquals("已安排增开饮水机", ((EditText) app.view("et_description")).getText().toString());
    }

    @Test
    public void aTopicThatFailsToLoadSaysSoAndItsMenuDoesNothing() throws Exception {
        openSupervise();
        server.data().getAsJsonArray("supervise_voices").remove(1);       // 7002 is taken down meanwhile
        app.click("1号楼三层没有饮水机").waitFor(1500);
        // With 7002 removed before opening, loading fails with the 帖子不存在 toast, and the menu
        // button then opens nothing, leaving the detail current.
        assertEquals("帖子不存在", app.toast());
        app.click("header_right_iv");
        assertTrue(app.current() instanceof SuperviseDetailActivityNew);
    }

    @Test
    public void detailMenuMakesATopicPrivateAndPublicAgain() throws Exception {
        openSupervise();
        app.click("1号楼三层没有饮水机").waitFor(1500);      // 7002 is private (pub_state 1)
        // The menu's make-public item followed by its confirmation sets pub_state to 0 on the
        // server.
        app.click("header_right_iv").click("公开此帖").click("确定").waitFor(1500);
        assertEquals(0, voice(7002).get("pub_state").getAsInt());
        // Two backs leave the detail and the department's list for the screen that offers 公开话题,
        // which now lists three topics.
        app.back().back().click("公开话题").waitFor(1500);
        assertTrue(app.current() instanceof PublicSuperviseActivity);
        assertEquals(3, rows(app.view("rv_public_list")));
        app.click("2024-03-03 19:20:00").waitFor(1500);      // 7002, now public, heads the list
        assertTrue(app.current() instanceof SuperviseDetailActivityNew);
        // Opened from the public list the detail has no menu; from the department's list it has.
        assertEquals(android.view.View.GONE, app.current().findViewById(R.id.header_right_iv).getVisibility());
        // Reopened from the department's list the menu is present again, and the make-private item
        // sets pub_state back to 1.
        app.back().back().click("校园督办").waitFor(2000).click("1号楼三层没有饮水机").waitFor(1500);
        app.click("header_right_iv").click("不公开此帖").click("确定").waitFor(1500);
        assertEquals(1, voice(7002).get("pub_state").getAsInt());
    }

    @Test
    public void theServiceFilterTakesACanteenWithoutTeams() throws Exception {
        openSupervise();
        // The filter goes from 全部服务 to a service, then to a canteen; a canteen with no teams under
        // it is still taken as the filter and shown in tv_select_item2.
        app.click("全部服务").waitFor(500).click("餐饮服务").click("第二食堂").waitFor(1500);
        assertEquals("第二食堂", ((TextView) app.view("tv_select_item2")).getText().toString());
        assertEquals(1, rows(app.view("rv_list")));                        // 7001 of 餐饮服务 waits
        assertEquals("每天早上七点半排队要二十分钟", ((TextView) app.view("tv_content")).getText().toString());
    }

    @Test
    public void searchFindsTopicsByKeywordAndKeepsTheHistory() throws Exception {
        openSupervise();
        app.click("header_right_iv");
        assertTrue(app.current() instanceof SearchActivityNew);
        search("早餐");
        // 早餐 matches two topics.
        assertEquals(2, rows(app.view("rv_search_result")));
        search("");                                              // an empty keyword searches everything, and is not remembered
        assertEquals(3, rows(app.view("rv_search_result")));
        // The history is stored as a JSON array in preferences and holds only the non-empty
        // keyword.
        assertEquals("[\"早餐\"]", PreferenceHelper.readString(RuntimeEnvironment.getApplication(), "SearchHistoryManager_Supervise"));
        app.click("search_et").click("search_et");               // each tap undoes one search, back to the history chips
        // Tapping the history chip runs the search again and gives the same two results.
        app.click("早餐").waitFor(1500);
        assertEquals(2, rows(app.view("rv_search_result")));
    }

    @Test
    public void aHardwareEnterSearchesOnceSoOneBackReturnsToTheHistory() throws Exception {
        openSupervise();
        app.click("header_right_iv").type("search_et", "早餐");
        android.view.View field = app.view("search_et");
        // A hardware Enter sends both a key down and a key up; the pair must run one search, so
        // that a single back step returns to the history.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));   // a keyboard's Enter key
        app.waitFor(1500);
        assertEquals(2, rows(app.view("rv_search_result")));
        app.click("back");                                      // one search, so one step back shows the history
        // Fails unless the history's clear button is on screen.
        app.view("tv_clear_history");
    }

    @Test
    public void leavingTheResultsBeforeTheyArriveKeepsTheSearchScreen() throws Exception {
        openSupervise();
        app.click("header_right_iv").type("search_et", "早餐");
        ((TextView) app.view("search_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Back pressed before the results arrive returns to the history and keeps
        // SearchActivityNew open.
        app.back().waitFor(1500);                               // the back key, before the results arrive
        assertTrue(app.current() instanceof SearchActivityNew);
        app.view("tv_clear_history");
    }

    @Test
    public void campusVoiceListsPostsAndFiltersByTopic() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel").click("校园之声").waitFor(1500);
        // Campus voice lists three posts.
        assertEquals(3, rows(app.view("recycleView")));
        app.click("topic_more");
        assertTrue(app.current() instanceof TopicActivity);
        // Typing in the topic search narrows the topics to one, and picking it lists only that
        // topic's post.
        app.type("search_et", "宿");
        assertEquals(1, ((RecyclerView) app.view("my_recycleView")).getAdapter().getItemCount());
        app.click("宿舍").waitFor(1500);
        assertTrue(app.current() instanceof SchoolSoundActivity);
        assertEquals(1, rows(app.view("recycleView")));
        app.view("宿舍热水器坏了");
        app.view("匿名");                                        // privacy level 2 hides the poster and the student's comment
    }

    @Test
    public void repairSearchFindsStoredOrdersByTextAndReporter() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel").click("维修管理").waitFor(500);
        // The repair order list's search icon opens SearchActivityNew too, with results in
        // my_recycleView instead of rv_search_result.
        app.click("报修管理").waitFor(2500).click("header_right_iv");
        assertTrue(app.current() instanceof SearchActivityNew);
        search("水");
        // The search matches both an order's text and its reporter's phone.
        assertEquals(2, rows(app.view("my_recycleView")));      // 5001 and 5004 by their text
        search("13700000003");                                  // 5003 by its reporter's phone
        assertEquals(1, rows(app.view("my_recycleView")));
        assertEquals("待维修", ((TextView) app.view("tv_state_desc")).getText().toString());
        search("没有的单");
        // A search matching nothing shows the 暂无数据 placeholder.
        app.view("暂无数据");
    }

    @Test
    public void aTopicIsTransferredToAnotherDepartmentWithItsReason() throws Exception {
        openSupervise();
        app.click("1号楼三层没有饮水机").waitFor(1500);           // 7002, handled by 1号楼
        // The menu's transfer item opens DealSubMitActivity, where the department and the reason
        // are filled in.
        app.click("header_right_iv").click("转交其他部门").waitFor(1500);
        assertTrue(app.current() instanceof DealSubMitActivity);
        app.click("rl_assigned");
        app.click("第一食堂");                                   // the only other department
        app.type("et_description", "饮水机由食堂统一采购").click("header_right_tv").waitFor(1500);
        assertEquals("成功", app.toast());
        assertTrue(app.current() instanceof SuperviseMainActivity);
        // The server moves the topic to org 611 and sets is_trans to 1, and the list is shown
        // again.
        assertEquals(611, voice(7002).get("org_id").getAsInt());
        assertEquals(1, voice(7002).get("is_trans").getAsInt());
        app.click("1号楼三层没有饮水机").waitFor(1500);
        // The reopened detail shows a line naming both departments and the reason typed.
        app.view("1号楼转交至第一食堂");
        app.view("饮水机由食堂统一采购");
    }
}
