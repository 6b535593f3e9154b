package com.drasavia.lib.utils;

import java.util.Properties;

/**
 * Process-wide settings of the library, by key.
 */
public class PropertyUtils {
    private static final Properties PROPERTIES = new Properties();

    public static String getProperty(String key) {
        return PROPERTIES.getProperty(key);
    }

    public static void setProperty(String key, String value) {
        PROPERTIES.setProperty(key, value);
    }
}
