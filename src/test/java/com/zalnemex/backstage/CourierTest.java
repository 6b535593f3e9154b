/*
 * Drives the courier screens end to end against the campus server's data. Every test logs in,
 * dismisses the upgrade offer, and opens a courier service from the Mine tab's more page. Tests
 * then check what the lists bind, read the server's JSON to see locker commands and pickups, and
 * read the local search-history database. The location fix comes from a system property:
 * standAtTheLocker sets it, and the @After method clears it. Some tests first edit parcels in the
 * server data to build edge cases.
 */
package com.zalnemex.backstage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnemex.backstage.module.mycourier.express.entity.QueryExpressInfo;
import com.zalnemex.backstage.module.mycourier.express.ui.SearchActivityNew;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.EnterOpenBoxActivityNew;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ExpressLogisticsDetailActivity;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ReceiveExpressActivityNewJib;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ReceiveExpressDetailActivity;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ReceivedHistoryActicity;
import com.zalnemex.backstage.module.mycourier.library.view.JlbProgressDialog;
import com.zalnemex.backstage.module.mycourier.module.common.ui.MultyLocationActivity;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.ui.RechargeActivity;
import com.zalnemex.backstage.wxapi.WXPayEntryActivity;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Courier module: parcels in the lockers, opening a box, logistics, express search, recharge and
 * locations. 更多 (in Mine) starts the courier screens, so each test opens them from there after
 * login.
 */
public class CourierTest extends AppTest {
    /**
     * Starts the screen directly from the current activity, skipping the menu path, and waits for
     * it to load.
     */
    private void open(Class<? extends Activity> screen) throws Exception {
        app.current().startActivity(new Intent(app.current(), screen));
        app.waitFor(1500);
    }

    /** Mine, then 更多, then one of its courier services. */
    private void openFromMore(String phone, String passwd, String entry) throws Exception {
        login(phone, passwd);
        // Login shows an upgrade offer first, and it must be dismissed before the bottom tabs can
        // be clicked.
        app.click("btn_cancel"); // the upgrade offer
        app.click("main_rb_mine").click("tv_more").click(entry).waitFor(1500);
    }

    private void openCourier(String phone, String passwd) throws Exception {
        openFromMore(phone, passwd, "快递取件");
        assertTrue(app.current() instanceof ReceiveExpressActivityNewJib);
    }

