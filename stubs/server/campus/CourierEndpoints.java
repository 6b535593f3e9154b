package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of parcels, lockers, logistics and recharge.
 */
class CourierEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
