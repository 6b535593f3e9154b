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
 * Campus server stand-in, endpoints of canteen polling: inspection tasks, their canteens, partitions, windows and warehouses, grading results, remarks and history.
 * canteen_tasks are the tasks (rows as the task list shows them, with gid, object_ids, target_ids,
 * finished and remark); canteen_objects the places (house > canteen > partition > window, house >
 * warehouse); canteen_targets the graded items; canteen_results what the app saved per task and object.
 * A task's status and progress are computed from its times, its results and whether it was completed.
 */
class CanteenEndpoints {
    private static final String[] STATUS = {"", "未开始", "进行中", "已巡检", "已完成", "已结束"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/swan/app/inspect/task/list", Endpoint.forUser(CanteenEndpoints::taskList));
        routes.put("/swan/app/inspect/result/complete", Endpoint.forUser(CanteenEndpoints::complete));
        routes.put("/swan/app/inspect/task/object/house_list", Endpoint.forUser(CanteenEndpoints::houseList));
        routes.put("/swan/app/inspect/task/object/canteen_list", Endpoint.forUser(CanteenEndpoints::canteenList));
        routes.put("/swan/app/inspect/task/object/partition_list", Endpoint.forUser(CanteenEndpoints::partitionList));
        routes.put("/swan/app/inspect/task/object/team_list", Endpoint.forUser(CanteenEndpoints::teamList));
        routes.put("/swan/app/inspect/task/object/warehouse_list", Endpoint.forUser(CanteenEndpoints::warehouseList));
        routes.put("/swan/app/inspect/task/object_detail", Endpoint.forUser(CanteenEndpoints::objectDetail));
        routes.put("/swan/app/inspect/result/save", Endpoint.forUser(CanteenEndpoints::save));
        routes.put("/swan/app/inspect/result/upload_img", Endpoint.forUser(CanteenEndpoints::uploadImg));
        routes.put("/swan/app/inspect/task/remark", Endpoint.forUser((req, s, u) -> {
            JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
            return task == null ? CampusServer.fail(64001, "任务不存在")
                    : CampusServer.ok(new JsonPrimitive(task.has("remark") ? task.get("remark").getAsString() : ""));
        }));
        routes.put("/swan/app/inspect/task/save_remark", Endpoint.forUser((req, s, u) -> {
            JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
            if (task == null) return CampusServer.fail(64001, "任务不存在");
            if (req.param("remark", "").trim().isEmpty()) return CampusServer.fail(64002, "请填写备注");
            task.addProperty("remark", req.param("remark").trim());
            return CampusServer.ok(new JsonObject());
        }));
    }

