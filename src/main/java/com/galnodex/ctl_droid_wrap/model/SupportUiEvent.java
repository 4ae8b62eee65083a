package com.galnodex.ctl_droid_wrap.model;

/** A tap on the support screens that their view model hands to the activity. */
public class SupportUiEvent {
}
