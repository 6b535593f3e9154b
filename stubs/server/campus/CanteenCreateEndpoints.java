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
 * canteen_projects are the projects of each group (gid) with their targets and objects; object_type
 * 1 warehouses, 2 canteens, 3 windows (the canteens' sub_list), evaluate_type 1 scores, 2 options.
 * A new task goes to canteen_tasks as a row of the task list.
 */
class CanteenCreateEndpoints {
    static final String[] OBJECT_TYPES = {"", "仓库", "食堂", "窗口"};
    static final String[] EVALUATE_TYPES = {"", "评分制", "选项制"};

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
        body.addProperty("target_count", p.getAsJsonArray("target_list").size());
        body.addProperty("object_count", objectCount(p));
        return CampusServer.ok(body);
    }

    /** The objects a task of the project grades: for windows (3) the canteens' windows. */
    static int objectCount(JsonObject project) {
        int n = 0;
        for (JsonElement o : project.getAsJsonArray("object_list")) {
            n += project.get("object_type").getAsInt() == 3 ? o.getAsJsonObject().getAsJsonArray("sub_list").size() : 1;
        }
        return n;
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
        boolean started = !start.after(new Date());
        JsonObject task = new JsonObject();
        task.addProperty("id", s.nextId("canteen_tasks"));
        task.add("projectName", p.get("name"));
        task.addProperty("status", started ? 2 : 1);
        task.addProperty("statusDesc", started ? "进行中" : "未开始");
        task.addProperty("startTime", req.param("start_time"));
        task.addProperty("endTime", req.param("end_time"));
        task.add("objectType", p.get("object_type"));
        task.add("evaluateType", p.get("evaluate_type"));
        task.addProperty("completeCount", 0);
        task.addProperty("objectCount", objectCount(p));
        task.addProperty("gid", gid);
        task.addProperty("state", 1);
        task.add("project_id", p.get("id"));
        task.add("create_uid", user.get("id"));
        s.list("canteen_tasks").add(task);
        return CampusServer.ok(new JsonArray());
    }
}
