package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelKeyProvider implements Provider {
    public static String getViewModelKey() {
        // The key comes from the class name string and not from a Class reference.
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
