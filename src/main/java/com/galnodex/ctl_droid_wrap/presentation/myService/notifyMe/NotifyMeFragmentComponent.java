/*
 * Entry point whose injectFragment call fills NotifyMeFragment's injected fields during
 * injectOnce.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

public interface NotifyMeFragmentComponent {
    void injectFragment (NotifyMeFragment fragment);
}
