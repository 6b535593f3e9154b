package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Campus server stand-in, endpoints of materials: requisition statistics, delivery-order detail, order edits and allocation applications.
 * Reads the warehouse records (wh_deliveries, wh_requisitions); the delivery detail is WarehouseEndpoints' own.
 */
class MaterialsEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("/swan/app/warehouse/delivery/history", Endpoint.forUser(MaterialsEndpoints::deliveryHistory));
        routes.put("/swan/app/purchase/requisition/order_update", Endpoint.forUser(MaterialsEndpoints::requisitionUpdate));
    }

    /**
     * Body: {count, amount, list} of the group's deliveries made for requisitions (type 1) between start_date and
     * end_date (days, both included), newest first; each row {id, delivery_num (kinds of goods), amount, delivery_date}.
     * amount is the total of every row in the range, not only of the page.
     */
    static Object deliveryHistory(Request req, CampusServer s, JsonObject user) {
        String start = req.param("start_date", "");
        String end = req.param("end_date", "");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) return CampusServer.fail(30020, "开始日期不能晚于结束日期");
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        for (JsonObject d : WarehouseEndpoints.byGid(s, "wh_deliveries", req)) {
            String day = d.get("delivery_date").getAsString().substring(0, 10);
            if (d.get("type").getAsInt() != 1 || day.compareTo(start) < 0 || (!end.isEmpty() && day.compareTo(end) > 0)) continue;
            JsonObject row = new JsonObject();
            row.add("id", d.get("id"));
            row.addProperty("delivery_num", d.getAsJsonArray("materiel_list").size());
            row.add("amount", WarehouseEndpoints.deliveryRow(s, d).get("amount"));
            row.add("delivery_date", d.get("delivery_date"));
            total += row.get("amount").getAsInt();
            rows.add(row);
        }
        JsonObject body = ((JsonObject) WarehouseEndpoints.newestFirst(rows, "delivery_date", req)).getAsJsonObject("body");
        body.addProperty("amount", total);
        return CampusServer.ok(body);
    }

    /** Replaces the goods (and the remark, when sent) of an order still waiting (status 1). */
    static Object requisitionUpdate(Request req, CampusServer s, JsonObject user) {
        JsonObject r = s.find("wh_requisitions", "id", req.param("order_id", ""));
        if (r == null) return CampusServer.fail(30012, "申请单不存在");
        if (r.get("status").getAsInt() != 1) return CampusServer.fail(30021, "申请单已处理，不能修改");
        JsonArray lines = goodsLines(req);
        if (lines.size() == 0) return CampusServer.fail(30004, "请添加物料");
        r.add("materiel_list", lines);
        if (req.param("remark") != null) r.addProperty("remark", req.param("remark"));
        return CampusServer.ok(new JsonObject());
    }

    /** The posted materiel_list as stored lines {id, count}, those with no count left out. */
    static JsonArray goodsLines(Request req) {
        JsonArray lines = new JsonArray();
        for (JsonElement g : JsonParser.parseString(req.param("materiel_list", "[]")).getAsJsonArray()) {
            JsonObject in = g.getAsJsonObject();
            if (in.get("count").getAsInt() <= 0) continue;
            JsonObject line = new JsonObject();
            line.add("id", in.get("id"));
            line.add("count", in.get("count"));
            lines.add(line);
        }
        return lines;
    }
}
