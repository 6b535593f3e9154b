package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.CreatePollingActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.PollingItemDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.SelectPollingItemActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Creating a canteen polling task (新建巡检): picking a project after looking at its items and
 * objects, the times, and what the server stores in canteen_tasks.
 */
public class CanteenCreateTest extends AppTest {
    /** The day after tomorrow, so that the chosen times are always ahead. */
    private final Calendar later = Calendar.getInstance();
    /**
     * Formatted as yyyy-MM-dd, so expected end times are built as day + " 17:30".
     */
    private final String day;

    {
        // JUnit builds a new instance for each test, so this initializer runs once per test and
        // the day is counted from when that test starts.
        later.add(Calendar.DAY_OF_MONTH, 2);
        day = new SimpleDateFormat("yyyy-MM-dd").format(later.getTime());
    }

    /** The canteen polling tasks, past the upgrade offer (btn_cancel). */
    private void openTasks() throws Exception {
        // The login form is filled and submitted by AppTest; btn_cancel then closes the upgrade
        // offer, and the menu entries are clicked by their text, with waits for each list to load.
        login("13800000001", "abc123");
        app.click("btn_cancel").click("食堂管理").waitFor(1500).click("食堂巡检").waitFor(1500);
    }

    private void openCreate() throws Exception {
        openTasks();
        // The assertion holds only if the click started the create screen and AppDriver.settle
        // pushed it onto its stack.
        app.click("create_polling");
        assertTrue(app.current() instanceof CreatePollingActivity);
    }

    /**
     * app.view may match an id name, a text or a hint; the cast fails if the match is not a
     * TextView.
     */
    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Sets the time dialog of the field to the day at hour:minute and confirms it. */
    private void pickTime(String field, int hour, int minute) throws Exception {
        app.click(field);
        // The parent of the dialog's first DatePicker is expected to hold the DatePicker at child
        // 0 and the TimePicker at child 1. The latest dialog is taken straight from Robolectric,
        // with no check of which activity owns it.
        ViewGroup pickers = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).getParent();
        ((DatePicker) pickers.getChildAt(0)).updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) pickers.getChildAt(1)).setHour(hour);
        ((TimePicker) pickers.getChildAt(1)).setMinute(minute);
        app.click("确定");
    }

    /**
     * Depth-first search, checking the view before its children; returns the first hit, or null
     * when none is found.
     */
    private View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private JsonArray tasks() {
        // An empty array stands in while the server has no canteen_tasks yet, so a count taken
        // before the first task is 0.
        return server.data().has("canteen_tasks") ? server.data().getAsJsonArray("canteen_tasks") : new JsonArray();
    }

    @Test
    public void aProjectPickedAfterItsItemsAndObjectsBecomesATask() throws Exception {
        openCreate();
        app.click("巡检项目").waitFor(1500);
        assertTrue(app.current() instanceof SelectPollingItemActivity);
        app.view("食堂卫生周检");
        app.view("仓库月检");
        ((View) app.view("窗口服务抽查").getParent().getParent()).findViewById(R.id.bt_details).performClick();
        app.waitFor(1500);
        assertTrue(app.current() instanceof PollingItemDetailsActivity);
        assertEquals("窗口", text("tv_polling_type"));
        assertEquals("选项制", text("tv_grade_mode"));
        assertEquals("3", text("tv_polling_object_number"));
        app.click("巡检指标");
        app.view("服务规范");
        app.view("未戴口罩");
        app.back().click("巡检对象");
        app.view("面食窗口、快餐窗口");                 // 一楼's windows
        // The first back leaves the object list and the second leaves the details screen; clicking
        // the project's name then selects it and returns to the create screen.
        app.back().back().click("窗口服务抽查");

        assertEquals("窗口服务抽查", text("tv_item_name"));
        pickTime("开始时间", 8, 0);
        pickTime("结束时间", 17, 30);
        assertEquals(day + " 17:30", text("tv_end_time"));
        // Counted just before submitting, so the new task is expected at index before.
        int before = tasks().size();
        app.click("bt_ok").waitFor(1500);
        assertEquals("创建成功", app.toast());
        assertTrue(app.current() instanceof CanteenTaskActivity);
        assertEquals(before + 1, tasks().size());
        JsonObject task = tasks().get(before).getAsJsonObject();
        assertEquals("窗口服务抽查", task.get("projectName").getAsString());
        assertEquals(day + " 17:30", task.get("endTime").getAsString());
        // Compared as JSON text, so the ids must come back in this order and as plain numbers.
        assertEquals("[1111,1112,1121]", task.get("object_ids").toString());
        assertEquals(11, task.get("gid").getAsInt());
        // The list shows the four tasks open before plus the one just created.
        assertEquals(5, ((RecyclerView) app.view("my_recycleView")).getAdapter().getItemCount());  // listed with the 4 open ones
    }

    @Test
    public void noProjectOrAnEndNotAfterTheStartIsRefused() throws Exception {
        int before = tasks().size();
        openCreate();
        // No project is chosen yet, so the submit must be refused with a toast.
        app.click("bt_ok").waitFor(500);
        assertEquals("请选择巡检项目", app.toast());
        app.click("巡检项目").waitFor(1500).click("食堂卫生周检");
        pickTime("开始时间", 9, 0);
        // Start and end are both 9:00, an end that is not after the start.
        pickTime("结束时间", 9, 0);
        app.click("bt_ok").waitFor(500);
        assertEquals("终止时间不能小于等于开始时间", app.toast());
        assertTrue(app.current() instanceof CreatePollingActivity);
        // Counted before opening, so no task may have been stored by either refused attempt.
        assertEquals(before, tasks().size());
    }

    @Test
    public void theChosenGroupsProjectsOnlyAreOfferedAndItsTaskKeepsTheGroup() throws Exception {
        openTasks();
        // ll_select_area offers the groups; picking 第二食堂 before create_polling restricts the
        // projects offered on the next screen.
        app.click("ll_select_area").click("第二食堂").waitFor(1500).click("create_polling");
        app.click("巡检项目").waitFor(1500);
        app.view("二食堂卫生日检");
        assertEquals(1, ((RecyclerView) app.view("my_recycleView")).getAdapter().getItemCount());
        app.click("二食堂卫生日检");
        // Only the end time is picked here; the start is left as the create screen sets it.
        pickTime("结束时间", 23, 0);
        app.click("bt_ok").waitFor(1500);
        assertEquals("创建成功", app.toast());
        JsonObject task = tasks().get(tasks().size() - 1).getAsJsonObject();
        // gid 12 here against 11 in the first test shows the task keeps the chosen group.
        assertEquals(12, task.get("gid").getAsInt());
        assertEquals("二食堂卫生日检", task.get("projectName").getAsString());
    }
}
