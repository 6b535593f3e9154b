package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Campus server stand-in, endpoints of campus voice, supervision topics, search and statistics.
 * Topics live in supervise_voices, their replies in supervise_replies (user_type 1 the poster, 2 an
 * official reply); a topic waits for a reply (reply_state 1) until an official reply exists (2).
 * pub_state 1 marks a topic not public. A topic is handled by the department org_id; the departments
 * are the items of supervise_conf's zones, and a transfer keeps its note in latest_note_info.
 */
class SuperviseEndpoints {
    static void register(Map<String, Endpoint> routes) {
        routes.put("/sparrow/mapp/voice/get_conf", Endpoint.forUser(SuperviseEndpoints::conf));
        routes.put("/sparrow/mapp/voice/list", Endpoint.forUser(SuperviseEndpoints::voiceList));
        routes.put("/sparrow/mapp/voice/pub_list", Endpoint.forUser(SuperviseEndpoints::publicList));
        routes.put("/sparrow/mapp/voice/search", Endpoint.forUser(SuperviseEndpoints::voiceSearch));
        routes.put("/sparrow/mapp/voice/detail", Endpoint.forUser(SuperviseEndpoints::voiceDetail));
        routes.put("/sparrow/mapp/voice/public", Endpoint.forUser((req, s, u) -> setPublic(req, s, 0)));
        routes.put("/sparrow/mapp/voice/unpublic", Endpoint.forUser((req, s, u) -> setPublic(req, s, 1)));
        routes.put("/sparrow/mapp/reply/list", Endpoint.forUser(SuperviseEndpoints::replyList));
        routes.put("/sparrow/mapp/reply/add", Endpoint.forUser(SuperviseEndpoints::replyAdd));
        routes.put("/sparrow/mapp/reply/delete", Endpoint.forUser(SuperviseEndpoints::replyDelete));
        routes.put("/mapp/snap/order/order_list", Endpoint.forUser(SuperviseEndpoints::campusVoice));
        routes.put("/wapp/snap/order/order_list", Endpoint.forUser(SuperviseEndpoints::campusVoice));
        routes.put("/sparrow/mapp/voice/org_list", Endpoint.forUser(SuperviseEndpoints::orgList));
        routes.put("/sparrow/mapp/voice/trans_org", Endpoint.forUser(SuperviseEndpoints::transOrg));
        routes.put("/cuckoo/mapp/stat/yesterday", Endpoint.forUser((req, s, u) -> doneYesterday(repairs(s, req))));
        routes.put("/cuckoo/mapp/stat/query", Endpoint.forUser((req, s, u) -> doneQuery(req, repairs(s, req))));
        routes.put("/cuckoo/mapp/stat/rank_list", Endpoint.forUser((req, s, u) -> doneRankList(req, repairs(s, req))));
        routes.put("/mapp/inspect/stat/yesterday", Endpoint.forUser((req, s, u) -> doneYesterday(inspections(s))));
        routes.put("/mapp/inspect/stat", Endpoint.forUser((req, s, u) -> doneQuery(req, inspections(s))));
        routes.put("/mapp/inspect/rank_list", Endpoint.forUser((req, s, u) -> doneRankList(req, inspections(s))));
        routes.put("/mapp/snap/stat/yesterday", Endpoint.forUser((req, s, u) -> doneYesterday(repairs(s, null))));
        routes.put("/mapp/snap/stat/query", Endpoint.forUser((req, s, u) -> doneQuery(req, repairs(s, null))));
        routes.put("/mapp/snap/stat/rank_list", Endpoint.forUser((req, s, u) -> doneRankList(req, repairs(s, null))));
    }

    // ---- supervision topics ----

    static Object conf(Request req, CampusServer s, JsonObject user) {
        return CampusServer.ok(s.data().getAsJsonObject("supervise_conf"));
    }

    /** Topics of the group in one reply state, filtered by tag, zone and item (0 means all). */
    static Object voiceList(Request req, CampusServer s, JsonObject user) {
        int gid = req.intParam("gid", 0), state = req.intParam("reply_state", 1);
        int tag = req.intParam("tag_id", 0), zone = req.intParam("zone_id", 0), item = req.intParam("item_id", 0);
        return voicePage(s, req, v -> v.get("gid").getAsInt() == gid && replyState(s, v) == state
                && (tag == 0 || v.get("tag_id").getAsInt() == tag)
                && (zone == 0 || v.get("zone_id").getAsInt() == zone)
                && (item == 0 || v.get("item_id").getAsInt() == item));
    }

