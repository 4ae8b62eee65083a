/*
 * Callbacks passed to WifiScanner.connectToNetwork for start, completion and error-code events.
 */
package wifi.scan;

public interface WifiScanCallback {
    void onScanStarted();

    void onScanCompleted();

    void onScanError(int errorCode);
}
