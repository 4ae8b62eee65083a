package app.map;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the class name into a key with Preconditions for map-keyed provider lookups.
 */
public final class MapViewModelClassNameProvider implements Provider {
	public static String getViewModelClassName() {
		return Preconditions.checkNotNullFromProvides(MapViewModelClassName.getViewModelClassName());
	}
}
