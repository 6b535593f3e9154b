package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of materials: requisition statistics, delivery-order detail, order edits and allocation applications.
 */
class MaterialsEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
