/*
 * Dagger factory that supplies the fully qualified NetworksViewModel class name as a String key,
 * failing through checkNotNullFromProvides if it were null.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import dagger.internal.Preconditions;


/**
 * Provides the key of {@link NetworksViewModel}.
 */
public final class ViewModelNameProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return provideKey(); }
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
