package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

/**
 * Holds the viewmodel class name.
 */
public final class DeviceDetailsViewModelNames {

    /**
     * Gets the viewmodel class name.
     *
     * @return the name of the viewModel class.
     */
    public static String viewModelClassName() {
        // Must match the fully qualified name of the viewmodel class exactly; a rename of the
        // class or package without this string breaks the key lookup.
        return "com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo."
                + "DeviceDetailsViewModel";
    }
}
