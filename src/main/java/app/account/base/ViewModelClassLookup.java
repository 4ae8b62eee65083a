package app.account.base;

import dagger.internal.Preconditions;


/**
 * Supplies the ViewModel class name used as a lookup key.
 */
public final class ViewModelClassLookup implements javax.inject.Provider<String> {
  /**
   * Returns the ViewModel class name after a not-null check, for use as a lookup key.
   */
  public static String lookupViewModelClass() {
    return Preconditions.checkNotNullFromProvides(ViewModelClassNames.viewModelClassName());
  }

  @Override
  public String get() {
    return lookupViewModelClass();
  }
}
