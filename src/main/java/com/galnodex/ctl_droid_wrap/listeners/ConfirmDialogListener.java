package com.galnodex.ctl_droid_wrap.listeners;

/**
 * Buttons of a two-action dialog; a caller overrides the ones it handles.
 */
public interface ConfirmDialogListener {

    default void onPositive() {
    }

    default void onNegative() {
    }

    default void onPositiveClick() {
        onPositive();
    }

    default void onNegativeClick() {
        onNegative();
    }

    /**
     * Each name falls through to the next, so overriding onPositive or onNegative alone covers all
     * three names.
     */
    default void onConfirm() {
        onPositiveClick();
    }

    default void onCancel() {
        onNegativeClick();
    }
}
