package com.galnodex.ctl_droid_wrap.presentation.myService;

/**
 * Injection entry point for MyServiceFragment, distinct from MyServicePhoneFragment.
 */
public interface MyServiceFragmentComponent {
    void inject(MyServiceFragment myServiceFragment);
}
