/*
 * Returns SupportViewModel's fully qualified class name as a fixed string constant.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

public final class SupportViewModelClassName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportViewModel";
  }
}
