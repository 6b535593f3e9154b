package com.drasavia.lib.utils;

import java.util.regex.Pattern;

/**
 * String checks used by the input screens.
 */
public class StringUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isInteger(String str) {
        return str != null && INTEGER.matcher(str).matches();
    }
}
