package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

/**
 * Holds the class name used as the key of {@link NetworksViewModel}.
 */
public final class ViewModelClassNames {

    /**
     * Must match the fully qualified name of NetworksViewModel. Renaming or moving that class
     * breaks the key.
     */
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworksViewModel";
    }
}
