/*
 * Drives the repair-order screens as an administrator or a repairman account and checks each
 * action against the server's repair_orders and repair_goods, including their trace, note and
 * comment lists. open logs in and reaches a list screen. order and tap read records by id or
 * position, so tests can change them before logging in and assert on them afterwards. The list
 * screens are pagers: page finds the fragment of a given class among the current activity's
 * fragments, and clickIn and textIn look up a view id by name inside that fragment's view. Many
 * tests first trigger a refusal and check nothing changed, then repeat with valid input.
 */
package com.zalnemex.backstage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.ReplyCommentActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitEditActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishBindActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui.EvaluateDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairDealNewFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairProgressNewFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManCatchOrderFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManDealFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManPogressFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManWaitDealFragment;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Repair orders: the administrator's and the repairman's lists, the order detail and the actions
 * on an order, against the server stand-in.
 */
public class RepairTest extends AppTest {

    /** Logs in, closes the upgrade prompt and opens an entry of 维修管理 (报修管理 or 维修处理). */
    private void open(String phone, String passwd, String entry) throws Exception {
        // The phone decides the role: the first account is used for administrator tests, the
        // second for repairman tests.
        login(phone, passwd);
        // The upgrade prompt is cancelled first so the following clicks reach the home screen.
        app.click("btn_cancel").click("维修管理").waitFor(500);
        app.click(entry).waitFor(2500);
    }

