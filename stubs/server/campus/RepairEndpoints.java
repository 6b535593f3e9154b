package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Campus server stand-in, endpoints of repair orders for the administrator (mapp) and the
 * repairman (wapp). An order's status: 1 待指派, 2 待维修 (assigned), 3 维修中 (started),
 * 4 已完成, 5 已评价, 6 已终止 (closed by an administrator); is_problem marks a problem order, assist_uids
 * the repairmen assigned to help the one who holds it. The detail's state is the tab it belongs to:
 * for the administrator 1 待指派, 2 进行中, 3 已处理, 4 问题工单; for the repairman 0 待抢单,
 * 1 待处理, 2 进行中, 3 已处理. Repairmen are data.repair_men, administrators data.repair_admins.
 */
class RepairEndpoints {
    private static final String[] STATUS_DESC = {"", "待指派", "待维修", "维修中", "已完成", "已评价", "已终止"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/cuckoo/mapp/config/get_terms", Endpoint.forUser(RepairEndpoints::terms));
        routes.put("/cuckoo/wapp/config/get_terms", Endpoint.forUser(RepairEndpoints::terms));
        routes.put("/cuckoo/wapp/config/setting/is_catch", Endpoint.forUser(RepairEndpoints::isCatch));
        routes.put("/cuckoo/mapp/order/list", Endpoint.forUser(RepairEndpoints::adminList));
        routes.put("/cuckoo/mapp/order/doing_list", Endpoint.forUser(RepairEndpoints::adminList));
        routes.put("/cuckoo/mapp/order/done_list", Endpoint.forUser(RepairEndpoints::adminList));
        routes.put("/cuckoo/wapp/order/query", Endpoint.forUser(RepairEndpoints::manList));
        routes.put("/cuckoo/wapp/order/catch_list", Endpoint.forUser(RepairEndpoints::catchList));
        routes.put("/cuckoo/mapp/order/get_fettler", Endpoint.forUser(RepairEndpoints::fettlers));
        routes.put("/cuckoo/wapp/order/get_fettler", Endpoint.forUser(RepairEndpoints::fettlers));
        routes.put("/cuckoo/mapp/order/detail", Endpoint.forUser((req, s, u) -> detail(req, s, u, true)));
        routes.put("/cuckoo/wapp/order/detail", Endpoint.forUser((req, s, u) -> detail(req, s, u, false)));
        routes.put("/cuckoo/mapp/order/assign_user", Endpoint.forUser(RepairEndpoints::assign));
        routes.put("/cuckoo/wapp/order/trans_user", Endpoint.forUser(RepairEndpoints::transUser));
        routes.put("/cuckoo/mapp/order/stop", Endpoint.forUser(RepairEndpoints::stop));
        routes.put("/cuckoo/mapp/order/assist_assign", Endpoint.forUser(RepairEndpoints::assistAssign));
        routes.put("/cuckoo/mapp/order/search", Endpoint.forUser(RepairEndpoints::search));
        routes.put("/cuckoo/wapp/order/search", Endpoint.forUser(RepairEndpoints::search));
        routes.put("/cuckoo/mapp/order/set_difficulty", Endpoint.forUser(RepairEndpoints::setDifficulty));
        routes.put("/cuckoo/wapp/order/catch", Endpoint.forUser(RepairEndpoints::catchOrder));
        routes.put("/cuckoo/wapp/order/start", Endpoint.forUser(RepairEndpoints::start));
        routes.put("/cuckoo/wapp/order/note/add", Endpoint.forUser(RepairEndpoints::addNote));
        routes.put("/cuckoo/wapp/order/note/update", Endpoint.forUser(RepairEndpoints::updateNote));
        routes.put("/cuckoo/mapp/order/problem/save", Endpoint.forUser(RepairEndpoints::saveProblem));
        routes.put("/cuckoo/wapp/order/apply_assist", Endpoint.forUser(RepairEndpoints::applyAssist));
        routes.put("/cuckoo/wapp/order/goods_summary", Endpoint.forUser(RepairEndpoints::goodsSummary));
        routes.put("/cuckoo/wapp/order/end", Endpoint.forUser(RepairEndpoints::end));
        routes.put("/cuckoo/mapp/order/cmnt/reply", Endpoint.forUser(RepairEndpoints::reply));
        routes.put("/mapp/config/repair/setting_list", Endpoint.forUser(RepairEndpoints::labels));
    }

