/*
 * Output contract that Logger forwards to once its debug flag and null check pass; write takes an
 * explicit priority instead of a fixed level.
 */
package com.drasavia.lib.log;

/**
 * 日志输出接口
 */
public interface ILoggerStrategy {

    void d(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Exception e);

    void i(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);

    void write(int priority, String tag, String message);
}
