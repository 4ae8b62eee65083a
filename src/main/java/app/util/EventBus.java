package app.util;

/**
 * Process-wide event hub: post publishes to one shared subject and eventsOfType gives a stream
 * filtered to one class.
 */
public final class EventBus {
    private static final cf.a_2<Object> subject;

    public static final EventBus INSTANCE = new EventBus();
    private EventBus() {
    }

    /**
     * Only events of the given type reach the returned stream.
     */
    public static final <T> ie.j_2<T> eventsOfType(Class<T> eventType) {
        ie.j_2 events = subject.x(eventType);
        return events;
    }

    public final void post(Object event) {
        subject.e(event);
    }

    static {
        cf.a_2<Object> created = cf.a_2.L();
        subject = created;
    }
}
