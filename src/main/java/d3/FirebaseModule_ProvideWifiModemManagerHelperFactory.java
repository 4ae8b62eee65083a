/*
 * Passes the context, Wi-Fi manager, connectivity manager and scheduler provider unchanged to
 * FirebaseModule.provideWifiModemManagerHelper and returns the helper it builds, throwing a
 * NullPointerException if that method gives back null instead of a helper.
 */
package d3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;
import dagger.internal.Preconditions;
import scheduler.SchedulerProvider;

public final class FirebaseModule_ProvideWifiModemManagerHelperFactory {
  public static WifiModemManagerHelper provideWifiModemManagerHelper(FirebaseModule instance, Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideWifiModemManagerHelper(context, wifiManager, connectivityManager, schedulerProvider));
  }
}
