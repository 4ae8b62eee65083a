/*
 * Returns the fully qualified class name of CreateGroupViewModel as a plain string for the view
 * model factory lookup.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

public final class CreateGroupViewModelName {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateGroupViewModel";
    }
}
