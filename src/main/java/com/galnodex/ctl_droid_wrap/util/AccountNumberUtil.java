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
}
