/*
 * Injection entry point that HiltPdfFragment casts its generated component to.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

public interface PdfFragmentComponent {
  void injectPdfFragment(PDFFragment fragment);
}
