package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo;

/**
 * Implemented by the generated fragment component to inject EditDeviceDetailsFragment.
 */
public interface EditDeviceDetailsFragmentInjector {
    /**
     * The generated component calls this with the fragment whose fields it fills.
     */
    void injectFragment(EditDeviceDetailsFragment fragment);
}
