/*
 * Its one method receives the step-two fragment so its dependencies can be supplied.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

/**
 * Component contract that injects the second add-account step fragment.
 */
public interface AddAccountStep2FragmentNewInjector {

  void inject(AddAccountStep2FragmentNew fragment);
}
