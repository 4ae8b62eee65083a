package com.galnodex.ctl_droid_wrap.presentation.myService;

/**
 * Callback a host receives once a MyServicePhoneFragment instance is ready.
 */
public interface MyServiceFragmentListener {
    void onFragmentReady(MyServicePhoneFragment fragment);
}
