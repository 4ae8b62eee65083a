package common;

/**
 * One delivery of a value through LiveData. The value can be read at any time with getData() or
 * getContent(); getContentIfNotHandled() hands it out once and then returns null.
 */
public class Resource<T> {

    private final T data;

    private boolean handled = false;

    public Resource(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * getData, getContent and peekContent all return the data whatever handled is, and none of
     * them marks it.
     */
    public T getContent() {
        return data;
    }

    public T peekContent() {
        return data;
    }

    /**
     * The first call returns the data and marks it handled, and later calls return null. A null
     * data looks the same as one already handled.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return data;
    }

    public boolean hasBeenHandled() {
        return handled;
    }
}