    // ---- configuration ----

    /** Body: {item_list, area_list} of the group. */
    static Object terms(Request req, CampusServer s, JsonObject user) {
        JsonObject t = s.find("repair_terms", "group_id", req.intParam("group_id", 0));
        JsonObject body = new JsonObject();
        body.add("item_list", t == null ? new JsonArray() : t.get("item_list"));
        body.add("area_list", t == null ? new JsonArray() : t.get("area_list"));
        return CampusServer.ok(body);
    }

    /** Body: true when the group's repairmen may catch unassigned orders. */
    static Object isCatch(Request req, CampusServer s, JsonObject user) {
        JsonObject t = s.find("repair_terms", "group_id", req.intParam("group_id", 0));
        return CampusServer.ok(t != null && t.get("is_catch").getAsBoolean());
    }

    /** Body: the repairmen of the group, each with the number of orders they hold. */
    static Object fettlers(Request req, CampusServer s, JsonObject user) {
        int group = req.intParam("group_id", 0);
        JsonArray body = new JsonArray();
        for (JsonElement e : s.list("repair_men")) {
            JsonObject man = e.getAsJsonObject();
            if (group != 0 && !man.getAsJsonArray("group_ids").contains(new JsonPrimitive(group))) continue;
            // A repairman handing an order on is not offered himself.
            if (req.path().startsWith("/cuckoo/wapp") && man.get("id").equals(user.get("id"))) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "phone", "user_no"}) row.add(k, man.get(k));
            row.addProperty("order_count", orders(s, o -> o.get("repair_uid").getAsInt() == man.get("id").getAsInt()
                    && status(o) < 4).size());
            body.add(row);
        }
        return CampusServer.ok(body);
    }

    /** Body: {delReasonList} with the labels a record may carry. */
    static Object labels(Request req, CampusServer s, JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("delReasonList", s.list("repair_labels"));
        return CampusServer.ok(body);
    }

    // ---- lists ----

    /** The administrator's tabs: state 1 待指派, 2 进行中 (by repair_uid), 3 已处理 (by is_cmnted), 4 问题工单. */
    static Object adminList(Request req, CampusServer s, JsonObject user) {
        int state = req.intParam("state", 1);
        int repairUid = req.intParam("repair_uid", 0);
        int cmnted = req.intParam("is_cmnted", 2);
        List<JsonObject> inTab = orders(s, o -> inGroup(o, req) && filtered(o, req) && adminState(o) == state);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : inTab) {
            if (state == 2 && repairUid != 0 && o.get("repair_uid").getAsInt() != repairUid) continue;
            if (state == 3 && cmnted != 2 && isCmnted(o) != cmnted) continue;
            rows.add(listRow(s, o, user));
        }
        JsonObject body = listBody(rows, req);
        JsonArray users = new JsonArray();
        for (JsonElement e : s.list("repair_men")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            int count = 0;
            for (JsonObject o : inTab) if (o.get("repair_uid").getAsInt() == id) count++;
            if (count == 0) continue;
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.add("name", e.getAsJsonObject().get("name"));
            u.addProperty("count", count);
            users.add(u);
        }
        body.add("repair_user_list", users);
        JsonArray cmnts = new JsonArray();
        for (int c = 1; c >= 0; c--) {
            int count = 0;
            for (JsonObject o : inTab) if (isCmnted(o) == c) count++;
            JsonObject row = new JsonObject();
            row.addProperty("is_cmnted", c);
            row.addProperty("name", c == 1 ? "已评价" : "未评价");
            row.addProperty("count", count);
            cmnts.add(row);
        }
        body.add("cmnt_count_list", cmnts);
        return CampusServer.ok(body);
    }

    /** The repairman's own orders and those he helps on: state 1 待处理, 2 进行中, 3 已处理. */
    static Object manList(Request req, CampusServer s, JsonObject user) {
        int state = req.intParam("state", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(s, o -> inGroup(o, req) && filtered(o, req) && manState(o) == state
                && (o.get("repair_uid").getAsInt() == user.get("id").getAsInt() || assistants(o).contains(user.get("id"))))) {
            rows.add(listRow(s, o, user));
        }
        return CampusServer.ok(listBody(rows, req));
    }

    /** Unassigned orders that a repairman may catch. */
    static Object catchList(Request req, CampusServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(s, o -> inGroup(o, req) && filtered(o, req) && status(o) == 1 && !problem(o))) {
            rows.add(listRow(s, o, user));
        }
        return CampusServer.ok(listBody(rows, req));
    }

    /** Orders of the group, within the item and area filters, whose number, text or reporter holds the keyword. */
    static Object search(Request req, CampusServer s, JsonObject user) {
        String key = req.param("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(s, o -> inGroup(o, req) && filtered(o, req))) {
            JsonObject a = o.getAsJsonObject("addr_info");
            String text = o.get("order_no").getAsString() + o.get("desc").getAsString() + a.get("name").getAsString() + a.get("phone").getAsString();
            if (!text.contains(key)) continue;
            JsonObject row = listRow(s, o, user);
            row.addProperty("state", adminState(o));
            rows.add(row);
        }
        return CampusServer.ok(listBody(rows, req));
    }

    // ---- detail ----

    static Object detail(Request req, CampusServer s, JsonObject user, boolean admin) {
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        JsonObject body = listRow(s, o, user);
        body.addProperty("state", admin ? adminState(o) : manState(o));
        for (String k : new String[]{"trace_list", "note_list", "problem_list", "cmnt_list"}) body.add(k, o.get(k));
        return CampusServer.ok(body);
    }

    // ---- actions ----

    static Object assign(Request req, CampusServer s, JsonObject user) {
        if (!isAdmin(s, user)) return CampusServer.fail(63201, "您没有派单权限");
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        if (status(o) >= 4) return CampusServer.fail(63205, "工单已完成，不能指派");
        JsonObject man = s.find("repair_men", "id", req.intParam("assign_uid", 0));
        if (man == null) return CampusServer.fail(63202, "请选择维修人员");
        o.addProperty("is_problem", 0);
        return handTo(o, man, "已指派给", req.param("reason", ""), "assign");
    }

    static Object transUser(Request req, CampusServer s, JsonObject user) {
        JsonObject o = own(s, req, user);
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        JsonObject man = s.find("repair_men", "id", req.intParam("trans_uid", 0));
        if (man == null) return CampusServer.fail(63202, "请选择要转交的同事");
        o.addProperty("is_trans", 1);
        return handTo(o, man, "转交给", req.param("content", ""), "trans");
    }

    static Object setDifficulty(Request req, CampusServer s, JsonObject user) {
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        int d = req.intParam("difficulty", 0);
        if (d < 1 || d > 5) return CampusServer.fail(63206, "请设置难度");
        o.addProperty("difficulty", d);
        trace(o, "难度设为" + d + "星", "", "difficulty");
        return CampusServer.ok(new JsonObject());
    }

    /** The administrator closes an unfinished order, giving the reason. */
    static Object stop(Request req, CampusServer s, JsonObject user) {
        if (!isAdmin(s, user)) return CampusServer.fail(63201, "您没有终止工单的权限");
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        if (status(o) >= 4) return CampusServer.fail(63205, "工单已结束，不能终止");
        String reason = req.param("reason", "").trim();
        if (reason.isEmpty()) return CampusServer.fail(63209, "请填写终止原因");
        o.addProperty("status", 6);
        o.addProperty("finish_time", CampusServer.now());
        trace(o, "工单已终止", reason, "stop");
        return CampusServer.ok(new JsonObject());
    }

    /** The administrator sends repairmen (staff_id_list, a JSON array of ids) to help on an order in hand. */
    static Object assistAssign(Request req, CampusServer s, JsonObject user) {
        if (!isAdmin(s, user)) return CampusServer.fail(63201, "您没有派单权限");
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        if (status(o) == 1 || status(o) >= 4) return CampusServer.fail(63205, "只有维修中的工单可以协助指派");
        JsonArray ids = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement id : JsonParser.parseString(req.param("staff_id_list", "[]")).getAsJsonArray()) {
            JsonObject man = s.find("repair_men", "id", id.getAsInt());
            if (man == null || man.get("id").equals(o.get("repair_uid"))) return CampusServer.fail(63202, "请选择协助的维修人员");
            ids.add(man.get("id").getAsInt());
            names.append(names.length() == 0 ? "" : "、").append(man.get("name").getAsString());
        }
        if (ids.size() == 0) return CampusServer.fail(63202, "请选择协助的维修人员");
        o.add("assist_uids", ids);
        o.addProperty("is_problem", 0);
        trace(o, "协助指派给" + names, req.param("reason", "").trim(), "assist_assign");
        return CampusServer.ok(new JsonObject());
    }

    static Object catchOrder(Request req, CampusServer s, JsonObject user) {
        if (s.find("repair_men", "id", user.get("id")) == null) return CampusServer.fail(63203, "您不是维修人员");
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        if (status(o) != 1) return CampusServer.fail(63207, "该工单已被抢");
        o.add("repair_uid", user.get("id"));
        o.addProperty("status", 2);
        trace(o, user.get("real_name").getAsString() + "抢单成功", "", "catch");
        return CampusServer.ok(new JsonObject());
    }

    static Object start(Request req, CampusServer s, JsonObject user) {
        JsonObject o = own(s, req, user);
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        if (status(o) != 2) return CampusServer.fail(63208, "工单不在待处理状态");
        o.addProperty("status", 3);
        trace(o, "开始维修", "", "start");
        return CampusServer.ok(new JsonObject());
    }

    /** A handling record (type 1) or a problem report (type 2) with photos. */
    static Object addNote(Request req, CampusServer s, JsonObject user) {
        JsonObject o = own(s, req, user);
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        String desc = req.param("desc", "").trim();
        if (desc.isEmpty()) return CampusServer.fail(63209, "内容不能为空");
        if ("2".equals(req.param("type"))) return problem(s, req, o, user, desc);
        JsonObject note = entry(o, "note_list", req, user, desc);
        o.getAsJsonArray("note_list").add(note);
        trace(o, "添加维修记录", desc, "note");
        return CampusServer.ok(note);
    }

    /** Edits one of the repairman's records, found by note_id among his orders. */
    static Object updateNote(Request req, CampusServer s, JsonObject user) {
        String desc = req.param("desc", "").trim();
        if (desc.isEmpty()) return CampusServer.fail(63209, "内容不能为空");
        for (JsonObject o : orders(s, o -> o.get("repair_uid").equals(user.get("id")))) {
            for (JsonElement e : o.getAsJsonArray("note_list")) {
                JsonObject note = e.getAsJsonObject();
                if (!note.get("id").getAsString().equals(req.param("note_id"))) continue;
                note.addProperty("desc", desc);
                note.add("img_list", images(req));
                return CampusServer.ok(note);
            }
        }
        return CampusServer.fail(63210, "记录不存在");
    }

    static Object saveProblem(Request req, CampusServer s, JsonObject user) {
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        String desc = req.param("description", "").trim();
        if (desc.isEmpty()) return CampusServer.fail(63209, "内容不能为空");
        return problem(s, req, o, user, desc);
    }

    static Object applyAssist(Request req, CampusServer s, JsonObject user) {
        JsonObject o = own(s, req, user);
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        String reason = req.param("reason", "").trim();
        if (reason.isEmpty()) return CampusServer.fail(63209, "内容不能为空");
        trace(o, "申请协助", reason, "apply_assist");
        return CampusServer.ok(new JsonObject());
    }

    /** Body: the material categories with each item's stock. */
    static Object goodsSummary(Request req, CampusServer s, JsonObject user) {
        return CampusServer.ok(s.list("repair_goods"));
    }

    /** Finishes an order: takes the used goods from stock and keeps the description and photos. */
    static Object end(Request req, CampusServer s, JsonObject user) {
        JsonObject o = own(s, req, user);
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        if (status(o) != 3) return CampusServer.fail(63208, "工单不在维修中");
        String desc = req.param("goods_desc", "").trim();
        if (desc.isEmpty()) return CampusServer.fail(63209, "内容不能为空");
        JsonArray used = req.param("goods_list") == null ? new JsonArray() : JsonParser.parseString(req.param("goods_list")).getAsJsonArray();
        for (JsonElement e : used) {
            JsonObject g = good(s, e.getAsJsonObject().get("id").getAsInt());
            int n = e.getAsJsonObject().get("count").getAsInt();
            if (g == null) return CampusServer.fail(63211, "材料不存在");
            if (n > g.get("count").getAsInt()) return CampusServer.fail(63212, g.get("name").getAsString() + "库存不足");
        }
        for (JsonElement e : used) {
            JsonObject g = good(s, e.getAsJsonObject().get("id").getAsInt());
            g.addProperty("count", g.get("count").getAsInt() - e.getAsJsonObject().get("count").getAsInt());
        }
        o.add("goods_list", used);
        o.addProperty("goods_desc", desc);
        o.add("finish_img_list", images(req));
        o.addProperty("status", 4);
        o.addProperty("finish_time", CampusServer.now());
        trace(o, "维修完成", desc, "end");
        return CampusServer.ok(new JsonObject());
    }

    /** A reply to an evaluation (parent_id) with photos, shown under it in the detail. */
    static Object reply(Request req, CampusServer s, JsonObject user) {
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        if (o == null) return CampusServer.fail(63204, "订单不存在");
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return CampusServer.fail(63209, "回复内容不能为空");
        for (JsonElement e : o.getAsJsonArray("cmnt_list")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("id").getAsString().equals(req.param("parent_id"))) continue;
            // The evaluation's is_cmnted marks it answered; the detail then hides the reply button.
            if (c.get("is_cmnted").getAsInt() == 1) return CampusServer.fail(63214, "该评价已回复");
            JsonObject r = new JsonObject();
            r.addProperty("id", c.get("id").getAsString() + "-" + (c.getAsJsonArray("reply_list").size() + 1));
            r.addProperty("parent_id", c.get("id").getAsString());
            r.add("user_info", userInfo(user));
            r.addProperty("content", content);
            r.addProperty("create_time", CampusServer.now());
            r.add("img_list", images(req));
            c.getAsJsonArray("reply_list").add(r);
            c.addProperty("is_cmnted", 1);
            return CampusServer.ok(new JsonObject());
        }
        return CampusServer.fail(63213, "评价不存在");
    }

    // ---- helpers ----

    /** Gives the order to a repairman, waiting for him to start it. */
    private static Object handTo(JsonObject o, JsonObject man, String text, String remark, String action) {
        o.addProperty("repair_uid", man.get("id").getAsInt());
        o.addProperty("status", 2);
        trace(o, text + man.get("name").getAsString(), remark, action);
        return CampusServer.ok(new JsonObject());
    }

    private static List<JsonObject> orders(CampusServer s, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("repair_orders")) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        out.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return out;
    }

    private static int status(JsonObject o) { return o.get("status").getAsInt(); }

    private static JsonArray assistants(JsonObject o) { return o.has("assist_uids") ? o.getAsJsonArray("assist_uids") : new JsonArray(); }

    private static boolean problem(JsonObject o) { return o.get("is_problem").getAsInt() == 1; }

    private static int isCmnted(JsonObject o) { return o.getAsJsonArray("cmnt_list").size() > 0 ? 1 : 0; }

    private static int adminState(JsonObject o) {
        if (status(o) >= 4) return 3;
        if (problem(o)) return 4;
        return status(o) == 1 ? 1 : 2;
    }

    private static int manState(JsonObject o) {
        return status(o) >= 4 ? 3 : status(o) - 1;
    }

    private static boolean isAdmin(CampusServer s, JsonObject user) {
        return s.list("repair_admins").contains(user.get("id"));
    }

    private static boolean inGroup(JsonObject o, Request req) {
        int group = req.intParam("group_id", 0);
        return group == 0 || o.get("group_id").getAsInt() == group;
    }

    /** Item and area filters; 0 means any. */
    private static boolean filtered(JsonObject o, Request req) {
        for (String k : new String[]{"item_one_id", "item_two_id", "area_one_id", "area_two_id"}) {
            int v = req.intParam(k, 0);
            if (v != 0 && o.get(k).getAsInt() != v) return false;
        }
        return true;
    }

    /** The logged-in repairman's order of the request, or null. */
    private static JsonObject own(CampusServer s, Request req, JsonObject user) {
        JsonObject o = s.find("repair_orders", "id", req.param("order_id", ""));
        return o != null && o.get("repair_uid").getAsInt() == user.get("id").getAsInt() ? o : null;
    }

    private static JsonObject listBody(List<JsonObject> rows, Request req) {
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("list", CampusServer.page(rows, req));
        return body;
    }

    /** An order as the list rows and the detail read it. */
    private static JsonObject listRow(CampusServer s, JsonObject o, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "order_no", "desc", "img_list", "item_one_name", "item_two_name", "status",
                "is_trans", "is_problem", "difficulty", "ts", "create_time", "finish_time", "addr_info"}) {
            row.add(k, o.get(k));
        }
        row.addProperty("status_desc", STATUS_DESC[status(o)] + (problem(o) && status(o) < 4 ? "(问题工单)" : ""));
        row.addProperty("is_noted", o.getAsJsonArray("note_list").size() > 0 ? 1 : 0);
        row.addProperty("is_cmnted", isCmnted(o));
        row.addProperty("cmnt_count", o.getAsJsonArray("cmnt_list").size());
        row.addProperty("is_major", o.get("repair_uid").getAsInt() == user.get("id").getAsInt() ? 1 : 0);
        row.addProperty("is_assisted", assistants(o).size() > 0 ? 1 : 0);
        // The one who holds an unfinished order may ask for help until helpers are sent.
        row.addProperty("is_assist", (status(o) == 2 || status(o) == 3) && assistants(o).size() == 0 ? 1 : 0);
        row.add("org_id", o.get("group_id"));
        JsonObject man = s.find("repair_men", "id", o.get("repair_uid").getAsInt());
        if (man != null) {
            JsonObject ru = new JsonObject();
            for (String k : new String[]{"id", "name", "phone"}) ru.add(k, man.get(k));
            row.add("repair_user", ru);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("is_accept_comment", 1);
        extra.addProperty("is_user_trans", status(o) < 4 ? 1 : 2);
        // No other department takes repair orders here (get_orgs is not served), so none is offered.
        extra.addProperty("is_org_trans", 2);
        row.add("extra_info", extra);
        return row;
    }

    private static Object problem(CampusServer s, Request req, JsonObject o, JsonObject user, String desc) {
        JsonObject p = entry(o, "problem_list", req, user, desc);
        o.getAsJsonArray("problem_list").add(p);
        o.addProperty("is_problem", 1);
        trace(o, "报告问题", desc, "problem");
        return CampusServer.ok(p);
    }

    /** A record or problem of an order; its id (order id * 100 + number) is unique among all orders. */
    private static JsonObject entry(JsonObject o, String kind, Request req, JsonObject user, String desc) {
        JsonObject e = new JsonObject();
        e.addProperty("id", o.get("id").getAsInt() * 100 + o.getAsJsonArray(kind).size() + 1);
        e.add("user_info", userInfo(user));
        e.addProperty("desc", desc);
        e.addProperty("create_time", CampusServer.now());
        e.add("img_list", images(req));
        return e;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject u = new JsonObject();
        u.add("id", user.get("id"));
        u.add("name", user.get("real_name"));
        u.add("phone", user.get("phone"));
        u.add("avatar", user.get("avatar"));
        return u;
    }

    private static JsonArray images(Request req) {
        JsonArray out = new JsonArray();
        for (Request.Upload f : req.files()) out.add(f.url);
        return out;
    }

    private static JsonObject good(CampusServer s, int id) {
        for (JsonElement c : s.list("repair_goods")) {
            for (JsonElement g : c.getAsJsonObject().getAsJsonArray("goods_list")) {
                if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static void trace(JsonObject o, String content, String remark, String action) {
        JsonObject t = new JsonObject();
        t.addProperty("content", content);
        // The detail shows the remark as the step's text.
        t.addProperty("remark", remark.isEmpty() ? content : content + "：" + remark);
        t.addProperty("action", action);
        t.addProperty("create_time", CampusServer.now());
        o.getAsJsonArray("trace_list").add(t);
    }
}
