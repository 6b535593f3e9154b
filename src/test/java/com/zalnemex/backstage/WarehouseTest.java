/*
 * Drives the canteen warehouse screens: the submenu routes, goods-in entries and goods-out
 * deliveries, the goods editors with their barcode scan, and the supplier and buyer pickers with
 * their search history. A form is built by tapping its pickers in order, each one refusing with a
 * toast until the one it depends on is set; then sign() signs it, bt_commit submits it, and the
 * test reads what the server stored in wh_entries, wh_deliveries, wh_stock or wh_requisitions.
 * Each submitted entry or delivery is read at index 2, after the two already in the data, and the
 * stored delivery type shows which kind of form was sent: 2 for a requisition, 1 for a team
 * without one, 3 for an allocation. The helpers home, openGoodsIn, openGoodsOut, formEnd, sign,
 * scan and search are the shared steps the tests chain.
 */
package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.InventoryAllocationListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.EXWarehourseManageActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.EXGoodsInfoActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.EXWareHourseDetailActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.EXWarehourseEditGoodsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui.SubMenuLevelOneActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui.SubMenuLevelTwoActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.EditGoodsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.GoodsInfoActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WareHoursingDetailActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WarehoursingManagentActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManActivity;
import com.zalnemex.backstage.module.statistics.ui.StatisticsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Canteen warehouse: the canteen menu router, goods in and goods out, against the server stand-in.
 */
public class WarehouseTest extends AppTest {

    /** Logs in and closes the upgrade offer that Home shows. */
    private void home() throws Exception {
        login("13800000001", "abc123");
        app.click("取消");
    }

    private void openGoodsIn() throws Exception {
        home();
        // The path is 食堂管理, 仓库管理, then 入库管理; the wait lets the entry list load before it is read.
        app.click("食堂管理").click("仓库管理").click("入库管理").waitFor(1000);
    }

    /** The texts of the views with this id name in a list's rows. */
    static List<String> texts(RecyclerView list, String id) {
        List<String> out = new ArrayList<>();
        // The id is looked up by name at runtime so callers can pass id names as strings.
        int viewId = list.getResources().getIdentifier(id, "id", list.getContext().getPackageName());
        // Only rows currently laid out as children are read, so rows scrolled off screen are
        // missed, and rows whose view is absent or not a TextView are skipped; positions in the
        // result therefore need not match adapter positions.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(viewId);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void canteenAndRepairMenusRouteEachCode() throws Exception {
        home();
        app.click("维修管理");
        assertTrue(app.current() instanceof SubMenuLevelOneActivity);
        // Each route is opened, its activity class compared exactly, then closed with back so the
        // next tap starts again from the same submenu.
        Object[][] repairs = {{"报修管理", RepairActivity.class}, {"维修处理", RepairManActivity.class}, {"维修统计", StatisticsActivity.class}};
        for (Object[] r : repairs) {
            app.click((String) r[0]).waitFor(800);
            assertEquals(r[1], app.current().getClass());
            app.back();
        }
        // One back leaves the repair submenu for Home before 食堂管理 is opened.
        app.back().click("食堂管理");
        assertTrue(app.current() instanceof SubMenuLevelOneActivity);
        Object[][] routes = {{"物资请购", MaterialsRequisitionActivity.class}, {"食堂巡检", CanteenTaskActivity.class},
                {"库存调拨", InventoryAllocationListActivity.class}, {"采购管理", PurchasingManagerListActivity.class}};
        for (Object[] r : routes) {
            app.click((String) r[0]).waitFor(800);
            assertEquals(r[1], app.current().getClass());
            app.back();
        }
        // 仓库管理 is a second-level submenu holding the 入库管理 and 出库管理 routes.
        app.click("仓库管理");
        assertTrue(app.current() instanceof SubMenuLevelTwoActivity);
        app.click("入库管理").waitFor(800);
        assertTrue(app.current() instanceof WarehoursingManagentActivity);
        app.back().click("出库管理").waitFor(800);
        assertTrue(app.current() instanceof EXWarehourseManageActivity);
    }

