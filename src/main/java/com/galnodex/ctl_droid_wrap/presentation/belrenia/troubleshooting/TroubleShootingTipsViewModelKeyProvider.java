package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TroubleShootingTipsViewModelKeyProvider implements Provider {
	public static String getViewModelKey() {
		// The key is derived from the class name string, not from a class reference.
		return Preconditions.checkNotNullFromProvides(
					TroubleShootingTipsViewModelClassName.getViewModelClassName()
				);
	}
}
