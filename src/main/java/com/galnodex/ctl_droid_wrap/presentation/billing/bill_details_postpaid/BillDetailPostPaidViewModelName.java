package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

/**
 * Holds the fully qualified name of BillDetailPostPaidViewModel.
 **/
public final class BillDetailPostPaidViewModelName {
  /**
   * @return fully qualified name of BillDetailPostPaidViewModel.
   **/
  public static String getViewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.BillDetailPostPaidViewModel";
  }
}
