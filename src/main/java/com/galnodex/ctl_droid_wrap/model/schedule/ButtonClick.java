package com.galnodex.ctl_droid_wrap.model.schedule;

/** A tap on one of the schedule list's buttons or links. */
public class ButtonClick {
}
