package com.galnodex.ctl_droid_wrap.common;

import android.util.Log;

/**
 * A tagged wrapper over android.util.Log; the static factories differ only in name.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger getInstance(String tag) {
        return getLogger(tag);
    }

    public static Logger forTag(String tag) {
        return getLogger(tag);
    }

    public static Logger create(String tag) {
        return getLogger(tag);
    }

    public static Logger d(String tag) {
        return getLogger(tag);
    }

    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void log(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void info(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void logNetwork(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
    }
}
