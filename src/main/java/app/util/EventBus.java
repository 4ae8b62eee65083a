/*
 * A process-wide publish/subscribe hub: post pushes any object into one shared RxJava
 * PublishSubject, and eventsOfType returns an Observable filtered to one class. A PublishSubject
 * replays nothing, so subscribers see only events posted after they subscribe.
 */
package app.util;

public final class EventBus {
    private static final io.reactivex.rxjava3.subjects.PublishSubject<Object> subject;

    public static final EventBus INSTANCE = new EventBus();
    private EventBus() {
    }

    public static final <T> io.reactivex.rxjava3.core.Observable<T> eventsOfType(Class<T> eventType) {
        io.reactivex.rxjava3.core.Observable events = subject.ofType(eventType);
        return events;
    }

    public final void post(Object event) {
        subject.onNext(event);
    }

    static {
        io.reactivex.rxjava3.subjects.PublishSubject<Object> created = io.reactivex.rxjava3.subjects.PublishSubject.create();
        subject = created;
    }
}
