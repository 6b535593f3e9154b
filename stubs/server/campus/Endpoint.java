package campus;

import com.google.gson.JsonObject;

/**
 * One endpoint of the campus server stand-in. The returned object is serialised with Gson as the
 * whole JSON reply (build it with CampusServer.ok / CampusServer.fail).
 */
public interface Endpoint {
    Object handle(Request req, CampusServer server) throws Exception;

    /** An endpoint that needs the logged-in user, found from the request's sid. */
    interface ForUser {
        Object handle(Request req, CampusServer server, JsonObject user) throws Exception;
    }

    /** Wraps a ForUser endpoint: no or unknown sid answers code 62005. */
    static Endpoint forUser(ForUser endpoint) {
        return (req, server) -> {
            JsonObject user = server.userOf(req);
            return user == null ? CampusServer.fail(62005, "登录已过期，请重新登录") : endpoint.handle(req, server, user);
        };
    }
}
