package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of canteen warehouse goods in and out, requisitions, allocations and purchasing.
 */
class WarehouseEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
