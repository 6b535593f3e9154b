package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of canteen polling: polling items (projects) and creating a polling task.
 */
class CanteenCreateEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
