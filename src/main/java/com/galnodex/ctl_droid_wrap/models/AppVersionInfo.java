package com.galnodex.ctl_droid_wrap.models;

/** The app config's latest version and whether updating to it is forced or offered. */
public class AppVersionInfo {
    private String version;
    /**
     * Both flags are false when absent. They are read apart, and nothing here stops both being
     * true.
     */
    private boolean forceUpgrade;
    private boolean optionalUpgrade;

    public String getVersion() {
        return version;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public boolean isOptionalUpgrade() {
        return optionalUpgrade;
    }
}
