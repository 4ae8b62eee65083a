package com.galnodex.ctl_droid_wrap.model;

/** The device-name form: the name as it was, the name typed, and whether save is on; its binding redraws on each change. */
public class DeviceNameForm extends androidx.databinding.BaseObservable {
    private String initialName = "";
    private String displayName = "";
    /**
     * Not derived from the two names; callers must set it themselves.
     */
    private boolean saveEnabled;

    public String getInitialName() {
        return initialName;
    }

    public void setInitialName(String initialName) {
        // Null becomes "" so comparing it with the typed name never meets null.
        this.initialName = initialName == null ? "" : initialName;
        notifyChange();
    }

    /** The name typed in the form. */
    public String getName() {
        // The getter is named getName, but it reads the field that setDisplayName writes.
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName == null ? "" : displayName;
        notifyChange();
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
        notifyChange();
    }
}
