package com.galnodex.ctl_droid_wrap.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/** Text spans of the older screens, e.g. a smaller dollar sign before an amount. */
public final class SpanUtils {
    private static final SpanUtils INSTANCE = new SpanUtils();

    private SpanUtils() {
    }

    public static SpanUtils getInstance() {
        return INSTANCE;
    }

    /** Draws each occurrence of part in text at the given share of the text size. */
    public SpannableString scaleSubstring(String text, String part, float proportion) {
        SpannableString spannable = new SpannableString(text);
        if (text == null || part == null || part.isEmpty()) {
            return spannable;
        }
        int start = text.indexOf(part);
        while (start >= 0) {
            spannable.setSpan(new RelativeSizeSpan(proportion), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(part, start + part.length());
        }
        return spannable;
    }
}
