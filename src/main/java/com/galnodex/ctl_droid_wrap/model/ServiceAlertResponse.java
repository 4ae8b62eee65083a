package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The account's service alerts: the outages of the outage response loaded last. */
public class ServiceAlertResponse {
    private final OutageResponse outages;

    public ServiceAlertResponse(OutageResponse outages) {
        this.outages = outages;
    }

    public List<? extends ServiceAlert> getServiceAlerts() {
        // Null, not an empty list, when no outage response was given, so callers must check.
        return outages == null ? null : outages.getOutages();
    }
}