    private ListView list(String id) {
        View v = app.view(id);
        // A pull-to-refresh widget wraps its ListView. The inner list is the one that holds the
        // adapter, counts and item clicks.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** A text of row i as the list's adapter binds it (headers not counted). */
    private String rowText(String listId, int i, int viewId) {
        ListView l = list(listId);
        // Unwrapping the header adapter makes i count data rows only, so i = 0 is the first parcel
        // even when a header sits above it.
        ListAdapter a = l.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter() : l.getAdapter();
        // Passing null as the convert view makes the adapter inflate and bind a fresh row, so the
        // text comes from the data and not from whatever is on screen.
        return ((TextView) a.getView(i, null, l).findViewById(viewId)).getText().toString();
    }

    /** The exp_code of each parcel row. */
    private List<String> codes(String listId) {
        List<String> out = new ArrayList<>();
        // The loop bound subtracts headers and footers, which gives the number of data rows that
        // rowText can index.
        for (int i = 0; i < list(listId).getCount() - list(listId).getHeaderViewsCount() - list(listId).getFooterViewsCount(); i++) {
            out.add(rowText(listId, i, R.id.tv_exp_code));
        }
        return out;
    }

    /** Taps row n of a list (for a pull-to-refresh list, row 0 is its header). */
    private void tapRow(String listId, int n) throws Exception {
        ListView l = list(listId);
        // performItemClick takes the ListView position, which includes headers. That is why the
        // first data row is tapped as 1 on these pull-to-refresh lists.
        l.performItemClick(null, n, n);
        app.waitFor(1500);
    }

    private void pickCompany(String name) throws Exception {
        // Opens the company picker, waits for it to load, then picks the company by its visible
        // name.
        app.click("ll_express_company").waitFor(1500).click(name);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private JsonObject parcel(int id) {
        // Returns the live object from the server's data, so a caller that edits it changes what
        // the server later serves. It returns null for an unknown id.
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("parcels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void parcelsToReceiveAndTheHistoryComeFromTheServer() throws Exception {
        openCourier("13800000001", "abc123");
        // Codes come back in server order. Rows 0 to 2 here are positions 1 to 3 for tapRow.
        assertEquals(List.of("YT7788990011", "SF1002003001", "ZT5566778899"), codes("xListView"));
        app.click("tv_delivery_history").waitFor(1500);
        assertTrue(app.current() instanceof ReceivedHistoryActicity);
        assertEquals(List.of("SF1002003002"), codes("xListView"));
        // Position 1 is the first and only history row, because position 0 is the header.
        tapRow("xListView", 1);
        assertTrue(app.current() instanceof ReceiveExpressDetailActivity);
        assertEquals("2026-12-10 17:45:00", text("tv_outTimeValue"));
    }

    @Test
    public void eachUserSeesOnlyTheirOwnParcels() throws Exception {
        openCourier("13800000002", "lina2024");
        assertEquals(List.of("YT7788990022"), codes("xListView"));
    }

    @Test
    public void openingTheBoxStoresTheCommandAndThePickupAndTheParcelShowsAsTaken() throws Exception {
        standAtTheLocker();
        openCourier("13800000001", "abc123");
        // a parcel with a fee is only explained, not opened
        tapRow("xListView", 3);
        assertEquals("￥2.00", text("tv_timeout_fee"));
        app.click("ll_a_key_to_take").waitFor(300);
        app.click("ll_open_box");
        app.view("取件说明");
        app.click("知道了").back();

        // Position 2 is SF1002003001, which is order 501 in the server data.
        tapRow("xListView", 2);
        assertEquals("SF1002003001", text("tv_expressNumValue"));
        app.click("ll_a_key_to_take").waitFor(300);
        assertTrue(app.current() instanceof EnterOpenBoxActivityNew);
        app.click("ll_open_box").click("btn_get_express_cancle");
        // Cancelling the confirm dialog sends nothing to the locker.
        assertEquals(0, server.data().getAsJsonArray("locker_cmds").size());

        app.click("ll_open_box");
        assertEquals("A03", text("tv_code"));
        app.click("btn_get_express_ok").waitFor(500);
        JsonArray cmds = server.data().getAsJsonArray("locker_cmds");
        assertEquals(1, cmds.size());
        assertEquals(501, cmds.get(0).getAsJsonObject().get("order_id").getAsInt());
        // The command is stored unconfirmed at first, with an empty confirm_time.
        assertEquals("", cmds.get(0).getAsJsonObject().get("confirm_time").getAsString());
        // After 3.5 s the locker side has confirmed. The status text, the confirm time and parcel
        // 501's out_time must all be set, while parcel 503 stays untaken.
        app.waitFor(3500);
        assertEquals("箱门打开成功", text("tv_open_box_status"));
        assertFalse(cmds.get(0).getAsJsonObject().get("confirm_time").getAsString().isEmpty());
        assertFalse(parcel(501).get("out_time").getAsString().isEmpty());
        assertEquals("", parcel(503).get("out_time").getAsString());

        app.back();
        app.click("tv_delivery_history").waitFor(1500);
        // The taken parcel now joins the history, ahead of the earlier one.
        assertEquals(List.of("SF1002003001", "SF1002003002"), codes("xListView"));
    }

    @Test
    public void logisticsListTheStepsNewestFirstAndLeadToTheParcel() throws Exception {
        openCourier("13800000001", "abc123");
        app.click("ll_express_search");
        app.type("et_search", "SF1002003001");
        pickCompany("顺丰速运");
        app.click("bt_search").waitFor(1500);
        assertTrue(app.current() instanceof ExpressLogisticsDetailActivity);
        assertEquals("顺丰速运  SF1002003001", text("tv_orderNumber"));
        // Row 0 is the newest logistics step and row 2 the oldest, which shows the list is in
        // newest-first order.
        assertEquals("已存入行政楼快递柜", rowText("xlv_logisticsInfomation", 0, R.id.tv_orderStatusDesc));
        assertEquals("深圳宝安集散中心已收件", rowText("xlv_logisticsInfomation", 2, R.id.tv_orderStatusDesc));

        // Tapping the parcel holder leads to the detail screen, and the detail screen shows the
        // pickup password.
        app.click("rl_logisticsInformationHolder").waitFor(1500);
        assertTrue(app.current() instanceof ReceiveExpressDetailActivity);
        assertEquals("472913", text("tv_getPwdValue"));

        // a number the company has no steps for
        app.back().back();
        // Two backs return to the search screen. A number with no steps shows the empty-data view.
        app.type("et_search", "SF0000000000").click("bt_search").waitFor(1500);
        app.view("暂无数据");
    }

    @Test
    public void expressSearchTakesAScannedNumberAndKeepsEachQueryOnce() throws Exception {
        openCourier("13800000001", "abc123");
        app.click("ll_express_search");
        // The camera sees the parcel's label, a picture the server stand-in writes.
        app.click("bt_scan").type("图片路径", "target/labels/YT7788990011.png").click("识别");
        assertEquals("YT7788990011", text("et_search"));
        pickCompany("圆通速递");
        app.click("bt_search").waitFor(1500);
        app.back();
        // Repeats the same query. The history must still hold a single entry.
        app.click("bt_search").waitFor(1500);
        app.back();

        List<QueryExpressInfo> saved = FinalDb.create(app.current(), SearchActivityNew.SEARCH_HISTORY_BD_NAME).findAll(QueryExpressInfo.class, "id desc");
        assertEquals(1, saved.size());
        assertEquals("圆通速递", saved.get(0).getExpressName());
        // The stored company id for this company is "2".
        assertEquals("2", saved.get(0).getExpressId());
        assertEquals("YT7788990011", rowText("lv_history_express", 0, R.id.tv_express_phone));
    }

    @Test
    public void anEmptyNumberOrNoCompanyIsRefusedAndNotKept() throws Exception {
        openCourier("13800000001", "abc123");
        app.click("ll_express_search");
        app.click("bt_search");
        // The empty number is checked before the company, so this toast comes first.
        assertEquals("快递单号不能为空", app.toast());
        app.type("et_search", "SF1002003001").click("bt_search");
        assertEquals("请选择快递公司", app.toast());
        assertTrue(app.current() instanceof SearchActivityNew);
        assertEquals(0, FinalDb.create(app.current(), SearchActivityNew.SEARCH_HISTORY_BD_NAME).findAll(QueryExpressInfo.class, "id desc").size());
    }

    @Test
    public void rechargeThroughWeChatComesBackUnpaid() throws Exception {
        openFromMore("13800000001", "abc123", "充值");
        assertTrue(app.current() instanceof RechargeActivity);
        // 2000 is over the 1000 limit, so the amount is refused before any payment starts.
        app.type("et_amount", "2000").click("btn_confirm");
        assertEquals("充值金额不能超过1000元", app.toast());
        // Choosing a preset amount passes the check. Payment then stops because the payment app is
        // not installed.
        app.click("re_10").click("btn_confirm");
        assertEquals("未安装微信", app.toast());

        // Opening the payment result screen directly stands for coming back from the payment app
        // without paying.
        open(WXPayEntryActivity.class);
        assertEquals("已取消支付", app.toast());
        assertTrue(app.current() instanceof RechargeActivity);
    }

    @Test
    public void rechargeThroughAlipayIsRefusedAndEndsInTheRetryDialog() throws Exception {
        openFromMore("13800000001", "abc123", "充值");
        app.click("re_10").click("支付宝").click("btn_confirm").waitFor(1500);
        boolean retry = false;
        // Checks every dialog ever shown: the progress dialog must be dismissed by now, and one
        // dialog must have a cancel button reading 重试 (retry).
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof JlbProgressDialog) assertFalse(d.isShowing());
            View b = d.findViewById(R.id.btn_cancel);
            retry |= b instanceof TextView && "重试".contentEquals(((TextView) b).getText());
        }
        assertTrue(retry);
        assertTrue(app.current() instanceof RechargeActivity);
    }

    @Test
    public void theLockerIsShownOnTheMapBesideTheUsersFix() throws Exception {
        openCourier("13800000001", "abc123");
        tapRow("xListView", 2);
        app.click("ll_look_position").waitFor(2500);
        assertTrue(app.current() instanceof MultyLocationActivity);
        assertEquals("行政楼快递柜", text("tv_address"));
        List<Marker> markers = ((MapView) app.view("map")).getMap().getMarkers();
        boolean locker = false;
        for (Marker m : markers) {
            // An exact double compare works here because the expected locker coordinates are the
            // same literals used in the expected values.
            if (m.getPosition() != null && m.getPosition().latitude == 39.9925 && m.getPosition().longitude == 116.3105) locker = true;
        }
        assertTrue(locker);
        // Checks that the first marker has a position.
        assertTrue(markers.get(0).getPosition() != null);
    }

    @Test
    public void aParcelWithoutChargeInfoOpensItsBox() throws Exception {
        // Editing the live server object removes the fee info, so parcel 501 goes straight to the
        // open-box screen.
        parcel(501).remove("charge_info"); // a locker with no fees
        standAtTheLocker();
        openCourier("13800000001", "abc123");
        tapRow("xListView", 2);
        app.click("ll_a_key_to_take").waitFor(300);
        assertTrue(app.current() instanceof EnterOpenBoxActivityNew);
        app.click("ll_open_box").click("btn_get_express_ok").waitFor(4000);
        assertEquals("箱门打开成功", text("tv_open_box_status"));
    }

    @Test
    public void aParcelWithoutCompanyIsListedWithTheOthers() throws Exception {
        // Row 0 must then bind an empty company name instead of dropping the parcel.
        parcel(502).remove("express_info"); // left at the locker with no company
        openCourier("13800000001", "abc123");
        assertEquals(List.of("YT7788990011", "SF1002003001", "ZT5566778899"), codes("xListView"));
        assertEquals("", rowText("xListView", 0, R.id.tv_company_name));
    }

    @Test
    public void theParcelListAfterTheSessionExpiredOffersARetry() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel").click("main_rb_mine").click("tv_more");
        // Overwrites the stored session id after login but before the list loads, so the list
        // request fails and the retry view appears.
        app.current().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("sid", "expired").commit();
        app.click("快递取件").waitFor(1500);
        app.view("加载失败，点击重试");
    }

