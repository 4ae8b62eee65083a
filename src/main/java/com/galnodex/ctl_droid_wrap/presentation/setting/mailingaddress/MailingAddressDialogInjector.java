/*
 * Entry point the dialog's base class calls once on first attach.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

public interface MailingAddressDialogInjector {
  void injectDialog(MailingAddressCRISDialogFragment dialog);
}
