package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.getui.notification.MyNotification;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenGradeDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenMateGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.PartitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.HouseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.WareHouseListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.WindowActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.CanteenHistoryListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.CanteenHistoryGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.CantoonGradeHistoryGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.RemarkHistoryActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.HouseHistoryListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window.WindowHistoryActivity;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.polling_history.list.PollingHistoryListActivity;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Canteen polling (食堂巡检): the task list, grading canteens and windows with photos and remarks,
 * completing a task, history and the push routes, against the server stand-in.
 */
public class CanteenPollingTest extends AppTest {

    private void openTasks() throws Exception {
        login("13800000001", "abc123");
        // The first visible view with the text 取消 is clicked to close what shows after login
        // before the menus are opened.
        app.click("取消").click("食堂管理").waitFor(1500).click("食堂巡检").waitFor(1500);
    }




    /**
     * Linear scan returning the first record with both ids, or null so a test can assert that
     * nothing was saved; the canteen_results array must already exist.
     */
    private JsonObject result(int taskId, int objectId) {
        for (JsonElement e : server.data().getAsJsonArray("canteen_results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("task_id").getAsInt() == taskId && r.get("object_id").getAsInt() == objectId) return r;
        }
        return null;
    }

    /**
     * The element returned belongs to server.data(), so properties set on it change that stored
     * record.
     */
    private JsonObject task(int id) {
        for (JsonElement e : server.data().getAsJsonArray("canteen_tasks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Grades a canteen of the open canteen list as the server gave it, with no changes. */
    private void gradeAsIs(String canteen) throws Exception {
        // On the canteen's grade screen the header's right text view saves the grades as they were
        // loaded.
        app.click(canteen).waitFor(1500).click("header_right_tv").waitFor(1500);
    }

    @Test
    public void tasksListTheGroupsOpenTasksAndANotStartedOneStaysShut() throws Exception {
        openTasks();
        assertTrue(app.current() instanceof CanteenTaskActivity);
        // column binds every row through the adapter, so rows below the screen are counted too.
        assertEquals(List.of("食堂卫生巡检", "窗口服务巡检", "仓库安全巡检", "下学期食堂巡检"), column(R.id.title_tv));
        assertEquals(List.of("进行中", "进行中", "进行中", "未开始"), column(R.id.polling_present));
        assertEquals("0/3(0.0%)", column(R.id.tv_progress).get(1));
        // Row 3 is the not-started task; tapping it gives a toast and leaves the list open.
        clickRow(3, R.id.polling_item_);
        assertEquals("任务未开始", app.toast());
        assertTrue(app.current() instanceof CanteenTaskActivity);
    }

    @Test
    public void gradingCanteensWithAPhotoThenCompletingTheTask() throws Exception {
        openTasks();
        // app.view takes matches in screen order, so this opens the first task's 查看.
        app.click("查看").waitFor(1500);
        assertTrue(app.current() instanceof HouseActivity);
        app.view("0/2 (0.0%)");
        app.click("东区").waitFor(1500).click("第一食堂").waitFor(1500);
        assertTrue(app.current() instanceof CanteenMateGradeActivity);
        app.view("30分");
        app.click("grades_item");
        assertTrue(app.current() instanceof CanteenGradeDetailsActivity);
        // 12 is above the item's full score, so saving from the details screen is refused.
        app.type("dt_grades", "12").click("header_right_tv");
        assertEquals("分数不能超过满分", app.toast());
        app.type("dt_grades", "7").click("地面有油污");
        takePhoto("button_add_picture");
        // The first press leaves the details screen; the canteen total falls from 30 to 27 once
        // the item is given 7. The second press saves.
        app.click("header_right_tv").view("27分");
        app.click("header_right_tv").waitFor(1500);
        assertEquals("保存成功", app.toast());
        // The photo is still only on the phone, so img is empty and CanteenDao keeps one row for
        // the task.
        JsonObject saved = result(601, 11).getAsJsonArray("target_list").get(0).getAsJsonObject();
        assertEquals(7, saved.get("score").getAsInt());
        assertEquals("地面有油污", saved.get("desc").getAsString());
        assertEquals("", saved.get("img").getAsString());
        assertEquals(1, new CanteenDao(RuntimeEnvironment.getApplication()).queryForTaskId(601).size());
        app.view("27分");

        // the photo goes up from the house list; the task completes once every canteen is graded
        gradeAsIs("清真餐厅");
        // The button's text carries the number of photos waiting; the longer wait covers the
        // upload before its dialog is confirmed.
        app.back().waitFor(1500).click("上传图片(1张)").waitFor(3000).click("确定");
        // saved is read again rather than looked up afresh, so this holds only if the stored
        // record is updated in place.
        assertTrue(saved.get("img").getAsString().startsWith("http://api.campus.example/uploads/"));
        // Once uploaded, the task's local photo rows are gone.
        assertEquals(0, new CanteenDao(RuntimeEnvironment.getApplication()).queryForTaskId(601).size());
        app.back().waitFor(1500);
        assertEquals("已巡检", column(R.id.polling_present).get(0));
        // Both canteens are graded and no photo is left on the phone, so 完成 followed by confirming
        // finishes the task.
        app.click("完成").click("确定").waitFor(1500);
        assertEquals("任务已完成", app.toast());
        assertEquals(1, task(601).get("finished").getAsInt());
        // The finished task leaves the list, so the window task moves up to row 0.
        assertEquals("窗口服务巡检", column(R.id.title_tv).get(0));
    }

    /** The task titles of the list, without its loading footer. */
    @SuppressWarnings("unchecked")
    private List<String> taskTitles() {
        // The inner adapter of the header and footer wrapper is used so that the loading footer is
        // not counted as a task.
        RecyclerView.Adapter<RecyclerView.ViewHolder> tasks = ((HeaderAndFooterRecyclerViewAdapter)
                ((RecyclerView) app.view("my_recycleView")).getAdapter()).getInnerAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tasks.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = tasks.createViewHolder((RecyclerView) app.view("my_recycleView"), tasks.getItemViewType(i));
            tasks.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(R.id.title_tv)).getText().toString());
        }
        return out;
    }

    /** Twelve open tasks in the first group, so that they come in two pages. */
    private void eightMoreTasks() {
        // Eight copies of task 601 with ids 701 to 708 join the four listed tasks, giving twelve,
        // two more than the ten the first page shows.
        for (int i = 1; i <= 8; i++) {
            JsonObject more = task(601).deepCopy();
            more.addProperty("id", 700 + i);
            more.addProperty("projectName", "周巡检" + i);
            server.data().getAsJsonArray("canteen_tasks").add(more);
        }
    }

    /** A finger fling from the top of the task list to its end. */
    private void flingToTheEnd() throws Exception {
        RecyclerView list = (RecyclerView) app.view("my_recycleView");
        // The list goes back to the top and settles before the smooth scroll, so the fling always
        // reaches the end and asks for the next page.
        list.scrollToPosition(0);
        app.waitFor(300);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        app.waitFor(1500);
    }

    @Test
    public void anotherGroupPickedAfterASecondPageShowsOnlyItsTasks() throws Exception {
        eightMoreTasks();
        openTasks();
        assertEquals(10, taskTitles().size());
        flingToTheEnd();
        assertEquals(12, taskTitles().size());
        app.click("ll_select_area").click("第二食堂").waitFor(1500);
        // The second group's list replaces the loaded pages rather than adding to them.
        assertEquals(List.of("二食堂卫生巡检"), taskTitles());
    }

    @Test
    public void theListLoadsItsSecondPageAgainAfterComingBack() throws Exception {
        eightMoreTasks();
        openTasks();
        flingToTheEnd();
        // A second fling at the end asks for nothing more; the count stays at 12.
        flingToTheEnd();
        assertEquals(12, taskTitles().size());
        // Coming back from a task reloads only the first page, so another fling is needed to reach
        // 12 again.
        app.click("查看").waitFor(1500).back().waitFor(1500);
        assertEquals(10, taskTitles().size());
        flingToTheEnd();
        assertEquals(12, taskTitles().size());
    }

    @Test
    public void anEmptyScoreIsRefusedAndTheGradeStaysOpen() throws Exception {
        openTasks();
        app.click("查看").waitFor(1500).click("东区").waitFor(1500).click("第一食堂").waitFor(1500);
        app.click("grades_item");
        // An empty score is refused; 8 is accepted and the total shows 28.
        app.type("dt_grades", "").click("header_right_tv");
        assertEquals("请输入正确的分数", app.toast());
        assertTrue(app.current() instanceof CanteenGradeDetailsActivity);
        app.type("dt_grades", "8").click("header_right_tv").view("28分");
    }

    @Test
    public void aPhotoIsKeptWhenARowWithAnUploadedPhotoIsGradedLast() throws Exception {
        openTasks();
        app.click("查看").waitFor(1500).click("东区").waitFor(1500).click("第一食堂").waitFor(1500);
        app.click("grades_item");
        takePhoto("button_add_picture");
        // One press leaves the details screen and the next saves; the upload then empties the
        // task's local photo rows.
        app.click("header_right_tv").click("header_right_tv").waitFor(1500);
        app.back().waitFor(1500).click("上传图片(1张)").waitFor(3000).click("确定");
        assertEquals(0, new CanteenDao(RuntimeEnvironment.getApplication()).queryForTaskId(601).size());

        // 食品安全 gets a new photo, then 环境卫生, whose photo is on the server, is graded last
        app.click("东区").waitFor(1500).click("第一食堂").waitFor(1500);
        // Row 1 gets a new photo that stays on the phone; row 0, whose photo is already uploaded,
        // is then scored 9 and saved last, and exactly one local row, the new photo, must remain.
        clickRow(1, R.id.grades_item);
        takePhoto("button_add_picture");
        app.click("header_right_tv");
        app.click("grades_item").type("dt_grades", "9").click("header_right_tv");
        app.click("header_right_tv").waitFor(1500);
        assertEquals("保存成功", app.toast());
        assertEquals(1, new CanteenDao(RuntimeEnvironment.getApplication()).queryForTaskId(601).size());
    }

    @Test
    public void gradingAWarehouseOfAWarehouseTask() throws Exception {
        openTasks();
        // Row 2 is warehouse task 603, and 干货仓 is stored as object 21.
        clickRow(2, R.id.polling_item_);
        app.click("东区").waitFor(1500);
        assertTrue(app.current() instanceof WareHouseListActivity);
        app.click("干货仓").waitFor(1500).click("grades_item");
        app.type("dt_grades", "6").click("灭火器过期").click("header_right_tv").click("header_right_tv").waitFor(1500);
        assertEquals("保存成功", app.toast());
        assertEquals(6, result(603, 21).getAsJsonArray("target_list").get(0).getAsJsonObject().get("score").getAsInt());
        app.view("6分");
    }

    @Test
    public void historyShowsTheStoredGradesAndRemark() throws Exception {
        openTasks();
        app.click("巡检历史").waitFor(1500);
        assertTrue(app.current() instanceof PollingHistoryListActivity);
        assertEquals(List.of("期中窗口巡检", "期中食堂巡检"), column(R.id.title_tv));
        assertEquals(List.of("已完成", "已结束"), column(R.id.polling_present));
        clickRow(1, R.id.polling_item_);
        assertTrue(app.current() instanceof HouseHistoryListActivity);
        app.click("东区").waitFor(1500);
        assertTrue(app.current() instanceof CanteenHistoryListActivity);
        app.view("28分");
        app.click("第一食堂").waitFor(1500);
        assertTrue(app.current() instanceof CanteenHistoryGradeActivity);
        // The two item scores, 8 and 20, add up to the 28 shown for the canteen.
        assertEquals(List.of("8分", "20分"), column(R.id.bt_grades));
        clickRow(0, R.id.grades_item);
        assertTrue(app.current() instanceof CantoonGradeHistoryGradeActivity);
        app.view("地面有油污");
        app.back().click("remark_btn").waitFor(1500);
        assertTrue(app.current() instanceof RemarkHistoryActivity);
        app.view("后厨排风需检修");
    }

    @Test
    public void historyOfWindowsShowsTheChosenOptions() throws Exception {
        openTasks();
        // 查看 opens the first history row, down to the windows of the first floor.
        app.click("巡检历史").waitFor(1500).click("查看").waitFor(1500).click("东区").waitFor(1500)
                .click("第一食堂").waitFor(1500).click("一楼").waitFor(1500);
        assertTrue(app.current() instanceof WindowHistoryActivity);
        assertEquals(List.of("已检"), column(R.id.scores));
        app.click("面食窗口").waitFor(1500);
        assertTrue(app.current() instanceof CanteenHistoryGradeActivity);
        assertTrue(((CheckBox) app.view("未戴口罩")).isChecked());
        assertFalse(((CheckBox) app.view("态度生硬")).isChecked());
    }

    @Test
    public void windowsInChoiceModeNeedAChoiceAndTheRemarkIsSaved() throws Exception {
        openTasks();
        clickRow(1, R.id.polling_item_);
        app.click("东区").waitFor(1500).click("第一食堂").waitFor(1500);
        assertTrue(app.current() instanceof PartitionActivity);
        // Each floor shows graded over total windows; none is graded yet.
        assertEquals(List.of("0/2 (0.0%)", "0/1 (0.0%)"), column(R.id.num_percentage));
        app.click("一楼").waitFor(1500);
        assertTrue(app.current() instanceof WindowActivity);
        assertEquals(List.of("面食窗口", "快餐窗口"), column(R.id.tv_room));
        // Row 1 is the second window, stored as object 1112.
        clickRow(1, R.id.room_item_);
        // Choice mode needs at least one option, so nothing is stored for the window.
        app.click("header_right_tv").waitFor(1500);
        assertEquals("请选择评分项", app.toast());
        assertNull(result(602, 1112));
        app.click("态度生硬").click("header_right_tv").waitFor(1500);
        // The chosen option is stored by its id, 32, in options_ids.
        assertEquals(32, result(602, 1112).getAsJsonArray("target_list").get(0).getAsJsonObject()
                .getAsJsonArray("options_ids").get(0).getAsInt());
        // Only the graded window shows 已检.
        assertEquals(List.of("", "已检"), column(R.id.scores));

        // An empty remark is refused before anything is sent.
        app.click("remark_btn").waitFor(1500).click("header_right_tv");
        assertEquals("请填写备注", app.toast());
        app.type("et_description", "二楼窗口排队较长").click("header_right_tv").waitFor(1500);
        assertEquals("二楼窗口排队较长", task(602).get("remark").getAsString());
    }

    @Test
    public void anEndedTaskAndUngradedObjectsAreRefusedAndPhotosLeftOnThePhoneHoldTheTask() throws Exception {
        openTasks();
        app.click("查看").waitFor(1500).click("东区").waitFor(1500).click("第一食堂").waitFor(1500);
        // The end time is moved into the past while the grade screen is open, so the save is
        // refused; it is then moved far ahead for the rest of the test.
        task(601).addProperty("endTime", "2024-01-01 00:00");
        app.click("header_right_tv").waitFor(1500);
        assertEquals("任务已结束", app.toast());
        assertNull(result(601, 11));
        task(601).addProperty("endTime", "2099-12-31 18:00");
        app.click("grades_item");
        takePhoto("button_add_picture");
        app.click("header_right_tv").click("header_right_tv").waitFor(1500);
        gradeAsIs("清真餐厅");
        // Two backs return to the task list with the photo still only on the phone.
        app.back().waitFor(1500).back().waitFor(1500);
        app.click("完成").click("确定").waitFor(500);
        // Finishing is refused while photos wait, so the task stays unfinished.
        app.view("还有图片未上传，请先上传图片");
        assertEquals(0, task(601).get("finished").getAsInt());
        app.click("确定");
        // Task 602 in row 1 has ungraded objects, so finishing it is refused with their count.
        clickRow(1, R.id.polling_finish);
        app.click("确定").waitFor(1500);
        app.view("还有3个巡检对象未巡检");
        assertEquals(0, task(602).get("finished").getAsInt());
    }

    @Test
    public void pushNotificationsOpenTheTasksAndTheHistory() throws Exception {
        login("13800000001", "abc123");
        // openNotification taps the newest notification, so the test relies on MyNotification
        // posting one when it is built; the two codes lead to the task list and to the history.
        new MyNotification(RuntimeEnvironment.getApplication(), 20501, 0, 11, 0, "食堂巡检", "新的巡检任务");
        app.openNotification().waitFor(1500);
        assertTrue(app.current() instanceof CanteenTaskActivity);
        assertTrue(column(R.id.title_tv).contains("二食堂卫生巡检"));
        new MyNotification(RuntimeEnvironment.getApplication(), 20502, 0, 11, 0, "食堂巡检", "巡检任务已终止");
        app.openNotification().waitFor(1500);
        assertTrue(app.current() instanceof PollingHistoryListActivity);
        assertEquals(List.of("期中窗口巡检", "期中食堂巡检"), column(R.id.title_tv));
    }
}
