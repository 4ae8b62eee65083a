/*
 * Caches lists of classes under a key built from a data, resource and transcode class, in an a_2
 * map guarded by synchronizing on the map itself. get reuses one j_2 key across calls through an
 * AtomicReference, while put always stores a freshly built key.
 */
package app.registry.cache;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import s2.j_2;

public class ClassListCache {
  private final AtomicReference<j_2> cachedKey = new AtomicReference<>();
  private final androidx.collection.a_2<j_2, List<Class<?>>> classListCache =
      new androidx.collection.a_2<>();

  public List<Class<?>> get(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) gives this caller sole use of the pooled key; a concurrent caller finds null
    // and builds its own.
    j_2 key = cachedKey.getAndSet(null);
    if (key == null) {
      key = new j_2(dataClass, resourceClass, transcodeClass);
    } else {
      key.a(dataClass, resourceClass, transcodeClass);
    }
    List<Class<?>> cached;
    synchronized (classListCache) {
      cached = classListCache.get(key);
    }
    // The key goes back to the pool only after the lookup, ready for the next get.
    cachedKey.set(key);
    return cached;
  }

  public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
      List<Class<?>> classes) {
    synchronized (classListCache) {
      // A new key is stored because the pooled one is passed new classes on later lookups.
      classListCache.put(new j_2(dataClass, resourceClass, transcodeClass), classes);
    }
  }
}
