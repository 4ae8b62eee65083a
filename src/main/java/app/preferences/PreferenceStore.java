package app.preferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Abstraction of the platform type key-value store, backed by
 * {@link android.content.SharedPreferences} in {@link SharedPreferenceStore}.
 */
public interface PreferenceStore {

    /**
     * Returned by getString2 when a key has no stored value, so callers must handle null.
     */
    String DEFAULT_VALUE = null;

    boolean getBoolean2(PreferenceKey key);

    void putBoolean(PreferenceKey key, boolean value);

    void putStringSet(PreferenceKey key, HashSet<String> stringSet);

    void remove(PreferenceKey key);

    void putString(PreferenceKey key, String value);

    int getInt2(PreferenceKey key);

    void putInt(PreferenceKey key, int value);

    String getString2(PreferenceKey key);

    Set<String> getStringSet2(PreferenceKey key);

    enum PreferenceKey {

        /**
         * Keys with store index 1 live in the secondary preferences and every other index in the
         * primary, so ENCRYPT_AUTH_INFO alone goes to the primary file.
         */
        KEY_LAST_HASH(1, String.class),
        ENCRYPT_AUTH_INFO(2, String.class),
        BIOMETRICS_ENROLLED(1, Boolean.class),
        LAUNCH_HOME(1, Boolean.class),
        REMIND_BIOMETRICS_ENROLLMENT(1, Integer.class),
        COOKIES(1, String.class),
        LOGGED_IN(1, Boolean.class),
        BRIGHT_SPEED_DIALOG(1, Boolean.class),
        // Scan Modem
        MODEM_SCAN(1, String.class),
        /**
         * Indicates if the camera permission was requested for the modem scan.
         */
        CAMERA_PERMISSION_FOR_SCAN_CALLED(1, Boolean.class),
        IS_CAMERA_PERMISSION_DENIED_PERMANENTLY(1, Boolean.class);

        /**
         * Index of preferences to store this preference in.
         */
        private final int storeIndex;

        /**
         * The type argument is not kept, so reading a key with a getter of another type is not
         * prevented here.
         */
        PreferenceKey(int storeIndex, Object type) {
            this.storeIndex = storeIndex;
        }

        public int getStoreIndex() {
            return this.storeIndex;
        }
    }
}
