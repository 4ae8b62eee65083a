package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import app.keys.ClassKeyFactory;

import app.provider.Provider;

/**
 * Key derived from the view model class name, used to look the view model up in the injection map.
 */
public final class BrightSpeedDayOnePlusViewModelKey implements Provider {
    public static String viewModelKey() {
        return ClassKeyFactory.createKey(BrightSpeedDayOnePlusViewModelName.viewModelClassName());
    }
}