    /**
     * Looks up an order by id in the server's repair_orders. It fails with an AssertionError
     * naming the id, not a null pointer later on.
     */
    private JsonObject order(int id) {
        for (JsonElement e : server.data().getAsJsonArray("repair_orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    /** The tap (水龙头) in the material stock. */
    private JsonObject tap() {
        // The first goods entry in the first goods category; tests change and read its count to
        // check stock.
        return server.data().getAsJsonArray("repair_goods").get(0).getAsJsonObject().getAsJsonArray("goods_list").get(0).getAsJsonObject();
    }

    /** The page of the current screen's pager of this class. */
    private Fragment page(Class<? extends Fragment> cls) {
        // Only fragments of the current activity's support fragment manager are searched, and the
        // first instance of the class wins.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Clicks the view with this id in the first row of a page. */
    private void clickIn(Class<? extends Fragment> cls, String id) throws Exception {
        // The id is resolved by name in the app's package, so tests can name views as plain
        // strings.
        View root = page(cls).getView();
        root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName())).performClick();
        // Every clickIn waits afterwards so that the screen or request it starts can finish.
        app.waitFor(1500);
    }

    /**
     * Reads a view's text by id name from the page's view, with the same id lookup as clickIn.
     */
    private String textIn(Class<? extends Fragment> cls, String id) {
        View root = page(cls).getView();
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()))).getText().toString();
    }

    private boolean uploaded(JsonObject o, String list) {
        // True only when the list holds exactly one entry and that entry is a server upload path.
        // A test that adds one photo therefore also fails if a second one was stored.
        return o.getAsJsonArray(list).size() == 1 && o.getAsJsonArray(list).get(0).getAsString().contains("/uploads/");
    }

    @Test
    public void adminAssignsAnOrderAndTheListMovesOn() throws Exception {
        open("13800000001", "abc123", "报修管理");
        assertTrue(app.current() instanceof RepairActivity);
        assertEquals("宿舍2号楼走廊灯不亮", ((TextView) app.view("desc")).getText().toString());

        // Order 5002 is the first awaiting order on the list, the one the assign button acts on.
        app.click("bt_assign").waitFor(1500);
        app.click("李娜现有1单任务").click("确定指派").waitFor(1500);
        assertEquals("指派成功", app.toast());
        // Assigning records the chosen repairman's id, 1002, and moves the order's status to 2.
        assertEquals(1002, order(5002).get("repair_uid").getAsInt());
        assertEquals(2, order(5002).get("status").getAsInt());
        // the awaiting list is reloaded without the assigned order
        assertEquals("教学楼三楼男厕水管漏水", ((TextView) app.view("desc")).getText().toString());
    }

    @Test
    public void repairmanCatchesAndStartsOrders() throws Exception {
        open("13800000002", "lina2024", "维修处理");
        assertTrue(app.current() instanceof RepairManActivity);
        // Catching takes the first awaiting order, 5002, for the logged-in repairman.
        app.click("catch_order").waitFor(1500);
        assertEquals("抢单成功", app.toast());
        assertEquals(1002, order(5002).get("repair_uid").getAsInt());

        // Starting acts on order 5003 and sets its status to 3.
        app.click("start_deal").waitFor(1500);
        assertEquals(3, order(5003).get("status").getAsInt());
        app.click("处理中").waitFor(1500);
        // Each status tab is its own fragment, so the text is read from the page for that tab.
        assertEquals("维修中", textIn(RepairManPogressFragment.class, "status"));
        app.click("已处理").waitFor(1500);
        assertEquals("已评价", textIn(RepairManDealFragment.class, "status"));
    }

    @Test
    public void detailShowsTheOrderItsTraceAndStatus() throws Exception {
        open("13800000001", "abc123", "报修管理");
        // The order's picture opens a viewer, and back returns to the list before the detail is
        // opened.
        app.click("iv_img");
        assertTrue(app.current() instanceof ShowPicActivity);
        app.back();
        app.click("查看").waitFor(1500);
        assertTrue(app.current() instanceof RepairDetailNewActivity);
        assertEquals("WX20240301002", ((TextView) app.view("tv_order_id")).getText().toString());
        // The first trace step shown in the detail is the order's creation.
        assertEquals("报修成功", ((TextView) app.view("detail_trace_title_1")).getText().toString());
        app.click("more");
        assertTrue(app.current() instanceof RepairStatusDetailActivity);
        // The full trace screen lists the same first step.
        app.view("报修成功");
    }

    @Test
    public void repairmanRecordsTheHandlingAndFinishes() throws Exception {
        // The order is put in progress before login so it appears on the in-progress tab.
        order(5003).addProperty("status", 3);
        open("13800000002", "lina2024", "维修处理");
        app.click("处理中").waitFor(1500);
        clickIn(RepairManPogressFragment.class, "add_record");
        assertTrue(app.current() instanceof DealSubMitActivity);
        app.click("header_right_tv");
        // Submitting with neither text nor photo adds no note.
        assertTrue(order(5003).getAsJsonArray("note_list").size() == 0);
        takePhoto("iv_photo");
        app.type("et_description", "拆下旧锁芯").click("header_right_tv").waitFor(2500);
        JsonObject note = order(5003).getAsJsonArray("note_list").get(0).getAsJsonObject();
        assertEquals("拆下旧锁芯", note.get("desc").getAsString());
        assertTrue(uploaded(note, "img_list"));

        // one tap left in stock: a second one is refused on the screen
        tap().addProperty("count", 1);
        clickIn(RepairManPogressFragment.class, "start_deal");
        assertTrue(app.current() instanceof HandleFinishBindActivity);
        app.waitFor(1000).click("rl_assigned").click("btn_increase").click("btn_increase");
        assertEquals("库存不足", app.toast());
        app.click("btn_select_sure");
        // The selection reads the goods name and count, one tap.
        assertEquals("水龙头*1 ", ((TextView) app.view("tv_select")).getText().toString());
        app.click("header_right_tv");
        // The finish form needs text; the photo alone is not enough.
        assertEquals("文字不能为空", app.toast());
        takePhoto("iv_photo");
        app.type("et_description", "更换门锁一把").click("header_right_tv").waitFor(2500);
        // Finishing moves the order to status 4, stores the finish photo and takes the used tap
        // out of stock.
        assertEquals(4, order(5003).get("status").getAsInt());
        assertTrue(uploaded(order(5003), "finish_img_list"));
        assertEquals(0, tap().get("count").getAsInt());
        // The goods used are stored on the order by their goods id.
        assertEquals(301, order(5003).getAsJsonArray("goods_list").get(0).getAsJsonObject().get("id").getAsInt());
        app.click("已处理").waitFor(1500);
        assertEquals("已完成", textIn(RepairManDealFragment.class, "status"));
    }

    @Test
    public void adminSetsTheDifficultyAndAStarIsRequired() throws Exception {
        open("13800000001", "abc123", "报修管理");
        app.click("bt_set_score").waitFor(500);
        assertTrue(app.current() instanceof RepairSetDifficultyActivity);
        // Saving with no star set is refused and the difficulty stays 0.
        app.click("ll_header_right_ll").waitFor(1500);
        assertEquals("设置难度系数失败", app.toast());
        assertEquals(0, order(5002).get("difficulty").getAsInt());

        // Setting the rating to 4 makes the same save succeed and store difficulty 4.
        app.type("ratingBar_score", "4");
        app.click("ll_header_right_ll").waitFor(1500);
        assertEquals("设置难度系数成功", app.toast());
        assertEquals(4, order(5002).get("difficulty").getAsInt());
    }

    @Test
    public void adminScoresFromTheDetailAndItShowsTheNewStars() throws Exception {
        open("13800000001", "abc123", "报修管理");
        app.click("查看").waitFor(1500);
        app.click("评分").waitFor(500);
        app.type("ratingBar_score", "4").click("ll_header_right_ll").waitFor(1500);
        app.back();
        assertTrue(app.current() instanceof RepairDetailNewActivity);
        // After returning, the detail shows the new rating without being reopened.
        assertEquals(4f, ((RatingBar) app.view("ratingBar_score")).getRating(), 0f);
        assertFalse(app.describe().contains("报修单信息"));    // one page, no tabs
    }

    @Test
    public void theAreaFilterKeepsABuildingsOrders() throws Exception {
        open("13800000002", "lina2024", "维修处理");
        // The count is read from the inner adapter inside the header and footer wrapper. The
        // adapter is taken once here and read again after each filter, so the test relies on the
        // page reloading that same adapter.
        RecyclerView.Adapter catching = ((HeaderAndFooterRecyclerViewAdapter)
                ((RepairManCatchOrderFragment) page(RepairManCatchOrderFragment.class)).mXRecycle.getAdapter()).getInnerAdapter();
        // Two orders are open for catching before any area filter.
        assertEquals(2, catching.getItemCount());
        // The area picker goes down campus, area and building. Picking one building leaves only
        // its order.
        app.click("全部区域").waitFor(500).click("主校区").click("西区").click("学生公寓2号楼").waitFor(1500);
        assertEquals(1, catching.getItemCount());
        assertEquals("宿舍2号楼走廊灯不亮", textIn(RepairManCatchOrderFragment.class, "desc"));
        // The area with no buildings must not list the building's order.
        app.click("西区").waitFor(500).click("主校区").click("南区").waitFor(1500);   // an area with no buildings
        assertFalse(app.describe().contains("宿舍2号楼走廊灯不亮"));
        app.click("南区").waitFor(500).click("主校区").click("全部").waitFor(1500);
        // Choosing 全部 under the campus brings back both orders.
        assertEquals(2, catching.getItemCount());
    }

    @Test
    public void adminFiltersAndAssignsKeepToTheirOwnPicker() throws Exception {
        open("13800000001", "abc123", "报修管理");
        // Closing the item picker by its background leaves the item filter unchanged.
        app.click("全部项目").waitFor(500).click("fl_bg");                   // the item picker, closed unpicked
        app.click("bt_assign").waitFor(1500).click("赵师傅现有0单任务");
        // Picking a repairman from the assign list asks for confirmation, which shows this picker
        // is separate from the filter.
        assertTrue(app.describe().contains("确定要指派给赵师傅吗？"));
        assertEquals("全部项目", ((TextView) app.view("tv_select_item1")).getText().toString());
        app.back().click("bt_assign").waitFor(1500).click("fl_bg");         // the people picker, closed unpicked
        app.click("全部区域").waitFor(500).click("主校区").click("南区").waitFor(1500);
        // An area pick changes only the area filter's label.
        assertEquals("南区", ((TextView) app.view("tv_select_item2")).getText().toString());
        assertFalse(app.describe().contains("确定要指派"));                  // no assign prompt from the area pick
    }

    @Test
    public void adminRepliesToAnEvaluation() throws Exception {
        open("13800000001", "abc123", "报修管理");
        app.click("已处理").waitFor(1500);
        // The finish button on the handled tab's first row opens the order's detail with its
        // evaluation.
        clickIn(RepairDealNewFragment.class, "bt_finish");
        assertTrue(app.current() instanceof RepairDetailNewActivity);
        app.view("修得很快，谢谢");
        app.click("reply_btn").waitFor(500);
        assertTrue(app.current() instanceof ReplyCommentActivity);
        app.click("header_right_tv").waitFor(500);
        assertEquals("请填写回复内容", app.toast());
        // An empty reply is refused, and the evaluation still has no replies.
        assertEquals(0, order(5004).getAsJsonArray("cmnt_list").get(0).getAsJsonObject().getAsJsonArray("reply_list").size());
        takePhoto("iv_photo");
        app.type("et_description", "感谢您的评价").click("header_right_tv").waitFor(2500);
        JsonObject reply = order(5004).getAsJsonArray("cmnt_list").get(0).getAsJsonObject()
                .getAsJsonArray("reply_list").get(0).getAsJsonObject();
        assertEquals("感谢您的评价", reply.get("content").getAsString());
        assertTrue(uploaded(reply, "img_list"));
        // The reply carries the replying account's user_info, not the evaluator's.
        assertEquals("张伟", reply.getAsJsonObject("user_info").get("name").getAsString());
        // the reply's result closes the detail as well, back to the list
        assertTrue(app.current() instanceof RepairActivity);

        // Opening the same order again shows the evaluation detail screen through 详情.
        clickIn(RepairDealNewFragment.class, "bt_finish");
        app.click("详情");
        assertTrue(app.current() instanceof EvaluateDetailActivity);
        app.view("修得很快，谢谢");
    }

    @Test
    public void repairmanStartsAnOrderFromItsDetail() throws Exception {
        open("13800000002", "lina2024", "维修处理");
        app.click("待处理").waitFor(1500);
        clickIn(RepairManWaitDealFragment.class, "item");
        assertTrue(app.current() instanceof RepairManDetailNewActivity);
        // The waiting order's detail shows its status and who holds it.
        assertEquals("待维修", ((TextView) app.view("order_status")).getText().toString());
        app.view("已指派给李娜");
        app.click("开始处理").waitFor(1500);
        assertEquals(3, order(5003).get("status").getAsInt());
        // Starting from the detail adds a third trace step after the two existing ones.
        assertEquals("开始维修", order(5003).getAsJsonArray("trace_list").get(2).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void repairmanEditsHisRecord() throws Exception {
        open("13800000002", "lina2024", "维修处理");
        app.click("已处理").waitFor(1500);
        clickIn(RepairManDealFragment.class, "item");
        assertTrue(app.current() instanceof RepairManDetailNewActivity);
        // The repairman's record tab must be chosen first so its edit control can be clicked.
        app.click("维修员记录").click("rl_edit").waitFor(500);
        assertTrue(app.current() instanceof DealSubMitEditActivity);
        takePhoto("iv_photo");
        // The edited text and a new photo replace the first note of order 5004.
        app.type("desc_line_500", "更换水龙头一个并检查水管").click("header_right_tv").waitFor(2500);
        JsonObject note = order(5004).getAsJsonArray("note_list").get(0).getAsJsonObject();
        assertEquals("更换水龙头一个并检查水管", note.get("desc").getAsString());
        assertTrue(uploaded(note, "img_list"));
    }

    @Test
    public void onlyARepairmanMayCatchAnOrder() throws Exception {
        // The administrator account opens the repairman screen, so the server refuses the catch.
        open("13800000001", "abc123", "维修处理");
        app.click("catch_order").waitFor(1500);
        assertEquals("抢单失败", app.toast());
        // The refused catch leaves order 5002 at status 1.
        assertEquals(1, order(5002).get("status").getAsInt());
    }

    @Test
    public void adminStopsAnOrderWithAReason() throws Exception {
        open("13800000001", "abc123", "报修管理");
        app.click("终止");
        assertTrue(app.current() instanceof DealSubMitActivity);
        app.click("header_right_tv");
        // Stopping needs a reason; without one nothing is sent.
        assertEquals("请填写终止原因", app.toast());
        app.type("et_description", "用户已自行修好").click("header_right_tv").waitFor(1500);
        assertEquals("成功", app.toast());
        // Stopping sets status 6 and adds a trace step whose remark starts with a fixed prefix
        // followed by the typed reason.
        assertEquals(6, order(5002).get("status").getAsInt());
        JsonObject step = order(5002).getAsJsonArray("trace_list").get(1).getAsJsonObject();
        assertEquals("工单已终止：用户已自行修好", step.get("remark").getAsString());
        // the awaiting list is reloaded without the closed order
        assertTrue(app.current() instanceof RepairActivity);
        assertEquals("教学楼三楼男厕水管漏水", ((TextView) app.view("desc")).getText().toString());
    }

    @Test
    public void adminSendsHelpersToAnOrderInHand() throws Exception {
        open("13800000001", "abc123", "报修管理");
        app.click("处理中").waitFor(1500);
        clickIn(RepairProgressNewFragment.class, "item");
        assertTrue(app.current() instanceof RepairDetailNewActivity);
        app.click("协助指派").waitFor(1500);
        assertTrue(app.current() instanceof DealSubMitActivity);
        app.click("rl_assigned").click("李娜现有1单任务").click("确定");
        app.click("header_right_tv").waitFor(1500);
        // The picker toggles: the holder is chosen first, then the second tap in the next step
        // clears her again.
        assertEquals("请选择协助的维修人员", app.toast());    // she holds the order already
        app.click("rl_assigned").click("李娜现有1单任务").click("赵师傅现有0单任务").click("确定");
        app.type("et_description", "需要两人搬梯子").click("header_right_tv").waitFor(1500);
        assertEquals("成功", app.toast());
        // After the holder is cleared and the other repairman is chosen, only his id, 2001, is
        // stored as a helper.
        assertEquals("[2001]", order(5003).get("assist_uids").toString());
        JsonObject step = order(5003).getAsJsonArray("trace_list").get(2).getAsJsonObject();
        // The trace remark joins the helper's name and the typed reason.
        assertEquals("协助指派给赵师傅：需要两人搬梯子", step.get("remark").getAsString());
    }

    @Test
    public void aHelperSeesTheOrderWithoutTheHoldersActions() throws Exception {
        // The order is given to the other repairman, with the logged-in one as its helper, before
        // login.
        order(5003).addProperty("repair_uid", 2001);
        order(5003).add("assist_uids", JsonParser.parseString("[1002]"));
        open("13800000002", "lina2024", "维修处理");
        app.click("待处理").waitFor(1500);
        // A helper still sees the order on his waiting tab.
        assertEquals("办公室门锁损坏", textIn(RepairManWaitDealFragment.class, "desc"));
        clickIn(RepairManWaitDealFragment.class, "item");
        assertTrue(app.current() instanceof RepairManDetailNewActivity);
        for (String id : new String[]{"start_deal", "forward_work", "ask_help"}) {
            View v = app.current().findViewById(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
            // The id is passed as the message, so a failure names the button that was still
            // visible.
            assertEquals(id, View.GONE, v.getVisibility());
        }
    }

    @Test
    public void adminReassignsOnlyToAChosenRepairman() throws Exception {
        open("13800000001", "abc123", "报修管理");
        app.click("处理中").waitFor(1500);
        clickIn(RepairProgressNewFragment.class, "bt_assign");
        assertTrue(app.current() instanceof DealSubMitActivity);
        app.type("et_description", "换人处理").click("header_right_tv").waitFor(1500);
        // Reassigning without a chosen repairman is refused, and the order keeps its holder, 1002.
        assertEquals("请选择指派人员", app.toast());
        assertEquals(1002, order(5003).get("repair_uid").getAsInt());
        app.click("rl_assigned").click("赵师傅现有0单任务");
        // The reason typed before the refusal is still in the field, so only the repairman is
        // chosen before saving again.
        app.click("header_right_tv").waitFor(1500);
        assertEquals(2001, order(5003).get("repair_uid").getAsInt());
    }
}
