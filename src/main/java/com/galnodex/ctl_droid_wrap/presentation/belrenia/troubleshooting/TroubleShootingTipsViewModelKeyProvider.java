/*
 * Provides the TroubleShootingTipsViewModel key: get and the static getViewModelKey both return
 * the class name string after Dagger's non-null check for provided values.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import dagger.internal.Preconditions;

public final class TroubleShootingTipsViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelKey(); }
	public static String getViewModelKey() {
		return Preconditions.checkNotNullFromProvides(
					TroubleShootingTipsViewModelClassName.getViewModelClassName()
				);
	}
}
