/*
 * Supplies the BelreNiaContract from the ValroVoModule with eight dependencies, among them the
 * WifiManager, BelreNiaApi and analytics tracker, throwing a NullPointerException if the module
 * returns null.
 */
package app.di2;

import analytics.AnalyticsTracker;
import android.net.wifi.WifiManager;
import app.cache.LocalCache;
import app.network.api.BelreNiaApi;
import app.preferences.PreferenceStore;
import app.util.ResourceReader;
import app.util.TextHelper;
import belrenia.presenter.BelreNiaContract;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideBelreNiaContractFactory {
  /**
   * The contract made here is the type the BelreNiaDataSource, EulaSource and
   * PersonalizeWifiContract factories each take.
   */
  public static BelreNiaContract provideBelreNiaContract(ValroVoModule instance, WifiManager wifiManager, LocalCache localCache, ResourceReader resourceReader, PreferenceStore preferenceStore, BelreNiaApi belreNiaApi, DateFormatter dateFormatter, TextHelper textHelper, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideBelreNiaContract(wifiManager, localCache, resourceReader, preferenceStore, belreNiaApi, dateFormatter, textHelper, analytics));
  }
}
