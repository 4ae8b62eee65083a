package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule;

import app.ui.VisibilityMode;

/**
 * Events of the create/edit schedule screen.
 */
public abstract class ScheduleUiEvent {

    /**
     * Progress of a save: action 0 while it runs, 2 after a create and 4 after an update; the
     * spinner follows loadState.
     */
    public static class ProgressEvent extends ScheduleUiEvent {
        /**
         * The schedule screen compares this against 2 and 4; other values only toggle Save.
         */
        public int action;
        public VisibilityMode loadState;
    }
}
