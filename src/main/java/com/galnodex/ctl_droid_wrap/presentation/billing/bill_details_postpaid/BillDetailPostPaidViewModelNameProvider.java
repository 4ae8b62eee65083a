/*
 * Supplies the bill-detail view model's fully qualified class name as a javax.inject Provider of
 * String; the static accessor and get() return the same value.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the key for BillDetailPostPaidViewModel built from its class name.
 **/
public final class BillDetailPostPaidViewModelNameProvider implements Provider<String> {

  public static String getViewModelClassName() {
    // checkNotNullFromProvides throws if the name is null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(BillDetailPostPaidViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelClassName();
  }
}
