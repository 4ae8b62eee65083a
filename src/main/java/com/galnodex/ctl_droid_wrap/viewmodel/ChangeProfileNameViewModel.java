package com.galnodex.ctl_droid_wrap.viewmodel;

/** The change-group-name screen's form and taps: the same as the create-group screen's. */
public class ChangeProfileNameViewModel extends CreateUserProfileViewModel {
}
