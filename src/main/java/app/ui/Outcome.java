/*
 * Result types for UI code: each subclass wraps one public mutable value, generic except Message,
 * which holds a String. Outcome declares no members itself, so callers must check which subclass
 * they have before reading the value.
 */
package app.ui;

public abstract class Outcome {

    public static final class Success<T> extends Outcome {
        public T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Message extends Outcome {
        public String value;

        public Message(String value) {
            this.value = value;
        }
    }

    public static final class Failed<T> extends Outcome {
        public T value;

        public Failed(T value) {
            this.value = value;
        }
    }

    public static final class Loaded<T> extends Outcome {
        public T value;

        public Loaded(T value) {
            this.value = value;
        }
    }

    public static final class Empty<T> extends Outcome {
        public T value;

        public Empty(T value) {
            this.value = value;
        }
    }
}