    @Test
    public void goodsInListsTheGroupsEntriesNewestFirstAndOpensOne() throws Exception {
        openGoodsIn();
        assertEquals("第一食堂", ((TextView) app.view("header_middle_title")).getText().toString());
        RecyclerView list = (RecyclerView) app.view("my_recycleView");
        // The list is newest first, so index 0 holds the latest entry's batch and total.
        assertEquals("RK20261206001", texts(list, "tv_batch_num").get(0));
        assertEquals("¥1200.00", texts(list, "tv_money").get(0));
        app.click("RK20261206001").waitFor(800);
        assertTrue(app.current() instanceof WareHoursingDetailActivity);
        // Opening the entry shows the purchase order it came from and its buyer.
        assertEquals("PO20261130001", ((TextView) app.view("tv_num")).getText().toString());
        assertEquals("钱采购13900000002", ((TextView) app.view("tv_contact")).getText().toString());
        // the total of the goods lines, each line's count × price
        assertEquals("¥1200.00", ((TextView) app.view("tv_end_total")).getText().toString());
    }

    /** Scrolls the create form to its last rows (goods, remark, signature). */
    private void formEnd() throws Exception {
        RecyclerView form = (RecyclerView) app.view("rv_warehourse_manager");
        // Scrolls to the last adapter position so the goods, remark and signature rows exist as
        // views before they are tapped; settle lets the layout catch up.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        app.settle();
    }

    /** Signs on the signature pad of AddSignActivity with one stroke and saves, returning to the caller. */
    private void sign() throws Exception {
        // The form is scrolled first because ll_sign sits in its last rows.
        formEnd();
        app.click("ll_sign").draw("signature_pad").click("save_button");
    }

    @Test
    public void goodsInFromAPurchaseOrderStoresTheEntryAndTheStock() throws Exception {
        openGoodsIn();
        // bt_confirm starts a new entry; the supplier is chosen first, since the purchase-order
        // picker follows the chosen supplier.
        app.click("bt_confirm").click("ll_privider").waitFor(800);
        app.click("金穗粮油公司");
        assertEquals("金穗粮油公司", ((TextView) app.view("tv_privider")).getText().toString());
        app.click("ll_buy_num").waitFor(800);
        // 查看详情 opens an order's detail from the picker; back returns to the picker to choose the
        // order.
        app.click("查看详情").waitFor(800);
        assertEquals("赵采购 13900000001", ((TextView) app.view("tv_contact")).getText().toString());
        app.back().click("PO20261201001").waitFor(800);
        // Choosing the order fills the warehouse from it.
        assertEquals("第一食堂库房 干货仓", ((TextView) app.view("tv_warehourse_name")).getText().toString());
        // Submitting before signing is refused with a toast.
        app.click("bt_commit");
        assertEquals("请添加签名", app.toast());
        sign();
        app.click("bt_commit").waitFor(1000);
        assertEquals("入库成功", app.toast());
        // The new entry is index 2 in wh_entries; it carries both goods lines of the order, and
        // the order is marked 已入库.
        JsonObject entry = server.data().getAsJsonArray("wh_entries").get(2).getAsJsonObject();
        assertEquals("PO20261201001", entry.get("purchase_no").getAsString());
        assertEquals(2, entry.getAsJsonArray("materiel_list").size());
        assertEquals("已入库", server.data().getAsJsonArray("wh_purchases").get(0).getAsJsonObject().get("status_desc").getAsString());
        assertTrue(app.current() instanceof WarehoursingManagentActivity);
        app.waitFor(800);
        // After the wait the list's first row is the new batch, so new entries go to the top.
        assertEquals(entry.get("batch_no").getAsString(), texts((RecyclerView) app.view("my_recycleView"), "tv_batch_num").get(0));
    }

    private void openGoodsOut() throws Exception {
        home();
        // The path is 食堂管理, 仓库管理, then 出库管理.
        app.click("食堂管理").click("仓库管理").click("出库管理").waitFor(1000);
    }

