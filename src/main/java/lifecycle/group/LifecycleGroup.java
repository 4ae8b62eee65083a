package lifecycle.group;

import listeners.LifecycleObserver;
import util.SetUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Encapsulates a group of {@link LifecycleObserver}s in order to allow a
 * single call to delegate callbacks to all of its members.
 *
 * This class does not allow direct access to the observers collection.
 */
public final class LifecycleGroup implements LifecycleComponent {

    /**
     * Weak keys let an observer be collected once nothing else holds it, so the group never keeps
     * observers alive; adding the same observer twice keeps one entry.
     */
    private final Set<LifecycleObserver<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void dispatchStop() {
        // Iterates over a copy, so an observer that adds or removes observers during its callback
        // does not disturb this loop.
        for (LifecycleObserver<?> observer : SetUtils.toList(observers)) {
            observer.onStop();
        }
    }

    @Override
    public void dispatchStart() {
        for (LifecycleObserver<?> observer : SetUtils.toList(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void dispatchDestroy() {
        for (LifecycleObserver<?> observer : SetUtils.toList(observers)) {
            observer.onDestroy();
        }
    }

    public void clearObservers() {
        observers.clear();
    }

    public List<LifecycleObserver<?>> getObservers() {
        // Returns a copy, so callers cannot change the group through the result.
        return SetUtils.toList(observers);
    }

    public void addObserver(LifecycleObserver<?> observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleObserver<?> observer) {
        observers.remove(observer);
    }
}
