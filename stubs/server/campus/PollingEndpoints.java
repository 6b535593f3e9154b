package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Campus server stand-in, endpoints of dormitory and canteen polling tasks, grades and history.
 * Dormitory polling (lark): inspect_areas are the areas of each task (object type 1 the building,
 * 2 its floors, 3 its rooms), inspect_targets the graded items, inspect_results what the app saved.
 * An area's status and progress are computed from its times and the stored results.
 */
class PollingEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("/lark/wapp/inspect/task/undone_list", Endpoint.forUser((req, s, u) -> areaList(req, s, false)));
        routes.put("/lark/wapp/inspect/task/done_list", Endpoint.forUser((req, s, u) -> areaList(req, s, true)));
        routes.put("/lark/wapp/inspect/task/floor/list_for_floor", Endpoint.forUser((req, s, u) -> floorList(req, s, 2)));
        routes.put("/lark/wapp/inspect/task/floor/list_for_room", Endpoint.forUser((req, s, u) -> floorList(req, s, 3)));
        routes.put("/lark/wapp/inspect/task/room_list", Endpoint.forUser(PollingEndpoints::roomList));
        routes.put("/lark/wapp/inspect/result/object_detail", Endpoint.forUser(PollingEndpoints::objectDetail));
        routes.put("/lark/wapp/inspect/result/add", Endpoint.forUser((req, s, u) -> saveResult(req, s, u, false)));
        routes.put("/lark/wapp/inspect/result/update", Endpoint.forUser((req, s, u) -> saveResult(req, s, u, true)));
        routes.put("/lark/wapp/inspect/result/upload_img", Endpoint.forUser(PollingEndpoints::uploadImg));
    }

    // ---- dormitory polling ----

    /** Undone (not ended) or done (ended, or graded in full and still gradable) areas of the group, paged: {list}. */
    static Object areaList(Request req, CampusServer s, boolean done) {
        int gid = req.intParam("gid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("inspect_areas")) {
            JsonObject area = e.getAsJsonObject();
            if (gid != 0 && area.get("gid").getAsInt() != gid) continue;
            int status = areaStatus(s, area);
            if (done ? status < 3 : status == 5) continue;
            if (done) {
                rows.add(areaInfo(s, area));
            } else {
                JsonObject row = new JsonObject();
                row.add("areaInfo", areaInfo(s, area));
                row.add("targetList", targets(s, area));
                rows.add(row);
            }
        }
        // under way first, then not started, then graded; ended ones newest first
        rows.sort(Comparator.comparingInt((JsonObject r) -> done ? -r.get("taskId").getAsInt()
                : new int[]{0, 1, 0, 2}[r.getAsJsonObject("areaInfo").get("status").getAsInt()]));
        JsonObject body = new JsonObject();
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    /** The floors of the area's building, with the floor's own grade (type 2) or its rooms' progress (type 3). */
    static Object floorList(Request req, CampusServer s, int objectType) {
        JsonObject area = area(s, req);
        if (area == null || area.get("objectType").getAsInt() != objectType) return CampusServer.fail(63001, "巡检区域不存在");
        int taskId = area.get("taskId").getAsInt();
        JsonArray body = new JsonArray();
        for (JsonObject floor : floors(s, area.get("buildingId").getAsInt())) {
            int floorId = floor.get("id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("id", floorId);
            row.add("name", floor.get("name"));
            JsonObject result = result(s, taskId, 2, floorId);
            int complete = 0, total = 0;
            if (objectType == 2) {
                total = 1;
                complete = result == null ? 0 : 1;
            } else {
                for (JsonObject room : rooms(s, floorId)) {
                    if (room.get("isExempt").getAsInt() == 1) continue;
                    total++;
                    if (result(s, taskId, 3, room.get("id").getAsInt()) != null) complete++;
                }
            }
            putGrade(row, objectType == 2 ? result : null);
            row.addProperty("complete_count", complete);
            row.addProperty("total_count", total);
            body.add(row);
        }
        return CampusServer.ok(body);
    }

    static Object roomList(Request req, CampusServer s, JsonObject user) {
        JsonObject area = area(s, req);
        if (area == null || area.get("objectType").getAsInt() != 3) return CampusServer.fail(63001, "巡检区域不存在");
        int floorId = req.intParam("floor_id", 0);
        JsonObject floor = s.find("inspect_floors", "id", floorId);
        if (floor == null || floor.get("building_id").getAsInt() != area.get("buildingId").getAsInt()) {
            return CampusServer.fail(63002, "楼层不存在");
        }
        JsonArray body = new JsonArray();
        for (JsonObject room : rooms(s, floorId)) {
            JsonObject row = new JsonObject();
            row.add("id", room.get("id"));
            row.add("name", room.get("name"));
            row.add("isExempt", room.get("isExempt"));
            putGrade(row, result(s, area.get("taskId").getAsInt(), 3, room.get("id").getAsInt()));
            body.add(row);
        }
        return CampusServer.ok(body);
    }

    /** The saved grade of one object: {img, desc, targetList with score and descInfo}. */
    static Object objectDetail(Request req, CampusServer s, JsonObject user) {
        int taskId = req.intParam("task_id", 0);
        int objectType = req.intParam("object_type", 0);
        JsonObject area = null;
        for (JsonElement e : s.list("inspect_areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("taskId").getAsInt() == taskId && a.get("objectType").getAsInt() == objectType) area = a;
        }
        if (area == null) return CampusServer.fail(63001, "巡检区域不存在");
        JsonObject result = result(s, taskId, objectType, req.intParam("object_id", 0));
        JsonObject body = new JsonObject();
        body.addProperty("img", result == null ? "" : result.get("img").getAsString());
        body.addProperty("desc", result == null ? "" : result.get("desc").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement t : targets(s, area)) {
            JsonObject target = t.getAsJsonObject();
            JsonObject saved = savedTarget(result, target.get("id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", target.get("id"));
            row.add("name", target.get("name"));
            row.add("fullScore", target.get("fullScore"));
            row.addProperty("score", saved == null ? 0 : saved.get("score").getAsInt());
            JsonObject descInfo = new JsonObject();
            descInfo.addProperty("desc", saved == null || !saved.has("desc") ? "" : saved.get("desc").getAsString());
            JsonArray options = new JsonArray();
            for (JsonElement d : target.getAsJsonArray("descList")) {
                JsonObject option = d.getAsJsonObject().deepCopy();
                boolean selected = saved != null && saved.has("selected_ids") && saved.getAsJsonArray("selected_ids").contains(option.get("id"));
                option.addProperty("isSelected", selected ? 1 : 0);
                options.add(option);
            }
            descInfo.add("list", options);
            row.add("descInfo", descInfo);
            list.add(row);
        }
        body.add("targetList", list);
        return CampusServer.ok(body);
    }

    /** Stores a grade (add) or replaces one (update); target_list is a JSON array of {id, score, desc | selected_ids}. */
    static Object saveResult(Request req, CampusServer s, JsonObject user, boolean update) {
        JsonObject area = area(s, req);
        if (area == null) return CampusServer.fail(63001, "巡检区域不存在");
        int status = areaStatus(s, area);
        if (status == 1) return CampusServer.fail(63003, "任务未开始");
        if (status == 5) return CampusServer.fail(63004, "任务已结束");
        int objectType = req.intParam("object_type", 0);
        int objectId = req.intParam("object_id", 0);
        if (objectType != area.get("objectType").getAsInt() || !inArea(s, area, objectId)) {
            return CampusServer.fail(63005, "巡检对象不存在");
        }
        JsonObject room = objectType == 3 ? s.find("inspect_rooms", "id", objectId) : null;
        if (room != null && room.get("isExempt").getAsInt() == 1) return CampusServer.fail(63006, "该区域免检");
        int taskId = area.get("taskId").getAsInt();
        JsonObject result = result(s, taskId, objectType, objectId);
        if (update && result == null) return CampusServer.fail(63007, "评分记录不存在");
        if (!update && result != null) return CampusServer.fail(63008, "该对象已评分");

        JsonArray targets = new JsonArray();
        JsonArray posted;
        try {
            posted = JsonParser.parseString(req.param("target_list", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return CampusServer.fail(63009, "评分项格式错误");
        }
        for (JsonElement p : posted) {
            JsonObject in = p.getAsJsonObject();
            JsonObject target = target(s, area, in.get("id").getAsInt());
            if (target == null) return CampusServer.fail(63010, "评分项不存在");
            int score = in.get("score").getAsInt();
            if (score < 0 || score > target.get("fullScore").getAsInt()) return CampusServer.fail(63011, target.get("name").getAsString() + "分数超出范围");
            JsonObject out = new JsonObject();
            out.add("id", target.get("id"));
            out.addProperty("score", score);
            if (area.get("evaluateType").getAsInt() == 1) {
                out.addProperty("desc", in.has("desc") ? in.get("desc").getAsString() : "");
            } else {
                JsonArray ids = new JsonArray();
                Matcher m = Pattern.compile("\\d+").matcher(in.has("selected_ids") ? in.get("selected_ids").getAsString() : "");
                while (m.find()) ids.add(Integer.parseInt(m.group()));
                if (ids.size() == 0) return CampusServer.fail(63012, "请选择评分项");
                out.add("selected_ids", ids);
            }
            targets.add(out);
        }
        if (targets.size() != targets(s, area).size()) return CampusServer.fail(63013, "评分项不完整");

        if (result == null) {
            result = new JsonObject();
            result.addProperty("id", s.nextId("inspect_results"));
            result.add("uid", user.get("id"));
            result.addProperty("task_id", taskId);
            result.add("area_id", area.get("id"));
            result.addProperty("object_type", objectType);
            result.addProperty("object_id", objectId);
            result.add("evaluate_type", area.get("evaluateType"));
            result.addProperty("img", "");
            s.list("inspect_results").add(result);
        }
        result.addProperty("desc", req.param("desc", "").trim());
        result.add("target_list", targets);
        if (!req.files().isEmpty()) {
            result.addProperty("img", req.files().get(0).url);
        } else if (update && "1".equals(req.param("is_cover"))) {
            result.addProperty("img", "");
        }
        result.addProperty("create_time", CampusServer.now());
        return CampusServer.ok(new JsonObject());
    }

    /** The photo of a floor or room graded before (kept on the phone until this upload). */
    static Object uploadImg(Request req, CampusServer s, JsonObject user) {
        JsonObject result = result(s, req.intParam("task_id", 0), req.intParam("object_type", 0), req.intParam("object_id", 0));
        if (result == null) return CampusServer.fail(63007, "评分记录不存在");
        if (req.files().isEmpty()) return CampusServer.fail(10008, "请选择图片");
        result.addProperty("img", req.files().get(0).url);
        return CampusServer.ok(new JsonObject());
    }

    // ---- helpers ----

    private static JsonObject area(CampusServer s, Request req) {
        JsonObject area = s.find("inspect_areas", "id", req.intParam("area_id", 0));
        return area != null && area.get("taskId").getAsInt() == req.intParam("task_id", 0) ? area : null;
    }

    /** 1 not started, 2 under way, 3 every object graded, 5 ended. */
    private static int areaStatus(CampusServer s, JsonObject area) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (now.compareTo(area.get("startTime").getAsString()) < 0) return 1;
        if (now.compareTo(area.get("endTime").getAsString()) > 0) return 5;
        int[] progress = progress(s, area);
        return progress[1] > 0 && progress[0] == progress[1] ? 3 : 2;
    }

    /** {graded objects, objects} of an area. */
    private static int[] progress(CampusServer s, JsonObject area) {
        int taskId = area.get("taskId").getAsInt();
        int type = area.get("objectType").getAsInt();
        List<Integer> ids = new ArrayList<>();
        if (type == 1) ids.add(area.get("buildingId").getAsInt());
        for (JsonObject floor : floors(s, area.get("buildingId").getAsInt())) {
            if (type == 2) ids.add(floor.get("id").getAsInt());
            if (type == 3) {
                for (JsonObject room : rooms(s, floor.get("id").getAsInt())) {
                    if (room.get("isExempt").getAsInt() == 0) ids.add(room.get("id").getAsInt());
                }
            }
        }
        int done = 0;
        for (int id : ids) if (result(s, taskId, type, id) != null) done++;
        return new int[]{done, ids.size()};
    }

    private static boolean inArea(CampusServer s, JsonObject area, int objectId) {
        int building = area.get("buildingId").getAsInt();
        switch (area.get("objectType").getAsInt()) {
            case 1:
                return objectId == building;
            case 2:
                JsonObject floor = s.find("inspect_floors", "id", objectId);
                return floor != null && floor.get("building_id").getAsInt() == building;
            default:
                JsonObject room = s.find("inspect_rooms", "id", objectId);
                JsonObject roomFloor = room == null ? null : s.find("inspect_floors", "id", room.get("floor_id").getAsInt());
                return roomFloor != null && roomFloor.get("building_id").getAsInt() == building;
        }
    }

    /** The area as the lists show it, with status and progress computed. */
    private static JsonObject areaInfo(CampusServer s, JsonObject area) {
        JsonObject info = area.deepCopy();
        info.remove("target_ids");
        info.remove("gid");
        int status = areaStatus(s, area);
        info.addProperty("status", status);
        info.addProperty("statusDesc", new String[]{"", "未开始", "进行中", "已完成", "", "已结束"}[status]);
        int[] progress = progress(s, area);
        info.addProperty("completeCount", progress[0]);
        info.addProperty("totalCount", progress[1]);
        JsonObject result = area.get("objectType").getAsInt() == 1
                ? result(s, area.get("taskId").getAsInt(), 1, area.get("buildingId").getAsInt()) : null;
        info.addProperty("isComplete", result == null ? 0 : 1);
        info.addProperty("score", score(result));
        info.addProperty("img", result == null ? "" : result.get("img").getAsString());
        return info;
    }

    private static void putGrade(JsonObject row, JsonObject result) {
        row.addProperty("isComplete", result == null ? 0 : 1);
        row.addProperty("score", score(result));
        row.addProperty("hasImg", result == null || result.get("img").getAsString().isEmpty() ? 0 : 1);
    }

    private static int score(JsonObject result) {
        int score = 0;
        if (result != null) {
            for (JsonElement t : result.getAsJsonArray("target_list")) score += t.getAsJsonObject().get("score").getAsInt();
        }
        return score;
    }

    private static JsonArray targets(CampusServer s, JsonObject area) {
        JsonArray out = new JsonArray();
        for (JsonElement id : area.getAsJsonArray("target_ids")) {
            JsonObject t = s.find("inspect_targets", "id", id.getAsInt());
            if (t != null) out.add(t);
        }
        return out;
    }

    private static JsonObject target(CampusServer s, JsonObject area, int id) {
        return area.getAsJsonArray("target_ids").contains(new JsonPrimitive(id))
                ? s.find("inspect_targets", "id", id) : null;
    }

    private static JsonObject savedTarget(JsonObject result, int id) {
        if (result == null) return null;
        for (JsonElement t : result.getAsJsonArray("target_list")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject result(CampusServer s, int taskId, int objectType, int objectId) {
        for (JsonElement e : s.list("inspect_results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("task_id").getAsInt() == taskId && r.get("object_type").getAsInt() == objectType
                    && r.get("object_id").getAsInt() == objectId) return r;
        }
        return null;
    }

    private static List<JsonObject> floors(CampusServer s, int buildingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("inspect_floors")) {
            if (e.getAsJsonObject().get("building_id").getAsInt() == buildingId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> rooms(CampusServer s, int floorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("inspect_rooms")) {
            if (e.getAsJsonObject().get("floor_id").getAsInt() == floorId) out.add(e.getAsJsonObject());
        }
        return out;
    }
}
