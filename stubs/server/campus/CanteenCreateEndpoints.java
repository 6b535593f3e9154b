package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Campus server stand-in, endpoints of canteen polling: polling items (projects) and creating a polling task.
 * canteen_projects are the projects of each group (gid) with their targets (canteen_targets) and the
 * places they cover (canteen_objects); object_type 1 warehouses, 2 canteens, 3 windows, evaluate_type
 * 1 scores, 2 options. A new task goes to canteen_tasks, as CanteenEndpoints lists and grades it.
 */
class CanteenCreateEndpoints {
    static final String[] OBJECT_TYPES = {"", "仓库", "食堂", "窗口"};
    static final String[] EVALUATE_TYPES = {"", "评分制", "选项制"};
    /** The kind of place a task grades, by object_type. */
    static final String[] OBJECT_KINDS = {"", "warehouse", "canteen", "window"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/swan/app/inspect/project/list", Endpoint.forUser(CanteenCreateEndpoints::projectList));
        routes.put("/swan/app/inspect/project/detail", Endpoint.forUser(CanteenCreateEndpoints::projectDetail));
        routes.put("/swan/app/inspect/task/add", Endpoint.forUser(CanteenCreateEndpoints::addTask));
    }

    /** The group's projects, paged: {count, list of {id, name, summary}}. */
    static Object projectList(Request req, CampusServer s, JsonObject user) {
        int gid = req.intParam("gid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("canteen_projects")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("gid").getAsInt() != gid) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "name", "summary"}) row.add(k, p.get(k));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    static Object projectDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject p = s.find("canteen_projects", "id", req.intParam("project_id", 0));
        if (p == null) return CampusServer.fail(64001, "巡检项目不存在");
        JsonObject body = p.deepCopy();
        body.remove("gid");
        JsonObject group = s.find("groups", "id", p.get("gid").getAsInt());
        for (JsonElement z : group.getAsJsonArray("zone_list")) {
            if (z.getAsJsonObject().get("id").equals(p.get("zone_id"))) body.add("zone_name", z.getAsJsonObject().get("name"));
        }
        body.addProperty("object_type_desc", OBJECT_TYPES[p.get("object_type").getAsInt()]);
        body.addProperty("evaluate_type_desc", EVALUATE_TYPES[p.get("evaluate_type").getAsInt()]);
        body.addProperty("status_desc", "启用");
        JsonArray targets = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("target_ids")) {
            JsonObject t = s.find("canteen_targets", "id", id.getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", t.get("id"));
            row.add("name", t.get("name"));
            row.add("full_score", t.get("fullScore"));
            row.add("sub_list", t.get("itemList"));
            targets.add(row);
        }
        JsonArray objects = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("object_ids")) objects.add(place(s, id.getAsInt()));
        body.add("target_list", targets);
        body.add("object_list", objects);
        body.addProperty("target_count", targets.size());
        body.addProperty("object_count", taskObjects(s, p).size());
        return CampusServer.ok(body);
    }

    /** The place with the places inside it (partitions, windows, warehouses) as its sub_list, down to the windows. */
    static JsonObject place(CampusServer s, int id) {
        JsonObject place = s.find("canteen_objects", "id", id).deepCopy();
        JsonArray subs = new JsonArray();
        for (JsonElement e : s.list("canteen_objects")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("parent").getAsInt() == id && !o.get("kind").getAsString().equals("canteen")) subs.add(place(s, o.get("id").getAsInt()));
        }
        place.add("sub_list", subs);
        return place;
    }

    /** The places of the kind anywhere below the place id in canteen_objects. */
    static List<Integer> under(CampusServer s, int id, String kind) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : s.list("canteen_objects")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("parent").getAsInt() != id) continue;
            if (o.get("kind").getAsString().equals(kind)) ids.add(o.get("id").getAsInt());
            ids.addAll(under(s, o.get("id").getAsInt(), kind));
        }
        return ids;
    }

    /** The objects a task of the project grades: the canteens themselves, or the windows or warehouses below its places. */
    static JsonArray taskObjects(CampusServer s, JsonObject project) {
        JsonArray ids = new JsonArray();
        for (JsonElement id : project.getAsJsonArray("object_ids")) {
            if (project.get("object_type").getAsInt() == 2) ids.add(id);
            else under(s, id.getAsInt(), OBJECT_KINDS[project.get("object_type").getAsInt()]).forEach(ids::add);
        }
        return ids;
    }

    /** Adds a task of the group's project from start_time to end_time (yyyy-MM-dd HH:mm:ss) to canteen_tasks. */
    static Object addTask(Request req, CampusServer s, JsonObject user) throws Exception {
        int gid = req.intParam("gid", 0);
        JsonObject p = s.find("canteen_projects", "id", req.intParam("project_id", 0));
        if (p == null || p.get("gid").getAsInt() != gid) return CampusServer.fail(64001, "巡检项目不存在");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        Date start, end;
        try {
            start = format.parse(req.param("start_time", ""));
            end = format.parse(req.param("end_time", ""));
        } catch (ParseException e) {
            return CampusServer.fail(64002, "时间格式不对");
        }
        if (!end.after(start)) return CampusServer.fail(64003, "终止时间不能小于等于开始时间");
        JsonObject task = new JsonObject();
        task.addProperty("id", s.nextId("canteen_tasks"));
        task.add("projectName", p.get("name"));
        task.addProperty("startTime", req.param("start_time").substring(0, 16));
        task.addProperty("endTime", req.param("end_time").substring(0, 16));
        task.add("objectType", p.get("object_type"));
        task.add("evaluateType", p.get("evaluate_type"));
        task.addProperty("gid", gid);
        task.add("project_id", p.get("id"));
        task.add("object_ids", taskObjects(s, p));
        task.add("target_ids", p.get("target_ids"));
        task.addProperty("finished", 0);
        task.addProperty("remark", "");
        s.list("canteen_tasks").add(task);
        return CampusServer.ok(new JsonArray());
    }
}
