package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnemex.backstage.camera.CustomCameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import campus.CampusServer;

import static org.junit.Assert.assertTrue;

/**
 * Each test gets a fresh campus server stand-in and the app started from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CampusServer server;
    protected AppDriver app;

    @BeforeClass
    public static void trustServer() throws Exception {
        CampusServer.trust();
    }

    @Before
    public void startApp() throws Exception {
        server = CampusServer.start();
        app = new AppDriver().launch().waitFor(2600);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void login(String phone, String passwd) throws Exception {
        app.type("phone_num", phone).type("password", passwd).click("login_").waitFor(1500);
    }

    /** Row n of the screen's list, bound by its adapter as the list would (rows off screen too). */
    @SuppressWarnings("unchecked")
    protected View row(int n) {
        RecyclerView list = (RecyclerView) app.view("my_recycleView");
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(n));
        adapter.bindViewHolder(holder, n);
        return holder.itemView;
    }

    /** The texts of one view id in every row of the screen's list. */
    protected List<String> column(int id) {
        RecyclerView list = (RecyclerView) app.view("my_recycleView");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(i).findViewById(id);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Clicks a view of row n of the screen's list. */
    protected void clickRow(int n, int id) throws Exception {
        row(n).findViewById(id).performClick();
        app.waitFor(1500);
    }

    /** Takes a photo through the camera screen opened from the screen's picture slot. */
    protected void takePhoto(String slot) throws Exception {
        app.click(slot);
        assertTrue(app.current() instanceof CustomCameraActivity);
        app.click("拍照").waitFor(500);
    }
}