    static Object publicList(Request req, CampusServer s, JsonObject user) {
        return voicePage(s, req, v -> v.get("pub_state").getAsInt() == 0);
    }

    /** Topics of the group whose title or text holds the keyword; an empty keyword finds them all. */
    static Object voiceSearch(Request req, CampusServer s, JsonObject user) {
        String key = req.param("keyword", "").trim();
        int gid = req.intParam("gid", 0);
        return voicePage(s, req, v -> (gid == 0 || v.get("gid").getAsInt() == gid)
                && (v.get("title").getAsString().contains(key) || v.get("desc").getAsString().contains(key)));
    }

    /** The topic with its poster and reply count; each look counts as a read. */
    static Object voiceDetail(Request req, CampusServer s, JsonObject user) {
        JsonObject v = s.find("supervise_voices", "id", req.intParam("voice_id", 0));
        if (v == null) return CampusServer.fail(30001, "帖子不存在");
        v.addProperty("read_count", v.get("read_count").getAsInt() + 1);
        JsonObject body = listed(s, v);
        body.add("item_desc", v.get("item_desc"));
        body.add("voice_id", v.get("id"));
        return CampusServer.ok(body);
    }

    static Object setPublic(Request req, CampusServer s, int pubState) {
        JsonObject v = s.find("supervise_voices", "id", req.intParam("voice_id", 0));
        if (v == null) return CampusServer.fail(30001, "帖子不存在");
        v.addProperty("pub_state", pubState);
        v.addProperty("update_time", CampusServer.now());
        return CampusServer.ok(new JsonObject());
    }

    /** The departments a transferable topic may be sent to: all but the one handling it. */
    static Object orgList(Request req, CampusServer s, JsonObject user) {
        JsonObject v = s.find("supervise_voices", "id", req.intParam("voice_id", 0));
        if (v == null) return CampusServer.fail(30001, "帖子不存在");
        JsonArray body = new JsonArray();
        for (JsonObject org : departments(s)) if (!org.get("id").equals(v.get("org_id"))) body.add(org);
        return CampusServer.ok(body);
    }

    /** Hands the topic to another department with the reason, kept as its latest note. */
    static Object transOrg(Request req, CampusServer s, JsonObject user) {
        JsonObject v = s.find("supervise_voices", "id", req.intParam("voice_id", 0));
        if (v == null) return CampusServer.fail(30001, "帖子不存在");
        if (v.get("is_transable").getAsInt() != 1) return CampusServer.fail(30005, "该帖子不能转交");
        JsonObject from = null, to = null;
        for (JsonObject org : departments(s)) {
            if (org.get("id").equals(v.get("org_id"))) from = org;
            if (org.get("id").getAsInt() == req.intParam("org_id", 0)) to = org;
        }
        if (to == null || to == from) return CampusServer.fail(30006, "请选择要转交的部门");
        String reason = req.param("reason", "").trim();
        if (reason.isEmpty()) return CampusServer.fail(30002, "转交原因不能为空");
        JsonObject note = new JsonObject();
        note.addProperty("update_time", CampusServer.now());
        note.add("org_id", v.get("org_id"));
        note.addProperty("org_name", from == null ? "" : from.get("name").getAsString());
        note.add("to_org_id", to.get("id"));
        note.add("to_org_name", to.get("name"));
        note.addProperty("reason", reason);
        v.add("org_id", to.get("id"));
        v.addProperty("is_trans", 1);
        v.add("latest_note_info", note);
        v.addProperty("update_time", note.get("update_time").getAsString());
        return CampusServer.ok(new JsonObject());
    }

