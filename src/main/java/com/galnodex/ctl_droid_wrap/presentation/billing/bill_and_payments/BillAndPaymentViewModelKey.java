/*
 * Supplies the view model's name as a string key; checkNotNullFromProvides fails if the supplied
 * name is null.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillAndPaymentViewModelKey implements Provider<String> {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(BillAndPaymentViewModelName.getViewModelName());
    }


  @Override
  public String get() {
    return getViewModelKey();
  }
}
