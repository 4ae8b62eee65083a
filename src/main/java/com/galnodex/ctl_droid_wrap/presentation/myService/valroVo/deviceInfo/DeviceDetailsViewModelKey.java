package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Simple key for the viewmodel.
 */
public final class DeviceDetailsViewModelKey implements Provider {
    public static String provideKey() {
        // The key is the viewmodel class name, checked for null before being handed out.
        return Preconditions.checkNotNullFromProvides(DeviceDetailsViewModelNames.viewModelClassName());
    }
}