    @Test
    public void goodsOutListsTheDeliveriesAndOpensAnAllocation() throws Exception {
        openGoodsOut();
        RecyclerView list = (RecyclerView) app.view("my_recycleView");
        // Two deliveries, newest first; the first has no team, so its tv_material_group text is
        // empty.
        assertEquals(List.of("CK20261208001", "CK20261207001"), texts(list, "tv_batch_num"));
        assertEquals(List.of("", "面点班"), texts(list, "tv_material_group"));
        app.click("CK20261208001").waitFor(800);
        assertTrue(app.current() instanceof EXWareHourseDetailActivity);
        assertEquals("第一食堂库房 冷藏仓", ((TextView) app.view("tv_material_group")).getText().toString());
        // The detail shows each line as price × count with its unit.
        assertEquals("¥85.00 × 1桶", ((TextView) app.view("tv_goods_price_count")).getText().toString());
    }

    @Test
    public void directGoodsOutForARequisitionTakesTheGoodsFromStock() throws Exception {
        openGoodsOut();
        // The form checks its fields in order: tapping the requisition picker first asks for the
        // team, then for the warehouse.
        app.click("bt_confirm").click("ll_buy_num");
        assertEquals("请选择领料班组", app.toast());
        // The team is picked down a tree: school, canteen, team.
        app.click("ll_material").waitFor(800).click("示例学院").click("第一食堂").click("面点班");
        app.click("ll_buy_num");
        assertEquals("请选择仓库", app.toast());
        app.click("ll_warehourse_name").waitFor(800).click("干货仓");
        app.click("ll_buy_num").waitFor(800);
        RecyclerView requisitions = (RecyclerView) app.view("my_recycleView");
        // The picker offers a 无请购单 row ahead of the real requisitions.
        assertEquals(List.of("无请购单", "QG20261210001"), texts(requisitions, "tv_requestion_no"));
        app.click("QG20261210001");
        // Picking a requisition fills its goods, two kinds and three units in all.
        assertEquals("共2种 数量 3", ((TextView) app.view("tv_goods_count_type")).getText().toString());
        app.click("bt_commit");
        // Submitting asks for a supplier first, then a signature.
        assertEquals("请选择供应商", app.toast());
        app.click("ll_privider").waitFor(800);
        app.click("金穗粮油公司");
        app.click("ll_buyer").waitFor(800);
        app.click("钱采购 13900000002");
        app.click("bt_commit");
        assertEquals("请添加签名", app.toast());
        // The delivery goes to the top of the goods-out list, with the requisition, team, supplier
        // and buyer chosen above.
        JsonObject delivery = signAndSubmitDelivery();
        app.waitFor(800);
        assertEquals(delivery.get("code").getAsString(), texts((RecyclerView) app.view("my_recycleView"), "tv_batch_num").get(0));
        assertEquals("QG20261210001", delivery.get("apply_no").getAsString());
        assertEquals(2, delivery.get("type").getAsInt());
        assertEquals(1, delivery.get("team_id").getAsInt());
        assertEquals(2, delivery.get("supplier_id").getAsInt());
        assertEquals(2002, delivery.get("purchase_uid").getAsInt());
        // The requisition moves to status 2, and the two stocked goods are reduced in wh_stock.
        assertEquals(2, server.data().getAsJsonArray("wh_requisitions").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(19, server.data().getAsJsonArray("wh_stock").get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(6, server.data().getAsJsonArray("wh_stock").get(1).getAsJsonObject().get("count").getAsInt());
    }

    /** Signs and submits the delivery form; back on the goods-out list, answers the delivery the server stored. */
    private JsonObject signAndSubmitDelivery() throws Exception {
        sign();
        // A successful submit returns to EXWarehourseManageActivity; the assertion stops here
        // otherwise.
        app.click("bt_commit").waitFor(1000);
        assertTrue(app.current() instanceof EXWarehourseManageActivity);
        // Index 2 is the third delivery, after the two already in the data, so each test that
        // submits one reads it there.
        return server.data().getAsJsonArray("wh_deliveries").get(2).getAsJsonObject();
    }

    /** Taps the scan icon of the goods editor; the camera sees the label of this code, a picture the server stand-in writes. */
    private void scan(String code) throws Exception {
        // The path typed into the 图片路径 field names the picture for that code under target/labels,
        // and 识别 reads it.
        app.click("header_right_iv").type("图片路径", "target/labels/" + code + ".png").click("识别").waitFor(800);
    }

    @Test
    public void scanningABarcodeFindsTheGoodsOrSaysItIsUnknown() throws Exception {
        openGoodsIn();
        app.click("bt_confirm").click("tv_type_direct").waitFor(800);
        RecyclerView form = (RecyclerView) app.view("rv_warehourse_manager");
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        app.settle();
        // Adding goods without a warehouse is refused, and so is a warehouse without a supplier,
        // so the order is supplier, warehouse, goods.
        app.click("ll_add_goods");
        assertEquals("请先选择仓库", app.toast());
        form.scrollToPosition(0);
        app.settle();
        app.click("ll_warehourse_name");
        assertEquals("请选择供应商", app.toast());
        app.click("ll_privider").waitFor(800);
        app.click("绿源蔬菜配送");
        // The warehouse picker goes from storehouse to store.
        app.click("ll_warehourse_name").click("第一食堂库房").click("干货仓");
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        app.settle();
        // The first ll_add_goods is left at once, before the goods types arrive; the second tap
        // must still open EditGoodsActivity.
        app.click("ll_add_goods").back().waitFor(1500);         // left before the goods types arrive
        app.click("ll_add_goods").waitFor(800);
        assertTrue(app.current() instanceof EditGoodsActivity);
        scan("6901234567878");
        // A known barcode fills in the goods and toasts its name.
        assertEquals("该商品名字为白菜", app.toast());
        assertEquals("白菜", ((TextView) app.view("tv_privider")).getText().toString());
        // An emptied price is refused on confirm.
        app.type("et_warehoursing_price", "").click("bt_confirm");
        assertEquals("请输入入库价格", app.toast());
        app.back();
        scan("YT7788990011");     // a parcel's label, no goods' barcode
        // A code that is no goods' barcode gets 未找到该物料.
        assertEquals("未找到该物料", app.toast());
    }

    @Test
    public void goodsOutForATeamTakesScannedGoodsWithARemark() throws Exception {
        openGoodsOut();
        app.click("bt_confirm").click("tv_type_direct").waitFor(800);
        app.click("ll_material").waitFor(800).click("示例学院").click("第一食堂").click("炒菜班");
        app.click("ll_warehourse_name").waitFor(800).click("干货仓");
        // 无请购单 makes a team delivery without a requisition.
        app.click("ll_buy_num").waitFor(800).click("无请购单");
        formEnd();
        app.click("ll_add_goods").waitFor(800);
        assertTrue(app.current() instanceof EXWarehourseEditGoodsActivity);
        scan("6901234567878");
        // The first barcode's goods have no stock to take out here, so the out editor refuses
        // them.
        assertEquals("该物料库存不足", app.toast());
        scan("6901234567892");
        // wh_stock index 0 ends at 17 after 3 are taken, so 20 were in stock and 21 is one over; 3
        // is accepted and the form total is 3 × 125.00 = 375.00.
        app.type("et_exwarehourse_count", "21").click("bt_confirm");
        assertEquals("出库数量超出库存量", app.toast());
        app.type("et_exwarehourse_count", "3").click("bt_confirm");
        assertEquals("¥375.00", ((TextView) app.view("tv_total")).getText().toString());
        formEnd();
        // An empty remark is refused before it is saved.
        app.click("ll_remarks").click("header_right_tv");
        assertEquals("备注不能为空", app.toast());
        app.type("et_write_sound", "午餐用料").click("header_right_tv");
        JsonObject delivery = signAndSubmitDelivery();
        assertEquals(1, delivery.get("type").getAsInt());
        assertEquals(2, delivery.get("team_id").getAsInt());
        assertEquals("午餐用料", delivery.get("remark").getAsString());
        assertEquals(17, server.data().getAsJsonArray("wh_stock").get(0).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void allocationMovesTheEditedGoodsToTheEntryWarehouse() throws Exception {
        openGoodsOut();
        app.click("bt_confirm").click("tv_allocation_exwarehourse").waitFor(800);
        // Allocation asks for the out warehouse first, then the entry warehouse, before its
        // applications can be listed.
        app.click("ll_buy_num");
        assertEquals("请选择调出仓库", app.toast());
        app.click("ll_material").click("第一食堂库房").click("冷藏仓");
        app.click("ll_buy_num");
        assertEquals("请选择调入仓库", app.toast());
        app.click("ll_warehourse_name").click("面点加工仓");
        app.click("ll_buy_num").waitFor(800).click("DB20261212001");
        // The chosen application brings one kind of goods, count 2.
        assertEquals("共1种 数量 2", ((TextView) app.view("tv_goods_count_type")).getText().toString());
        formEnd();
        app.click("大米（25kg/袋）");
        assertTrue(app.current() instanceof EXGoodsInfoActivity);
        // wh_stock index 2 ends at 1 after 3 are taken, so 4 were in stock and 5 is over; 3 is
        // accepted and replaces the application's count.
        app.type("et_exwarehourse_count", "5").click("bt_confirm");
        assertEquals("出库数量超出库存量限制", app.toast());
        app.type("et_exwarehourse_count", "3").click("bt_confirm");
        assertEquals("¥120.00 × 3袋", ((TextView) app.view("tv_goods_price_count")).getText().toString());
        JsonObject delivery = signAndSubmitDelivery();
        assertEquals(3, delivery.get("type").getAsInt());
        assertEquals(13, delivery.get("entry_warehouse_id").getAsInt());
        assertEquals("DB20261212001", delivery.get("apply_no").getAsString());
        JsonArray stock = server.data().getAsJsonArray("wh_stock");
        // The out store drops to 1, and a new stock row, index 3, holds the 3 moved into warehouse
        // 13.
        assertEquals(1, stock.get(2).getAsJsonObject().get("count").getAsInt());
        assertEquals(13, stock.get(3).getAsJsonObject().get("warehouse_id").getAsInt());
        assertEquals(3, stock.get(3).getAsJsonObject().get("count").getAsInt());
        // The allocation's requisition is marked 已出库.
        assertEquals("已出库", server.data().getAsJsonArray("wh_requisitions").get(2).getAsJsonObject().get("status_desc").getAsString());
    }

    @Test
    public void aNewAllocationApplicationIsOfferedToItsEntryWarehouseAndIssued() throws Exception {
        home();
        // A new allocation application is made in 库存调拨 with one goods item added by iv_plus.
        app.click("食堂管理").click("库存调拨").waitFor(1000).click("bt_add_allocation").waitFor(800);
        app.click("ll_call_in_warehouse").click("第一食堂库房").click("面点加工仓");
        app.click("ll_add_goods").waitFor(800).click("iv_plus").click("tv_ok").click("bt_commit").waitFor(1000);
        // The application is the fourth requisition, index 3; its apply_no is read from the server
        // and used as the row text in the allocation picker.
        String applyNo = server.data().getAsJsonArray("wh_requisitions").get(3).getAsJsonObject().get("apply_no").getAsString();
        // back leaves the application list for the canteen submenu, where 仓库管理 is opened.
        app.back().click("仓库管理").click("出库管理").waitFor(1000);
        app.click("bt_confirm").click("tv_allocation_exwarehourse").waitFor(800);
        app.click("ll_material").click("第一食堂库房").click("冷藏仓");
        app.click("ll_warehourse_name").click("面点加工仓");
        app.click("ll_buy_num").waitFor(800).click(applyNo);
        JsonObject delivery = signAndSubmitDelivery();
        assertEquals(applyNo, delivery.get("apply_no").getAsString());
        assertEquals(13, delivery.get("entry_warehouse_id").getAsInt());
        // Issuing the delivery marks the new application 已出库.
        assertEquals("已出库", server.data().getAsJsonArray("wh_requisitions").get(3).getAsJsonObject().get("status_desc").getAsString());
    }

    @Test
    public void editingAPurchaseOrdersGoodsChangesWhatIsEntered() throws Exception {
        openGoodsIn();
        app.click("bt_confirm").click("ll_privider").waitFor(800).click("金穗粮油公司");
        app.click("ll_buy_num").waitFor(800).click("PO20261201001").waitFor(800);
        formEnd();
        // Deleting one of the order's two lines leaves only the rice line to edit.
        app.click("花生油(5L/桶)").click("bt_delete");
        app.click("大米(25kg/袋)");
        assertTrue(app.current() instanceof GoodsInfoActivity);
        // The order holds 10 of this goods, so 12 is refused with a toast and the field is reset
        // to 10.
        app.type("et_warehoursing_count", "12");
        assertEquals("已达到物资添加上限", app.toast());
        assertEquals("10", ((TextView) app.view("et_warehoursing_count")).getText().toString());
        app.type("et_warehoursing_count", "6").click("bt_confirm");
        // A production date is required; 确定 on the date picker sets today's.
        assertEquals("生产日期不能为空", app.toast());
        app.click("tv_create_time").click("确定").click("bt_confirm");
        // The line shows price × count with x and no spaces, unlike the goods-out detail.
        assertEquals("¥118.00x6袋", ((TextView) app.view("tv_goods_price_count")).getText().toString());
        sign();
        app.click("bt_commit").waitFor(1000);
        JsonObject line = server.data().getAsJsonArray("wh_entries").get(2).getAsJsonObject()
                .getAsJsonArray("materiel_list").get(0).getAsJsonObject();
        // The stored line keeps goods id 101 with the edited count 6 and a yyyy-MM-dd production
        // date.
        assertEquals(101, line.get("id").getAsInt());
        assertEquals(6, line.get("entry_num").getAsInt());
        assertTrue(line.get("production_date").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    /** Types the search text and presses Enter in the search box. */
    private void search(String text) throws Exception {
        // The wait lets the filtered list arrive before a row is tapped.
        app.type("et_filter", text).enter("et_filter").waitFor(800);
    }

    @Test
    public void searchedSuppliersAndBuyersAreKeptInTheSearchHistory() throws Exception {
        openGoodsOut();
        // tv_filter reveals the search box and et_filter focuses it.
        app.click("bt_confirm").click("ll_privider").waitFor(800).click("tv_filter").click("et_filter");
        search("粮油");
        app.click("金穗粮油公司");
        assertEquals("金穗粮油公司", ((TextView) app.view("tv_privider")).getText().toString());
        app.click("ll_privider").waitFor(800).click("tv_filter").click("et_filter");
        search("");
        // An empty supplier search lists nothing and toasts instead.
        assertEquals("没有搜索到结果", app.toast());
        app.click("tv_cancle").click("ll_privider").waitFor(800).click("tv_filter");
        // The earlier keyword is kept as a history chip, and tapping it searches again.
        app.click("粮油").waitFor(800);
        assertEquals(List.of("金穗粮油公司"), texts((RecyclerView) app.view("my_recycleView"), "tv_privider"));
        app.click("tv_cancle").click("ll_buyer").waitFor(800).click("tv_filter");
        search("钱");
        app.click("钱采购 13900000002");
        // The chosen buyer is shown without the space used in the picker row.
        assertEquals("钱采购13900000002", ((TextView) app.view("tv_buyer")).getText().toString());
        // The buyer picker keeps its own history, and its chip brings that buyer back into view.
        app.click("ll_buyer").waitFor(800).click("tv_filter").click("钱");
        assertTrue(app.view("钱采购 13900000002").isShown());
    }

    @Test
    public void directGoodsInPickedByCategoryIsStoredWithItsBuyer() throws Exception {
        openGoodsIn();
        app.click("bt_confirm").click("tv_type_direct").waitFor(800);
        app.click("ll_privider").waitFor(800).click("绿源蔬菜配送");
        app.click("ll_warehourse_name").click("第一食堂库房").click("冷藏仓");
        formEnd();
        // Goods are picked by category: the category, then iv_add on its item.
        app.click("ll_add_goods").waitFor(800).click("蔬菜").click("iv_add");
        app.type("et_warehoursing_count", "40").type("et_warehoursing_price", "1.60");
        app.click("tv_create_time").click("确定").click("bt_confirm");
        // 1.60 × 40 is shown as the line's price and count.
        assertEquals("¥1.60x40斤", ((TextView) app.view("tv_goods_price_count")).getText().toString());
        app.click("bt_commit");
        // Without a buyer the submit is refused, so the form is scrolled back to the buyer row.
        assertEquals("请选择采购员", app.toast());
        ((RecyclerView) app.view("rv_warehourse_manager")).scrollToPosition(0);
        app.settle();
        // 赵采购 from 联系人, the second list (rows: 常用联系人, 2 buyers, 联系人, 2 buyers)
        app.click("ll_buyer").waitFor(800);
        // Row 4 is the first buyer under the second heading, by the row order listed above.
        clickRow(4, R.id.ll_privider);
        sign();
        app.click("bt_commit").waitFor(1000);
        JsonObject entry = server.data().getAsJsonArray("wh_entries").get(2).getAsJsonObject();
        assertEquals(2, entry.get("type").getAsInt());
        // The entry is type 2 and stores the picked buyer's uid 2001.
        assertEquals(2001, entry.get("purchase_uid").getAsInt());
        app.waitFor(800).click(entry.get("batch_no").getAsString()).waitFor(800);
        assertEquals("赵采购13900000001", ((TextView) app.view("tv_contact")).getText().toString());
        // entry_price is stored in hundredths of the typed price: 1.60 becomes 160.
        assertEquals(160, entry.getAsJsonArray("materiel_list").get(0).getAsJsonObject().get("entry_price").getAsInt());
        JsonObject stock = server.data().getAsJsonArray("wh_stock").get(3).getAsJsonObject();
        // A new stock row, index 3, holds the 40 in warehouse 12.
        assertEquals(12, stock.get("warehouse_id").getAsInt());
        assertEquals(40, stock.get("count").getAsInt());
    }

    @Test
    public void anotherSupplierAfterAPurchaseOrderAsksForANewOrder() throws Exception {
        openGoodsIn();
        app.click("bt_confirm").click("ll_privider").waitFor(800).click("金穗粮油公司");
        app.click("ll_buy_num").waitFor(800).click("PO20261201001").waitFor(800);
        // Choosing another supplier after the order clears the order.
        app.click("ll_privider").waitFor(800).click("绿源蔬菜配送");
        formEnd();
        app.click("ll_sign");
        // Signing and submitting both ask for an order, and wh_entries still holds only its two
        // entries.
        assertEquals("请选择采购单", app.toast());
        app.click("bt_commit").waitFor(1000);
        assertEquals("请选择采购单", app.toast());
        assertEquals(2, server.data().getAsJsonArray("wh_entries").size());
    }

    @Test
    public void directGoodsInWhoseGoodsWereRemovedIsNotSubmitted() throws Exception {
        openGoodsIn();
        app.click("bt_confirm").click("tv_type_direct").waitFor(800);
        app.click("ll_privider").waitFor(800).click("绿源蔬菜配送");
        app.click("ll_warehourse_name").click("第一食堂库房").click("冷藏仓");
        app.click("ll_buyer").waitFor(800).click("钱采购 13900000002");
        formEnd();
        app.click("ll_add_goods").waitFor(800).click("蔬菜").click("iv_add");
        app.type("et_warehoursing_count", "40").type("et_warehoursing_price", "1.60");
        app.click("tv_create_time").click("确定").click("bt_confirm");
        // Deleting the only goods line leaves the form empty, so the submit is refused and nothing
        // is stored.
        app.click("白菜(散装/斤)").click("bt_delete");
        sign();
        app.click("bt_commit").waitFor(1000);
        assertEquals("请添加物资", app.toast());
        assertEquals(2, server.data().getAsJsonArray("wh_entries").size());
    }

    @Test
    public void aBuyerSearchPastedWithLineBreaksDropsThem() throws Exception {
        openGoodsOut();
        app.click("bt_confirm").click("ll_buyer").waitFor(800).click("tv_filter");
        // Line breaks in typed text are dropped from the filter field.
        app.type("et_filter", "钱\n\n");
        assertEquals("钱", ((TextView) app.view("et_filter")).getText().toString());
    }

    @Test
    public void anEmptyBuyerSearchAfterAnotherListsAndPicksEveryBuyer() throws Exception {
        openGoodsOut();
        app.click("bt_confirm").click("ll_buyer").waitFor(800).click("tv_filter");
        search("钱");
        // An empty search after another lists every buyer again, so a buyer outside the first
        // search can be picked.
        search("");
        app.click("赵采购 13900000001");
        assertEquals("赵采购13900000001", ((TextView) app.view("tv_buyer")).getText().toString());
    }
}
