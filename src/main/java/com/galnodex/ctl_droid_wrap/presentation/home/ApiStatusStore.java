/*
 * Describes shared bookkeeping for API calls: an attempt counter, an in-flight counter, pending
 * and active flags, and a CallStatus for each integer key.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import app.network.api.CallStatus;

public interface ApiStatusStore {

    void reset();

    void incrementAttempts();

    void adjustInFlight(boolean increment);

    int getAttemptCount();

    int getInFlightCount();

    boolean isPending();

    void setPending(boolean pending);

    boolean isActive();

    void setActive(boolean active);

    void setStatus(int key, CallStatus apiStatus);

    CallStatus getStatus(int key);
}
