package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Campus server stand-in, start path and account endpoints: school info, the SSO page, login, home
 * app list, user messages, upgrade check (and the new version's file), push tokens, passwords, the
 * user's own details and scan login.
 */
class StartEndpoints {
    private static final Random RANDOM = new Random();
    /** Where the web login page's QR codes are written as pictures, one CODE.png a login code. */
    static final String QR_DIR = "target/qr_logins";
    static final String LABEL_DIR = "target/labels";

    static void register(Map<String, Endpoint> routes) {
        routes.put("/rosefinch/mapp/campus/info", StartEndpoints::campusInfo);
        routes.put("/sso/jump", StartEndpoints::ssoJump);
        routes.put("/rosefinch/mapp/staff/login", StartEndpoints::login);
        routes.put("/hummer/mapp/index/info", Endpoint.forUser(StartEndpoints::indexInfo));
        routes.put("/bulbul/mapp/umsg/get_unread_count", Endpoint.forUser(StartEndpoints::unreadCount));
        routes.put("/bulbul/mapp/umsg/set_read", Endpoint.forUser(StartEndpoints::setRead));
        routes.put("/bulbul/mapp/umsg/get_list_by_uid", Endpoint.forUser(StartEndpoints::messageList));
        routes.put("/rosefinch/mapp/upgrade/check", StartEndpoints::upgradeCheck);
        routes.put("/bulbul/mapp/token/regist", StartEndpoints::tokenRegist);
        routes.put("/bulbul/mapp/token/cancel", StartEndpoints::tokenCancel);
        routes.put("/rosefinch/mapp/staff/pcode/send", StartEndpoints::sendCode);
        routes.put("/rosefinch/mapp/staff/reset_pwd", StartEndpoints::resetPwd);
        routes.put("/rosefinch/mapp/staff/modify_pwd", Endpoint.forUser(StartEndpoints::modifyPwd));
        routes.put("/rosefinch/mapp/staff/update_pwd", Endpoint.forUser(StartEndpoints::updatePwd));
        routes.put("/rosefinch/mapp/staff/update", Endpoint.forUser(StartEndpoints::updateUser));
        routes.put("/rosefinch/mapp/staff/upload_avatar", Endpoint.forUser(StartEndpoints::uploadAvatar));
        routes.put("/rosefinch/mapp/staff/feedback", Endpoint.forUser(StartEndpoints::feedback));
        routes.put("/rosefinch/mapp/staff/scan_login", Endpoint.forUser(StartEndpoints::scanLogin));
    }

    static Object campusInfo(Request req, CampusServer s) {
        JsonObject school = s.data().getAsJsonObject("school");
        JsonObject body = new JsonObject();
        body.add("name", school.get("name"));
        body.addProperty("is_sso", school.get("is_sso").getAsInt());
        body.add("app_sso_jump_url", school.get("app_sso_jump_url"));
        body.add("sso_url", school.get("sso_url"));
        body.add("screenImg", school.get("screen_img"));
        return CampusServer.ok(body);
    }

    /**
     * The school's SSO page, a plain stand-in for the sign-in service: it signs in the school's
     * sso_phone user with a new session and shows what the page's script hands to the app's
     * savauserdata (printed for the console's bridge command as well).
     */
    static Object ssoJump(Request req, CampusServer s) {
        JsonObject school = s.data().getAsJsonObject("school");
        JsonObject user = s.find("users", "phone", school.get("sso_phone").getAsString());
        JsonObject body = withSession(s, user);
        body.remove("app_list");
        String userdata = CampusServer.ok(body).toString();
        System.err.println("campus: SSO 登录 " + user.get("phone").getAsString() + " -> savauserdata " + userdata);
        return "<html><head><meta charset=\"utf-8\"><title>统一身份认证</title></head><body><h3>"
                + school.get("name").getAsString() + " 统一身份认证</h3><p>认证服务：" + req.param("sso_url", "")
                + "</p><p>已登录：" + user.get("real_name").getAsString() + "</p><pre id=\"userdata\">" + userdata
                + "</pre></body></html>";
    }

    static Object login(Request req, CampusServer s) {
        JsonObject user = s.find("users", "phone", req.param("phone", "").trim());
        if (user == null) return CampusServer.fail(10001, "该账号不存在");
        if (!user.get("passwd").getAsString().equals(req.param("passwd"))) return CampusServer.fail(10002, "密码错误");
        return CampusServer.ok(withSession(s, user));
    }

    static Object indexInfo(Request req, CampusServer s, JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("app_list", appList(s, user));
        return CampusServer.ok(body);
    }

    /** Body: one entry per app the user sees, {id, app_name, unread_count}. */
    static Object unreadCount(Request req, CampusServer s, JsonObject user) {
        JsonArray body = new JsonArray();
        for (JsonElement a : appList(s, user)) {
            int appId = a.getAsJsonObject().get("id").getAsInt();
            int count = 0;
            for (JsonObject m : messages(s, user)) {
                if (m.get("app_id").getAsInt() == appId && m.get("is_read").getAsInt() == 0) count++;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", appId);
            entry.add("app_name", a.getAsJsonObject().get("name"));
            entry.addProperty("unread_count", count);
            body.add(entry);
        }
        return CampusServer.ok(body);
    }

    static Object setRead(Request req, CampusServer s, JsonObject user) {
        for (JsonObject m : messages(s, user)) {
            if (m.get("id").getAsString().equals(req.param("msg_id"))) {
                m.addProperty("is_read", 1);
                return CampusServer.ok(new JsonObject());
            }
        }
        return CampusServer.fail(10005, "消息不存在");
    }

    /** Body: {count, list} with the user's messages newest first, paged by page and psize. */
    static Object messageList(Request req, CampusServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messages(s, user)) {
            JsonObject row = m.deepCopy();
            row.add("msg_id", m.get("id"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject m) -> m.get("create_time").getAsString())
                .thenComparing(m -> m.get("id").getAsInt()).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    static Object upgradeCheck(Request req, CampusServer s) throws IOException {
        JsonObject v = s.data().getAsJsonObject("version");
        publishApk(v);
        int newest = v.get("version_code").getAsInt();
        boolean samePackage = req.param("pkg_name", "").isEmpty() || req.param("pkg_name").equals(v.get("pkg_name").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("isShow", v.get("is_show").getAsInt());
        body.addProperty("hasNewVersion", samePackage && req.intParam("version_code", 0) < newest);
        body.addProperty("newVersionCode", newest);
        body.add("newVersionName", v.get("version_name"));
        body.addProperty("mustUpgrade", v.get("must_upgrade").getAsInt());
        body.add("upgradeUrl", v.get("upgrade_url"));
        body.add("title", v.get("title"));
        body.add("desc", v.get("desc"));
        return CampusServer.ok(body);
    }

    static Object tokenRegist(Request req, CampusServer s) {
        String token = req.param("token", "");
        if (token.isEmpty()) return CampusServer.fail(10006, "token不能为空");
        removeToken(s, token);
        JsonObject user = s.userOf(req);
        JsonObject record = new JsonObject();
        record.addProperty("id", s.nextId("push_tokens"));
        record.addProperty("uid", user == null ? 0 : user.get("id").getAsInt());
        record.addProperty("token", token);
        for (String k : new String[]{"campus_id", "version_id", "channel_id", "platform", "device", "pkg_name"}) {
            record.addProperty(k, req.param(k, ""));
        }
        record.addProperty("create_time", CampusServer.now());
        s.list("push_tokens").add(record);
        return CampusServer.ok(record);
    }

    static Object tokenCancel(Request req, CampusServer s) {
        if (req.param("token", "").isEmpty()) return CampusServer.fail(10006, "token不能为空");
        removeToken(s, req.param("token"));
        return CampusServer.ok(new JsonObject());
    }

    /** Stores a 6-digit code for the phone in data.pcodes (tests can read it there) and returns it. */
    static Object sendCode(Request req, CampusServer s) {
        String phone = req.param("phone", "").trim();
        if (!phone.matches("1[3-9]\\d{9}")) return CampusServer.fail(10007, "手机号格式不正确");
        if ("1".equals(req.param("check_user_exist")) && s.find("users", "phone", phone) == null) {
            return CampusServer.fail(10001, "该账号不存在");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        if (!s.data().has("pcodes")) s.data().add("pcodes", new JsonObject());
        s.data().getAsJsonObject("pcodes").addProperty(phone, code);
        System.err.println("campus: 验证码 " + phone + " -> " + code);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("pcode", code);
        return CampusServer.ok(body);
    }

    static Object resetPwd(Request req, CampusServer s) {
        String phone = req.param("phone", "").trim();
        JsonObject user = s.find("users", "phone", phone);
        if (user == null) return CampusServer.fail(10001, "该账号不存在");
        JsonObject codes = s.data().getAsJsonObject("pcodes");
        if (codes == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(req.param("pcode"))) {
            return CampusServer.fail(10003, "验证码错误");
        }
        Object bad = checkPasswd(req.param("passwd"));
        if (bad != null) return bad;
        user.addProperty("passwd", req.param("passwd"));
        codes.remove(phone);
        return CampusServer.ok(new JsonObject());
    }

    static Object modifyPwd(Request req, CampusServer s, JsonObject user) {
        if (!user.get("passwd").getAsString().equals(req.param("old_passwd"))) return CampusServer.fail(10002, "原密码错误");
        Object bad = checkPasswd(req.param("new_passwd"));
        if (bad != null) return bad;
        user.addProperty("passwd", req.param("new_passwd"));
        return CampusServer.ok(new JsonObject());
    }

    /** First-login password change: sets the password, marks it changed, answers with a new session. */
    static Object updatePwd(Request req, CampusServer s, JsonObject user) {
        Object bad = checkPasswd(req.param("passwd"));
        if (bad != null) return bad;
        user.addProperty("passwd", req.param("passwd"));
        user.addProperty("is_modify_pwd", 1);
        return CampusServer.ok(withSession(s, user));
    }

    static Object updateUser(Request req, CampusServer s, JsonObject user) {
        String name = req.param("name", "").trim();
        if (!name.isEmpty()) user.addProperty("real_name", name);
        int sex = req.intParam("sex", -1);
        if (sex >= 0) user.addProperty("sex", sex);
        return CampusServer.ok(detail(user));
    }

    static Object uploadAvatar(Request req, CampusServer s, JsonObject user) {
        if (req.files().isEmpty()) return CampusServer.fail(10008, "请选择图片");
        user.addProperty("avatar", req.files().get(0).url);
        return CampusServer.ok(detail(user));
    }

    static Object feedback(Request req, CampusServer s, JsonObject user) {
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return CampusServer.fail(10009, "反馈内容不能为空");
        JsonObject record = new JsonObject();
        record.addProperty("id", s.nextId("feedbacks"));
        record.add("uid", user.get("id"));
        record.addProperty("content", content);
        JsonArray images = new JsonArray();
        for (Request.Upload f : req.files()) images.add(f.url);
        record.add("img_list", images);
        record.addProperty("create_time", CampusServer.now());
        s.list("feedbacks").add(record);
        return CampusServer.ok(record);
    }

    /**
     * Scan login: the web login page shows a QR code {"uri":"/rosefinch/mapp/staff/scan_login",
     * "param":{"code":...}} for one of data.qr_logins; the app posts its code here, which lets the
     * web session in as the app's user (status 1, uid).
     */
    static Object scanLogin(Request req, CampusServer s, JsonObject user) {
        JsonObject qr = s.find("qr_logins", "code", req.param("code", ""));
        if (qr == null) return CampusServer.fail(10010, "二维码已失效，请刷新后重新扫描");
        if (qr.get("status").getAsInt() != 0) return CampusServer.fail(10011, "二维码已被使用");
        qr.addProperty("status", 1);
        qr.add("uid", user.get("id"));
        qr.addProperty("confirm_time", CampusServer.now());
        return CampusServer.ok(new JsonObject());
    }

    /**
     * The pictures a phone's camera would be pointed at, for the scanner to read from a file: each
     * code of data.qr_logins as the QR that the web login page shows (QR_DIR/CODE.png), and the
     * labels of the things in the data (LABEL_DIR/CODE.png): each goods' EAN-13 barcode
     * (wh_materiels.bar_code) and each parcel's Code 128 number (parcels.exp_code).
     */
    static void writeCodePictures(CampusServer s) throws Exception {
        for (JsonElement e : s.list("qr_logins")) {
            String code = e.getAsJsonObject().get("code").getAsString();
            String text = "{\"type\":1,\"cid\":1,\"uri\":\"/rosefinch/mapp/staff/scan_login\",\"param\":{\"code\":\"" + code + "\"}}";
            writePicture(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240), new File(QR_DIR, code + ".png"));
        }
        for (JsonElement e : s.list("wh_materiels")) {
            String code = e.getAsJsonObject().get("bar_code").getAsString();
            writePicture(new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 300, 100), new File(LABEL_DIR, code + ".png"));
        }
        for (JsonElement e : s.list("parcels")) {
            String code = e.getAsJsonObject().get("exp_code").getAsString();
            writePicture(new Code128Writer().encode(code, BarcodeFormat.CODE_128, 300, 80), new File(LABEL_DIR, code + ".png"));
        }
    }

    private static void writePicture(BitMatrix m, File file) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        ImageIO.write(img, "png", file);
    }

    // ---- helpers ----

    /**
     * Puts the announced version's file, a plain stand-in package (its name and version repeated
     * to 256 KB), among the uploads, which serve it at the version's upgrade_url.
     */
    private static void publishApk(JsonObject v) throws IOException {
        File apk = new File(CampusServer.UPLOAD_DIR, new File(URI.create(v.get("upgrade_url").getAsString()).getPath()).getName());
        if (apk.isFile()) return;
        apk.getParentFile().mkdirs();
        String line = v.get("pkg_name").getAsString() + " " + v.get("version_name").getAsString() + "\n";
        Files.writeString(apk.toPath(), line.repeat(256 * 1024 / line.length()));
    }

    private static Object checkPasswd(String passwd) {
        return passwd != null && passwd.matches("[A-Za-z0-9]{6,16}") ? null : CampusServer.fail(10004, "密码须为6-16位字母或数字");
    }

    /** The user as login answers it: no password, a new session, and the apps the user may see. */
    private static JsonObject withSession(CampusServer s, JsonObject user) {
        JsonObject body = user.deepCopy();
        body.remove("passwd");
        body.remove("app_ids");
        JsonObject session = new JsonObject();
        session.addProperty("sid", s.newSession(user.get("id").getAsInt()));
        body.add("session", session);
        body.add("app_list", appList(s, user));
        return body;
    }

    /** The user's details as the mine screens read them (name is the real name). */
    private static JsonObject detail(JsonObject user) {
        JsonObject body = user.deepCopy();
        body.remove("passwd");
        body.remove("app_ids");
        body.add("name", user.get("real_name"));
        return body;
    }

    /** The apps of the user's app_ids, each menu's group_ids turned into group_list. */
    static JsonArray appList(CampusServer s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("app_ids")) {
            JsonObject app = s.find("apps", "id", id.getAsInt());
            if (app == null) continue;
            JsonObject copy = app.deepCopy();
            for (JsonElement menu : copy.getAsJsonArray("menu_list")) expandGroups(s, menu.getAsJsonObject(), app.get("id").getAsInt());
            out.add(copy);
        }
        return out;
    }

    private static void expandGroups(CampusServer s, JsonObject menu, int appId) {
        JsonArray groups = new JsonArray();
        if (menu.has("group_ids")) {
            for (JsonElement gid : menu.getAsJsonArray("group_ids")) {
                JsonObject group = s.find("groups", "id", gid.getAsInt());
                if (group == null) continue;
                JsonObject g = group.deepCopy();
                g.addProperty("app_id", appId);
                groups.add(g);
            }
            menu.remove("group_ids");
        }
        menu.add("group_list", groups);
        if (!menu.has("sub_list")) menu.add("sub_list", new JsonArray());
        for (JsonElement sub : menu.getAsJsonArray("sub_list")) expandGroups(s, sub.getAsJsonObject(), appId);
    }

    private static List<JsonObject> messages(CampusServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : s.list("messages")) {
            if (m.getAsJsonObject().get("uid").getAsInt() == user.get("id").getAsInt()) out.add(m.getAsJsonObject());
        }
        return out;
    }

    private static void removeToken(CampusServer s, String token) {
        JsonArray tokens = s.list("push_tokens");
        for (int i = tokens.size() - 1; i >= 0; i--) {
            if (tokens.get(i).getAsJsonObject().get("token").getAsString().equals(token)) tokens.remove(i);
        }
    }
}
