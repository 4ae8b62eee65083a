/*
 * Gives the view model's fully qualified class name as its string key, both statically and through
 * the Factory get method, which just delegates.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import dagger.internal.Preconditions;

/**
 * Provides the key of {@link GroupDetailsViewModel}.
 *
 * @see GroupDetailsViewModelClassName
 */
public final class GroupDetailsViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelKey(); }
        public static String getViewModelKey() {
                return Preconditions.checkNotNullFromProvides(GroupDetailsViewModelClassName.getViewModelClassName());
        }
}
