/*
 * Base type whose nested subclass carries a version, set to 1 at first, and a name.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

public class ConfigBase {

    public static class ConfigImpl extends ConfigBase {
        public int version = 1;
        String name = "";
    }

}
