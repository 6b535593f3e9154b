package com.drasavia.lib.log;

import android.util.Log;

/**
 * Writes the log through android.util.Log.
 */
public class LoggerStrategyDefault implements ILoggerStrategy {
    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void write(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
