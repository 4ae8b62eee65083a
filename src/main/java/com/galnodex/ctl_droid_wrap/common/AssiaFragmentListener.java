package com.galnodex.ctl_droid_wrap.common;

/**
 * Marks the older screens (activities, fragments and dialogs) that host the home-network
 * (Assia) views, and holds the welcome screen's menus (the first, empty entry selects nothing).
 */
public interface AssiaFragmentListener {
    /** The welcome menu while the Wi-Fi self-install is offered. */
    String[] intro_menu = {"", "Sign In To Manage Account", "Find My Username", "Find My Password",
            "Check Appointment", "Install My New Modem", "Quickly Pay Bill"};
    /** The welcome menu otherwise. */
    String[] intro_menu_activated = {"", "Sign In To Manage Account", "Find My Username", "Find My Password",
            "Check Appointment", "Quickly Pay Bill"};
}
