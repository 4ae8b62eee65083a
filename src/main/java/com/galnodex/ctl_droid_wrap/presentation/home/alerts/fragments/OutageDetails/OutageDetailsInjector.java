package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

/**
 * Contract that the fragment's component is cast to, so it can inject the outage details
 * fragment's members.
 */
public interface OutageDetailsInjector {
     void inject(OutageDetailsFragment fragment);
}
