package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import dagger.internal.Preconditions;

/**
 * Exposes the view model class name after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class ViewModelClassNameProvider implements javax.inject.Provider<String> {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(BillDetailPrePaidClassNames.getViewModelClassName());
    }

  @Override
  public String get() {
    return getViewModelName();
  }
}
