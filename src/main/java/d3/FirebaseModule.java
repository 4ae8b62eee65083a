/*
 * Builds the app-wide helpers, stores and system services that other classes depend on; each
 * method makes or looks up one object from its arguments and keeps no state, so methods that use
 * new return a separate object on every call. The FirebaseModule_Provide...Factory classes of this
 * package call these methods on a module instance and reject a null result. Preferences live in
 * two private files named after the package, and the preference store wraps both of them.
 */
package d3;

import analytics.AnalyticsTracker;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import app.cache.LocalCache;
import app.marketing.MarketingCloudInitializer;
import app.preferences.PreferenceStore;
import app.preferences.SharedPreferenceStore;
import app.repository.AppDataGateway;
import app.util.ResourceReader;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.WiFiNetworksUiDataSource;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.WiFiNetworksUiDataSourceImpl;
import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;
import scheduler.AppSchedulerProvider;
import scheduler.SchedulerProvider;
import marketing.NotificationHelper;
import app.util.AndroidGeocoder;
import app.util.Geocoder;

/**
 * Application-wide services: text and date helpers, schedulers, the local cache, preferences,
 * system services and the messaging setup.
 */
public final class FirebaseModule {

  /** The registration name with the Marketing Cloud messaging service. */
  static final String MARKETING_CLOUD_APP_ID = "galnodex-android";

  public TextHelper provideTextHelper() {
    return new TextHelper();
  }

  /**
   * Hands out whatever DateFormatter.getInstance returns instead of building a new formatter.
   */
  public DateFormatter provideDateFormatter() {
    return DateFormatter.getInstance();
  }

  public SchedulerProvider provideSchedulerProvider() {
    return new AppSchedulerProvider();
  }

  public LocalCache provideLocalCache(Context context) {
    return new LocalCache(context);
  }

  /**
   * For package x.y the file is x.y_preferences; MODE_PRIVATE keeps it readable by this app only.
   */
  public SharedPreferences provideSharedPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  /**
   * A separate file, x.y_oauth for package x.y, so OAuth data sits apart from the general
   * preferences.
   */
  public SharedPreferences provideOAuthSharedPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_oauth", Context.MODE_PRIVATE);
  }

  /**
   * Both parameters have the same type and go to SharedPreferenceStore in this order, general
   * first and OAuth second, so swapping the arguments would not be caught at compile time.
   */
  public PreferenceStore providePreferenceStore(SharedPreferences preferences, SharedPreferences oAuthPreferences) {
    return new SharedPreferenceStore(preferences, oAuthPreferences);
  }

  /**
   * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
   * thread created the handler.
   */
  public Handler provideHandler() {
    return new Handler(Looper.getMainLooper());
  }

  /**
   * Looked up from the platform on every call and cast to its type; the clipboard and location
   * lookups below work the same way.
   */
  public NotificationManager provideNotificationManager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public ClipboardManager provideClipboardManager(Context context) {
    return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
  }

  public LocationManager provideLocationManager(Context context) {
    return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public ResourceReader provideResourceReader(Context context) {
    return new ResourceReader(context);
  }

  /**
   * Exposes the fixed registration id as a plain provided String.
   */
  public String provideMarketingCloudAppId() {
    return MARKETING_CLOUD_APP_ID;
  }

  public MarketingCloudInitializer provideMarketingCloudInitializer(Context context, String applicationId, AnalyticsTracker analytics) {
    return new MarketingCloudInitializer(context, applicationId, analytics);
  }

  public WifiModemManagerHelper provideWifiModemManagerHelper(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, SchedulerProvider schedulerProvider) {
    return new WifiModemManagerHelper(context, wifiManager, connectivityManager, schedulerProvider);
  }

  /**
   * Callers get only the interface; WiFiNetworksUiDataSourceImpl does the work over the gateway.
   */
  public WiFiNetworksUiDataSource provideWiFiNetworksUiDataSource(AppDataGateway appDataGateway) {
    return new WiFiNetworksUiDataSourceImpl(appDataGateway);
  }

  /**
   * Passes the given manager to the two-argument constructor, so the helper does not look it up
   * itself as its one-argument constructor would.
   */
  public NotificationHelper provideNotificationHelper(Context context, NotificationManager notificationManager) {
    return new NotificationHelper(context, notificationManager);
  }

  /**
   * Callers see the Geocoder interface, backed here by AndroidGeocoder on the given context.
   */
  public Geocoder provideGeocoder(Context context) {
    return new AndroidGeocoder(context);
  }
}
