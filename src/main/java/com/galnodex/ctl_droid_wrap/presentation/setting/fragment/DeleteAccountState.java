/*
 * Result state for account deletion, carrying a type (default 1) and value.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public abstract class DeleteAccountState {

    public static class DeleteAccountResult extends DeleteAccountState {
        int type = 1;
        String value = "";
    }
}
