/*
 * Answers on demand whether the active network reports internet capability, reading
 * ConnectivityManager afresh on every call and keeping only the application context.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the device has a working internet connection right now.
 */
@Singleton
public class NetworkConnectivity {

    private final Context context;

    @Inject
    public NetworkConnectivity(@ApplicationContext Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network, getActiveNetwork returns null and the capabilities lookup
        // returns null, which reads as not connected; the internet capability means the network
        // claims access, not that access was verified.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
