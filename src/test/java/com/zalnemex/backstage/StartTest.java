/*
 * Drives the app's start path under Robolectric through the inherited app driver and test server.
 * Each test logs in, relaunches or presses back, acts on views found by id name or visible text,
 * then checks the current activity, a toast, a stored preference or the dialog and intent listing
 * from describe(). Tests that stop the server follow the fallback paths, and one that recreates
 * MainActivity checks that its home fragment is not added twice.
 */
package com.zalnemex.backstage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.commit.login.safety_account.view.SafetyAccountActivity;
import com.zalnemex.backstage.module.home.repairs.common.RepairSignInActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path, from the launcher through login to the main screen, against the server stand-in.
 */
public class StartTest extends AppTest {

    @Test
    public void splashStoresTheSchoolAndOpensLogin() {
        // No step runs before these checks, so they read the state the launch leaves behind: the
        // login screen on top and the school name saved under the school_name preference.
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("示例学院", PreferenceHelper.readString(RuntimeEnvironment.getApplication(), "school_name"));
    }

    @Test
    public void splashGoesOnWhenTheServerFails() throws Exception {
        // The server is stopped before a fresh launch so the splash's school request fails;
        // waiting 2600 gives the splash its time to move on anyway, and it must still reach login.
        server.stop();
        app = new AppDriver().launch().waitFor(2600);
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void loginChecksItsInputInOrder() throws Exception {
        // The four cases follow the order in which login validates: empty phone, badly formed
        // phone, empty password, then a password of the wrong form, each failing one further
        // check. Every refusal is a toast, and the screen stays on login.
        login("", "abc123");
        assertEquals("手机号不能为空", app.toast());
        login("1380000", "abc123");
        assertEquals("手机号格式不正确", app.toast());
        login("13800000001", "");
        assertEquals("密码不能为空", app.toast());
        login("13800000001", "a_1");
        assertEquals("密码格式输入不正确", app.toast());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        // The password passes the local checks, so the refusal comes from the server's reply and
        // is shown as a toast while login stays open.
        login("13800000001", "wrong123");
        assertEquals("密码错误", app.toast());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void firstLoginAsksForANewPassword() throws Exception {
        // This account logs in successfully but is sent to SafetyAccountActivity to set a new
        // password instead of reaching MainActivity.
        login("13800000003", "wq123456");
        assertTrue(app.current() instanceof SafetyAccountActivity);
    }

    @Test
    public void aKeptLoginOpensMainAtTheNextStart() throws Exception {
        login("13800000001", "abc123");
        // The successful login is remembered, so after relaunching and waiting past the splash the
        // app opens MainActivity directly, without the login screen.
        app.relaunch().waitFor(2600);
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void backTwiceOnLoginExits() throws Exception {
        // The first back press only warns with a toast; the second finishes login, so no activity
        // is current afterwards.
        app.back();
        assertEquals("再按一次退出程序", app.toast());
        app.back();
        assertEquals(null, app.current());
    }

    @Test
    public void mainShowsTheUsersAppsAndTheMineTab() throws Exception {
        login("13800000001", "abc123");
        assertTrue(app.current() instanceof MainActivity);
        // The wait lets the user's app list load before the grid is counted.
        app.waitFor(1000);
        RecyclerView grid = (RecyclerView) app.view("rv_home");
        // This user has 8 apps in the home grid; app.view by label then fails if an expected app
        // is missing.
        assertEquals(8, grid.getAdapter().getItemCount());
        app.view("食堂管理");
        // Switching to the mine tab shows the account name, and switching back to home must show
        // the grid's labels again.
        app.click("main_rb_mine");
        assertEquals("张伟", ((TextView) app.view("tv_accountName")).getText().toString());
        app.click("main_rb_home");
        app.view("维修管理");
    }

    @Test
    public void mainRecreatedShowsOneHomeTab() throws Exception {
        login("13800000001", "abc123");
        // btn_cancel dismisses the dialog shown over Home after login. Recreating must leave
        // exactly one child in fragment_container, not a restored fragment plus a new one.
        app.click("btn_cancel");
        app.current().recreate();
        app.waitFor(1000);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(1, ((ViewGroup) app.view("fragment_container")).getChildCount());
    }

    @Test
    public void aWebAppOpensItsAddressForTheUser() throws Exception {
        login("13800000001", "abc123");
        // 签到 is a web app, opened in RepairSignInActivity's WebView.
        app.click("btn_cancel").click("签到");
        assertTrue(app.current() instanceof RepairSignInActivity);
        // The expected URL reads sid back from the userInfo preferences instead of fixing it,
        // since the sid comes from the login; uid and cid are appended before it.
        String sid = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getString("sid", "");
        assertEquals("http://api.campus.example/schoolh5/signin/SignIn.html?uid=1001&cid=1&sid=" + sid,
                shadowOf((WebView) app.view("js_bridge_web_view")).getLastLoadedUrl());
    }

    @Test
    public void homeShowsTheRedDotOfAFlaggedApp() throws Exception {
        // The red_dot_<code> flag is written before login, so Home reads it when it builds the
        // grid.
        PreferenceHelper.write(RuntimeEnvironment.getApplication(), "red_dot_3100", true);
        login("13800000001", "abc123");
        app.waitFor(1000);
        RecyclerView grid = (RecyclerView) app.view("rv_home");
        // The first item is unflagged and hides the dot, while the third, the flagged app, shows
        // it.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.redDot).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.redDot).getVisibility());
    }

    @Test
    public void updateDownloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        login("13800000001", "abc123");
        // 确定 accepts the update offer and starts the download.
        app.click("确定");
        // The progress bar is taken from the latest dialog before waiting, because the dialog
        // closes when the download ends and the bar could no longer be found through it.
        ProgressBar bar = (ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.mProgressBar);
        app.waitFor(1000);
        // A completed download leaves the bar at 100, and the dialog no longer appears in
        // describe().
        assertEquals(100, bar.getProgress());
        String shown = app.describe();
        assertFalse(shown, shown.contains("== dialog"));
        // The intent's uri leaves out its action when it is ACTION_VIEW.
        assertTrue(shown, shown.matches("(?s).*== handed to another app: file:\\S*/backstage-1\\.1\\.0\\.apk"
                + "#Intent;type=application/vnd\\.android\\.package-archive;.*"));
    }

    @Test
    public void failedUpdateDownloadClosesWithAToast() throws Exception {
        login("13800000001", "abc123");
        // Stopping the server after login makes the download request fail.
        server.stop();
        app.click("确定").waitFor(1000);
        // The failure closes the progress dialog and shows a 下载失败 toast instead of leaving the
        // dialog open.
        assertEquals("下载失败", app.toast());
        assertFalse(app.describe().contains("== dialog"));
    }
}
