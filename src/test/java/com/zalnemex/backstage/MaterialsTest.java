package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.InventoryAllocationDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.RequisitionOrderDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.SelectRequisitionActivity;

import org.junit.Test;

import java.util.List;

import static com.zalnemex.backstage.WarehouseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Canteen materials: requisitions, inventory allocation and purchasing, against the server stand-in.
 */
public class MaterialsTest extends AppTest {

    /** Logs in, closes the upgrade offer and opens this entry of the canteen menu. */
    private void open(String entry) throws Exception {
        login("13800000001", "abc123");
        app.click("取消").click("食堂管理").click(entry).waitFor(1000);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void requisitionListOpensAnOrdersGoods() throws Exception {
        open("物资请购");
        assertEquals("2026-12-11 16:00:00", texts((RecyclerView) app.view("my_recycleView"), "tv_time").get(0));
        app.click("2026-12-11 16:00:00").waitFor(800);
        assertTrue(app.current() instanceof RequisitionOrderDetailsActivity);
        assertEquals("QG20261211001", text("tv_order_number"));
        assertEquals("炒菜班", text("tv_team"));
        assertEquals("x3袋", text("tv_total"));
    }

    @Test
    public void allocationListShowsOnlyAllocationsAndOpensOne() throws Exception {
        open("库存调拨");
        assertEquals(List.of("DB20261212001"), texts((RecyclerView) app.view("recyclerview"), "tv_allocation_num"));
        app.click("DB20261212001").waitFor(800);
        assertTrue(app.current() instanceof InventoryAllocationDetailsActivity);
        assertEquals("待审核", text("tv_status"));
        assertEquals("¥ 240.00", text("tv_total_amount"));
    }

    @Test
    public void purchasingListsEveryOrderAndOpensOne() throws Exception {
        server.data().getAsJsonArray("wh_purchases").get(0).getAsJsonObject().addProperty("status", 2);
        server.data().getAsJsonArray("wh_purchases").get(0).getAsJsonObject().addProperty("status_desc", "已入库");
        open("采购管理");
        RecyclerView list = (RecyclerView) app.view("recyclerview");
        assertEquals(List.of("PO20261201001", "PO20261202001"), texts(list, "tv_purchasing_num"));
        assertEquals(List.of("已入库", "待入库"), texts(list, "tv_status"));
        app.click("PO20261202001").waitFor(800);
        assertTrue(app.current() instanceof PurchasingManagerDetailsActivity);
        assertEquals("绿源蔬菜配送", text("tv_privider_name"));
        assertEquals("x50斤", text("tv_total"));
    }

    @Test
    public void requisitionForAChosenTeamIsStoredWithItsGoods() throws Exception {
        open("物资请购");
        app.click("bt_create_requisition").waitFor(800).click("面点班").waitFor(800);
        app.click("tv_ok");
        assertTrue(app.current() instanceof SelectRequisitionActivity);
        app.click("iv_plus").click("iv_plus");
        assertEquals("¥240.00", text("tv_total_amount"));
        app.click("tv_ok").waitFor(500).click("tv_ok").waitFor(1000);
        assertEquals("提交成功", app.toast());
        JsonObject order = server.data().getAsJsonArray("wh_requisitions").get(3).getAsJsonObject();
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(1, order.get("team_id").getAsInt());
        assertEquals("[{\"id\":101,\"count\":2}]", order.get("materiel_list").toString());
    }
}
