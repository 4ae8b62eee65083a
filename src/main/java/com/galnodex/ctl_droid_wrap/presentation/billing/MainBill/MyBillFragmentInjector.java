/*
 * Component interface that InjectableMyBillFragment casts its component to when injecting
 * MyBillFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

/**
 * Component Interface
 */
public interface MyBillFragmentInjector {
    void injectFragment(MyBillFragment fragment);
}
