/*
 * Static field injectors for the map fragment. Each method writes one value straight into a
 * fragment field: setMapHolder stores the AnalyticsTracker in analyticsTracker, and setMapEnabled
 * stores the Boolean fetcher in mapEnabled.
 */
package app.map;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.presentation.map.MapFragmentKt;

import app.scope.Dispatchers;

import app.util.CloseableFetcher;

public final class MapFragmentSetters {
	public static void setMapHolder(MapFragmentKt fragment, AnalyticsTracker fieldValue) {
		fragment.analyticsTracker = fieldValue;
	}

	public static void setMapCallbacks(MapFragmentKt fragment, Dispatchers fieldValue) {
		fragment.dispatchers = fieldValue;
	}

	public static void setMapEnabled(MapFragmentKt fragment, CloseableFetcher<Boolean> fieldValue) {
		fragment.mapEnabled = fieldValue;
	}
}
