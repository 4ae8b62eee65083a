/*
 * Declares one inject method that takes a RestartModemDialogFragment and returns nothing.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

public interface RestartModemDialogInjector {
    void inject(RestartModemDialogFragment fragment);
}
