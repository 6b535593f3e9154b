package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of canteen polling: inspection tasks, their canteens, partitions, windows and warehouses, grading results, remarks and history.
 */
class CanteenEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
