package com.galnodex.ctl_droid_wrap.common;

/**
 * Marks the older screens (activities, fragments and dialogs) that host the home-network
 * (Assia) views.
 */
public interface AssiaFragmentListener {
}
