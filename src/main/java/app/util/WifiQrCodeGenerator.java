package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Builds Wi-Fi network QR codes, either directly or through a lazy source.
 */
public class WifiQrCodeGenerator {

    /**
     * Wraps the QR code bitmap for the given WiFi details in a reactive source.
     */
    private io.reactivex.rxjava3.core.ObservableSource<android.graphics.Bitmap> toQrObservable(String ssid, String password, String securityType) {
        // The bitmap is produced when this method runs, not when the source is subscribed to.
        return io.reactivex.rxjava3.core.Observable.just(generateQrBitmap(ssid, password, securityType));
    }

    /**
     * Generates a QR code bitmap for the given WiFi details.
     *
     * @param ssid         - SSID of the WiFi network
     * @param password     - Password of the WiFi network
     * @param securityType - Security type (WPA/WEP)
     * @return Bitmap - QR Code Image, or null if encoding fails
     */
    public Bitmap generateQrBitmap(String ssid, String password, String securityType) {
        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        String wifiPayload = buildWifiPayload(ssid, password, securityType);

        try {
            // The output is fixed at 200 by 200. Any encoding error is caught below.
            com.google.zxing.common.BitMatrix bitMatrix = writer.encode(wifiPayload, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            return new com.journeyapps.barcodescanner.BarcodeEncoder().createBitmap(bitMatrix);
        } catch (Exception e) {
            // A null return here is what callers see whenever encoding fails.
            return null;
        }
    }

    /**
     * Generates the QR code bitmap lazily, when the returned source is subscribed to.
     *
     * @param ssid         - SSID of the WiFi network
     * @param password     - Password of the WiFi network
     * @param securityType - Security type (WPA/WEP)
     */
    public io.reactivex.rxjava3.core.Observable<Bitmap> generateQrBitmapAsync(String ssid, String password, String securityType) {
        // Deferring the call means each subscription encodes afresh, and no work happens until
        // subscription.
        return io.reactivex.rxjava3.core.Observable.defer(() -> toQrObservable(ssid, password, securityType));
    }

    /**
     * Builds the WiFi payload string according to supported security types.
     *
     * @return String - WiFi payload for QR Code
     */
    public String buildWifiPayload(String ssid, String password, String securityType) {
        // An empty or null type defaults to WPA. The match ignores case because of the
        // upper-casing.
        String security = TextUtils.isEmpty(securityType) ? "WPA" : securityType.toUpperCase();
        // Any type that is not WPA, such as "OPEN", is encoded as WEP.
        String securityPrefix = security.contains("WPA") ? "WIFI:T:WPA" : "WIFI:T:WEP";
        // For example, "Home", "abc" and "wpa2" give "WIFI:T:WPA;S:Home;P:abc;H:false;". The
        // network is always marked as not hidden.
        return securityPrefix + ";S:" + escapeWifiField(ssid) + ";P:" + escapeWifiField(password) + ";H:false;";
    }

    /**
     * Escapes the characters that have a special meaning in a WiFi QR payload field.
     */
    private static String escapeWifiField(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
