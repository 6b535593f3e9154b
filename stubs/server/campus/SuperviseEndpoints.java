package campus;

import java.util.Map;

/**
 * Campus server stand-in, endpoints of campus voice, supervision topics, search and statistics.
 */
class SuperviseEndpoints {
    static void register(Map<String, Endpoint> routes) {
    }
}
