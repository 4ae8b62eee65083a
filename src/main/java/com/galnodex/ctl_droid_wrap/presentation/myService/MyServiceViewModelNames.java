/*
 * Returns the fully qualified class name of MyServiceViewModel as a fixed string.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

public final class MyServiceViewModelNames {

    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceViewModel";
    }
}
