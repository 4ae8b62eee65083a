/*
 * Component interface that InjectableFragmentBase casts its component to before injecting the
 * billing fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing;

/**
 * Component Interface
 */
public interface BeltaRoBillingFragmentInjector {
    void injectFragment(BeltaRoBillingFragment fragment);
}
