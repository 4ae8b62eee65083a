package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import ee.b_2;

import ef.a_2;

/**
 * Provides the key of {@link NetworksViewModel}.
 */
public final class ViewModelNameProvider implements a_2 {
    /**
     * Derives the ViewModel key from the class name string above.
     */
    public static String provideKey() {
        return b_2.c(ViewModelClassNames.getViewModelClassName());
    }
}
