package com.galnodex.ctl_droid_wrap.presentation.home.fragments;

/**
 * Contract that the component is cast to, so it can inject the pay bill fragment's members.
 */
public interface PayBillInjector {
     void inject(PayBillFragment fragment);
}
