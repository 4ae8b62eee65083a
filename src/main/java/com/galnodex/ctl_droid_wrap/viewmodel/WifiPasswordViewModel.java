package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.WifiPasswordForm;

/** The change-Wi-Fi-password screen's form, shared by the screen and its password page. */
public class WifiPasswordViewModel extends ViewModel {
    private WifiPasswordForm formState;

    /**
     * This replaces any form already held. Until the first call, getFormState() returns null.
     */
    public void init() {
        formState = new WifiPasswordForm();
    }

    public WifiPasswordForm getFormState() {
        return formState;
    }
}
