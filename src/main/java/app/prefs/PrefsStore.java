/*
 * Keeps untyped preference values in an in-memory map keyed by string and shares one lazily
 * created instance. Nothing is written to disk, so the values last only as long as the process.
 */
package app.prefs;

import java.util.HashMap;

public class PrefsStore {

    private static PrefsStore sociiPrefsKey;

    private final HashMap<String, Object> prefsHashMap;

    public PrefsStore() {
        prefsHashMap = new HashMap<>();
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     * Instances built with the public constructor each have their own separate map.
     */
    public static PrefsStore getInstance() {
        if (null == sociiPrefsKey) {
            sociiPrefsKey = new PrefsStore();
        }
        return sociiPrefsKey;
    }

    public void remove(String key) {
        if (prefsHashMap.containsKey(key)) {
            prefsHashMap.remove(key);
        }
    }

    public void put(String key, Object value) {
        prefsHashMap.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) prefsHashMap.get(key);
    }

    public boolean getBoolean(String key) {
        if (prefsHashMap.containsKey(key)) {
            return (boolean) prefsHashMap.get(key);
        } else {
            return false;
        }
    }

    /**
     * Returns an empty string for a missing key or for a value that is not a String, so callers
     * never get null here.
     */
    public String getString(String key) {
        if (prefsHashMap.containsKey(key)
                && prefsHashMap.get(key) instanceof String) {
            return (String) prefsHashMap.get(key);
        } else {
            return "";
        }
    }

}
