package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import keys.ClassKeyFactory;

import providers.Provider;

public final class ViewModelKeyProvider implements Provider {
    public static String getViewModelKey() {
        // The key comes from the class name string and not from a Class reference.
        return ClassKeyFactory.create(ViewModelClassNames.getViewModelClassName());
    }
}
