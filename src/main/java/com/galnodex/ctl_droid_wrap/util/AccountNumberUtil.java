package com.galnodex.ctl_droid_wrap.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers of the older screens for request bodies and account numbers.
 */
public final class AccountNumberUtil {
    private AccountNumberUtil() {
    }

    /**
     * A body of the given media type; a "Content-Type:" prefix in the type is allowed.
     */
    public static RequestBody createRequestBody(Object content, String mediaType) {
        String type = mediaType.replaceFirst("(?i)^content-type:\\s*", "");
        return RequestBody.create(MediaType.parse(type), String.valueOf(content));
    }

    /**
     * Whether a call to this URL is part of the signed-in web session, which the keep-alive
     * refreshes.
     */
    public static boolean isKeepAliveApi(String url) {
        return url != null && url.contains("/eam/") && !url.contains("logout");
    }

    /** The account number as shown: trimmed, empty when there is none. */
    public static String formatAccountNumber(String accountNumber) {
        return accountNumber == null ? "" : accountNumber.trim();
    }

    /**
     * The account number as the back end takes it: separators and trailing non-digits dropped,
     * upper case ("ab-12 3x" gives "AB123"); null gives "".
     */
    public static String normalize(String accountNumber) {
        if (accountNumber == null) {
            return "";
        }
        return accountNumber.replaceAll("[^a-zA-Z0-9]+", "").replaceAll("\\D+$", "").toUpperCase(java.util.Locale.ENGLISH);
    }

    /** True for a value that is set and not blank (a configured URL or number). */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** A Wi-Fi QR code (ssid, password, security type) for the network screens. */
    public static android.graphics.Bitmap createWifiQrCode(String ssid, String password, String securityType) {
        return new app.util.WifiQrCodeGenerator().generateQrBitmap(ssid, password, securityType);
    }

    public static android.graphics.Bitmap generateWifiQrCode(String ssid, String password, String securityType) {
        return createWifiQrCode(ssid, password, securityType);
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** The text holds something besides spaces (the same as isValid). */
    public static boolean hasValue(String value) {
        return isValid(value);
    }
}
