package com.galnodex.ctl_droid_wrap.presentation.myService;

/**
 * Callback a host receives once a MyServiceFragment2 instance is ready.
 */
public interface MyServiceFragmentListener {
    void onFragmentReady(MyServiceFragment2 fragment);
}
