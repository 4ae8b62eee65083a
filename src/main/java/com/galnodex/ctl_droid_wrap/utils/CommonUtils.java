package com.galnodex.ctl_droid_wrap.utils;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

import org.json.JSONObject;

import okhttp3.RequestBody;

/** Small helpers of the Wi-Fi personalize screen. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * True for any text that is neither null nor of length zero; text of only spaces counts as not
     * empty.
     */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** A request body of the JSON, like AccountNumberUtil.createRequestBody. */
    public static RequestBody createRequestBody(JSONObject json, String mediaType) {
        // Delegates, so both helpers build the body the same way.
        return AccountNumberUtil.createRequestBody(json, mediaType);
    }
}
