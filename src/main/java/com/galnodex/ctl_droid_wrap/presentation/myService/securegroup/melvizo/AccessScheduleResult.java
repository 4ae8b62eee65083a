/*
 * Result types for access-schedule operations built on ErrorHolder; a Failure records in operation
 * which of the codes below failed.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import app.ui.ErrorHolder;

public abstract class AccessScheduleResult
        extends ErrorHolder
{
    /**
     * The fragment picks its error message from these codes. The default 0 shows no dialog.
     */
    public static final int OP_CREATE = 1;
    public static final int OP_DELETE = 2;

    public static class Failure
            extends AccessScheduleResult
    {
        int operation;
    }
}
