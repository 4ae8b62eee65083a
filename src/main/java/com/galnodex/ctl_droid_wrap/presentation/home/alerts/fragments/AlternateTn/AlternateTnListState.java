/*
 * List state for the view model; Loaded carries a position defaulting to 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

public abstract class AlternateTnListState {

    public static class Loaded extends AlternateTnListState {
        int position = 1;
    }
}
