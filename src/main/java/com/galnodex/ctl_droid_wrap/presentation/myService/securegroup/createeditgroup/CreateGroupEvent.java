/*
 * Events the view model publishes to the fragment; only the progress toggle is defined.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

public abstract class CreateGroupEvent {

    static class ShowProgressEvent extends CreateGroupEvent {
        /**
         * True shows the loading indicator and false hides it; see onEventReceived.
         */
        boolean showProgress = false;
    }
}
