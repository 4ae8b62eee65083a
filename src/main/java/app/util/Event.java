/*
 * Wraps a non-null value: the constructor rejects null with IllegalArgumentException, and the
 * handled flag starts false.
 */
package app.util;

public class Event<T> {

    private final T mContent;

	private boolean mHasBeenHandled = false;

	public Event(T content) {
		if (content == null) {
			throw new IllegalArgumentException("null values in Event are not allowed.");
		}

		mContent = content;
	}

	public boolean isHandled() {
		return mHasBeenHandled;
	}

}
