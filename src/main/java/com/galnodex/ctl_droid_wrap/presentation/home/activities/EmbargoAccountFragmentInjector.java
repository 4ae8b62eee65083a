/*
 * Implemented by the generated component to inject dependencies into EmbargoAccountFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

public interface EmbargoAccountFragmentInjector {
  void injectEmbargoAccountFragment(EmbargoAccountFragment embargoAccountFragment);
}
