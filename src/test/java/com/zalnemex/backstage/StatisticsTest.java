package com.zalnemex.backstage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.module.commit.base.BaseWebViewActivity;
import com.zalnemex.backstage.module.commit.graphic.GraphActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.SSOLoginActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.statistics.ui.StatisticsActivity;
import com.zalnemex.backstage.module.statistics.ui.StatisticsFragmentNew;
import com.zalnemex.backstage.module.statistics.ui.StatisticsPollingFragment;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Repair statistics (维修管理, then 维修统计, code 2300), polling and street statistics, worked out by
 * the server stand-in from the stored repair orders and inspections; the web pages' JS bridge.
 */
public class StatisticsTest extends AppTest {

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void openStatistics() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel").click("维修管理");
        // The menu row's text lies beside its clickable part (ll_item) in the row layout.
        ((View) app.view("维修统计").getParent()).findViewById(R.id.ll_item).performClick();
        app.settle();
        app.waitFor(1500);
    }

    @Test
    public void statisticsShowYesterdayAndTheWeekFromTheStoredOrders() throws Exception {
        openStatistics();
        assertTrue(app.current() instanceof StatisticsActivity);
        assertEquals("东区", text("header_middle_title"));
        assertEquals("0", text("tv_stat_yesterday"));
        assertEquals("2", text("tv_stat_unfinished"));              // 5001 and 5003 are open
        assertEquals("0h", text("tv_stat_average_time"));
        assertEquals("0%", text("tv_stat_good_reputation"));
        LineDataSet week = ((LineChart) app.view("lineChart")).getData().getDataSets().get(0);
        assertEquals(7, week.getYVals().size());
        assertEquals(0f, week.getYVals().get(6).getVal(), 0f);
    }

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void figuresFollowTheOrdersStateFinishTimeAndEvaluation() throws Exception {
        String yesterday = LocalDate.now().minusDays(1) + " ";
        JsonObject done = server.data().getAsJsonArray("repair_orders").get(3).getAsJsonObject();   // 5004: 李娜's, five stars
        done.addProperty("area_one_id", 211);
        done.addProperty("create_time", yesterday + "08:00:00");
        done.addProperty("finish_time", yesterday + "15:00:00");
        server.data().getAsJsonArray("repair_orders").get(0).getAsJsonObject().addProperty("status", 6);   // 5001 closed by 终止
        openStatistics();
        assertEquals("1", text("tv_stat_yesterday"));
        assertEquals("1", text("tv_stat_unfinished"));              // 5003; the closed one is neither
        assertEquals("7.0h", text("tv_stat_average_time"));
        assertEquals("100%", text("tv_stat_good_reputation"));
        ListView ranking = (ListView) app.view("total_height_listView");
        assertEquals(1, ranking.getAdapter().getCount());
        assertEquals("李娜", row(ranking, 0, R.id.tv_name));
        assertEquals("1", row(ranking, 0, R.id.tv_completed_num));
        assertEquals("1", row(ranking, 0, R.id.tv_expire_num));
        app.click("2星").waitFor(1000);                          // difficulty 2: only her open 5003
        assertEquals("0", row(ranking, 0, R.id.tv_completed_num));
        app.click("tv_query4").waitFor(1000);                    // praise rate, shown in percent
        LineDataSet week = ((LineChart) app.view("lineChart")).getData().getDataSets().get(0);
        assertEquals(100f, week.getYVals().get(6).getVal(), 0.01f);
        app.click("tv_thirty_days").waitFor(1000);
        assertEquals(30, ((LineChart) app.view("lineChart")).getData().getDataSets().get(0).getYVals().size());
    }

    private static String shown(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static float lastPoint(Fragment f) {
        LineDataSet set = ((LineChart) f.getView().findViewById(R.id.lineChart)).getData().getDataSets().get(0);
        return set.getYVals().get(set.getYVals().size() - 1).getVal();
    }

    @Test
    public void pollingAndStreetStatisticsShowWhatTheServerWorksOut() throws Exception {
        String yesterday = LocalDate.now().minusDays(1) + " ";
        JsonObject order = server.data().getAsJsonArray("repair_orders").get(3).getAsJsonObject();   // 5004, 李娜's
        order.addProperty("create_time", yesterday + "08:00:00");
        order.addProperty("finish_time", yesterday + "15:00:00");
        server.data().getAsJsonArray("inspect_areas").get(4).getAsJsonObject().addProperty("startTime", yesterday + "08:00");
        server.data().getAsJsonArray("inspect_results").get(0).getAsJsonObject().addProperty("create_time", yesterday + "10:00:00");
        openStatistics();
        // Nothing in the app shows these two: StatisticsFragmentNew's private setSelect (1 street; its
        // polling case adds nothing) is never called, so it is called here, and the polling fragment
        // is added to the same container as setSelect adds the others.
        StatisticsFragmentNew statistics = (StatisticsFragmentNew) ((StatisticsActivity) app.current())
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Method select = StatisticsFragmentNew.class.getDeclaredMethod("setSelect", int.class);
        select.setAccessible(true);
        select.invoke(statistics, 1);
        app.waitFor(1500);
        Fragment street = statistics.getChildFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals("1", shown(street, R.id.tv_stat_yesterday));          // 5004 finished yesterday
        assertEquals("3", shown(street, R.id.tv_stat_unfinished));         // 5001-5003 open
        assertEquals("7.0小时", shown(street, R.id.tv_stat_average_time));
        assertEquals(1f, lastPoint(street), 0f);
        ListView ranking = (ListView) street.getView().findViewById(R.id.total_height_listView);
        assertEquals("李娜", row(ranking, 0, R.id.tv_name));
        assertEquals("1", row(ranking, 0, R.id.tv_completed_num));
        assertEquals("1", row(ranking, 0, R.id.tv_expire_num));
        Fragment polling = new StatisticsPollingFragment();
        statistics.getChildFragmentManager().beginTransaction().hide(street).add(R.id.fl_content, polling).commit();
        app.waitFor(1500);
        assertEquals("1", shown(polling, R.id.tv_stat_yesterday));         // result 1 saved yesterday
        assertEquals("3", shown(polling, R.id.tv_stat_unfinished));        // areas 1-3 under way, none graded
        assertEquals("2.0h", shown(polling, R.id.tv_stat_average_time));   // two hours after its area opened
        assertEquals(1f, lastPoint(polling), 0f);
        ranking = (ListView) polling.getView().findViewById(R.id.total_height_listView);
        assertEquals(1, ranking.getAdapter().getCount());
        assertEquals("张伟", row(ranking, 0, R.id.tv_name));
    }

    @Test
    public void graphScreenPlotsItsSamplePoints() throws Exception {
        login("13800000001", "abc123");
        // Nothing in the app starts the graph screen; it is opened here directly.
        app.current().startActivity(new Intent(app.current(), GraphActivity.class));
        app.settle();
        LineData data = ((LineChart) app.view("lineChart")).getData();
        assertEquals(8, data.getXVals().size());
        assertEquals(7, data.getDataSets().get(0).getYVals().size());
        assertEquals(60.67f, data.getDataSets().get(0).getYVals().get(2).getVal(), 0.001f);
    }


    @Test
    public void webPageLoadsAndItsBridgeAnswersGatewayAndFinish() throws Exception {
        login("13800000001", "abc123");
        // The splash opens the SSO page only for an SSO school (AccountTest); here it is opened directly.
        app.current().startActivity(new Intent(app.current(), SSOLoginActivity.class));
        app.waitFor(1000);
        BridgeWebView page = ((BaseWebViewActivity) app.current()).mJsBridgeWebView;
        assertEquals("https://api.campus.example/sso/jump?sso_url=https://api.campus.example/sso/login",
                shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        call(page, "gateway", "{\"service\": \"/cuckoo/mapp/stat/yesterday\", \"group_id\": 21, \"zone_id\": 211}");
        assertTrue(answer, answer.contains("\"expire_count\":\"2\""));
        call(page, "getUserInfo", "");
        assertTrue(answer, answer.contains("\"name\":\"张伟\""));
        call(page, "finishActivity", "");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void gatewayWithAnExpiredSessionSendsToLogin() throws Exception {
        login("13800000001", "abc123");
        app.current().startActivity(new Intent(app.current(), SSOLoginActivity.class));
        app.waitFor(1000);
        app.current().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("sid", "expired").commit();
        call(((BaseWebViewActivity) app.current()).mJsBridgeWebView, "gateway", "{\"service\": \"/cuckoo/mapp/stat/yesterday\"}");
        assertTrue(answer, answer.contains("62005"));
        assertTrue(app.current() instanceof LoginActivity);
    }
}
