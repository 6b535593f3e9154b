package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Campus server stand-in, endpoints of parcels, lockers, logistics and recharge: the user's parcels
 * in the lockers (data.parcels, each with the receiving user's uid), the open command and the
 * pick-up confirmation of a locker box (data.locker_cmds), express companies (data.express_companies)
 * and the tracking steps of a parcel number (data.express_traces). Recharge's create_trade endpoints
 * stand in for the billing service as an unpaid one (see createTrade).
 */
class CourierEndpoints {
    /** The list's "state": 1 parcels still in the locker, 2 parcels taken. */
    private static final int STATE_UNTAKEN = 1;

    static void register(Map<String, Endpoint> routes) {
        routes.put("/mapp/cabzoo/order/list", Endpoint.forUser(CourierEndpoints::orderList));
        routes.put("/mapp/cabzoo/order/detail", Endpoint.forUser(CourierEndpoints::orderDetail));
        routes.put("/mapp/cabzoo/pickup/sendcmd", Endpoint.forUser(CourierEndpoints::sendCmd));
        routes.put("/mapp/cabzoo/pickup/checking", Endpoint.forUser(CourierEndpoints::checking));
        routes.put("/mapp/cabzoo/express/list", CourierEndpoints::expressList);
        routes.put("/mapp/cabzoo/express/trace_list", Endpoint.forUser(CourierEndpoints::traceList));
        for (String pay : new String[]{"alipay", "unionpay", "weixin"}) {
            routes.put("/acc/app/recharge/" + pay + "/create_trade", Endpoint.forUser(CourierEndpoints::createTrade));
        }
    }

    /** Body: {count, order_list} of the user's parcels in the state asked for, newest first, paged. */
    static Object orderList(Request req, CampusServer s, JsonObject user) {
        boolean untaken = req.intParam("state", STATE_UNTAKEN) == STATE_UNTAKEN;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : parcels(s, user)) {
            if (taken(p) != untaken) rows.add(view(p));
        }
        String time = untaken ? "in_time" : "out_time";
        rows.sort(Comparator.comparing((JsonObject p) -> p.get(time).getAsString()).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("order_list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    static Object orderDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject p = parcel(s, user, req);
        return p == null ? CampusServer.fail(30001, "订单不存在") : CampusServer.ok(view(p));
    }

    /** Stores the open command for the parcel's box; a taken parcel's box is not opened again. */
    static Object sendCmd(Request req, CampusServer s, JsonObject user) {
        JsonObject p = parcel(s, user, req);
        if (p == null) return CampusServer.fail(30001, "订单不存在");
        if (taken(p)) return CampusServer.fail(30002, "该快件已取出");
        JsonObject cmd = new JsonObject();
        cmd.addProperty("id", s.nextId("locker_cmds"));
        cmd.add("order_id", p.get("id"));
        cmd.add("uid", user.get("id"));
        cmd.add("cabinet_code", p.getAsJsonObject("addr_info").get("code"));
        cmd.addProperty("create_time", CampusServer.now());
        cmd.addProperty("confirm_time", "");
        s.list("locker_cmds").add(cmd);
        return CampusServer.ok(new JsonObject());
    }

    /**
     * Body: {is_pickup}. True once an open command was sent for the parcel: the first check stores
     * the confirmation on the command, marks the parcel taken and adds the step to its trace.
     */
    static Object checking(Request req, CampusServer s, JsonObject user) {
        JsonObject p = parcel(s, user, req);
        if (p == null) return CampusServer.fail(30001, "订单不存在");
        JsonObject cmd = null;
        for (JsonElement e : s.list("locker_cmds")) {
            if (e.getAsJsonObject().get("order_id").getAsInt() == p.get("id").getAsInt()) cmd = e.getAsJsonObject();
        }
        if (cmd != null && !taken(p)) {
            String now = CampusServer.now();
            cmd.addProperty("confirm_time", now);
            p.addProperty("out_time", now);
            p.addProperty("status", 3);
            JsonObject trace = trace(s, p.getAsJsonObject("express_info").get("id").getAsString(), p.get("exp_code").getAsString());
            if (trace != null) {
                JsonObject step = new JsonObject();
                step.addProperty("accept_time", now);
                step.addProperty("accept_station", "已从" + p.getAsJsonObject("addr_info").get("addr").getAsString() + "取件");
                step.addProperty("remark", "已取件");
                trace.getAsJsonArray("steps").add(step);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("is_pickup", cmd != null);
        return CampusServer.ok(body);
    }

    static Object expressList(Request req, CampusServer s) {
        return CampusServer.ok(s.list("express_companies"));
    }

    /**
     * Body: {order, tarce_list}: the steps of that company's number, newest first, and the user's
     * parcel of that number ({id, pickuped}) when there is one.
     */
    static Object traceList(Request req, CampusServer s, JsonObject user) {
        String code = req.param("exp_code", "").trim();
        if (code.isEmpty()) return CampusServer.fail(30003, "快递单号不能为空");
        String expressId = req.param("express_id", "");
        JsonArray steps = new JsonArray();
        JsonObject trace = trace(s, expressId, code);
        if (trace != null) {
            JsonArray stored = trace.getAsJsonArray("steps");
            for (int i = stored.size() - 1; i >= 0; i--) steps.add(stored.get(i));
        }
        JsonObject body = new JsonObject();
        for (JsonObject p : parcels(s, user)) {
            if (p.get("exp_code").getAsString().equals(code)
                    && p.getAsJsonObject("express_info").get("id").getAsString().equals(expressId)) {
                JsonObject order = new JsonObject();
                order.add("id", p.get("id"));
                order.addProperty("pickuped", taken(p));
                body.add("order", order);
            }
        }
        body.add("tarce_list", steps);
        return CampusServer.ok(body);
    }

    /**
     * Recharge's create_trade (支付宝, 银联, 微信): a plain stand-in for the billing service, which is
     * not served here. It answers as an unpaid service: a refusal with its message, no trade, and
     * nothing is credited.
     */
    static Object createTrade(Request req, CampusServer s, JsonObject user) {
        return CampusServer.fail(40001, "充值服务未开通，未扣款");
    }

    // ---- helpers ----

    private static boolean taken(JsonObject p) {
        return !p.get("out_time").getAsString().isEmpty();
    }

    /** The parcel as the app reads it: without the owner's uid. */
    private static JsonObject view(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.remove("uid");
        return copy;
    }

    private static List<JsonObject> parcels(CampusServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("parcels")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == user.get("id").getAsInt()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's parcel named by order_id, or null. */
    private static JsonObject parcel(CampusServer s, JsonObject user, Request req) {
        for (JsonObject p : parcels(s, user)) {
            if (p.get("id").getAsString().equals(req.param("order_id", "").trim())) return p;
        }
        return null;
    }

    private static JsonObject trace(CampusServer s, String expressId, String code) {
        for (JsonElement e : s.list("express_traces")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("express_id").getAsString().equals(expressId) && t.get("exp_code").getAsString().equals(code)) return t;
        }
        return null;
    }
}
