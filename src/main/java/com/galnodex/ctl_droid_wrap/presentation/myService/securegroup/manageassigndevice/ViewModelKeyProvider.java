/*
 * Dagger factory that provides the view model's class-name key and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

/**
 * Hilt
 **/
public final class ViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelKey(); }
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
