/*
 * Implements PreferenceStore over two SharedPreferences files, stored under each key's enum name.
 * A key's storeIndex selects the file. Writes use apply, which commits in memory at once and
 * persists asynchronously. Reads fall back to false, -1, DEFAULT_VALUE or a new empty set.
 */
package app.preferences;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferenceStore implements PreferenceStore {

    private final SharedPreferences primaryPreferences;
    private final SharedPreferences secondaryPreferences;

    public SharedPreferenceStore(SharedPreferences primaryPreferences, SharedPreferences secondaryPreferences) {
        this.primaryPreferences = primaryPreferences;
        this.secondaryPreferences = secondaryPreferences;
    }

    private SharedPreferences.Editor beginEdit(SharedPreferences preferences) {
        return preferences.edit();
    }

    public static PreferenceStore create(SharedPreferences primaryPreferences, SharedPreferences secondaryPreferences) {
        return new SharedPreferenceStore(primaryPreferences, secondaryPreferences);
    }

    /**
     * Index 1 selects the secondary file and any other value selects the primary one. For example,
     * KEY_LAST_HASH (1) is stored in secondary and ENCRYPT_AUTH_INFO (2) in primary.
     */
    private SharedPreferences preferencesFor(int storeIndex) {
        return storeIndex == 1
                ? secondaryPreferences : primaryPreferences;
    }

    @Override
    public boolean getBoolean2(PreferenceKey key) {
        return preferencesFor(key.getStoreIndex())
                .getBoolean(key.name(), false);
    }

    @Override
    public void putBoolean(PreferenceKey key, boolean value) {
        SharedPreferences.Editor editor = beginEdit(preferencesFor(key.getStoreIndex()));
        editor.putBoolean(key.name(), value);
        editor.apply();
    }

    @Override
    public void putStringSet(PreferenceKey key, HashSet<String> stringSet) {
        SharedPreferences.Editor editor = beginEdit(preferencesFor(key.getStoreIndex()));
        editor.putStringSet(key.name(), stringSet);
        editor.apply();
    }

    @Override
    public void remove(PreferenceKey key) {
        SharedPreferences.Editor editor = beginEdit(preferencesFor(key.getStoreIndex()));
        editor.remove(key.name());
        editor.apply();
    }

    @Override
    public int getInt2(PreferenceKey key) {
        // The -1 default lets callers tell an absent value from a stored 0.
        return preferencesFor(key.getStoreIndex())
                .getInt(key.name(), -1);
    }

    @Override
    public String getString2(PreferenceKey key) {
        return preferencesFor(key.getStoreIndex())
                .getString(key.name(), DEFAULT_VALUE);
    }

    @Override
    public void putString(PreferenceKey key, String value) {
        SharedPreferences.Editor editor = beginEdit(preferencesFor(key.getStoreIndex()));
        editor.putString(key.name(), value);
        editor.apply();
    }

    @Override
    public void putInt(PreferenceKey key, int value) {
        SharedPreferences.Editor editor = beginEdit(preferencesFor(key.getStoreIndex()));
        editor.putInt(key.name(), value);
        editor.apply();
    }

    @Override
    public Set<String> getStringSet2(PreferenceKey key) {
        // A new empty set is made on each call, so a missing key never returns a shared instance.
        return preferencesFor(key.getStoreIndex()).getStringSet(key.name(), new HashSet<>());
    }
}
