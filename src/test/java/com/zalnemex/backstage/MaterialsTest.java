/*
 * Drives the canteen materials screens end to end: each test logs in through the inherited
 * helpers, walks the menus by tapping labels and view ids, and checks both what the screens show
 * and what the server's JSON arrays hold afterwards. Server data is changed before a screen opens
 * when its first load should see it, and between steps when a test needs a change made elsewhere
 * mid-flow. Requisitions and allocations share the wh_requisitions array, told apart by type, and
 * new entries follow the three seeded ones, so index 3 holds each new order. Web pages are checked
 * through the bridge calls the app answers.
 */
package com.zalnemex.backstage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.zalnemex.backstage.module.commit.base.BaseWebViewActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.AddAllocationApplyActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.InventoryAllocationDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsStatisticsDeliveryOrderDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.RequisitionConfirmActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.RequisitionOrderDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.SelectRequisitionActivity;
import com.zalnemex.backstage.module.home.material_manage.MaterialManageWebViewActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.zalnemex.backstage.WarehouseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Canteen materials: requisitions, inventory allocation and purchasing, against the server stand-in.
 */
public class MaterialsTest extends AppTest {

    /** Logs in, closes the upgrade offer and opens this entry of the canteen menu. */
    private void open(String entry) throws Exception {
        login("13800000001", "abc123");
        // waitFor gives the entry's first list request time to answer before any assertion reads
        // the list.
        app.click("取消").click("食堂管理").click(entry).waitFor(1000);
    }

    /**
     * Reads a TextView on the current screen by id name; a view of another kind fails the cast.
     */
    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void requisitionListOpensAnOrdersGoods() throws Exception {
        open("物资请购");
        // texts collects the given id's text from each row in list order, so get(0) is the top
        // row.
        assertEquals("2026-12-11 16:00:00", texts((RecyclerView) app.view("my_recycleView"), "tv_time").get(0));
        app.click("2026-12-11 16:00:00").waitFor(800);
        assertTrue(app.current() instanceof RequisitionOrderDetailsActivity);
        assertEquals("QG20261211001", text("tv_order_number"));
        assertEquals("炒菜班", text("tv_team"));
        // The total appears as the count after an x, followed by the unit.
        assertEquals("x3袋", text("tv_total"));
    }

    @Test
    public void allocationListShowsOnlyAllocationsAndOpensOne() throws Exception {
        open("库存调拨");
        // A one-element list: the other entries of wh_requisitions, requisitions of type 1, must
        // not show here.
        assertEquals(List.of("DB20261212001"), texts((RecyclerView) app.view("recyclerview"), "tv_allocation_num"));
        app.click("DB20261212001").waitFor(800);
        assertTrue(app.current() instanceof InventoryAllocationDetailsActivity);
        assertEquals("待审核", text("tv_status"));
        assertEquals("¥ 240.00", text("tv_total_amount"));
    }

    @Test
    public void purchasingListsEveryOrderAndOpensOne() throws Exception {
        // Both status and its description change, since the row shows status_desc; done before
        // open so the first load sees it.
        server.data().getAsJsonArray("wh_purchases").get(0).getAsJsonObject().addProperty("status", 2);
        server.data().getAsJsonArray("wh_purchases").get(0).getAsJsonObject().addProperty("status_desc", "已入库");
        open("采购管理");
        RecyclerView list = (RecyclerView) app.view("recyclerview");
        // Both purchases are listed, the changed one included.
        assertEquals(List.of("PO20261201001", "PO20261202001"), texts(list, "tv_purchasing_num"));
        assertEquals(List.of("已入库", "待入库"), texts(list, "tv_status"));
        app.click("PO20261202001").waitFor(800);
        assertTrue(app.current() instanceof PurchasingManagerDetailsActivity);
        assertEquals("绿源蔬菜配送", text("tv_privider_name"));
        assertEquals("x50斤", text("tv_total"));
    }

