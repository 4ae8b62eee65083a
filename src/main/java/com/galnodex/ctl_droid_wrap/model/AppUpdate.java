/*
 * Update mode choices: none, immediate or flexible, with no attached data.
 */
package com.galnodex.ctl_droid_wrap.model;

public enum AppUpdate {
    NONE,
    IMMEDIATE,
    FLEXIBLE
}
