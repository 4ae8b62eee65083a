package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.ViewModel;

/** The view model of the group's devices screen; the activity handles its taps itself. */
public class AssignedDevicesViewModel extends ViewModel {
}