    @Test
    public void okAfterTheGoodsFailedToLoadOpensAnEmptyConfirmation() throws Exception {
        open("物资请购");
        app.click("bt_create_requisition").waitFor(800);
        // Added after the team screen loaded but before a team is chosen, so only the goods
        // request meets the empty type.
        server.data().getAsJsonArray("wh_types").add(new JsonObject());    // a broken type: the goods list fails
        app.click("面点班").waitFor(800);
        assertTrue(app.current() instanceof SelectRequisitionActivity);
        // OK with nothing loaded must still move on to the confirmation screen.
        app.click("tv_ok").waitFor(500);
        assertTrue(app.current() instanceof RequisitionConfirmActivity);
    }

    @Test
    public void requisitionForAChosenTeamIsStoredWithItsGoods() throws Exception {
        open("物资请购");
        app.click("bt_create_requisition").waitFor(800).click("面点班").waitFor(800);
        // With nothing picked, OK keeps the goods screen, as the next assertion checks.
        app.click("tv_ok");
        assertTrue(app.current() instanceof SelectRequisitionActivity);
        app.click("iv_plus").click("iv_plus");
        // Two taps on the first good at 120.00 each: 2 × 120.00 = 240.00.
        assertEquals("¥240.00", text("tv_total_amount"));
        // The first OK opens the confirmation, the second submits it.
        app.click("tv_ok").waitFor(500).click("tv_ok").waitFor(1000);
        assertEquals("提交成功", app.toast());
        JsonObject order = server.data().getAsJsonArray("wh_requisitions").get(3).getAsJsonObject();
        // Type 1 marks a requisition; the allocation test below stores type 2.
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(1, order.get("team_id").getAsInt());
        // materiel_list holds a JSON array of id and count; two plus taps give count 2.
        assertEquals("[{\"id\":101,\"count\":2}]", order.get("materiel_list").toString());
    }

    /** Opens the date dialog from field and confirms the day of December 2026. */
    private void pickDay(String field, int day) throws Exception {
        // Month index 11 because DatePicker months run from 0.
        app.click(field);
        ((DatePicker) app.view("datepicker")).updateDate(2026, 11, day);
        app.click("btn_ok").waitFor(800);
    }

