package com.galnodex.ctl_droid_wrap.model;

/** The change-Wi-Fi-password form: the password typed differs from the network's (save is on). */
public class WifiPasswordForm extends androidx.databinding.BaseObservable {
    private boolean changed;

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
        // notifyChange refreshes every binding on this object, not only changed, so a bound save
        // button updates too.
        notifyChange();
    }
}