    /** Tasks of the group (gid 0: every group), state 1 open (status 1-3), state 2 done (4 completed, 5 ended), paged. */
    static Object taskList(Request req, CampusServer s, JsonObject user) {
        int gid = req.intParam("gid", 0);
        boolean done = req.intParam("state", 1) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("canteen_tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (gid != 0 && task.get("gid").getAsInt() != gid) continue;
            int status = status(s, task);
            if ((status >= 4) != done) continue;
            JsonObject row = task.deepCopy();
            for (String extra : new String[]{"gid", "project_id", "object_ids", "target_ids", "finished", "remark"}) row.remove(extra);
            row.addProperty("status", status);
            row.addProperty("statusDesc", STATUS[status]);
            row.addProperty("completeCount", graded(s, task).size());
            row.addProperty("objectCount", task.getAsJsonArray("object_ids").size());
            rows.add(row);
        }
        // open ones in order with the not started last; done ones newest first
        rows.sort(Comparator.comparingInt((JsonObject r) -> done ? -r.get("id").getAsInt()
                : (r.get("status").getAsInt() == 1 ? 100000 : 0) + r.get("id").getAsInt()));
        JsonObject body = new JsonObject();
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    /** Completes a task that is under way and has every object graded; it then shows in the history. */
    static Object complete(Request req, CampusServer s, JsonObject user) {
        JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
        JsonObject refused = refused(s, task);
        if (refused != null) return refused;
        int left = task.getAsJsonArray("object_ids").size() - graded(s, task).size();
        if (left > 0) return CampusServer.fail(64004, "还有" + left + "个巡检对象未巡检");
        task.addProperty("finished", 1);
        task.addProperty("finish_time", CampusServer.now());
        return CampusServer.ok(new JsonObject());
    }

    /** The houses (areas, the top places) holding the task's objects, with their progress. */
    static Object houseList(Request req, CampusServer s, JsonObject user) {
        return places(req, s, "house", "parent", (row, place, ids, task) -> {
            row.add("houseId", place.get("id"));
            row.add("name", place.get("name"));
            row.addProperty("completeCount", countGraded(s, task, ids));
            row.addProperty("objectCount", ids.size());
        });
    }

    /** The canteens of a house: the graded objects themselves (canteen tasks) or those holding the task's windows. */
    static Object canteenList(Request req, CampusServer s, JsonObject user) {
        return places(req, s, "canteen", "house_id", (row, place, ids, task) -> {
            row.add("id", place.get("id"));
            row.add("canteenId", place.get("id"));
            row.add("name", place.get("name"));
            putGrade(row, task.get("objectType").getAsInt() == 2 ? result(s, task, place.get("id").getAsInt()) : null, "isInspected");
            row.addProperty("completeCount", countGraded(s, task, ids));
            row.addProperty("objectCount", ids.size());
        });
    }

    static Object partitionList(Request req, CampusServer s, JsonObject user) {
        return places(req, s, "partition", "canteen_id", (row, place, ids, task) -> {
            row.add("partitionId", place.get("id"));
            row.add("name", place.get("name"));
            row.addProperty("completeCount", countGraded(s, task, ids));
            row.addProperty("objectCount", ids.size());
        });
    }

    static Object teamList(Request req, CampusServer s, JsonObject user) {
        return places(req, s, "window", "partion_id", (row, place, ids, task) -> {
            row.add("id", place.get("id"));
            row.add("name", place.get("name"));
            putGrade(row, result(s, task, place.get("id").getAsInt()), "isInspected");
        });
    }

    static Object warehouseList(Request req, CampusServer s, JsonObject user) {
        return places(req, s, "warehouse", "house_id", (row, place, ids, task) -> {
            row.add("id", place.get("id"));
            row.add("warehouse_id", place.get("id"));
            row.add("warehouse_name", place.get("name"));
            row.add("warehouse_type", place.get("warehouse_type"));
            putGrade(row, result(s, task, place.get("id").getAsInt()), "is_inspected");
        });
    }

    interface Row {
        void fill(JsonObject row, JsonObject place, List<Integer> ids, JsonObject task);
    }

    /** The places of one kind under the parent named by the request, that hold some of the task's objects. */
    private static Object places(Request req, CampusServer s, String kind, String parentParam, Row fill) {
        JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
        if (task == null) return CampusServer.fail(64001, "任务不存在");
        int parent = req.intParam(parentParam, 0);
        JsonArray body = new JsonArray();
        for (JsonElement e : s.list("canteen_objects")) {
            JsonObject place = e.getAsJsonObject();
            if (!kind.equals(place.get("kind").getAsString()) || place.get("parent").getAsInt() != parent) continue;
            List<Integer> ids = objectsUnder(s, task, place.get("id").getAsInt());
            if (ids.isEmpty()) continue;
            JsonObject row = new JsonObject();
            fill.fill(row, place, ids, task);
            body.add(row);
        }
        return CampusServer.ok(body);
    }

    /** The task's items for one object, with what was saved for it: {resultList}. */
    static Object objectDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
        if (task == null) return CampusServer.fail(64001, "任务不存在");
        int objectId = req.intParam("object_id", 0);
        if (!task.getAsJsonArray("object_ids").contains(new JsonPrimitive(objectId))) return CampusServer.fail(64005, "巡检对象不存在");
        JsonObject result = result(s, task, objectId);
        JsonArray list = new JsonArray();
        for (JsonElement id : task.getAsJsonArray("target_ids")) {
            JsonObject target = s.find("canteen_targets", "id", id.getAsInt());
            JsonObject saved = savedTarget(result, id.getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", target.get("id"));
            row.add("name", target.get("name"));
            row.add("fullScore", target.get("fullScore"));
            row.add("score", saved == null ? target.get("fullScore") : saved.get("score"));
            row.addProperty("desc", saved == null ? "" : saved.get("desc").getAsString());
            row.addProperty("imgUrl", saved == null ? "" : saved.get("img").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement i : target.getAsJsonArray("itemList")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                item.addProperty("isSelected", saved != null && saved.getAsJsonArray("options_ids").contains(item.get("id")) ? 1 : 0);
                items.add(item);
            }
            row.add("itemList", items);
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return CampusServer.ok(body);
    }

    /** Stores (or replaces) the grade of one object; result is a JSON array of {id, score, desc, is_clear_img, options_ids}. */
    static Object save(Request req, CampusServer s, JsonObject user) {
        JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
        JsonObject refused = refused(s, task);
        if (refused != null) return refused;
        int objectId = req.intParam("object_id", 0);
        if (!task.getAsJsonArray("object_ids").contains(new JsonPrimitive(objectId))) return CampusServer.fail(64005, "巡检对象不存在");
        JsonArray posted;
        try {
            posted = JsonParser.parseString(req.param("result", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return CampusServer.fail(64006, "评分项格式错误");
        }
        JsonObject result = result(s, task, objectId);
        JsonArray targets = new JsonArray();
        for (JsonElement p : posted) {
            JsonObject in = p.getAsJsonObject();
            int id = in.get("id").getAsInt();
            JsonObject target = task.getAsJsonArray("target_ids").contains(new JsonPrimitive(id)) ? s.find("canteen_targets", "id", id) : null;
            if (target == null) return CampusServer.fail(64007, "评分项不存在");
            int score = in.get("score").getAsInt();
            if (score < 0 || score > target.get("fullScore").getAsInt()) return CampusServer.fail(64008, target.get("name").getAsString() + "分数超出范围");
            JsonArray options = new JsonArray();
            Matcher m = Pattern.compile("\\d+").matcher(in.has("options_ids") ? in.get("options_ids").getAsString() : "");
            while (m.find()) {
                JsonPrimitive option = new JsonPrimitive(Integer.parseInt(m.group()));
                boolean known = false;
                for (JsonElement i : target.getAsJsonArray("itemList")) known |= i.getAsJsonObject().get("id").equals(option);
                if (!known) return CampusServer.fail(64009, "选项不存在");
                options.add(option);
            }
            if (task.get("evaluateType").getAsInt() == 2 && options.size() == 0) return CampusServer.fail(64010, "请选择评分项");
            JsonObject saved = savedTarget(result, id);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("score", score);
            out.addProperty("desc", in.has("desc") ? in.get("desc").getAsString() : "");
            out.add("options_ids", options);
            boolean clear = in.has("is_clear_img") && in.get("is_clear_img").getAsInt() == 1;
            out.addProperty("img", saved == null || clear ? "" : saved.get("img").getAsString());
            targets.add(out);
        }
        if (targets.size() != task.getAsJsonArray("target_ids").size()) return CampusServer.fail(64011, "评分项不完整");
        if (result == null) {
            result = new JsonObject();
            result.addProperty("id", s.nextId("canteen_results"));
            result.add("uid", user.get("id"));
            result.add("task_id", task.get("id"));
            result.addProperty("object_id", objectId);
            s.list("canteen_results").add(result);
        }
        result.add("target_list", targets);
        result.addProperty("create_time", CampusServer.now());
        return CampusServer.ok(new JsonObject());
    }

    /** The photo of one graded item, kept on the phone until this upload. */
    static Object uploadImg(Request req, CampusServer s, JsonObject user) {
        JsonObject task = s.find("canteen_tasks", "id", req.intParam("task_id", 0));
        JsonObject saved = savedTarget(task == null ? null : result(s, task, req.intParam("object_id", 0)), req.intParam("target_id", 0));
        if (saved == null) return CampusServer.fail(64012, "评分记录不存在");
        if (req.files().isEmpty()) return CampusServer.fail(10008, "请选择图片");
        saved.addProperty("img", req.files().get(0).url);
        return CampusServer.ok(new JsonObject());
    }

    // ---- helpers ----

    /** Why a task takes no grade or completion now, or null while it is under way. */
    private static JsonObject refused(CampusServer s, JsonObject task) {
        if (task == null) return CampusServer.fail(64001, "任务不存在");
        int status = status(s, task);
        return status == 2 || status == 3 ? null : CampusServer.fail(64003, "任务" + STATUS[status]);
    }

    /** 1 not started, 2 under way, 3 every object graded, 4 completed, 5 ended. */
    private static int status(CampusServer s, JsonObject task) {
        if (task.has("finished") && task.get("finished").getAsInt() == 1) return 4;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (now.compareTo(task.get("startTime").getAsString()) < 0) return 1;
        if (now.compareTo(task.get("endTime").getAsString()) > 0) return 5;
        return graded(s, task).size() == task.getAsJsonArray("object_ids").size() ? 3 : 2;
    }

    private static List<Integer> graded(CampusServer s, JsonObject task) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : task.getAsJsonArray("object_ids")) {
            if (result(s, task, id.getAsInt()) != null) ids.add(id.getAsInt());
        }
        return ids;
    }

    private static int countGraded(CampusServer s, JsonObject task, List<Integer> ids) {
        int n = 0;
        for (int id : ids) if (result(s, task, id) != null) n++;
        return n;
    }

    /** The task's objects that are the place or lie under it. */
    private static List<Integer> objectsUnder(CampusServer s, JsonObject task, int placeId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : task.getAsJsonArray("object_ids")) {
            for (JsonObject p = s.find("canteen_objects", "id", id.getAsInt()); p != null; p = s.find("canteen_objects", "id", p.get("parent").getAsInt())) {
                if (p.get("id").getAsInt() == placeId) {
                    ids.add(id.getAsInt());
                    break;
                }
            }
        }
        return ids;
    }

    private static void putGrade(JsonObject row, JsonObject result, String inspectedKey) {
        int score = 0;
        if (result != null) {
            for (JsonElement t : result.getAsJsonArray("target_list")) score += t.getAsJsonObject().get("score").getAsInt();
        }
        row.addProperty(inspectedKey, result == null ? 0 : 1);
        row.addProperty("score", score);
    }

    private static JsonObject result(CampusServer s, JsonObject task, int objectId) {
        for (JsonElement e : s.list("canteen_results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("task_id").equals(task.get("id")) && r.get("object_id").getAsInt() == objectId) return r;
        }
        return null;
    }

    private static JsonObject savedTarget(JsonObject result, int id) {
        if (result == null) return null;
        for (JsonElement t : result.getAsJsonArray("target_list")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject();
        }
        return null;
    }
}
