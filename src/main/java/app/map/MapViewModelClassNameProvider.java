package app.map;

import classkeys.ClassKeyFactory;

import providers.Provider;

/**
 * Turns the class name into a key with ClassKeyFactory for map-keyed provider lookups.
 */
public final class MapViewModelClassNameProvider implements Provider {
	public static String getViewModelClassName() {
		return ClassKeyFactory.createKey(MapViewModelClassName.getViewModelClassName());
	}
}
