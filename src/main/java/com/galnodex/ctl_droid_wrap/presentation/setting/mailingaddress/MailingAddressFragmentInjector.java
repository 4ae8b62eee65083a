/*
 * Entry point the fragment's base class calls once on first attach.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

public interface MailingAddressFragmentInjector {
  void injectFragment(MailingAddressCRISFragment fragment);
}
