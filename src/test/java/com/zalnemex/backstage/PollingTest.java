/*
 * Drives the app's dormitory inspection screens through a logged-in session and checks both what
 * the screens show and what the server stored. Each test starts from openPolling, moves between
 * activities by clicking text, view ids or list rows, and reads saved submissions back through
 * result, which searches the server's inspect_results array. Some tests edit server data mid-test
 * to reach cases the screens cannot, such as ending a task after its page has opened. Floor photos
 * are checked both in the local ApartmentDao store and on the server after upload.
 */
package com.zalnemex.backstage;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.getui.notification.MyNotification;
import com.zalnemex.backstage.module.home.polling.ormlite.db.ApartmentDao;
import com.zalnemex.backstage.module.home.polling.polling_history.floor.PollingHistoryFloorActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.PollingHistoryGradeActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.list.PollingHistoryListActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.room.PollingHistoryRoomActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.view.FloorListActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.MyGradeModeActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingMainActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.room.view.RomeListActivity;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Dormitory polling (公寓巡检): tasks, grading a building, floors and rooms, the photo cache, history
 * and the push routes, against the server stand-in.
 */
public class PollingTest extends AppTest {

    /**
     * Every test here except the push-notification one begins with this, so each starts on the
     * task list of the same logged-in account.
     */
    private void openPolling() throws Exception {
        login("13800000001", "abc123");
        app.waitFor(1000).click("公寓巡检").waitFor(1500);
    }





    /**
     * Finds a saved inspection by task id, object type and object id. In these tests type 1 goes
     * with a building grade, 2 with a floor and 3 with a room.
     */
    private JsonObject result(int taskId, int objectType, int objectId) {
        // The first record matching all three keys is returned, so a duplicate saved later for the
        // same object would not be seen.
        for (JsonElement e : server.data().getAsJsonArray("inspect_results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("task_id").getAsInt() == taskId && r.get("object_type").getAsInt() == objectType
                    && r.get("object_id").getAsInt() == objectId) return r;
        }
        // Null here is what tests assert to show that a refused save stored nothing.
        return null;
    }

    @Test
    public void tasksListTheGroupsOpenAreasUnderWayFirst() throws Exception {
        openPolling();
        assertTrue(app.current() instanceof PollingMainActivity);
        // Three tasks under way come before the one not started, in this order.
        assertEquals(List.of("1号楼整体检查", "1号楼公区检查", "1号楼宿舍检查", "2号楼整体检查"), column(R.id.title_tv));
        assertEquals(List.of("进行中", "进行中", "进行中", "未开始"), column(R.id.polling_present));
        // Read as done/total and percent, so the second row has none of its 2 areas inspected.
        assertEquals("0/2(0.0%)", column(R.id.tv_progress).get(1));
    }

    @Test
    public void gradingABuildingSendsScoresRemarkAndPhoto() throws Exception {
        openPolling();
        app.click("查看").waitFor(1500);
        assertTrue(app.current() instanceof MyGradeModeActivity);
        // The building's full mark is 30分 before any deduction.
        assertEquals("30分", ((TextView) app.view("30分")).getText().toString());
        // 12 is above what this item allows, so the save is refused with a toast and nothing is
        // sent.
        app.click("grades_item").type("dt_grades", "12").click("bt_save");
        assertEquals("分数不能超过满分", app.toast());
        app.type("dt_grades", "7").click("地面有垃圾").click("bt_save");
        // With the item set to 7 the total drops from 30分 to 27分, three below full.
        app.view("27分");
        app.click("remarks_tv").type("et_description", "走廊有杂物").click("header_right_tv");
        takePhoto("iv_add_image");
        app.click("iv_add_image");
        assertTrue(app.current() instanceof ImgZoomInActivity);
        // a tap anywhere closes the zoomed picture
        app.current().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Lets the zoomed picture finish closing so the save button below is on the current screen
        // again.
        app.settle();
        app.click("bt_save").waitFor(2000);

        JsonObject saved = result(501, 1, 1);
        assertEquals("走廊有杂物", saved.get("desc").getAsString());
        assertEquals(7, saved.getAsJsonArray("target_list").get(0).getAsJsonObject().get("score").getAsInt());
        // The saved desc is the item's own text followed directly by the ticked choice, with no
        // separator: 地面、桌面整洁 plus 地面有垃圾.
        assertEquals("地面、桌面整洁地面有垃圾", saved.getAsJsonArray("target_list").get(0).getAsJsonObject().get("desc").getAsString());
        // The photo was uploaded before the grade was saved, so img already holds a server upload
        // path.
        assertTrue(saved.get("img").getAsString().startsWith("http://api.campus.example/uploads/"));
        assertTrue(app.current() instanceof PollingMainActivity);
        // The graded building task moves behind every unfinished one, and its progress column now
        // shows the score, 27分, instead of a count.
        assertEquals(List.of("1号楼公区检查", "1号楼宿舍检查", "2号楼整体检查", "1号楼整体检查"), column(R.id.title_tv));
        assertEquals(List.of("0/2(0.0%)", "0/3(0.0%)", "未巡检", "27分"), column(R.id.tv_progress));
        assertEquals("已完成", column(R.id.polling_present).get(3));
    }

