/*
 * Declares one callback that receives a UserNameChangeDialogFragment when requested.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public interface UserNameChangeDialogListener {
    void onUserNameChangeRequested(UserNameChangeDialogFragment dialog);
}
