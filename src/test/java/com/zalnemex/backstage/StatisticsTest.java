/*
 * Checks the repair statistics screen against the repair orders held in the test server's data.
 * Some tests edit those orders before opening the screen; then each reads the summary figures, the
 * repairer ranking and the line chart, and switches area, difficulty, measure or period.
 * openStatistics is the shared way in, and its settle and wait let the screen's requests answer
 * before any view is read.
 */
package com.zalnemex.backstage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.module.statistics.ui.StatisticsActivity;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Repair statistics (维修管理, then 维修统计, code 2300), worked out by the server stand-in from the
 * stored repair orders.
 */
public class StatisticsTest extends AppTest {

    private String text(String id) {
        // Reads a TextView's text by id name; every figure on the screen is checked through it.
        return ((TextView) app.view(id)).getText().toString();
    }

    private void openStatistics() throws Exception {
        // The path is login, dismissing the post-login dialog, the 维修管理 submenu, then the 维修统计
        // row.
        login("13800000001", "abc123");
        app.click("btn_cancel").click("维修管理");
        // The menu row's text lies beside its clickable part (ll_item) in the row layout.
        ((View) app.view("维修统计").getParent()).findViewById(R.id.ll_item).performClick();
        // settle lets StatisticsActivity start, and the wait lets its statistics requests return
        // before figures are read.
        app.settle();
        app.waitFor(1500);
    }

    @Test
    public void statisticsShowYesterdayAndTheWeekFromTheStoredOrders() throws Exception {
        openStatistics();
        assertTrue(app.current() instanceof StatisticsActivity);
        assertEquals("东区", text("header_middle_title"));
        // With the stored orders as given nothing finished yesterday, so yesterday's count,
        // average time and praise rate are all zero.
        assertEquals("0", text("tv_stat_yesterday"));
        assertEquals("2", text("tv_stat_unfinished"));              // 5001 and 5003 are open
        assertEquals("0h", text("tv_stat_average_time"));
        assertEquals("0%", text("tv_stat_good_reputation"));
        LineDataSet week = ((LineChart) app.view("lineChart")).getData().getDataSets().get(0);
        // The week chart has one value per day, seven in all, and the last, index 6, is 0.
        assertEquals(7, week.getYVals().size());
        assertEquals(0f, week.getYVals().get(6).getVal(), 0f);
    }

    private static String row(ListView list, int position, int id) {
        // Builds the row straight from the adapter instead of reading laid-out children, so a row
        // is read even if the ListView has not drawn it yet.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void figuresFollowTheOrdersStateFinishTimeAndEvaluation() throws Exception {
        // The date is computed from today so the edited order always falls on yesterday; the
        // trailing space joins it to a clock time.
        String yesterday = LocalDate.now().minusDays(1) + " ";
        // Order 5004 is moved to area 211 and given a span from 08:00 to 15:00, seven hours, which
        // the screen shows as the 7.0h average.
        JsonObject done = server.data().getAsJsonArray("repair_orders").get(3).getAsJsonObject();   // 5004: 李娜's, five stars
        done.addProperty("area_one_id", 211);
        done.addProperty("create_time", yesterday + "08:00:00");
        done.addProperty("finish_time", yesterday + "15:00:00");
        // Status 6 closes 5001, which then counts neither as finished nor as unfinished.
        server.data().getAsJsonArray("repair_orders").get(0).getAsJsonObject().addProperty("status", 6);   // 5001 closed by 终止
        openStatistics();
        assertEquals("1", text("tv_stat_yesterday"));
        assertEquals("1", text("tv_stat_unfinished"));              // 5003; the closed one is neither
        assertEquals("7.0h", text("tv_stat_average_time"));
        // The only finished order yesterday has five stars, so the praise rate is 100%.
        assertEquals("100%", text("tv_stat_good_reputation"));
        ListView ranking = (ListView) app.view("total_height_listView");
        // Only one repairer appears in the ranking, with one completed order.
        assertEquals(1, ranking.getAdapter().getCount());
        assertEquals("李娜", row(ranking, 0, R.id.tv_name));
        assertEquals("1", row(ranking, 0, R.id.tv_completed_num));
        assertEquals("1", row(ranking, 0, R.id.tv_expire_num));
        app.click("2星").waitFor(1000);                          // difficulty 2: only her open 5003
        assertEquals("0", row(ranking, 0, R.id.tv_completed_num));
        app.click("tv_query4").waitFor(1000);                    // praise rate, shown in percent
        LineDataSet week = ((LineChart) app.view("lineChart")).getData().getDataSets().get(0);
        // After switching the chart to the praise rate, the last of the seven points reads 100
        // within 0.01.
        assertEquals(100f, week.getYVals().get(6).getVal(), 0.01f);
        app.click("tv_thirty_days").waitFor(1000);
        // tv_thirty_days switches the chart from seven points to thirty.
        assertEquals(30, ((LineChart) app.view("lineChart")).getData().getDataSets().get(0).getYVals().size());
    }

    @Test
    public void pickerClosedByItsBackgroundTurnsTheArrowDownAndOpensAgainAlone() throws Exception {
        openStatistics();
        // Tapping fl_bg, the picker's background, closes it; the arrow must then be reset to its
        // down drawable.
        app.click("ll_select_area").click("fl_bg");
        assertEquals(R.drawable.iv_title_arr_bottom, shadowOf(((ImageView) app.view("iv_arrow")).getDrawable()).getCreatedFromResId());
        app.click("ll_select_area");
        // Reopening must put the picker in fl_statistcs_contain once, not beside a leftover copy
        // from the first opening.
        assertEquals(1, ((ViewGroup) app.view("fl_statistcs_contain")).getChildCount());
        // Choosing another area retitles the header and recomputes the figures from that area's
        // orders.
        app.click("西区").waitFor(1000);
        assertEquals("西区", text("header_middle_title"));
        assertEquals("1", text("tv_stat_unfinished"));              // 5002 is 西区's open one
    }

    @Test
    public void statisticsShowOneChartAndListAfterTheScreenIsRecreated() throws Exception {
        openStatistics();
        // After recreate, each container below must hold one child, so fragments restored by the
        // system are not doubled by newly added ones, and the figures load again.
        app.current().recreate();
        app.waitFor(1500);
        assertTrue(app.current() instanceof StatisticsActivity);
        assertEquals(1, ((ViewGroup) app.view("fragment_container")).getChildCount());
        assertEquals(1, ((ViewGroup) app.view("fl_content")).getChildCount());
        assertEquals(1, ((ViewGroup) app.view("top")).getChildCount());
        assertEquals(1, ((ViewGroup) app.view("bottom")).getChildCount());
        assertEquals("2", text("tv_stat_unfinished"));
    }
}