    /** Each department as {id, name}. */
    private static List<JsonObject> departments(CampusServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement z : s.data().getAsJsonObject("supervise_conf").getAsJsonArray("zone_list")) {
            for (JsonElement item : z.getAsJsonObject().getAsJsonArray("item_list")) {
                JsonObject org = new JsonObject();
                org.add("id", item.getAsJsonObject().get("id"));
                org.add("name", item.getAsJsonObject().get("name"));
                out.add(org);
            }
        }
        return out;
    }

    /** A topic's replies oldest first, each numbered by its floor. */
    static Object replyList(Request req, CampusServer s, JsonObject user) {
        List<JsonObject> rows = replies(s, req.intParam("voice_id", 0));
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("layer_no", i + 1);
            rows.set(i, row);
        }
        return counted(rows, req);
    }

    /** An official reply with its photos (form field "file"); the topic then counts as replied. */
    static Object replyAdd(Request req, CampusServer s, JsonObject user) {
        JsonObject v = s.find("supervise_voices", "id", req.intParam("voice_id", 0));
        if (v == null) return CampusServer.fail(30001, "帖子不存在");
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return CampusServer.fail(30002, "回复内容不能为空");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", s.nextId("supervise_replies"));
        reply.add("voice_id", v.get("id"));
        reply.add("uid", user.get("id"));
        reply.addProperty("user_type", 2);
        reply.addProperty("content", content);
        JsonArray images = new JsonArray();
        for (Request.Upload f : req.files()) images.add(f.url);
        reply.add("img_list", images);
        reply.addProperty("create_time", CampusServer.now());
        JsonObject uinfo = new JsonObject();
        uinfo.add("id", user.get("id"));
        uinfo.add("name", user.get("real_name"));
        uinfo.add("avatar", user.get("avatar"));
        reply.add("uinfo", uinfo);
        s.list("supervise_replies").add(reply);
        v.addProperty("update_time", reply.get("create_time").getAsString());
        return CampusServer.ok(reply);
    }

    static Object replyDelete(Request req, CampusServer s, JsonObject user) {
        JsonArray all = s.list("supervise_replies");
        for (int i = 0; i < all.size(); i++) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (r.get("id").getAsInt() == req.intParam("reply_id", 0) && r.get("voice_id").getAsInt() == req.intParam("voice_id", 0)) {
                all.remove(i);
                return CampusServer.ok(new JsonObject());
            }
        }
        return CampusServer.fail(30004, "回复不存在");
    }

    // ---- campus voice ----

    /** Body: all_topic_list and the posts of one topic (0 means every topic), newest first, paged. */
    static Object campusVoice(Request req, CampusServer s, JsonObject user) {
        int topic = req.intParam("topic_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("voice_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (topic == 0 || o.get("topic_id").getAsInt() == topic) rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
        JsonObject body = new JsonObject();
        body.add("all_topic_list", s.list("voice_topics"));
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    // ---- repair, polling and street statistics ----
    // Worked out from the stored records with their real times: polling from inspect_results (done
    // when saved, timed from the area's start) and the started inspect_areas without any result
    // (open); repair and street from repair_orders (done when finish_time is set, timed from
    // create_time; handled by repair_uid, difficulty as stored; an order closed by 终止 is left out;
    // repair statistics keep the orders of the request's group and zone, the zone being the order's
    // first-level area, street ones all, org_id being the one school). Each is brought to {uid, name,
    // phone, difficulty, created, finished (null while open)}, a repair order with its praise (1
    // when its evaluation averages 4 stars or more, 0 below, null while not evaluated).

    private static List<JsonObject> inspections(CampusServer s) {
        List<JsonObject> out = new ArrayList<>();
        String now = CampusServer.now();
        for (JsonElement e : s.list("inspect_areas")) {
            JsonObject area = e.getAsJsonObject();
            if (now.compareTo(area.get("startTime").getAsString()) < 0) continue;
            boolean graded = false;
            for (JsonElement r : s.list("inspect_results")) {
                JsonObject res = r.getAsJsonObject();
                if (res.get("area_id").getAsInt() != area.get("id").getAsInt()) continue;
                graded = true;
                JsonObject who = s.find("users", "id", res.get("uid").getAsInt());
                out.add(done(res.get("uid").getAsInt(), who == null ? "" : who.get("real_name").getAsString(),
                        who == null ? "" : who.get("phone").getAsString(), null,
                        area.get("startTime").getAsString(), res.get("create_time").getAsString()));
            }
            if (!graded) out.add(done(0, "", "", null, area.get("startTime").getAsString(), null));
        }
        return out;
    }

    /** The repair orders of the request's group and zone, or all of them without a request. */
    private static List<JsonObject> repairs(CampusServer s, Request req) {
        int group = req == null ? 0 : req.intParam("group_id", 0), zone = req == null ? 0 : req.intParam("zone_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("repair_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() == 6 || group != 0 && o.get("group_id").getAsInt() != group
                    || zone != 0 && o.get("area_one_id").getAsInt() != zone) continue;
            JsonObject man = s.find("repair_men", "id", o.get("repair_uid").getAsInt());
            String finished = o.get("finish_time").getAsString();
            out.add(done(o.get("repair_uid").getAsInt(), man == null ? "" : man.get("name").getAsString(),
                    man == null ? "" : man.get("phone").getAsString(), o.get("difficulty").getAsInt(),
                    o.get("create_time").getAsString(), finished.isEmpty() ? null : finished));
            JsonArray cmnts = o.getAsJsonArray("cmnt_list");
            out.get(out.size() - 1).addProperty("praise", cmnts.size() == 0 ? null
                    : cmnts.get(0).getAsJsonObject().get("avg_score").getAsDouble() >= 4 ? 1 : 0);
        }
        return out;
    }

    private static JsonObject done(int uid, String name, String phone, Integer difficulty, String created, String finished) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("difficulty", difficulty);
        o.addProperty("created", created);
        o.addProperty("finished", finished);
        return o;
    }

    private static java.time.LocalDate day(JsonObject o, String key) {
        return java.time.LocalDate.parse(o.get(key).getAsString().substring(0, 10));
    }

    private static List<JsonObject> doneOn(List<JsonObject> all, java.time.LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (!o.get("finished").isJsonNull() && day(o, "finished").equals(day)) out.add(o);
        return out;
    }

    /** Average hours from created to finished, one decimal. */
    private static String doneHours(List<JsonObject> done) {
        if (done.isEmpty()) return "0";
        double sum = 0;
        for (JsonObject o : done) {
            java.time.LocalDateTime a = java.time.LocalDateTime.parse(o.get("created").getAsString().substring(0, 16).replace(' ', 'T'));
            java.time.LocalDateTime b = java.time.LocalDateTime.parse(o.get("finished").getAsString().substring(0, 16).replace(' ', 'T'));
            sum += java.time.Duration.between(a, b).toMinutes() / 60.0;
        }
        return String.format(java.util.Locale.ROOT, "%.1f", sum / done.size());
    }

    /** Share of the rated ones that were praised, 0 when none was rated. */
    private static float praiseRate(List<JsonObject> done) {
        int rated = 0, good = 0;
        for (JsonObject o : done) {
            if (!o.has("praise") || o.get("praise").isJsonNull()) continue;
            rated++;
            good += o.get("praise").getAsInt();
        }
        return rated == 0 ? 0 : (float) good / rated;
    }

    private static String percent(float rate) {
        return Math.round(rate * 100) + "%";
    }

    /** Done yesterday, open now, average hours and praise rate of yesterday's. */
    static Object doneYesterday(List<JsonObject> all) {
        List<JsonObject> done = doneOn(all, java.time.LocalDate.now().minusDays(1));
        JsonObject body = new JsonObject();
        body.addProperty("complete_count", String.valueOf(done.size()));
        body.addProperty("expire_count", String.valueOf(all.stream().filter(o -> o.get("finished").isJsonNull()).count()));
        body.addProperty("avg_time", doneHours(done));
        body.addProperty("praise_rate", percent(praiseRate(done)));
        return CampusServer.ok(body);
    }

    /** One value per day of the last days, oldest first: 1 done, 2 open at the day's end, 3 average hours, 4 praise rate. */
    static Object doneQuery(Request req, List<JsonObject> all) {
        int days = req.intParam("days", 7), type = req.intParam("type", 1);
        JsonArray list = new JsonArray();
        for (int ago = days; ago >= 1; ago--) {
            java.time.LocalDate d = java.time.LocalDate.now().minusDays(ago);
            float value = doneOn(all, d).size();
            if (type == 2) {
                value = all.stream().filter(o -> !day(o, "created").isAfter(d)
                        && (o.get("finished").isJsonNull() || day(o, "finished").isAfter(d))).count();
            } else if (type == 3) {
                value = Float.parseFloat(doneHours(doneOn(all, d)));
            } else if (type == 4) {
                value = praiseRate(doneOn(all, d));
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", d.toString());
            row.addProperty("value", value);
            list.add(row);
        }
        return dayValues(list);
    }

    /** Body {count, list} of the days' values, every day (not paged). */
    private static Object dayValues(JsonArray list) {
        JsonObject body = new JsonObject();
        body.addProperty("count", list.size());
        body.add("list", list);
        return CampusServer.ok(body);
    }

    /** Who did most in the last days (today included), of one difficulty when given; with their open ones. */
    static Object doneRankList(Request req, List<JsonObject> all) {
        int days = req.intParam("days", 1), difficulty = req.intParam("difficulty", -1);
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(days);
        Map<Integer, List<JsonObject>> byUser = new java.util.LinkedHashMap<>();
        for (JsonObject o : all) {
            if (o.get("uid").getAsInt() != 0 && (difficulty == -1
                    || !o.get("difficulty").isJsonNull() && o.get("difficulty").getAsInt() == difficulty)) {
                byUser.computeIfAbsent(o.get("uid").getAsInt(), k -> new ArrayList<>()).add(o);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> mine : byUser.values()) {
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject o : mine) if (!o.get("finished").isJsonNull() && !day(o, "finished").isBefore(from)) done.add(o);
            JsonObject row = rankRow(mine.get(0), done.size(), mine.stream().filter(o -> o.get("finished").isJsonNull()).count(), doneHours(done));
            row.addProperty("praise_rate", percent(praiseRate(done)));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("complete_count").getAsInt()).reversed());
        return counted(rows, req);
    }

    /** A ranking row as Billboards.Billboard reads it. */
    private static JsonObject rankRow(JsonObject who, int done, long undone, String hours) {
        JsonObject row = new JsonObject();
        row.add("id", who.get("uid"));
        row.add("uid", who.get("uid"));
        row.add("name", who.get("name"));
        row.add("phone", who.get("phone"));
        row.addProperty("complete_count", done);
        row.addProperty("undone_count", undone);
        row.addProperty("avg_time", hours);
        return row;
    }

    // ---- helpers ----

    /** Body {count, list}: the number of rows and one page of them. */
    private static Object counted(List<JsonObject> rows, Request req) {
        JsonObject body = new JsonObject();
        body.addProperty("count", rows.size());
        body.add("list", CampusServer.page(rows, req));
        return CampusServer.ok(body);
    }

    private static Object voicePage(CampusServer s, Request req, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("supervise_voices")) {
            if (keep.test(e.getAsJsonObject())) rows.add(listed(s, e.getAsJsonObject()));
        }
        rows.sort(Comparator.comparing((JsonObject v) -> v.get("update_time").getAsString()).reversed());
        return counted(rows, req);
    }

    /** A topic as the lists read it: reply count and state worked out, the text-only item_desc left out. */
    private static JsonObject listed(CampusServer s, JsonObject v) {
        JsonObject row = v.deepCopy();
        row.remove("item_desc");
        int state = replyState(s, v);
        row.addProperty("reply_count", replies(s, v.get("id").getAsInt()).size());
        row.addProperty("reply_state_desc", state == 2 ? "已回复" : "待回复");
        row.addProperty("tag_name", tagName(s, v.get("tag_id").getAsInt()));
        return row;
    }

    private static int replyState(CampusServer s, JsonObject v) {
        for (JsonObject r : replies(s, v.get("id").getAsInt())) {
            if (r.get("user_type").getAsInt() == 2) return 2;
        }
        return 1;
    }

    private static List<JsonObject> replies(CampusServer s, int voiceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("supervise_replies")) {
            if (e.getAsJsonObject().get("voice_id").getAsInt() == voiceId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String tagName(CampusServer s, int tagId) {
        for (JsonElement t : s.data().getAsJsonObject("supervise_conf").getAsJsonArray("tag_list")) {
            if (t.getAsJsonObject().get("id").getAsInt() == tagId) return t.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }
}
