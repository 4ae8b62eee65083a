/*
 * Component entry point that fills AddOnsFragment's injected fields.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

public interface AddOnsFragmentInjector {
  void injectAddOnsFragment(AddOnsFragment fragment);
}
