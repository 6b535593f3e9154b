package com.zalnemex.backstage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.SSOLoginActivity;
import com.zalnemex.backstage.module.commit.photo.PhotoPickerActivity;
import com.zalnemex.backstage.module.commit.login.scan_login.ScanEnterLoginActivity;
import com.zalnemex.backstage.module.commit.login.scan_login.ScanLoginSucceedActivity;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.mine.fragment.FeedbackActivity;
import com.zalnemex.backstage.module.mine.fragment.person.view.MyDeatilsActivity;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.view.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import campus.CampusServer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and profile: forgotten password, first-login password change, password change,
 * personal details, feedback, logout and scan login, against the server stand-in.
 */
public class AccountTest extends AppTest {

    private JsonObject user(String phone) {
        for (int i = 0; i < server.data().getAsJsonArray("users").size(); i++) {
            JsonObject u = server.data().getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("phone").getAsString().equals(phone)) return u;
        }
        return null;
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Logs in, closes the upgrade notice and opens the Mine tab. */
    private void openMine(String phone, String pwd) throws Exception {
        login(phone, pwd);
        app.click("btn_cancel").click("main_rb_mine");
    }

    /** Logs out from Mine and logs in again with the given password. */
    private void loginAgain(String phone, String pwd) throws Exception {
        app.click("个人信息").click("tv_exit_current_account").click("btn_ok").waitFor(1000);
        assertTrue(app.current() instanceof LoginActivity);
        login(phone, pwd);
    }

