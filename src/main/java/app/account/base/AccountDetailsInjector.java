/*
 * Injection entry point; BaseHiltFragment casts its generated component to this type to inject the
 * fragment.
 */
package app.account.base;

import com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsFragmentKt;

public interface AccountDetailsInjector {
  public abstract void inject(C2EAccountDetailsFragmentKt injectedFragment);
}
