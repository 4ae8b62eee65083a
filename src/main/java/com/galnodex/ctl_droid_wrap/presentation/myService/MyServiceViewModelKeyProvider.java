/*
 * Exposes the view model's class name as a provided string; get delegates to the static method,
 * which fails on a null name from the names class.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

public final class MyServiceViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelKey(); }
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MyServiceViewModelNames.getViewModelClassName());
    }
}