    @Test
    public void aFloorsPhotoIsKeptOnThePhoneUntilUploaded() throws Exception {
        openPolling();
        // The second row is the public-area task, which opens a floor list rather than a grade
        // page.
        clickRow(1, R.id.polling_item_);
        assertTrue(app.current() instanceof FloorListActivity);
        assertEquals(List.of("1层", "2层"), column(R.id.tv_floor));
        clickRow(0, R.id.floor_item_);
        takePhoto("iv_add_image");
        app.click("bt_save").waitFor(2000);

        assertTrue(app.current() instanceof FloorListActivity);
        // Saving the floor with no deductions gives its full 20分.
        assertEquals("20分", column(R.id.room_num).get(0));
        // At save time the floor's photo is not sent: the server record has an empty img.
        assertEquals("", result(501, 2, 101).get("img").getAsString());
        // The photo is held in the local database under task 501 until an upload is asked for.
        assertEquals(1, new ApartmentDao(RuntimeEnvironment.getApplication()).queryForTaskId(501).size());
        app.view("上传图片(1张)");

        // Uploading sends the held photo, fills the floor's img on the server and removes the
        // local row, so the count falls from 1 to 0.
        app.click("bt_upload_data").waitFor(3000);
        assertTrue(result(501, 2, 101).get("img").getAsString().startsWith("http://api.campus.example/uploads/"));
        assertEquals(0, new ApartmentDao(RuntimeEnvironment.getApplication()).queryForTaskId(501).size());
        app.view("上传图片(0张)");
        app.click("确定");
    }

    @Test
    public void aVolumeKeyLeavesTheFloorListOpen() throws Exception {
        openPolling();
        clickRow(1, R.id.polling_item_);
        assertTrue(app.current() instanceof FloorListActivity);
        // Both the down and the up event are sent, so a handler on either action would run.
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        app.settle();
        // The floor list must still be open with its rows intact after the key press.
        assertTrue(app.current() instanceof FloorListActivity);
        assertEquals(List.of("1层", "2层"), column(R.id.tv_floor));
    }

    @Test
    public void roomsAreGradedByChoicesAndSkipExemptOnes() throws Exception {
        openPolling();
        clickRow(2, R.id.polling_item_);
        // The room task's two floors show 0 of 2 and 0 of 1 rooms inspected.
        assertEquals(List.of("0/2(0.0%)", "0/1(0.0%)"), column(R.id.room_num));
        clickRow(0, R.id.floor_item_);
        assertTrue(app.current() instanceof RomeListActivity);
        assertEquals(List.of("101", "102", "103"), column(R.id.tv_room));
        clickRow(2, R.id.room_item_);
        // The third room is exempt: tapping it gives a toast and opens nothing.
        assertEquals("该区域免检", app.toast());
        clickRow(0, R.id.room_item_);
        assertTrue(app.current() instanceof MyGradeModeActivity);
        app.click("bt_save").waitFor(1000);
        // A room grade needs at least one choice ticked, and without one nothing reaches the
        // server.
        assertEquals("请选择评分项", app.toast());
        assertNull(result(502, 3, 1011));

        app.click("地面有垃圾").click("被褥未叠").click("物品乱放").click("bt_save").waitFor(2000);
        assertEquals("提交成功", app.toast());
        JsonObject saved = result(502, 3, 1011);
        // The three ticks are stored as ids per target: one id under the first target and two
        // under the second.
        assertEquals("[11]", saved.getAsJsonArray("target_list").get(0).getAsJsonObject().get("selected_ids").toString());
        assertEquals("[31,32]", saved.getAsJsonArray("target_list").get(1).getAsJsonObject().get("selected_ids").toString());
        assertTrue(app.current() instanceof RomeListActivity);
        // The graded room reads 已检, the untouched one is blank and the exempt one keeps 免检.
        assertEquals(List.of("已检", "", "免检"), column(R.id.scores));
    }

