package com.galnodex.ctl_droid_wrap.listeners;

/**
 * Marks a screen that hosts the header's notifications button; the header keeps it as its
 * listener.
 */
public interface NotificationListener {
}
