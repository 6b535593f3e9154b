package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of repair orders for the administrator and the repairman.
 */
class RepairEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
