/*
 * Callbacks that ScanResultReceiver calls once per scan broadcast, according to the outcome.
 */
package wifi.scan;

public interface ScanStatusListener {
    void onScanFailed();
    void onScanSucceeded();
}
