/*
 * Provides the fully qualified view model class name as a non-null factory value; get and
 * provideKey return the same string.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

import dagger.internal.Preconditions;


/**
 * Simple key for the viewmodel.
 */
public final class DeviceDetailsViewModelKey implements dagger.internal.Factory<String> {
    @Override public String get() { return provideKey(); }
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(DeviceDetailsViewModelNames.viewModelClassName());
    }
}
