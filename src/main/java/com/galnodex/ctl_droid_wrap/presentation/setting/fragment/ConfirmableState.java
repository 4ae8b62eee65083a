/*
 * Error-holding state with one subtype whose confirmed flag starts false.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.ui.ErrorHolder;

public abstract class ConfirmableState extends ErrorHolder {

    public static class ConfirmedState extends ConfirmableState {
        boolean confirmed = false;
    }
}
