/*
 * Supplies the fully qualified FieldChangeDialogViewModel class name as a plain string.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public final class FieldChangeViewModelClassName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FieldChangeDialogViewModel";
  }
}
