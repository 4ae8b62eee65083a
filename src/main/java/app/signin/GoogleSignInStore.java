/*
 * Reads the default Google sign-in account from the app's private shared preferences. A
 * process-wide singleton is built under a static lock. Lookup takes two steps: it reads the
 * default account id, then reads the serialized account stored under a key built from that id.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import com.google.android.gms.common.internal.Preconditions;

public class GoogleSignInStore {

    private static GoogleSignInStore instance;
    private final SharedPreferences prefs;
    private final Lock lock = new ReentrantLock();
    private static final Lock instanceLock = new ReentrantLock();

    GoogleSignInStore(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The application context is kept, so the singleton never holds an activity. Later calls
     * ignore their context argument.
     */
    public static GoogleSignInStore getInstance( Context context) {
        Preconditions.checkNotNull(context);

        instanceLock.lock();

        try {
            if (instance == null) {
                instance = new GoogleSignInStore(context.getApplicationContext());
            }

            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * `String.valueOf` makes a null id count as "null", matching what `StringBuilder` appends; an
     * id of "123" gives "googleSignInAccount:123".
     */
    private static final String buildKey(String baseKey, String appendedKey) {
        String appended = String.valueOf(appendedKey);
        return (new StringBuilder(baseKey.length() + 1 + appended.length())).append(baseKey).append(":").append(appendedKey).toString();
    }

    public GoogleSignInAccount getDefaultAccount() {
        String resultDefault = readPreference("defaultGoogleSignInAccount");
        // No stored default id, or an empty one, means no account.
        if (TextUtils.isEmpty(resultDefault)) {
            return null;
        }

        String key = buildKey("googleSignInAccount", resultDefault);
        String result = readPreference(key);
        if (result != null) {
            try {
                 // Stored text that cannot be parsed as JSON gives null instead of an exception.
                 return GoogleSignInAccount.zab(result);
            } catch (JSONException e) {
                return null;
            }
        }

        return null;
    }


    /**
     * Returns null when the key is absent; the instance lock serializes reads through this store.
     */
    protected final String readPreference(String key) {
        lock.lock();

        String value;
        try {
            value = prefs.getString(key, (String) null);
        } finally {
            lock.unlock();
        }

        return value;
    }

}
