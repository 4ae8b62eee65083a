package com.galnodex.ctl_droid_wrap.common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Carries the keep-alive events ("KEEP_ALIVE_CONT", "KEEP_ALIVE_DESTROY") from the API calls to
 * the screens' keep-alive managers.
 */
public class KeepAliveBus {
    private final PublishSubject<String> events = PublishSubject.create();

    public void post(String event) {
        events.onNext(event);
    }

    public Observable<String> getEvents() {
        return events;
    }

    /** The same as post (the overview's name). */
    public void logEvent(String event) {
        post(event);
    }
}
