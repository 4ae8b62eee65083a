/*
 * Receives Wi-Fi scan broadcasts and reports each one to a ScanStatusListener as a success or a
 * failure, judged by the results-updated extra.
 */
package wifi.scan;

import app.util.TextBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class ScanResultReceiver extends BroadcastReceiver {
    private static TextBuilder LOG = new TextBuilder("WifiScanReceiver");

    private final ScanStatusListener listener;

    public ScanResultReceiver(ScanStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, so such broadcasts count as failed scans.
        boolean success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
        LOG.withText("Scan status:"+success);
        if (!success) {
            listener.onScanFailed();
        } else {
            LOG.withText("Sending Scan result:");
            listener.onScanSucceeded();
        }
    }
}
