/*
 * Its one method receives the step-one fragment so its dependencies can be supplied.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

/**
 * Component contract that injects the first add-account step fragment.
 */
public interface AddAccountStep1FragmentNewInjector {

  void inject(AddAccountStep1FragmentNew fragment);
}