    @Test
    public void statisticsSumTheRequisitionDeliveriesOfTheChosenDays() throws Exception {
        JsonArray deliveries = server.data().getAsJsonArray("wh_deliveries");
        // A copy of the seeded delivery with a new id and a later day, so only the changed fields
        // differ.
        JsonObject second = deliveries.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 3);
        second.addProperty("delivery_date", "2026-12-09 10:00:00");
        // Prices are in cents: 1 × 125.00 + 2 × 85.00 = 295.00 for this delivery.
        second.add("materiel_list", JsonParser.parseString(
                "[{\"id\":101,\"delivery_num\":1,\"delivery_price\":12500},{\"id\":102,\"delivery_num\":2,\"delivery_price\":8500}]"));
        deliveries.add(second);
        open("物资请购");
        app.click("领料统计").waitFor(800);
        pickDay("tv_start_time", 1);
        pickDay("tv_end_time", 31);
        RecyclerView list = (RecyclerView) app.view("my_recycleView");
        assertEquals(List.of("2026-12-09 10:00:00", "2026-12-07 07:30:00"), texts(list, "tv_time"));
        // The count is of goods lines, not units: the copy holds quantities 1 and 2 yet shows 2.
        assertEquals(List.of("共2件", "共1件"), texts(list, "tv_total"));
        // The sum over both deliveries: 295.00 plus the seeded one's 250.00 gives 545.00.
        assertEquals("¥545.00", text("tv_total_amount"));
        // Moving the start past the seeded delivery's day drops it; the list reloads with no
        // further tap.
        pickDay("tv_start_time", 8);
        assertEquals(List.of("2026-12-09 10:00:00"), texts((RecyclerView) app.view("my_recycleView"), "tv_time"));
        app.click("2026-12-09 10:00:00").waitFor(800);
        assertTrue(app.current() instanceof MaterialsStatisticsDeliveryOrderDetailsActivity);
        assertEquals("面点班", text("tv_team"));
        // The detail amount carries no currency sign, unlike the list's total.
        assertEquals("295.00", text("tv_total_amount"));
        assertEquals(List.of("x1袋", "x2桶"), texts((RecyclerView) app.view("my_recycleView"), "tv_total"));
    }

    @Test
    public void statisticsStartingAfterTheirEndShowTheLoadError() throws Exception {
        open("物资请购");
        app.click("领料统计").waitFor(800);
        pickDay("tv_end_time", 10);
        pickDay("tv_start_time", 20);
        // The picker accepts a start after the end and shows it; the reversed range then fails to
        // load.
        assertEquals("2026-12-20", text("tv_start_time"));
        // The lookup's result is unused: the test only needs the load-error text to be found.
        app.view("加载失败，请点击重试");
    }

    @Test
    public void editingAWaitingRequisitionStoresItsNewCounts() throws Exception {
        open("物资请购");
        app.click("2026-12-11 16:00:00").waitFor(800).click("修改").waitFor(800);
        assertEquals("3", text("et_num"));
        // One more of good 101 makes 4; the category tab switches the list, and one of its first
        // good, id 201, is added.
        app.click("iv_plus").click("蔬菜").click("iv_plus").click("tv_ok").waitFor(500);
        assertTrue(app.current() instanceof RequisitionConfirmActivity);
        app.view("大米");
        app.view("白菜");
        app.click("tv_ok").waitFor(1000);
        assertEquals("提交成功", app.toast());
        JsonObject order = server.data().getAsJsonArray("wh_requisitions").get(1).getAsJsonObject();
        assertEquals("[{\"id\":101,\"count\":4},{\"id\":201,\"count\":1}]", order.get("materiel_list").toString());
        assertTrue(app.current() instanceof MaterialsRequisitionActivity);
        // 481.50 is 4 × 120.00 plus 1.50 for the one good 201; the list uses the full-width ￥, not
        // the sign on the goods screen.
        assertEquals("￥481.50", texts((RecyclerView) app.view("my_recycleView"), "tv_amount").get(0));
    }

    @Test
    public void aRequisitionDeliveredMeanwhileIsNotChanged() throws Exception {
        open("物资请购");
        app.click("2026-12-11 16:00:00").waitFor(800).click("修改").waitFor(800);
        app.click("iv_plus").click("tv_ok").waitFor(500);
        // Marked delivered on the server after the confirmation screen opened, just before
        // submitting.
        JsonObject order = server.data().getAsJsonArray("wh_requisitions").get(1).getAsJsonObject();
        order.addProperty("status", 2);
        app.click("tv_ok").waitFor(1000);
        assertEquals("申请单已处理，不能修改", app.toast());
        assertTrue(app.current() instanceof RequisitionConfirmActivity);
        // The stored list keeps the old count 3, not the 4 just chosen, and the user stays on the
        // confirmation screen.
        assertEquals("[{\"id\":101,\"count\":3}]", order.get("materiel_list").toString());
    }

    @Test
    public void allocationApplicationNeedsAWarehouseAndGoodsAndIsStored() throws Exception {
        open("库存调拨");
        // Committing empty checks the warehouse before the goods.
        app.click("bt_add_allocation").waitFor(800).click("bt_commit");
        assertEquals("请选择调入仓库", app.toast());
        // Two levels, the site and then a store in it, shown joined by a space.
        app.click("ll_call_in_warehouse").click("第一食堂库房").click("干货仓");
        assertEquals("第一食堂库房 干货仓", text("tv_call_in_warehouse"));
        app.click("bt_commit");
        assertEquals("请添加物资", app.toast());
        // Two of the first good, then one from the other category: 2 kinds, 2 + 1 = 3 pieces.
        app.click("ll_add_goods").waitFor(800).click("iv_plus").click("iv_plus").click("蔬菜").click("iv_plus").click("tv_ok");
        assertEquals("共2种，3件", text("tv_count"));
        app.click("bt_commit").waitFor(1000);
        assertEquals("提交成功", app.toast());
        JsonObject order = server.data().getAsJsonArray("wh_requisitions").get(3).getAsJsonObject();
        assertEquals(2, order.get("type").getAsInt());
        // 11 is the id of the store picked above.
        assertEquals(11, order.get("warehouse_id").getAsInt());
        assertEquals("[{\"id\":101,\"count\":2},{\"id\":201,\"count\":1}]", order.get("materiel_list").toString());
        app.waitFor(800);
        // After the commit the list reloads, and the apply_no the server made must head it.
        assertEquals(order.get("apply_no").getAsString(), texts((RecyclerView) app.view("recyclerview"), "tv_allocation_num").get(0));
    }

    @Test
    public void editingAnAllocationKeepsItsWarehouseAndStoresTheCounts() throws Exception {
        open("库存调拨");
        app.click("DB20261212001").waitFor(800).click("修改").waitFor(800);
        assertTrue(app.current() instanceof AddAllocationApplyActivity);
        // The edit screen starts from the allocation's stored warehouse.
        assertEquals("第一食堂库房 面点加工仓", text("tv_call_in_warehouse"));
        app.click("ll_add_goods").waitFor(800).click("iv_plus").click("tv_ok");
        app.click("bt_commit").waitFor(1000);
        assertEquals("修改成功", app.toast());
        // Index 2 is the seeded allocation, changed in place; one tap adds to its stored count,
        // giving 3.
        JsonObject order = server.data().getAsJsonArray("wh_requisitions").get(2).getAsJsonObject();
        assertEquals("[{\"id\":101,\"count\":3}]", order.get("materiel_list").toString());
    }


    @Test
    public void statisticsCancelledDatesAreNotQueriedByALaterOk() throws Exception {
        open("物资请购");
        app.click("领料统计").waitFor(800);
        pickDay("tv_start_time", 1);
        pickDay("tv_end_time", 31);
        app.click("tv_start_time");
        ((DatePicker) app.view("datepicker")).updateDate(2026, 11, 8);
        // Cancel must throw away the day set in the picker.
        app.click("btn_cancel");
        // Confirming the end date unchanged fires a new query with the dates the fields hold.
        app.click("tv_end_time").click("btn_ok").waitFor(800);
        assertEquals("2026-12-01", text("tv_start_time"));
        // Only the seeded delivery shows; had day 8 been taken as start, that delivery from the
        // day before would be gone.
        assertEquals(List.of("2026-12-07 07:30:00"), texts((RecyclerView) app.view("my_recycleView"), "tv_time"));
    }

    @Test
    public void requisitionDetailsShowTheirGoodsOnceAfterTheScreenIsRecreated() throws Exception {
        open("物资请购");
        app.click("2026-12-11 16:00:00").waitFor(800);
        // recreate rebuilds the activity the way a configuration change does, restoring its saved
        // state.
        app.current().recreate();
        app.waitFor(800);
        assertTrue(app.current() instanceof RequisitionOrderDetailsActivity);
        // One child: the goods fragment must not be added again beside the restored one.
        assertEquals(1, ((ViewGroup) app.view("fragment_container")).getChildCount());
    }

    @Test
    public void goodsOutWithoutARequisitionAfterPickingOneLeavesThatRequisitionWaiting() throws Exception {
        login("13800000001", "abc123");
        app.click("取消").click("食堂管理").click("仓库管理").click("出库管理").waitFor(1000);
        app.click("bt_confirm");
        app.click("ll_material").waitFor(800).click("示例学院").click("第一食堂").click("面点班");
        app.click("ll_warehourse_name").waitFor(800).click("干货仓");
        // A requisition is chosen, then replaced by the no-requisition entry.
        app.click("ll_buy_num").waitFor(800).click("QG20261210001");
        app.click("ll_buy_num").waitFor(800).click("无请购单");
        app.click("ll_privider").waitFor(800).click("金穗粮油公司");
        app.click("ll_buyer").waitFor(800).click("钱采购 13900000002");
        RecyclerView form = (RecyclerView) app.view("rv_warehourse_manager");
        // Scrolls to the last form row so the signature row is laid out and tappable; settle lets
        // that layout run.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        app.settle();
        app.click("ll_sign").draw("signature_pad").click("save_button");
        app.click("bt_commit").waitFor(1000);
        // Index 2: the new delivery follows the two seeded ones.
        JsonObject delivery = server.data().getAsJsonArray("wh_deliveries").get(2).getAsJsonObject();
        assertEquals("", delivery.get("apply_no").getAsString());
        // The requisition picked and then dropped keeps status 1.
        assertEquals(1, server.data().getAsJsonArray("wh_requisitions").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void materialsPushOpensTheRequisitionPageWhoseSignedDeliveryIsStored() throws Exception {
        login("13800000001", "abc123");
        app.click("取消");
        // The payload goes straight to PushManager as UTF-8 bytes, and opening the posted
        // notification starts the page it names.
        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(),
                "{\"b\":{\"c\":20800,\"id\":2,\"gid\":11,\"t\":\"领料单待出库\"}}".getBytes(StandardCharsets.UTF_8));
        app.settle();
        app.openNotification().waitFor(1000);
        assertTrue(app.current() instanceof MaterialManageWebViewActivity);
        BridgeWebView page = ((BaseWebViewActivity) app.current()).mJsBridgeWebView;
        // The page's base URL carries the push's id 2 as requisition_id.
        assertEquals("https://api.campus.example/schoolh5/material/RequisitionsOrderDetail.html?requisition_id=2",
                shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        // gid comes from the push; app_id is 0 here, while the home entry in the next test gives
        // 5.
        assertEquals("{\"gid\":11,\"app_id\":0,\"user_name\":\"张伟\"}", app.bridge("getMappInfo", ""));
        app.bridge("addSign", "");
        app.draw("signature_pad").click("save_button");
        // bridgeAnswer is the reply to addSign, sent once the drawing is saved.
        assertEquals("succeed", app.bridgeAnswer());
        // The page stores a delivery for the requisition at index 1 through the upload gateway.
        String answer = app.bridge("uploadFileGateway", "{\"service\": \"/swan/app/warehouse/delivery/order/add\", \"gid\": 11, \"type\": 1, "
                + "\"warehouse_id\": 11, \"team_id\": 2, \"apply_no\": \"QG20261211001\", "
                + "\"materiel_list\": \"[{\\\"id\\\": 101, \\\"delivery_num\\\": 3, \\\"delivery_price\\\": 12500}]\"}");
        assertTrue(answer, answer.contains("\"code\":0"));
        JsonObject delivery = server.data().getAsJsonArray("wh_deliveries").get(2).getAsJsonObject();
        // The drawn signature is uploaded and its stored address is kept on the delivery.
        assertTrue(delivery.get("sign").getAsString().startsWith("http://api.campus.example/uploads/"));
        // Storing the delivery moves its requisition to status 2.
        assertEquals(2, server.data().getAsJsonArray("wh_requisitions").get(1).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void homeMaterialsEntryOpensTheRequisitionListPage() throws Exception {
        login("13800000001", "abc123");
        app.click("取消").click("物资管理").waitFor(1000);
        BridgeWebView page = ((BaseWebViewActivity) app.current()).mJsBridgeWebView;
        assertEquals("https://api.campus.example/schoolh5/material/RequisitionsList.html", shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("{\"gid\":11,\"app_id\":5,\"user_name\":\"张伟\"}", app.bridge("getMappInfo", ""));     // the app's first group
        // gateway passes the request to the server and returns the reply text.
        String answer = app.bridge("gateway", "{\"service\": \"/swan/app/purchase/requisition/order_list\", \"gid\": 11, \"type\": 1}");
        assertTrue(answer, answer.contains("QG20261211001"));
        answer = app.bridge("getUserInfo", "");
        assertTrue(answer, answer.contains("\"name\":\"张伟\""));
        app.bridge("finishActivity", "");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void gatewayWithAnExpiredSessionSendsToLogin() throws Exception {
        login("13800000001", "abc123");
        app.click("取消").click("物资管理").waitFor(1000);
        // commit writes at once, so the next gateway call sends the replaced sid.
        app.current().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("sid", "expired").commit();
        String answer = app.bridge("gateway", "{\"service\": \"/swan/app/purchase/requisition/order_list\", \"gid\": 11, \"type\": 1}");
        // The refusal, carrying 62005, is passed back to the page, and the app moves to login.
        assertTrue(answer, answer.contains("62005"));
        assertTrue(app.current() instanceof LoginActivity);
    }
}
