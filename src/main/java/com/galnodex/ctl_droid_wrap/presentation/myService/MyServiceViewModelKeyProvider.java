package com.galnodex.ctl_droid_wrap.presentation.myService;

/**
 * The key comes from the class name string, so renaming or moving MyServiceViewModel needs that
 * string changed too.
 */
public final class MyServiceViewModelKeyProvider implements ef.a_2 {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MyServiceViewModelNames.getViewModelClassName());
    }
}
