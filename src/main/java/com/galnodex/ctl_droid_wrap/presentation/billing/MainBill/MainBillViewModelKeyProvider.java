/*
 * Supplies the view model key, which is MainBillViewModel's class name checked as non-null. get
 * and the static method return the same value.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

public final class MainBillViewModelKeyProvider implements javax.inject.Provider<String> {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MainBillViewModelNames.getViewModelClassName());
    }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
