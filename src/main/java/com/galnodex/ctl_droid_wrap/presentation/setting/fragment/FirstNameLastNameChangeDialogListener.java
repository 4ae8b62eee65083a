/*
 * Declares one callback that receives a FirstNameLastNameChangeDialogFragment when requested.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public interface FirstNameLastNameChangeDialogListener {
    void onFirstNameLastNameRequested(FirstNameLastNameChangeDialogFragment dialog);
}
