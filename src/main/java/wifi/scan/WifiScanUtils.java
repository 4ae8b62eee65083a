/*
 * Checks through the app-ops service whether Wi-Fi scanning may go ahead, and defaults to true.
 */
package wifi.scan;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class WifiScanUtils {

    // On Android 10 and 11 only, checks whether the app may change the Wi-Fi state
    public static boolean isWifiScanAllowed(WifiScanner impl, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                // Queries the change-Wi-Fi-state op for this app's uid and package; any mode other
                // than allowed returns false. Other versions, or any exception, fall through to
                // true.
                int mode = appOpsManager.unsafeCheckOp("android:change_wifi_state",
                        context.getApplicationInfo().uid, context.getPackageName());
                return (mode == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Exception e) {

        }
        return true;
    }

}
