package campus;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Campus server stand-in, endpoints of messages, notices and push. The user-message and push-token
 * endpoints are in StartEndpoints; here are the school's notices (data.notices, each with its
 * campus_id and its html content).
 */
class MsgEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("/mapp/notice/list", Endpoint.forUser(MsgEndpoints::noticeList));
        routes.put("/mapp/notice/detail", Endpoint.forUser(MsgEndpoints::noticeDetail));
    }

    /** Body: {count, list} with the campus's notices newest first, paged by page and psize; no content. */
    static Object noticeList(Request req, CampusServer s, JsonObject user) {
        int campus = req.intParam("campus_id", user.get("campus_id").getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("campus_id").getAsInt() != campus) continue;
            JsonObject row = n.deepCopy();
            row.remove("content");
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject n) -> n.get("create_time").getAsString()).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    /** Body: the notice with its html content, if it belongs to the user's campus. */
    static Object noticeDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject n = s.find("notices", "id", req.param("notice_id", ""));
        if (n == null || n.get("campus_id").getAsInt() != user.get("campus_id").getAsInt()) {
            return CampusServer.fail(10010, "公告不存在");
        }
        return CampusServer.ok(n);
    }
}
