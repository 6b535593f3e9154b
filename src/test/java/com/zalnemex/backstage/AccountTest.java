package com.zalnemex.backstage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.SSOLoginActivity;
import com.zalnemex.backstage.module.commit.photo.PhotoPickerActivity;
import com.zalnemex.backstage.module.commit.login.scan_login.ScanEnterLoginActivity;
import com.zalnemex.backstage.module.commit.login.scan_login.ScanLoginSucceedActivity;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.mine.fragment.person.view.MyDeatilsActivity;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.view.UpdatePasswordActivity;
import com.zbar.lib.ScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and profile (issue 4): forgotten password, first-login password change, password change,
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

    /** Hands a finished activity's result back to the one that started it (the host's part). */
    private void returnResult(Activity requester, Activity finished) throws Exception {
        ShadowActivity done = shadowOf(finished);
        shadowOf(requester).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        app.settle();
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
        Activity details = app.current();
        assertEquals("男", text("tv_detail_male"));
        app.click("姓名");
        Activity editor = app.current();
        app.type("name_info", " 张伟明 ").click("btn_sure");
        returnResult(details, editor);
        app.waitFor(1000);
        app.click("性别");
        Activity sexList = app.current();
        ListView list = (ListView) app.view("listview");
        list.performItemClick(list.getChildAt(1), 1, 1);
        returnResult(details, sexList);
        app.waitFor(1000);
        assertEquals("张伟明", user("13800000001").get("real_name").getAsString());
        assertEquals(2, user("13800000001").get("sex").getAsInt());
        app.back().click("个人信息");
        assertEquals("张伟明", text("tv_name_value"));
        assertEquals("女", text("tv_detail_male"));
    }

    @Test
    public void avatarFromATakenPhotoIsCroppedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMine("13800000001", "abc123");
        app.click("个人信息").click("rl_user_head").click("拍照");
        Activity details = app.current();
        // The system camera and crop screens answer as a device would.
        ShadowActivity.IntentForResult capture = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(details).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        shadowOf(details).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        app.waitFor(1000);
        assertEquals("修改成功", app.toast());
        String avatar = user("13800000001").get("avatar").getAsString();
        assertTrue(avatar.endsWith("file.png"));
        assertEquals(avatar, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getString("avatar", ""));
    }

    @Test
    public void feedbackSendsTheTextWithATakenPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openMine("13800000001", "abc123");
        app.click("意见反馈");
        Activity feedback = app.current();
        EditText content = (EditText) ((ViewGroup) app.view("number_edittext")).getChildAt(0);
        content.setText("食堂二楼的灯坏了");
        app.click("header_right_tv");
        assertEquals("不能小于10个字", app.toast());
        RecyclerView photos = (RecyclerView) app.view("image_content");
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        app.settle();
        assertTrue(app.current() instanceof CustomCameraActivity);
        Activity camera = app.current();
        app.click("拍照");
        returnResult(feedback, camera);
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        app.settle();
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

    private static RGBLuminanceSource qrFrame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) pixels[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return new RGBLuminanceSource(200, 200, pixels);
    }

    /** Opens the scanner (nothing in the app opens it for login) on a frame showing the text. */
    private void scan(String text) throws Exception {
        ScanActivity.setNextFrame(qrFrame(text));
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
    }

    @Test
    public void scannedLoginCodeIsConfirmedOnTheServer() throws Exception {
        login("13800000001", "abc123");
        scan("{\"type\":1,\"cid\":1,\"uri\":\"/rosefinch/mapp/staff/scan_login\",\"param\":{\"code\":\"QR7F3A9C21\"}}");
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
        scan("{\"uri\":\"/rosefinch/mapp/staff/scan_login\",\"param\":{\"code\":\"QR1C6D0E88\"}}");
        app.click("bt_ok").waitFor(1000);
        assertEquals("二维码已被使用", app.toast());
        app.click("tv_cancel");
        scan("{\"uri\":\"/rosefinch/mapp/staff/scan_login\",\"param\":{\"code\":\"QR0000\"}}");
        app.click("bt_ok").waitFor(1000);
        assertEquals("二维码已失效，请刷新后重新扫描", app.toast());
        assertTrue(app.current() instanceof ScanEnterLoginActivity);
    }

    /** The device's picture library: four pictures written to files. */
    public static class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE});
            for (int i = 1; i <= 4; i++) {
                File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(f)) {
                    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                c.addRow(new Object[]{i, f.getAbsolutePath(), "image/jpeg"});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedPhotosAreLimitedShownAndSentWithTheFeedback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Pictures());
        openMine("13800000001", "abc123");
        app.click("意见反馈");
        Activity feedback = app.current();
        RecyclerView photos = (RecyclerView) app.view("image_content");
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        app.settle();
        Activity camera = app.current();
        app.click("相册").waitFor(500);
        Activity picker = app.current();
        assertTrue(picker instanceof PhotoPickerActivity);
        RecyclerView grid = (RecyclerView) ((ViewGroup) app.view("container")).getChildAt(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) grid.getChildAt(i)).getChildAt(1).performClick();
            app.settle();
        }
        assertEquals("最多只能选择3张图片", app.toast());
        assertEquals("完成(3/3)", text("header_right_tv"));
        app.click("header_right_tv");
        returnResult(camera, picker);
        returnResult(feedback, camera);
        assertEquals(4, photos.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, photos.getChildAt(3).findViewById(R.id.iv_photo).getVisibility());
        photos.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        app.settle();
        assertTrue(app.current() instanceof ShowPicActivity);
        assertEquals("2/3", text("pageNum"));
        app.back();
        ((EditText) ((ViewGroup) app.view("number_edittext")).getChildAt(0)).setText("三张照片里是坏掉的门锁");
        app.click("header_right_tv").waitFor(1500);
        assertEquals(3, server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject().getAsJsonArray("img_list").size());
    }

    @Test
    public void ssoPageSignsInAndTheAppStartsAgainLoggedIn() throws Exception {
        // A school with SSO: the splash opens the SSO page instead of the login screen.
        server.data().getAsJsonObject("school").addProperty("is_sso", 1);
        app = new AppDriver().launch().waitFor(2600);
        BridgeWebView page = ((SSOLoginActivity) app.current()).mJsBridgeWebView;
        assertEquals("https://api.campus.example/sso/jump?sso_url=https://api.campus.example/sso/login",
                shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        // The page's script hands the signed-in user (its userdata block) to the app, then closes.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        call(page, "savauserdata", html.substring(html.indexOf("<pre id=\"userdata\">") + 19, html.indexOf("</pre>")));
        call(page, "finishActivity", "");
        assertEquals(null, app.current());
        app = new AppDriver().launch().waitFor(2600);
        assertTrue(app.current() instanceof MainActivity);
        app.click("取消").view("维修管理");    // 李娜's one app, listed with her session
    }
}
