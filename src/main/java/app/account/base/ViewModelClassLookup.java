package app.account.base;

import checks.ClassKeyFactory;

import inject.Provider;

/**
 * Supplies the ViewModel class name used as a lookup key.
 */
public final class ViewModelClassLookup implements Provider {
  /**
   * Returns the ViewModel class name after a not-null check, for use as a lookup key.
   */
  public static String lookupViewModelClass() {
    return ClassKeyFactory.checkNotNull(ViewModelClassNames.viewModelClassName());
  }
}
