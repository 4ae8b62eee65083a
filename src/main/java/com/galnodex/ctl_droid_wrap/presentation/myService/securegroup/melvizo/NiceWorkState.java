/*
 * Progress states posted by AccessScheduleViewModel and observed by AccessScheduleDialogFragment.
 * Each carries one of the action codes here plus a visibility that defaults to NONE.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import androidx.annotation.NonNull;

import app.ui.VisibilityMode;

public abstract
class NiceWorkState
{
    static final int ACTION_NONE = 0;
    static final int ACTION_START = 1;
    static final int ACTION_DONE = 2;
    static final int ACTION_DELETED = 4;

    public static class NiceWorkProgressState
            extends NiceWorkState
    {
        int action;

        @NonNull
        VisibilityMode visibility = VisibilityMode.NONE;

        int value = -1;
    }
}
