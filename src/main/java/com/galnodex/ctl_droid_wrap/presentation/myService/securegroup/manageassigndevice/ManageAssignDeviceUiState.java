/*
 * UI state for the assign-device screen; the builder holds progress visibility and an integer
 * action code.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import app.ui.VisibilityMode;

public abstract class ManageAssignDeviceUiState {

    public static class UiStateBuilder extends ManageAssignDeviceUiState {

        // Visibility
        VisibilityMode progressVisibility = VisibilityMode.NONE;

        int action = 5;
    }

}
