/*
 * Factory that returns the view model's class name for use as its key. checkNotNullFromProvides
 * rejects a null value.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import dagger.internal.Preconditions;


public final class ViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelKey(); }
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
