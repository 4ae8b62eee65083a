/*
 * Supplies AppUtilsViewModel's fully qualified class name as a fixed string.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

public final class AppUtilsViewModelClassName {
    public static String viewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsViewModel";
    }
}
