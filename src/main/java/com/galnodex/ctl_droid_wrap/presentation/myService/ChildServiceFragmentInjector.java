/*
 * Component entry point that fills MyServiceInternetFragment's injected fields.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

public interface ChildServiceFragmentInjector {

    void injectChildServiceFragment(MyServiceInternetFragment fragment);
}
