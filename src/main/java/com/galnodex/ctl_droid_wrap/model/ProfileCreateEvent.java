package com.galnodex.ctl_droid_wrap.model;

/** A tap on "create a group" on the manage-groups screen. */
public class ProfileCreateEvent {
}
