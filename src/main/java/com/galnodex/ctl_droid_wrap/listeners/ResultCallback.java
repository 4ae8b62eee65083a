package com.galnodex.ctl_droid_wrap.listeners;

/**
 * Hands back a result code and its text.
 */
public interface ResultCallback {

    /**
     * The message belongs to the code; both come in one call.
     */
    void onResult(int code, String message);
}
