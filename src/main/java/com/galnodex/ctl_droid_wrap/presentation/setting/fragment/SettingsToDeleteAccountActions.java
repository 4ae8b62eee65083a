/*
 * Navigation directions for the settings-to-delete-account action, which carry no arguments, only
 * the action id.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import com.galnodex.ctl_droid_wrap.R;

public class SettingsToDeleteAccountActions {
  public static androidx.navigation.NavDirections deleteAccountAction() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_settings_to_deleteaccount);
  }
}
