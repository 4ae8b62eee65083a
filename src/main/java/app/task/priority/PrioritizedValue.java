/*
 * AutoValue holder that pairs a value with a Priority; both factories leave the order null and
 * differ only in priority.
 */
package app.task.priority;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedValue<T> {
	/**
	 * AutoValue honours any annotation named Nullable, so only the order may be null.
	 */
	@interface Nullable {
	}

	@Nullable
	public abstract Integer getOrder();

	public abstract T getValue();

	public abstract Priority getPriority();

	public static <T> PrioritizedValue<T> ofDefault(T value) {
		return new AutoValue_PrioritizedValue<>(null, value, Priority.DEFAULT);
	}

	public static <T> PrioritizedValue<T> ofHighest(T value) {
		return new AutoValue_PrioritizedValue<>(null, value, Priority.HIGHEST);
	}
}
