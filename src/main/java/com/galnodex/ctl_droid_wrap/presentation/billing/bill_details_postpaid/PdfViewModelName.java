package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

/**
 * Holds the fully qualified name of PDFViewModel.
 **/
public final class PdfViewModelName {
  /**
   * @return fully qualified name of PDFViewModel.
   **/
  public static String getViewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PDFViewModel";
  }
}