    @Test
    public void historyShowsWhatTheServerStored() throws Exception {
        openPolling();
        app.click("巡检历史").waitFor(1500);
        assertTrue(app.current() instanceof PollingHistoryListActivity);
        assertEquals(List.of("1号楼期中宿舍检查", "2号楼期中检查"), column(R.id.title_tv));
        // History rows also show a score for a building task, here 28分 on the second row.
        assertEquals("28分", column(R.id.tv_progress).get(1));
        clickRow(1, R.id.polling_item_);
        assertTrue(app.current() instanceof PollingHistoryGradeActivity);
        app.view("整体良好");
        app.view("8分");
    }

    @Test
    public void leavingTheHistoryBeforeItsListArrivesKeepsTheTasks() throws Exception {
        openPolling();
        // the server answers only after the user has gone back
        synchronized (server) {
            app.click("巡检历史").back();
        }
        // Whatever the late history reply does, the task list with its 4 rows must still be
        // showing.
        app.waitFor(1500);
        assertTrue(app.current() instanceof PollingMainActivity);
        assertEquals(4, column(R.id.title_tv).size());
    }

    @Test
    public void aBuildingGradedInFullShowsInTheHistory() throws Exception {
        openPolling();
        // Saving the building grade without changing anything submits the full mark.
        app.click("查看").waitFor(1500).click("bt_save").waitFor(2000);
        app.click("巡检历史").waitFor(1500);
        // The task finished in this test is listed first in history, ahead of the two ended ones.
        assertEquals(List.of("1号楼整体检查", "1号楼期中宿舍检查", "2号楼期中检查"), column(R.id.title_tv));
        assertEquals(List.of("已完成", "已结束", "已结束"), column(R.id.polling_present));
        assertEquals("30分", column(R.id.tv_progress).get(0));
        clickRow(0, R.id.polling_item_);
        assertTrue(app.current() instanceof PollingHistoryGradeActivity);
        app.view("30分");
    }

    @Test
    public void historyWalksARoomTaskByFloorAndRoom() throws Exception {
        openPolling();
        app.click("巡检历史").waitFor(1500);
        // One of three rooms was inspected; it shows as 33.0%, a whole percent, rather than 33.3.
        assertEquals("1/3(33.0%)", column(R.id.tv_progress).get(0));
        clickRow(0, R.id.polling_item_);
        assertTrue(app.current() instanceof PollingHistoryFloorActivity);
        assertEquals(List.of("1层", "2层"), column(R.id.tv_floor));
        clickRow(0, R.id.floor_item_);
        assertTrue(app.current() instanceof PollingHistoryRoomActivity);
        assertEquals(List.of("101", "102", "103"), column(R.id.tv_room));
        clickRow(2, R.id.room_item_);
        // An exempt room in history only shows a toast.
        assertEquals("免检", app.toast());
        clickRow(0, R.id.room_item_);
        assertTrue(app.current() instanceof PollingHistoryGradeActivity);
        app.view("床下有杂物");
        // History opens the grade page with the stored choices ticked and the others left clear.
        assertTrue(((CheckBox) app.view("被褥未叠")).isChecked());
        assertFalse(((CheckBox) app.view("地面有垃圾")).isChecked());
    }

    @Test
    public void aTaskThatHasNotStartedIsNotOpenedAndTheServerRefusesIt() throws Exception {
        openPolling();
        // The fourth row is the task not yet started; tapping it is refused on the screen.
        clickRow(3, R.id.polling_item_);
        assertEquals("任务未开始", app.toast());
        assertTrue(app.current() instanceof PollingMainActivity);
        // an ended task is refused by the server too: end the building's task, then save
        app.click("查看").waitFor(1500);
        // The end time is changed only after the grade page has opened, so only the server's check
        // at save can refuse it.
        server.data().getAsJsonArray("inspect_areas").get(0).getAsJsonObject().addProperty("endTime", "2024-01-01 00:00");
        app.click("bt_save").waitFor(1500);
        assertEquals("任务已结束", app.toast());
        // The refused save leaves no inspection record for the building.
        assertNull(result(501, 1, 1));
    }

    @Test
    public void pushNotificationsOpenTheTasksAndTheHistory() throws Exception {
        login("13800000001", "abc123");
        // The two notifications differ only in their first number and text, and open different
        // screens.
        new MyNotification(RuntimeEnvironment.getApplication(), 20400, 0, 31, 11, "公寓巡检", "新的巡检任务");
        app.openNotification().waitFor(1500);
        assertTrue(app.current() instanceof PollingMainActivity);
        assertEquals(4, column(R.id.title_tv).size());
        new MyNotification(RuntimeEnvironment.getApplication(), 20401, 0, 31, 11, "公寓巡检", "巡检任务已终止");
        app.openNotification().waitFor(1500);
        assertTrue(app.current() instanceof PollingHistoryListActivity);
        assertEquals(List.of("1号楼期中宿舍检查", "2号楼期中检查"), column(R.id.title_tv));
    }
}
