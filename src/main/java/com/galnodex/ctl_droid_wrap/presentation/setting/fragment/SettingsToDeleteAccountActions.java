package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import com.galnodex.ctl_droid_wrap.R;

public class SettingsToDeleteAccountActions {
  /**
   * Navigation action from settings to the delete-account destination.
   */
  public static t0.p_2 deleteAccountAction() {
    return new t0.a_2(R.id.action_settings_to_deleteaccount);
  }
}
