/*
 * Maps warehouse and purchasing paths to handlers that read request parameters, look up and change
 * the JSON record lists kept by the CampusServer, and answer through CampusServer.ok or
 * CampusServer.fail. List handlers gather a group's records with byGid, turn them into display
 * rows with the row helpers, and page them through counted, with newestFirst first sorting by time
 * and then id, newest first. entryAdd and deliveryAdd share the wh_stock records: entries add
 * counts, and deliveries subtract them only after checking that the source warehouse holds enough
 * of each line. An allocation also adds the goods to the receiving warehouse, addStock creates a
 * stock record that is missing, and stock reads an absent record as zero. Storing an entry or a
 * delivery also moves the matching purchase order or requisition from status 1 to 2, which drops
 * it from unentryRequisitions and from purchaseList when that is filtered by supplier.
 */
package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Campus server stand-in, endpoints of canteen warehouse goods in and out, requisitions, allocations and purchasing.
 * Records: wh_suppliers, wh_houses (each with its warehouses), wh_buyers, wh_types, wh_materiels, wh_stock
 * (count per warehouse and materiel), wh_purchases, wh_entries, wh_teams, wh_deliveries. Prices are in fen.
 */
class WarehouseEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("/swan/app/warehouse/entry/list", Endpoint.forUser(WarehouseEndpoints::entryList));
        routes.put("/swan/app/warehouse/entry/detail", Endpoint.forUser(WarehouseEndpoints::entryDetail));
        routes.put("/swan/app/warehouse/entry/query_aggr", Endpoint.forUser(WarehouseEndpoints::queryAggr));
        routes.put("/swan/app/warehouse/entry/add", Endpoint.forUser(WarehouseEndpoints::entryAdd));
        routes.put("/swan/app/warehouse/house/get_warehouse_info", Endpoint.forUser(WarehouseEndpoints::warehouseInfo));
        routes.put("/swan/app/warehouse/materiel/list", Endpoint.forUser(WarehouseEndpoints::materielList));
        routes.put("/swan/app/warehouse/materiel/scan", Endpoint.forUser(WarehouseEndpoints::materielScan));
        routes.put("/swan/app/warehouse/house/get_ids", Endpoint.forUser(WarehouseEndpoints::userTeams));
        routes.put("/swan/app/warehouse/team/list", Endpoint.forUser(WarehouseEndpoints::teamList));
        routes.put("/swan/app/warehouse/delivery/list", Endpoint.forUser(WarehouseEndpoints::deliveryList));
        routes.put("/swan/app/warehouse/delivery/detail", Endpoint.forUser(WarehouseEndpoints::deliveryDetail));
        routes.put("/swan/app/warehouse/delivery/order/add", Endpoint.forUser(WarehouseEndpoints::deliveryAdd));
        routes.put("/swan/app/purchase/requisition/unentry_order_list", Endpoint.forUser(WarehouseEndpoints::unentryRequisitions));
        routes.put("/swan/app/purchase/requisition/order_list", Endpoint.forUser(WarehouseEndpoints::requisitionList));
        routes.put("/swan/app/purchase/requisition/order_detail", Endpoint.forUser(WarehouseEndpoints::requisitionDetail));
        routes.put("/swan/app/purchase/requisition/order_add", Endpoint.forUser(WarehouseEndpoints::requisitionAdd));
        routes.put("/swan/app/purchase/supplier/list", Endpoint.forUser(WarehouseEndpoints::supplierList));
        routes.put("/swan/app/purchase/purchase/list", Endpoint.forUser(WarehouseEndpoints::purchaseList));
        routes.put("/swan/app/purchase/purchase/order_detail", Endpoint.forUser(WarehouseEndpoints::purchaseDetail));
    }

    // ---- goods in ----

    /** Body: {count, list} of the group's entries, newest first. */
    static Object entryList(Request req, CampusServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : byGid(s, "wh_entries", req)) rows.add(entryRow(s, e));
        return newestFirst(rows, "create_time", req);
    }

    static Object entryDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject e = s.find("wh_entries", "id", req.param("entry_id", ""));
        if (e == null) return CampusServer.fail(30001, "入库单不存在");
        JsonObject body = entryRow(s, e);
        JsonObject buyer = s.find("wh_buyers", "uid", e.get("purchase_uid").getAsInt());
        body.addProperty("purchase_uname", buyer == null ? "" : buyer.get("name").getAsString());
        body.add("phone", e.get("phone"));
        body.add("remark", e.get("remark"));
        JsonObject creator = s.find("users", "id", e.get("create_uid").getAsInt());
        body.addProperty("create_uname", creator == null ? "" : creator.get("real_name").getAsString());
        body.addProperty("pur_org_name", groupName(s, e.get("gid").getAsInt()));
        JsonArray goods = new JsonArray();
        for (JsonElement m : e.getAsJsonArray("materiel_list")) {
            JsonObject line = m.getAsJsonObject();
            JsonObject g = materiel(s, line.get("id").getAsInt());
            g.add("count", line.get("entry_num"));
            g.add("price", line.get("entry_price"));
            g.add("production_date", line.get("production_date"));
            g.addProperty("amount", line.get("entry_num").getAsInt() * line.get("entry_price").getAsInt());
            goods.add(g);
        }
        body.add("materiel_list", goods);
        return CampusServer.ok(body);
    }

    /**
     * The group's suppliers, warehouses (flat and by house) and buyers, used_list the buyers of its entries.
     * A buyer is handed out under the user's id as both id and uid, whichever of the two the app posts back.
     */
    static Object queryAggr(Request req, CampusServer s, JsonObject user) {
        JsonObject body = new JsonObject();
        JsonArray suppliers = new JsonArray();
        for (JsonObject o : byGid(s, "wh_suppliers", req)) suppliers.add(o);
        body.add("supplier_list", suppliers);
        JsonArray warehouses = new JsonArray();
        JsonArray houses = new JsonArray();
        for (JsonObject h : byGid(s, "wh_houses", req)) {
            houses.add(h);
            for (JsonElement w : h.getAsJsonArray("list")) {
                JsonObject row = w.getAsJsonObject().deepCopy();
                row.add("house_id", h.get("id"));
                row.add("house_name", h.get("name"));
                warehouses.add(row);
            }
        }
        body.add("warehouse_list", warehouses);
        body.add("house_list", houses);
        JsonArray buyers = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonObject buyer : byGid(s, "wh_buyers", req)) {
            JsonObject b = buyer.deepCopy();
            b.add("id", b.get("uid"));
            buyers.add(b);
            for (JsonObject e : byGid(s, "wh_entries", req)) {
                if (e.get("purchase_uid").getAsInt() == b.get("uid").getAsInt()) {
                    used.add(b);
                    break;
                }
            }
        }
        body.add("user_list", buyers);
        body.add("used_list", used);
        return CampusServer.ok(body);
    }

    /**
     * Stores an entry (type 1 from a purchase order, 2 direct) with its signature file, adds the goods
     * to the warehouse's stock and marks the purchase order as entered.
     */
    static Object entryAdd(Request req, CampusServer s, JsonObject user) {
        int warehouseId = req.intParam("warehouse_id", 0);
        if (warehouse(s, warehouseId) == null) return CampusServer.fail(30002, "请选择仓库");
        if (s.find("wh_suppliers", "id", req.param("supplier_id", "")) == null) return CampusServer.fail(30003, "请选择供应商");
        JsonArray goods = JsonParser.parseString(req.param("materiel_list", "[]")).getAsJsonArray();
        if (goods.size() == 0) return CampusServer.fail(30004, "请添加物料");
        if (req.files().isEmpty()) return CampusServer.fail(30005, "请签名");
        int type = req.intParam("type", 2);
        JsonObject po = null;
        if (type == 1) {
            po = s.find("wh_purchases", "order_no", req.param("purchase_no", ""));
            if (po == null || po.get("status").getAsInt() != 1) return CampusServer.fail(30006, "采购单不存在或已入库");
        }
        JsonObject e = new JsonObject();
        int id = s.nextId("wh_entries");
        e.addProperty("id", id);
        e.addProperty("gid", req.intParam("gid", 0));
        e.addProperty("batch_no", String.format("RK%s%03d", CampusServer.now().substring(0, 10).replace("-", ""), id));
        e.addProperty("type", type);
        e.addProperty("type_desc", type == 1 ? "采购入库" : "直接入库");
        e.addProperty("purchase_no", req.param("purchase_no", ""));
        e.addProperty("warehouse_id", warehouseId);
        e.addProperty("supplier_id", req.intParam("supplier_id", 0));
        e.addProperty("purchase_uid", req.intParam("purchase_uid", 0));
        e.addProperty("phone", req.param("phone", ""));
        e.addProperty("remark", req.param("remark", ""));
        e.addProperty("sign", req.files().get(0).url);
        e.add("create_uid", user.get("id"));
        e.addProperty("create_time", CampusServer.now());
        JsonArray lines = new JsonArray();
        for (JsonElement g : goods) {
            JsonObject in = g.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("id", in.get("id"));
            line.addProperty("entry_num", in.get("entry_num").getAsInt());
            line.addProperty("entry_price", in.get("entry_price").getAsInt());
            line.addProperty("production_date", in.has("production_date") && !in.get("production_date").isJsonNull()
                    ? in.get("production_date").getAsString() : "");
            lines.add(line);
            addStock(s, warehouseId, in.get("id").getAsInt(), line.get("entry_num").getAsInt());
        }
        e.add("materiel_list", lines);
        s.list("wh_entries").add(e);
        if (po != null) {
            po.addProperty("status", 2);
            po.addProperty("status_desc", "已入库");
        }
        return CampusServer.ok(new JsonPrimitive(e.get("batch_no").getAsString()));
    }

    /** Body: {house_list: [{house_id, house_name, warehouse_list: [{warehouse_id, warehouse_name, warehouse_type, manage_uid}]}]}. */
    static Object warehouseInfo(Request req, CampusServer s, JsonObject user) {
        JsonArray houses = new JsonArray();
        for (JsonObject h : byGid(s, "wh_houses", req)) {
            JsonObject house = new JsonObject();
            house.add("house_id", h.get("id"));
            house.add("house_name", h.get("name"));
            JsonArray list = new JsonArray();
            for (JsonElement w : h.getAsJsonArray("list")) {
                JsonObject wo = w.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("warehouse_id", wo.get("id"));
                row.add("warehouse_name", wo.get("name"));
                row.add("warehouse_type", wo.get("type"));
                row.add("manage_uid", wo.get("manage_uid"));
                list.add(row);
            }
            house.add("warehouse_list", list);
            houses.add(house);
        }
        JsonObject body = new JsonObject();
        body.add("house_list", houses);
        return CampusServer.ok(body);
    }

    /** Body: the types, each with its materiels and their stock (count) in warehouse_id; stock_count=1 keeps those in stock. */
    static Object materielList(Request req, CampusServer s, JsonObject user) {
        int warehouseId = req.intParam("warehouse_id", 0);
        boolean inStock = req.intParam("stock_count", 0) == 1;
        JsonArray body = new JsonArray();
        for (JsonElement t : s.list("wh_types")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement m : s.list("wh_materiels")) {
                JsonObject mo = m.getAsJsonObject();
                if (mo.get("type_id").getAsInt() != type.get("id").getAsInt()) continue;
                JsonObject row = materiel(s, mo.get("id").getAsInt());
                row.addProperty("count", stock(s, warehouseId, mo.get("id").getAsInt()));
                row.add("balance", row.get("count"));
                if (!inStock || row.get("count").getAsInt() > 0) list.add(row);
            }
            type.add("materiel_list", list);
            body.add(type);
        }
        return CampusServer.ok(body);
    }

    static Object materielScan(Request req, CampusServer s, JsonObject user) {
        JsonObject m = s.find("wh_materiels", "bar_code", req.param("bar_code", "").trim());
        if (m == null) return CampusServer.fail(30007, "未找到该物料");
        JsonObject body = materiel(s, m.get("id").getAsInt());
        int count = stock(s, req.intParam("warehouse_id", 0), m.get("id").getAsInt());
        if (req.intParam("stock_count", 0) == 1 && count <= 0) return CampusServer.fail(30008, "该物料库存不足");
        body.addProperty("count", count);
        body.addProperty("balance", count);
        return CampusServer.ok(body);
    }

    /** Body: the campus with its canteens (the groups, each with its house) and their teams: [{id, name, canteen_list: [{id, name, house_id, house_name, team_list}]}]. */
    static Object teamList(Request req, CampusServer s, JsonObject user) {
        JsonArray canteens = new JsonArray();
        for (JsonElement g : s.list("groups")) {
            JsonObject group = g.getAsJsonObject();
            if (req.param("gid") != null && !req.param("gid").equals(group.get("id").getAsString())) continue;
            JsonObject house = s.find("wh_houses", "gid", group.get("id").getAsInt());
            JsonObject canteen = new JsonObject();
            canteen.add("id", group.get("id"));
            canteen.add("name", group.get("name"));
            canteen.addProperty("house_id", house == null ? 0 : house.get("id").getAsInt());
            canteen.addProperty("house_name", house == null ? "" : house.get("name").getAsString());
            JsonArray teams = new JsonArray();
            for (JsonElement t : s.list("wh_teams")) {
                if (t.getAsJsonObject().get("gid").getAsInt() == group.get("id").getAsInt()) teams.add(t);
            }
            canteen.add("team_list", teams);
            canteens.add(canteen);
        }
        JsonObject campus = new JsonObject();
        campus.add("id", s.data().getAsJsonObject("school").get("id"));
        campus.add("name", s.data().getAsJsonObject("school").get("name"));
        campus.add("canteen_list", canteens);
        JsonArray body = new JsonArray();
        body.add(campus);
        return CampusServer.ok(body);
    }

    /** Body: the group's teams the user manages, each with its canteen and house. */
    static Object userTeams(Request req, CampusServer s, JsonObject user) {
        JsonArray body = new JsonArray();
        for (JsonObject t : byGid(s, "wh_teams", req)) {
            if (t.get("manage_uid").getAsInt() != user.get("id").getAsInt()) continue;
            JsonObject house = s.find("wh_houses", "id", t.get("house_id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("team_id", t.get("id"));
            row.add("team_name", t.get("name"));
            row.add("house_id", t.get("house_id"));
            row.addProperty("house_name", house == null ? "" : house.get("name").getAsString());
            row.addProperty("canteen_name", groupName(s, t.get("gid").getAsInt()));
            body.add(row);
        }
        return CampusServer.ok(body);
    }

    // ---- goods out ----

    /** Body: {count, list} of the group's deliveries, newest first. */
    static Object deliveryList(Request req, CampusServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : byGid(s, "wh_deliveries", req)) rows.add(deliveryRow(s, d));
        return newestFirst(rows, "delivery_date", req);
    }

    static Object deliveryDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject d = s.find("wh_deliveries", "id", req.param("delivery_id", ""));
        if (d == null) return CampusServer.fail(30010, "出库单不存在");
        JsonObject body = deliveryRow(s, d);
        for (String k : new String[]{"apply_no", "remark", "create_time", "team_id", "warehouse_id"}) body.add(k, d.get(k));
        body.add("phone", d.get("purchase_phone"));
        JsonObject entry = warehouse(s, d.get("entry_warehouse_id").getAsInt());
        body.addProperty("entry_house_name", entry == null ? "" : entry.get("house_name").getAsString());
        body.addProperty("entry_warehouse_name", entry == null ? "" : entry.get("name").getAsString());
        JsonObject keeper = entry == null ? null : s.find("users", "id", entry.get("manage_uid").getAsInt());
        body.addProperty("entry_uname", keeper == null ? "" : keeper.get("real_name").getAsString());
        JsonObject team = s.find("wh_teams", "id", d.get("team_id").getAsInt());
        body.addProperty("team_name", team == null ? "" : team.get("name").getAsString());
        JsonArray goods = new JsonArray();
        for (JsonElement m : d.getAsJsonArray("materiel_list")) {
            JsonObject line = m.getAsJsonObject();
            JsonObject g = materiel(s, line.get("id").getAsInt());
            g.add("materiel_id", line.get("id"));
            g.add("delivery_num", line.get("delivery_num"));
            g.add("delivery_price", line.get("delivery_price"));
            g.add("entry_price", line.get("entry_price"));
            g.add("production_date", line.get("production_date"));
            g.add("delivery_unit", g.get("unit"));
            g.addProperty("total_amount", line.get("delivery_num").getAsInt() * line.get("delivery_price").getAsInt());
            g.addProperty("stock", stock(s, d.get("warehouse_id").getAsInt(), line.get("id").getAsInt()));
            goods.add(g);
        }
        body.add("materiel_list", goods);
        return CampusServer.ok(body);
    }

    /**
     * Stores a delivery (type 1 by requisition, 2 direct, 3 allocation into entry_warehouse_id) with its
     * signature, takes the goods from the warehouse's stock (adding them to the entry warehouse for an
     * allocation) and marks the requisition as delivered.
     */
    static Object deliveryAdd(Request req, CampusServer s, JsonObject user) {
        int warehouseId = req.intParam("warehouse_id", 0);
        int type = req.intParam("type", 1);
        if (warehouse(s, warehouseId) == null) return CampusServer.fail(30002, "请选择仓库");
        if (type == 3 && warehouse(s, req.intParam("entry_warehouse_id", 0)) == null) return CampusServer.fail(30011, "请选择调入仓库");
        JsonArray goods = JsonParser.parseString(req.param("materiel_list", "[]")).getAsJsonArray();
        if (goods.size() == 0) return CampusServer.fail(30004, "请添加物料");
        if (req.files().isEmpty()) return CampusServer.fail(30005, "请签名");
        for (JsonElement g : goods) {
            JsonObject in = g.getAsJsonObject();
            if (stock(s, warehouseId, in.get("id").getAsInt()) < in.get("delivery_num").getAsInt()) {
                return CampusServer.fail(30008, materiel(s, in.get("id").getAsInt()).get("name").getAsString() + "库存不足");
            }
        }
        JsonObject d = new JsonObject();
        int id = s.nextId("wh_deliveries");
        d.addProperty("id", id);
        d.addProperty("gid", req.intParam("gid", 0));
        d.addProperty("code", String.format("CK%s%03d", CampusServer.now().substring(0, 10).replace("-", ""), id));
        d.addProperty("type", type);
        d.addProperty("type_desc", type == 1 ? "请购出库" : type == 2 ? "直接出库" : "调拨出库");
        d.addProperty("warehouse_id", warehouseId);
        for (String k : new String[]{"entry_warehouse_id", "team_id", "supplier_id", "purchase_uid"}) d.addProperty(k, req.intParam(k, 0));
        d.addProperty("purchase_phone", req.param("purchase_phone", ""));
        d.addProperty("apply_no", req.param("apply_no", ""));
        d.addProperty("remark", req.param("remark", ""));
        d.addProperty("sign", req.files().get(0).url);
        d.add("delivery_uid", user.get("id"));
        d.addProperty("delivery_date", CampusServer.now());
        d.addProperty("create_time", CampusServer.now());
        JsonArray lines = new JsonArray();
        for (JsonElement g : goods) {
            JsonObject in = g.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("id", in.get("id"));
            for (String k : new String[]{"delivery_num", "delivery_price", "entry_price"}) {
                line.addProperty(k, in.has(k) && !in.get(k).isJsonNull() ? in.get(k).getAsInt() : 0);
            }
            line.addProperty("production_date", in.has("production_date") && !in.get("production_date").isJsonNull()
                    ? in.get("production_date").getAsString() : "");
            lines.add(line);
            addStock(s, warehouseId, in.get("id").getAsInt(), -line.get("delivery_num").getAsInt());
            if (type == 3) addStock(s, d.get("entry_warehouse_id").getAsInt(), in.get("id").getAsInt(), line.get("delivery_num").getAsInt());
        }
        d.add("materiel_list", lines);
        s.list("wh_deliveries").add(d);
        JsonObject requisition = s.find("wh_requisitions", "apply_no", d.get("apply_no").getAsString());
        if (requisition != null) {
            requisition.addProperty("status", 2);
            requisition.addProperty("status_desc", "已出库");
        }
        return CampusServer.ok(new JsonPrimitive(d.get("code").getAsString()));
    }

    /** Body: {list} of the team's (ref_id) requisitions on warehouse_id not yet delivered, each with its goods and stock. */
    static Object unentryRequisitions(Request req, CampusServer s, JsonObject user) {
        int warehouseId = req.intParam("warehouse_id", 0);
        // An allocation (delivery_type 3) takes the allocation applications stored under ref_id, their entry warehouse, from a warehouse of their house.
        boolean allocation = req.intParam("delivery_type", 1) == 3;
        JsonObject out = warehouse(s, warehouseId);
        JsonArray list = new JsonArray();
        for (JsonObject r : byGid(s, "wh_requisitions", req)) {
            if (r.get("type").getAsInt() != (allocation ? 2 : 1) || r.get("status").getAsInt() != 1
                    || r.get("warehouse_id").getAsInt() != (allocation ? req.intParam("ref_id", 0) : warehouseId)) continue;
            if (allocation && (out == null || out.get("house_id").getAsInt() != r.get("house_id").getAsInt())) continue;
            if (!allocation && req.param("ref_id") != null && !req.param("ref_id").equals(r.get("team_id").getAsString())) continue;
            JsonObject row = new JsonObject();
            row.add("id", r.get("id"));
            row.add("apply_no", r.get("apply_no"));
            row.add("create_time", r.get("create_time"));
            JsonArray goods = new JsonArray();
            for (JsonElement m : r.getAsJsonArray("materiel_list")) {
                JsonObject line = m.getAsJsonObject();
                JsonObject mat = materiel(s, line.get("id").getAsInt());
                JsonObject g = new JsonObject();
                g.add("materiel_id", mat.get("id"));
                g.add("materiel_name", mat.get("name"));
                for (String k : new String[]{"type_id", "unit", "standard", "bar_code", "unit_price", "deliver_price"}) g.add(k, mat.get(k));
                g.add("entry_price", mat.get("unit_price"));
                g.add("count", line.get("count"));
                g.addProperty("stock", stock(s, warehouseId, line.get("id").getAsInt()));
                goods.add(g);
            }
            row.add("materiel_list", goods);
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return CampusServer.ok(body);
    }

    // ---- requisitions (type 1) and allocation applications (type 2) ----

    /** Body: {count, list} of the group's orders of one type, newest first. */
    static Object requisitionList(Request req, CampusServer s, JsonObject user) {
        int type = req.intParam("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : byGid(s, "wh_requisitions", req)) {
            if (r.get("type").getAsInt() == type) rows.add(requisitionRow(s, r));
        }
        return newestFirst(rows, "create_time", req);
    }

    /** The order with its goods under list (name, unit, standard, unit_price, count, amount). */
    static Object requisitionDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject r = s.find("wh_requisitions", "id", req.param("order_id", ""));
        if (r == null) return CampusServer.fail(30012, "申请单不存在");
        JsonObject body = requisitionRow(s, r);
        body.add("total_amount", body.get("amount"));
        body.add("remark", r.get("remark"));
        int refId = r.get("type").getAsInt() == 1 ? r.get("team_id").getAsInt() : r.get("warehouse_id").getAsInt();
        body.addProperty("ref_id", refId);
        body.add("ref_name", r.get("type").getAsInt() == 1 ? body.get("team_name") : body.get("warehouse_name"));
        JsonObject creator = s.find("users", "id", r.get("create_uid").getAsInt());
        body.addProperty("uid_name", creator == null ? "" : creator.get("real_name").getAsString());
        JsonArray goods = new JsonArray();
        for (JsonElement m : r.getAsJsonArray("materiel_list")) {
            JsonObject line = m.getAsJsonObject();
            JsonObject g = materiel(s, line.get("id").getAsInt());
            g.add("count", line.get("count"));
            g.addProperty("amount", line.get("count").getAsInt() * g.get("unit_price").getAsInt());
            goods.add(g);
        }
        body.add("list", goods);
        return CampusServer.ok(body);
    }

    /** Stores an order of type 1 (refer_id the team) or 2 (refer_id the entry warehouse, 调入仓库) for house_id. */
    static Object requisitionAdd(Request req, CampusServer s, JsonObject user) {
        int type = req.intParam("type", 1);
        JsonObject house = s.find("wh_houses", "id", req.param("house_id", ""));
        if (house == null) return CampusServer.fail(30013, "请选择库房");
        int referId = req.intParam("refer_id", 0);
        if (type == 1 ? s.find("wh_teams", "id", referId) == null : warehouse(s, referId) == null) {
            return CampusServer.fail(30014, type == 1 ? "请选择班组" : "请选择调入仓库");
        }
        JsonArray lines = MaterialsEndpoints.goodsLines(req);
        if (lines.size() == 0) return CampusServer.fail(30004, "请添加物料");
        JsonObject r = new JsonObject();
        int id = s.nextId("wh_requisitions");
        r.addProperty("id", id);
        r.add("gid", house.get("gid"));
        r.addProperty("type", type);
        r.addProperty("apply_no", String.format("%s%s%03d", type == 1 ? "QG" : "DB", CampusServer.now().substring(0, 10).replace("-", ""), id));
        r.addProperty("team_id", type == 1 ? referId : 0);
        r.add("house_id", house.get("id"));
        r.addProperty("warehouse_id", type == 1 ? house.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt() : referId);
        r.addProperty("status", 1);
        r.addProperty("status_desc", type == 1 ? "待出库" : "待审核");
        r.add("create_uid", user.get("id"));
        r.addProperty("remark", req.param("remark", ""));
        r.addProperty("create_time", CampusServer.now());
        r.add("materiel_list", lines);
        s.list("wh_requisitions").add(r);
        return CampusServer.ok(new JsonObject());
    }

    // ---- purchasing ----

    /** Body: {count, list} of the group's suppliers, search_value matching the name, disabled ones left out unless asked. */
    static Object supplierList(Request req, CampusServer s, JsonObject user) {
        String key = req.param("search_value", "").trim();
        boolean all = "true".equals(req.param("is_include_disabled"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : byGid(s, "wh_suppliers", req)) {
            if (!all && o.get("is_disabled").getAsInt() == 1) continue;
            if (!key.isEmpty() && !o.get("name").getAsString().contains(key)) continue;
            rows.add(o);
        }
        return counted(rows, req);
    }

    /** Body: {count, list} of the group's purchase orders; with supplier_id (the goods-in picker) only that supplier's orders still to enter. */
    static Object purchaseList(Request req, CampusServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject po : byGid(s, "wh_purchases", req)) {
            if (req.param("supplier_id") != null && (!req.param("supplier_id").equals(po.get("supplier_id").getAsString())
                    || po.get("status").getAsInt() != 1)) continue;
            rows.add(purchaseRow(s, po));
        }
        return counted(rows, req);
    }

    static Object purchaseDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject po = s.find("wh_purchases", "id", req.param("order_id", ""));
        if (po == null) return CampusServer.fail(30009, "采购单不存在");
        JsonObject body = purchaseRow(s, po);
        JsonObject buyer = s.find("wh_buyers", "uid", po.get("create_user").getAsInt());
        body.addProperty("create_user_name", buyer == null ? "" : buyer.get("name").getAsString());
        body.addProperty("create_user_phone", buyer == null ? "" : buyer.get("phone").getAsString());
        body.add("contract", body.get("create_user_name"));
        body.add("phone", body.get("create_user_phone"));
        JsonArray goods = new JsonArray();
        int total = 0;
        for (JsonElement m : po.getAsJsonArray("materiel_list")) {
            JsonObject line = m.getAsJsonObject();
            JsonObject g = materiel(s, line.get("id").getAsInt());
            g.add("entry_count", line.get("count"));
            g.add("count", line.get("count"));
            g.add("unit_price", line.get("price"));
            g.add("entry_price", line.get("price"));
            g.add("reference_price", line.get("price"));
            g.addProperty("total", line.get("count").getAsInt() * line.get("price").getAsInt());
            g.add("amount", g.get("total"));
            total += g.get("total").getAsInt();
            goods.add(g);
        }
        body.add("materiel_list", goods);
        body.addProperty("materiel_count", goods.size());
        body.addProperty("total_amount", total);
        return CampusServer.ok(body);
    }

    // ---- helpers ----

    /** Answers {count, list} with one page of the rows, newest (by timeKey, then id) first. */
    static Object newestFirst(List<JsonObject> rows, String timeKey, Request req) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get(timeKey).getAsString())
                .thenComparing(r -> r.get("id").getAsInt()).reversed());
        return counted(rows, req);
    }

    /** Answers {count, list} with one page of the rows. */
    static Object counted(List<JsonObject> rows, Request req) {
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    /** The records of a kind whose gid is the request's gid (all of them when the request has none). */
    static List<JsonObject> byGid(CampusServer s, String kind, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (req.param("gid") == null || req.param("gid").equals(o.get("gid").getAsString())) out.add(o);
        }
        return out;
    }

    /** The warehouse with its house: {id, name, type, house_id, house_name}, or null. */
    static JsonObject warehouse(CampusServer s, int id) {
        for (JsonElement h : s.list("wh_houses")) {
            for (JsonElement w : h.getAsJsonObject().getAsJsonArray("list")) {
                if (w.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject row = w.getAsJsonObject().deepCopy();
                    row.add("house_id", h.getAsJsonObject().get("id"));
                    row.add("house_name", h.getAsJsonObject().get("name"));
                    return row;
                }
            }
        }
        return null;
    }

    /** A copy of the materiel record (id, type_id, name, unit, standard, bar_code, prices). */
    static JsonObject materiel(CampusServer s, int id) {
        JsonObject m = s.find("wh_materiels", "id", id);
        return m == null ? new JsonObject() : m.deepCopy();
    }

    static int stock(CampusServer s, int warehouseId, int materielId) {
        for (JsonElement e : s.list("wh_stock")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("warehouse_id").getAsInt() == warehouseId && o.get("materiel_id").getAsInt() == materielId) return o.get("count").getAsInt();
        }
        return 0;
    }

    static void addStock(CampusServer s, int warehouseId, int materielId, int delta) {
        for (JsonElement e : s.list("wh_stock")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("warehouse_id").getAsInt() == warehouseId && o.get("materiel_id").getAsInt() == materielId) {
                o.addProperty("count", o.get("count").getAsInt() + delta);
                return;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("wh_stock"));
        o.addProperty("warehouse_id", warehouseId);
        o.addProperty("materiel_id", materielId);
        o.addProperty("count", delta);
        s.list("wh_stock").add(o);
    }

    static String groupName(CampusServer s, int gid) {
        JsonObject g = s.find("groups", "id", gid);
        return g == null ? "" : g.get("name").getAsString();
    }

    static JsonObject entryRow(CampusServer s, JsonObject e) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "batch_no", "create_time", "type_desc", "purchase_no"}) row.add(k, e.get(k));
        JsonObject w = warehouse(s, e.get("warehouse_id").getAsInt());
        row.addProperty("house_name", w == null ? "" : w.get("house_name").getAsString());
        row.addProperty("warehouse_name", w == null ? "" : w.get("name").getAsString());
        JsonObject sup = s.find("wh_suppliers", "id", e.get("supplier_id").getAsInt());
        row.addProperty("supplier_name", sup == null ? "" : sup.get("name").getAsString());
        int amount = 0;
        for (JsonElement m : e.getAsJsonArray("materiel_list")) {
            amount += m.getAsJsonObject().get("entry_num").getAsInt() * m.getAsJsonObject().get("entry_price").getAsInt();
        }
        row.addProperty("amount", amount);
        return row;
    }

    static JsonObject deliveryRow(CampusServer s, JsonObject d) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "code", "type", "type_desc", "delivery_date"}) row.add(k, d.get(k));
        JsonObject w = warehouse(s, d.get("warehouse_id").getAsInt());
        row.addProperty("house_name", w == null ? "" : w.get("house_name").getAsString());
        row.addProperty("warehouse_name", w == null ? "" : w.get("name").getAsString());
        JsonObject deliverer = s.find("users", "id", d.get("delivery_uid").getAsInt());
        row.addProperty("delivery_uname", deliverer == null ? "" : deliverer.get("real_name").getAsString());
        JsonObject team = s.find("wh_teams", "id", d.get("team_id").getAsInt());
        row.addProperty("pick_uname", team == null ? "" : team.get("name").getAsString());
        JsonObject manager = team == null ? null : s.find("users", "id", team.get("manage_uid").getAsInt());
        row.addProperty("team_uname", manager == null ? "" : manager.get("real_name").getAsString());
        int amount = 0;
        for (JsonElement m : d.getAsJsonArray("materiel_list")) {
            amount += m.getAsJsonObject().get("delivery_num").getAsInt() * m.getAsJsonObject().get("delivery_price").getAsInt();
        }
        row.addProperty("amount", amount);
        return row;
    }

    static JsonObject requisitionRow(CampusServer s, JsonObject r) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "apply_no", "type", "status", "status_desc", "create_time", "team_id", "house_id"}) row.add(k, r.get(k));
        row.addProperty("apply_date", r.get("create_time").getAsString().substring(0, 10));
        row.addProperty("update_time", r.get("create_time").getAsString());
        row.add("uid", r.get("create_uid"));
        row.add("source_warehouse_id", r.get("warehouse_id"));
        JsonObject w = warehouse(s, r.get("warehouse_id").getAsInt());
        row.addProperty("warehouse_name", w == null ? "" : w.get("name").getAsString());
        JsonObject house = s.find("wh_houses", "id", r.get("house_id").getAsInt());
        row.addProperty("house_name", house == null ? "" : house.get("name").getAsString());
        JsonObject team = s.find("wh_teams", "id", r.get("team_id").getAsInt());
        row.addProperty("team_name", team == null ? "" : team.get("name").getAsString());
        int amount = 0;
        for (JsonElement m : r.getAsJsonArray("materiel_list")) {
            amount += m.getAsJsonObject().get("count").getAsInt() * materiel(s, m.getAsJsonObject().get("id").getAsInt()).get("unit_price").getAsInt();
        }
        row.addProperty("count", r.getAsJsonArray("materiel_list").size());
        row.addProperty("amount", amount);
        return row;
    }

    static JsonObject purchaseRow(CampusServer s, JsonObject po) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "order_no", "status", "status_desc", "supplier_id", "warehouse_id", "create_user",
                "arrive_date", "create_time", "remark"}) row.add(k, po.get(k));
        JsonObject w = warehouse(s, po.get("warehouse_id").getAsInt());
        row.addProperty("house_name", w == null ? "" : w.get("house_name").getAsString());
        row.addProperty("warehouse_name", w == null ? "" : w.get("name").getAsString());
        JsonObject sup = s.find("wh_suppliers", "id", po.get("supplier_id").getAsInt());
        row.addProperty("supplier_name", sup == null ? "" : sup.get("name").getAsString());
        JsonObject buyer = s.find("wh_buyers", "uid", po.get("create_user").getAsInt());
        row.addProperty("create_uname", buyer == null ? "" : buyer.get("name").getAsString());
        row.addProperty("org", groupName(s, po.get("gid").getAsInt()));
        int amount = 0;
        for (JsonElement m : po.getAsJsonArray("materiel_list")) {
            amount += m.getAsJsonObject().get("count").getAsInt() * m.getAsJsonObject().get("price").getAsInt();
        }
        row.addProperty("amount", amount);
        return row;
    }
}
