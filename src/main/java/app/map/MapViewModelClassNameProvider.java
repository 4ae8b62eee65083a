package app.map;

import dagger.internal.Preconditions;


/**
 * Turns the class name into a key with Preconditions for map-keyed provider lookups.
 */
public final class MapViewModelClassNameProvider implements javax.inject.Provider<String> {
	public static String getViewModelClassName() {
		return Preconditions.checkNotNullFromProvides(MapViewModelClassName.getViewModelClassName());
	}

  @Override
  public String get() {
    return getViewModelClassName();
  }
}
