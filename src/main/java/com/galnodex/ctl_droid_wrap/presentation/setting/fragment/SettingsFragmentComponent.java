/*
 * Declares one injection entry point taking a BeltaRoSettingsFragment instance.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public interface SettingsFragmentComponent {

    void inject(BeltaRoSettingsFragment instance);


}