    @Test
    public void forgottenPasswordResetsWithTheCodeAndTheNewPasswordLogsIn() throws Exception {
        app.click("forget_pwd").type("phone_num", "13800000002").click("security_code").waitFor(1000);
        String code = server.data().getAsJsonObject("pcodes").get("13800000002").getAsString();
        app.type("input_security_code", code).type("password", "newpass1").type("password_again", "newpass1")
                .click("btn_sure").waitFor(1000);
        assertEquals("修改成功", app.toast());
        assertTrue(app.current() instanceof LoginActivity);
        login("13800000002", "newpass1");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordChecksItsInputAndTheServersAnswers() throws Exception {
        app.click("forget_pwd").click("security_code");
        assertEquals("手机号码不能为空", app.toast());
        app.type("phone_num", "13800000009").click("security_code").waitFor(1000);
        assertEquals("该账号不存在", app.toast());
        assertEquals("获取验证码", text("security_code"));
        app.type("phone_num", "13800000002").click("btn_sure");
        assertEquals("验证码不能为空", app.toast());
        app.type("input_security_code", "000000").type("password", "newpass1").type("password_again", "newpass2").click("btn_sure");
        assertEquals("两次输入密码不一致", app.toast());
        app.type("password_again", "newpass1").click("btn_sure").waitFor(1000);
        assertEquals("验证码错误", app.toast());
        assertEquals("lina2024", user("13800000002").get("passwd").getAsString());
    }

    @Test
    public void firstLoginPasswordChangeOpensMainAndTheNewPasswordLogsIn() throws Exception {
        login("13800000003", "wq123456");
        app.type("password", "wq654321").type("password_again", "wq65432").click("btn_sure");
        assertEquals("新密码不一致", app.toast());
        app.type("password_again", "wq654321").click("btn_sure").waitFor(1000);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(1, user("13800000003").get("is_modify_pwd").getAsInt());
        app.click("btn_cancel").click("main_rb_mine");
        loginAgain("13800000003", "wq654321");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void passwordChangeFromMineChecksTheOldPassword() throws Exception {
        openMine("13800000001", "abc123");
        app.click("个人信息").click("tv_change_password");
        assertTrue(app.current() instanceof UpdatePasswordActivity);
        app.type("et_oldPwd", "abc123").type("et_newPwd", "abc123").type("et_newPwdAgain", "abc123").click("btn_ok");
        assertEquals("请不要使用与旧密码相同的密码", app.toast());
        app.type("et_oldPwd", "abc999").type("et_newPwd", "xyz789").type("et_newPwdAgain", "xyz789").click("btn_ok").waitFor(1000);
        assertEquals("原密码错误", app.toast());
        app.type("et_oldPwd", "abc123").click("btn_ok").waitFor(1000);
        assertEquals("修改成功", app.toast());
        assertTrue(app.current() instanceof MyDeatilsActivity);
        app.back();
        loginAgain("13800000001", "xyz789");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void nameAndSexChangesAreStoredAndShowAfterAReload() throws Exception {
        openMine("13800000001", "abc123");
        app.click("个人信息");
        assertEquals("男", text("tv_detail_male"));
        app.click("姓名");
        app.type("name_info", " 张伟明 ").click("btn_sure").waitFor(1000);
        app.click("性别").click("女").waitFor(1000);
        assertEquals("张伟明", user("13800000001").get("real_name").getAsString());
        assertEquals(2, user("13800000001").get("sex").getAsInt());
        app.back().click("个人信息");
        assertEquals("张伟明", text("tv_name_value"));
        assertEquals("女", text("tv_detail_male"));
    }

    @Test
    public void avatarFromACameraPhotoOrAGalleryPictureIsCroppedAndUploaded() throws Exception {
        openMine("13800000001", "abc123");
        // The phone's camera, gallery and crop screens answer (Device).
        app.click("个人信息").click("rl_user_head").click("拍照").waitFor(1000);
        assertEquals("修改成功", app.toast());
        String avatar = user("13800000001").get("avatar").getAsString();
        assertTrue(avatar.endsWith("file.png"));
        assertEquals(avatar, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getString("avatar", ""));
        user("13800000001").remove("avatar");
        app.click("rl_user_head").click("从相册选择").waitFor(1000);
        assertTrue(user("13800000001").get("avatar").getAsString().endsWith("file.png"));
    }

    @Test
    public void feedbackSendsTheTextWithATakenPhoto() throws Exception {
        openMine("13800000001", "abc123");
        app.click("意见反馈");
        EditText content = (EditText) ((ViewGroup) app.view("number_edittext")).getChildAt(0);
        content.setText("食堂二楼的灯坏了");
        app.click("header_right_tv");
        assertEquals("不能小于10个字", app.toast());
        RecyclerView photos = (RecyclerView) app.view("image_content");
        app.click("iv_photo");
        assertTrue(app.current() instanceof CustomCameraActivity);
        app.click("拍照");
        assertEquals(2, photos.getAdapter().getItemCount());
        app.click("iv_photo");
        assertTrue(app.current() instanceof ShowPicActivity);
        app.back();
        content.setText("食堂二楼的灯坏了，请尽快维修");
        app.click("header_right_tv").waitFor(1500);
        assertEquals("提交成功！感谢您的反馈～", app.toast());
        assertTrue(app.current() instanceof MainActivity);
        JsonArray stored = server.data().getAsJsonArray("feedbacks");
        assertEquals(1, stored.size());
        assertEquals("食堂二楼的灯坏了，请尽快维修", stored.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, stored.get(0).getAsJsonObject().getAsJsonArray("img_list").size());
    }

    @Test
    public void logoutCancelsThePushTokenAndReturnsToLogin() throws Exception {
        openMine("13800000001", "abc123");
        app.click("个人信息").click("tv_exit_current_account").click("btn_cancel");
        assertTrue(app.current() instanceof MyDeatilsActivity);
        app.click("tv_exit_current_account").click("btn_ok").waitFor(1000);
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
    }

    /** Opens the scanner from Home's header on the picture of a login code that the web login page shows. */
    private void scan(String code) throws Exception {
        app.click("header_right_iv").type("图片路径", "target/qr_logins/" + code + ".png").click("识别");
    }

    @Test
    public void scannedLoginCodeIsConfirmedOnTheServer() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel");
        scan("QR7F3A9C21");
        assertTrue(app.current() instanceof ScanEnterLoginActivity);
        app.click("bt_ok").waitFor(1000);
        assertTrue(app.current() instanceof ScanLoginSucceedActivity);
        JsonObject qr = server.data().getAsJsonArray("qr_logins").get(0).getAsJsonObject();
        assertEquals(1, qr.get("status").getAsInt());
        assertEquals(1001, qr.get("uid").getAsInt());
    }

    @Test
    public void usedOrUnknownLoginCodesAreRefused() throws Exception {
        login("13800000001", "abc123");
        app.click("btn_cancel");
        scan("QR1C6D0E88");
        app.click("bt_ok").waitFor(1000);
        assertEquals("二维码已被使用", app.toast());
        app.click("tv_cancel");
        scan("QR7F3A9C21");
        server.data().getAsJsonArray("qr_logins").remove(0);     // the web page's code expired meanwhile
        app.click("bt_ok").waitFor(1000);
        assertEquals("二维码已失效，请刷新后重新扫描", app.toast());
        assertTrue(app.current() instanceof ScanEnterLoginActivity);
    }

    @Test
    public void pickedPhotosAreLimitedShownAndSentWithTheFeedback() throws Exception {
        openMine("13800000001", "abc123");
        app.click("意见反馈");
        RecyclerView photos = (RecyclerView) app.view("image_content");
        app.click("iv_photo").click("相册").waitFor(500);
        assertTrue(app.current() instanceof PhotoPickerActivity);
        // The phone's media store holds four pictures (Device).
        RecyclerView grid = (RecyclerView) ((ViewGroup) app.view("container")).getChildAt(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 1; i <= 4; i++) app.click("CheckBox#" + (i + 1));
        assertEquals("最多只能选择3张图片", app.toast());
        assertEquals("完成(3/3)", text("header_right_tv"));
        app.click("header_right_tv");
        assertEquals(4, photos.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, photos.getChildAt(3).findViewById(R.id.iv_photo).getVisibility());
        app.click("iv_photo#2");
        assertTrue(app.current() instanceof ShowPicActivity);
        assertEquals("2/3", text("pageNum"));
        app.back();
        ((EditText) ((ViewGroup) app.view("number_edittext")).getChildAt(0)).setText("三张照片里是坏掉的门锁");
        app.click("header_right_tv").waitFor(1500);
        assertEquals(3, server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject().getAsJsonArray("img_list").size());
    }

    @Test
    public void aFailedFeedbackStaysOpenAndTheRetrySendsOnlyTheKeptPhotos() throws Exception {
        openMine("13800000001", "abc123");
        app.click("意见反馈").click("iv_photo").click("相册").waitFor(500);
        for (int i = 2; i <= 4; i++) app.click("CheckBox#" + i);
        app.click("header_right_tv");
        ((EditText) ((ViewGroup) app.view("number_edittext")).getChildAt(0)).setText("三张照片里是坏掉的门锁");
        server.stop();
        app.click("header_right_tv").waitFor(1500);
        assertEquals("提交失败，请重试！", app.toast());
        assertTrue(app.current() instanceof FeedbackActivity);
        // The server is back, with the app's session still open on it.
        server = CampusServer.start();
        Method session = CampusServer.class.getDeclaredMethod("newSession", int.class);
        session.setAccessible(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("sid", (String) session.invoke(server, 1001)).commit();
        app.click("v_selected#1");
        app.click("header_right_tv").waitFor(1500);
        assertEquals("提交成功！感谢您的反馈～", app.toast());
        assertEquals(2, server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject().getAsJsonArray("img_list").size());
    }

    @Test
    public void ssoPageSignsInAndTheAppStartsAgainLoggedIn() throws Exception {
        // A school with SSO: the splash opens the SSO page instead of the login screen.
        server.data().getAsJsonObject("school").addProperty("is_sso", 1);
        app.relaunch().waitFor(2600);
        assertTrue(app.describe().contains("url=https://api.campus.example/sso/jump?sso_url=https://api.campus.example/sso/login"));
        // The page's script hands the signed-in user (its userdata block) to the app, then closes it.
        String html = shadowOf(((SSOLoginActivity) app.current()).mJsBridgeWebView).getLastLoadDataWithBaseURL().data;
        app.bridge("savauserdata", html.substring(html.indexOf("<pre id=\"userdata\">") + 19, html.indexOf("</pre>")));
        app.bridge("finishActivity", "{}");
        assertEquals(null, app.current());
        app.relaunch().waitFor(2600);
        assertTrue(app.current() instanceof MainActivity);
        app.click("取消").view("维修管理");    // 李娜's one app, listed with her session
    }
}