    /** Puts the phone's location fix at locker A03 (39.9925,116.3105, within 200 m). */
    private void standAtTheLocker() {
        // The location client reads this property as "lat,lng" for its fix.
        System.setProperty(AMapLocationClient.PROPERTY_LOCATION, "39.9925,116.3105");
    }

    @After
    public void leaveTheLocker() {
        // Clearing the property after each test keeps one test's fix from leaking into the next.
        System.clearProperty(AMapLocationClient.PROPERTY_LOCATION);
    }

    @Test
    public void aUserFarFromTheLockerWaitsOutTheCountdownBeforeTheBoxOpens() throws Exception {
        // The stand-in's default fix (40.0030,116.3265) is far from locker A03.
        openCourier("13800000001", "abc123");
        tapRow("xListView", 2);
        app.click("ll_a_key_to_take").waitFor(300);
        app.click("ll_open_box").waitFor(500);
        // While the user is far from the locker, the confirm button shows a countdown, and tapping
        // it sends no command.
        assertTrue(text("btn_get_express_ok").startsWith("确认开箱 （"));
        app.click("btn_get_express_ok").waitFor(500);
        assertEquals(0, server.data().getAsJsonArray("locker_cmds").size());

        // After the countdown ends, the label returns to plain 确认开箱 (confirm opening), and a tap
        // sends exactly one locker command.
        app.waitFor(7000);
        assertEquals("确认开箱", text("btn_get_express_ok"));
        app.click("btn_get_express_ok").waitFor(500);
        assertEquals(1, server.data().getAsJsonArray("locker_cmds").size());
    }
}
