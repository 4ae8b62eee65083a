package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the key for PDFViewModel built from its class name.
 **/
public final class PdfViewModelNameProvider implements Provider<String> {

  /**
   * The key is derived from the name held in PdfViewModelName, so the two must stay in step.
   */
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(PdfViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelClassName();
  }
}
