package com.galnodex.ctl_droid_wrap.listeners;

/**
 * Called when the user confirms a one-button dialog.
 */
public interface ConfirmCallback {

    /**
     * Takes no arguments: a one-button dialog has only one outcome to report.
     */
    void onConfirm();
}
