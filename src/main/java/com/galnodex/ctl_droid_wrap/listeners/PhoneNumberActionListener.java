package com.galnodex.ctl_droid_wrap.listeners;

import com.galnodex.ctl_droid_wrap.model.PhoneNumberEdit;

/** The screen behind the alternate numbers list: a row asks to save or delete its number. */
public interface PhoneNumberActionListener {
    /** label: the row's type label ("Home Phone", ...); toDelete: delete rather than save. */
    void onPhoneNumberAction(String label, PhoneNumberEdit phoneNumberEdit, boolean toDelete, int position);
}
