package com.galnodex.ctl_droid_wrap.presentation.home.activities;

/**
 * Callbacks for refreshing, setting enabled and dismissible state, and showing a page by index.
 */
public interface HomeNavigationListener {

    void onRefresh();

    void updateState(boolean enabled,boolean dismissible);

    void showPage(int index);
}
