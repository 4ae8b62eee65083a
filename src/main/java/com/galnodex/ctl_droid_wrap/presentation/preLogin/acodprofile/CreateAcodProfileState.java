/*
 * View states for the screen; a new ViewState starts in MODE_LOAD with an empty address line.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

public abstract class CreateAcodProfileState {
    public static class ViewState extends CreateAcodProfileState {
        public static final int MODE_LOAD = 1;
        public static final int MODE_ADDRESS = 2;

        int mode = MODE_LOAD;
        String addressLine = "";
    }
}
