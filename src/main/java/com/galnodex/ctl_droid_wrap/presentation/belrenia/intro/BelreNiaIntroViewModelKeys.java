/*
 * Provides the intro ViewModel's fully qualified class name as a String, both through Factory.get
 * and statically; checkNotNullFromProvides throws if that name is null.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelreNiaIntroViewModelKeys implements Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(BelreNiaIntroViewModelNames.getViewModelClassName());
    }
}
