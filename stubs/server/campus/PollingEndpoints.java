package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of dormitory and canteen polling tasks, grades and history.
 */
class PollingEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
