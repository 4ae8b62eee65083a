package com.galnodex.ctl_droid_wrap.presentation.addAccount;

/**
 * Component contract that injects the first add-account step fragment.
 */
public interface BaseFragment2 {

  void inject(AddAccountStep1FragmentNew fragment);
}
