package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import ee.b_2;

public final class CreateAcodProfileViewModelKey implements ef.a_2 {
    public static String getKey() {
        // Key derived from the view model's class name.
        return b_2.c(CreateAcodProfileViewModelName.getClassName());
    }
}
