/*
 * Static facade over a single default strategy. Each method forwards only when mDebug is true and
 * the message is non-null; otherwise the call is silently dropped.
 */
package com.drasavia.lib.log;

import com.drasavia.lib.utils.PropertyUtils;

/**
 * 基于ILoggerStrategy接口输出日志
 */
public class Logger {
    private static final ILoggerStrategy logger = new LoggerStrategyDefault();
    /**
     * Read once at class load; parseBoolean yields false for a missing property or for any text
     * other than true in any letter case, and the field stays writable at runtime.
     */
    public static boolean mDebug = Boolean.parseBoolean(PropertyUtils.getProperty("key_jlb_debug"));

    public static void d(String tag, String message) {
        if (Logger.mDebug && message != null)
            logger.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (Logger.mDebug && message != null) {
            // The two-argument error prints the message between two separator lines, so one call
            // produces three error entries.
            logger.e(tag, "〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓");
            logger.e(tag, message);
            logger.e(tag, "〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓〓");
        }
    }

    public static void e(String tag, String message, Exception e) {
        if (Logger.mDebug && message != null)
            logger.e(tag, message, e);
    }

    public static void i(String tag, String message) {
        if (Logger.mDebug && message != null)
            logger.i(tag, message);
    }

    public static void v(String tag, String message) {
        if (Logger.mDebug && message != null)
            logger.v(tag, message);
    }

    public static void w(String tag, String message) {
        if (Logger.mDebug && message != null)
            logger.w(tag, message);
    }

    /**
     * 按指定等级写入日志
     */
    public static void write(int priority, String tag, String message) {
        if (Logger.mDebug && message != null)
            logger.write(priority, tag, message);
    }
}
