/*
 * Caches t_2 load paths per data, resource and transcode class triple, in an a_2 map guarded by
 * synchronizing on the map. A null path is stored as the shared EMPTY_LOAD_PATH sentinel. This
 * lets get tell a recorded miss, returned as the sentinel, apart from a triple never stored,
 * returned as null. Callers tell the two apart with isEmptyLoadPath.
 */
package app.registry.cache;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k2.g_2;

import s2.j_2;

import y1.i_2;
import y1.t_2;

public class LoadPathCache {
  // Stored in place of a missing load path so that misses are cached too.
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static final t_2<?, ?, ?> EMPTY_LOAD_PATH =
      new t_2(Object.class, Object.class, Object.class,
          Collections.singletonList(
              new i_2(Object.class, Object.class, Object.class, Collections.emptyList(), new g_2(), null)),
          null);
  private final androidx.collection.a_2<j_2, t_2<?, ?, ?>> loadPathCache = new androidx.collection.a_2<>();
  // Lookup key reused between calls to avoid allocating one per lookup.
  private final AtomicReference<j_2> cachedKey = new AtomicReference<>();

  /**
   * Takes the pooled key, leaving null so concurrent callers build their own, and always passes it
   * the current three classes through a(...).
   */
  private j_2 getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    j_2 key = cachedKey.getAndSet(null);
    if (key == null) {
      key = new j_2();
    }
    key.a(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(Class<Data> dataClass,
      Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    t_2<Data, TResource, Transcode> result;
    j_2 key = getKey(dataClass, resourceClass, transcodeClass);
    synchronized (loadPathCache) {
      result = (t_2<Data, TResource, Transcode>) loadPathCache.get(key);
    }
    // Returns the key to the pool after the synchronized lookup.
    cachedKey.set(key);
    return result;
  }

  /**
   * Lets callers see that get returned the cached-miss sentinel rather than a real path.
   */
  public boolean isEmptyLoadPath(t_2<?, ?, ?> path) {
    return EMPTY_LOAD_PATH.equals(path);
  }

  public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
      t_2<?, ?, ?> path) {
    synchronized (loadPathCache) {
      // A fresh key is used because the pooled one is reused by later lookups.
      loadPathCache.put(new j_2(dataClass, resourceClass, transcodeClass),
          path == null ? EMPTY_LOAD_PATH : path);
    }
  }
}
