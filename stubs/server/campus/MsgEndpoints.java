package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of messages, notices and push.
 */
class MsgEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
