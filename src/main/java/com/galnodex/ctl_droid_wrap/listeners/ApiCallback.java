package com.galnodex.ctl_droid_wrap.listeners;

/**
 * Answer of a back-end call: the response body on success, the error text otherwise.
 */
public interface ApiCallback {

    void onSuccess(String response);

    /** A failure; a screen that answers failures as onError gets it there. */
    default void onFailure(String errorMessage) {
        onError(errorMessage);
    }

    /**
     * By default it does nothing, so an unhandled failure is ignored.
     */
    default void onError(String errorMessage) {
    }
}
