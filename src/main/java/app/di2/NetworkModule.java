package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.net.CookieManager;
import network.NetworkConnectivity;

/**
 * The HTTP stack: JSON parser, connectivity, system network services and cookies.
 */
public final class NetworkModule {

  public Gson provideGson() {
    return new GsonBuilder().create();
  }

  public NetworkConnectivity provideNetworkConnectivity(Context context) {
    return new NetworkConnectivity(context);
  }

  public ConnectivityManager provideConnectivityManager(Context context) {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public WifiManager provideWifiManager(Context context) {
    return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  public CookieManager provideCookieManager() {
    return new CookieManager();
  }
}
