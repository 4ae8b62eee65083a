/*
 * Returns the map view model's fully qualified class name as a fixed string.
 */
package app.map;

public final class MapViewModelClassName {
	public static String getViewModelClassName() {
		return "com.galnodex.ctl_droid_wrap.presentation.map.MapViewModelKt";
	}
}
