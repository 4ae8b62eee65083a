package com.galnodex.ctl_droid_wrap.model;

/** A tap the older screens' view models hand to their activity (a button, link or icon was pressed). */
public class ActionEvent {
}
