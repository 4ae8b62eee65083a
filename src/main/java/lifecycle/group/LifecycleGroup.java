package lifecycle.group;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Encapsulates a group of {@link Target}s in order to allow a
 * single call to delegate callbacks to all of its members.
 *
 * This class does not allow direct access to the observers collection.
 */
public final class LifecycleGroup implements LifecycleComponent {

    /**
     * Weak keys let an observer be collected once nothing else holds it, so the group never keeps
     * observers alive; adding the same observer twice keeps one entry.
     */
    private final Set<Target<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void dispatchStop() {
        // Iterates over a copy, so an observer that adds or removes observers during its callback
        // does not disturb this loop.
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onStop();
        }
    }

    @Override
    public void dispatchStart() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void dispatchDestroy() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onDestroy();
        }
    }

    public void clearObservers() {
        observers.clear();
    }

    public List<Target<?>> getObservers() {
        // Returns a copy, so callers cannot change the group through the result.
        return Util.getSnapshot(observers);
    }

    public void addObserver(Target<?> observer) {
        observers.add(observer);
    }

    public void removeObserver(Target<?> observer) {
        observers.remove(observer);
    }
}
