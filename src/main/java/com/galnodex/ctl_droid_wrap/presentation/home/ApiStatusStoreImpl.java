/*
 * Keeps in-memory counters, two flags and a map from integer keys to CallStatus values for API
 * calls. The constructor seeds keys 1 to 3 through reset. Lookups fall back to NOT_INVOKED when a
 * key is unknown or its value is null.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.api.CallStatus;

/**
 * Implementation of storage for API call statuses
 */
public final class ApiStatusStoreImpl implements ApiStatusStore {

    public ApiStatusStoreImpl() {
        super();

        // Field initializers have already run here, because Java executes them right after
        // super(). The map and counter therefore exist even though they are declared further down.
        reset();
    }

    private final AtomicInteger inFlight = new AtomicInteger();

    private int attemptCount;

    private boolean pending;

    private boolean active;

    private final Map<Integer, CallStatus> statuses = new LinkedHashMap<>();

    /**
     * Reset the in-flight counter and all stored statuses
     */
    @Override
    public void reset() {

        // Only the in-flight counter and keys 1, 2 and 3 are touched. attemptCount, pending,
        // active and any other keys keep their values.
        inFlight.set(0);

        statuses.put(1, CallStatus.NOT_INVOKED);
        statuses.put(2, CallStatus.NOT_INVOKED);
        statuses.put(3, CallStatus.NOT_INVOKED);
    }

    @Override
    public void incrementAttempts() {
        attemptCount++;
    }

    @Override
    public void adjustInFlight(boolean increment) {

        // count holds the value after the change. For example, a decrement from 0 gives -1, which
        // the clamp below writes back as 0.
        int count;
        if (increment) {
            count = inFlight.incrementAndGet();
        } else {
            count = inFlight.decrementAndGet();
        }

        // Clamp negative counts to zero
        inFlight.set(Math.max(count, 0));
    }

    @Override
    public int getAttemptCount() {
        return attemptCount;
    }

    @Override
    public int getInFlightCount() {
        return inFlight.get();
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setStatus(int key, CallStatus apiStatus) {
        statuses.put(key, apiStatus);
    }

    @Override
    public CallStatus getStatus(int key) {
        if (statuses.containsKey(key)) {
            CallStatus status = statuses.get(key);
            return status == null ? CallStatus.NOT_INVOKED : status;
        }
        return CallStatus.NOT_INVOKED;
    }

}
