/*
 * Base for events sent from view model to fragment. ViewUpdate holds a step code, an action name
 * and a progress mode, defaulting to LOADING, empty and NONE.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import app.ui.VisibilityMode;

public abstract class ViewEvent {
    static final int STEP_SUBMITTED = 15;
    static final int STEP_LOADING = 5;
    static final int STEP_UNEXPECTED_FLOW = 20;

    public static class ViewUpdate extends ViewEvent {
        int step = ViewEvent.STEP_LOADING;
        String actionName = "";
        VisibilityMode progress = VisibilityMode.NONE;
    }
}
