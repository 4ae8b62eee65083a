/*
 * Injection entry point that HiltPaymentDetailFragment casts its generated component to.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

public interface PaymentDetailFragmentComponent {
  void injectPaymentDetailFragment(PaymentDetailPostPaidFragment fragment);
}
