/*
 * Wraps the launcher that register() built. launch passes its varargs on as the String array the
 * RequestMultiplePermissions contract takes, and requestPermission sends a one-element array.
 */
package permission;

import androidx.activity.result.ActivityResultLauncher;

/** Starts a permission request registered through {@link PermissionRequester}. */
public class PermissionLauncher {

    private final ActivityResultLauncher<String[]> launcher;

    PermissionLauncher(ActivityResultLauncher<String[]> launcher) {
        this.launcher = launcher;
    }

    public void launch(String... permissions) {
        launcher.launch(permissions);
    }

    public void requestPermission(String permission) {
        launch(permission);
    }
}
