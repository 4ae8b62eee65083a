/*
 * register attaches a RequestMultiplePermissions contract to the fragment and returns a
 * PermissionLauncher for it. When the system answers, toResult folds the permission-to-granted map
 * into one PermissionResult and hands it to the callback. createLauncher is the same call under
 * another name. The constructor's activity is used only to re-check refused permissions.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Registers runtime permission requests for a fragment and reports each answer as a
 * {@link PermissionResult}. Registration must happen before the fragment is started.
 */
public class PermissionRequester {

    /** Receives the outcome of a request. */
    public interface Callback {
        void onResult(PermissionResult result);
    }

    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public PermissionLauncher register(Fragment fragment, Callback callback) {
        return new PermissionLauncher(fragment.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                answers -> callback.onResult(toResult(fragment, answers))));
    }

    public PermissionLauncher createLauncher(Fragment fragment, Callback callback) {
        return register(fragment, callback);
    }

    /**
     * An empty map gives Rejected. A permission counts as refused only if its answer is not TRUE
     * and checkSelfPermission also reports it not granted. Any refused permission clears granted,
     * and mayAskAgain turns true if the fragment would show a rationale for any refused one. For
     * example, A refused with a rationale and B refused without one gives Denied; if neither has a
     * rationale, the result is PermanentlyDenied.
     */
    private PermissionResult toResult(Fragment fragment, Map<String, Boolean> answers) {
        if (answers.isEmpty()) {
            return new PermissionResult.Rejected();
        }
        boolean mayAskAgain = false;
        boolean granted = true;
        for (Map.Entry<String, Boolean> answer : answers.entrySet()) {
            if (!Boolean.TRUE.equals(answer.getValue())
                    && ContextCompat.checkSelfPermission(activity, answer.getKey()) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                mayAskAgain |= fragment.shouldShowRequestPermissionRationale(answer.getKey());
            }
        }
        if (granted) {
            return new PermissionResult.Granted();
        }
        return mayAskAgain ? new PermissionResult.Denied() : new PermissionResult.PermanentlyDenied();
    }
}
