/*
 * WebView whose constructor swaps in a configuration context built from an empty Configuration on
 * API levels 21 and 22. On every other level the caller's context is passed through unchanged.
 */
package com.galnodex.ctl_droid_wrap.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }
    /**
     * This method is static because it runs inside the super() call of the constructor, where
     * instance methods cannot yet be used.
     */
    private static Context createCompatContext(Context context) {
        final int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 21 && apiLevel < 23) {
            context = context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
