package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import android.graphics.Bitmap;

/**
 * View state of the nice-work screen. The view model fills one ContentState with the network
 * details and posts it with the step the screen is to show.
 */
public abstract class BelreNiaNiceWorkState {

    /**
     * The network details. state: 1 = details loaded, 2 = signed out, 3 = signed in, 4 = details
     * reloaded with the QR code for printing.
     */
    public static class ContentState extends BelreNiaNiceWorkState {
        /**
         * One of 1 to 4, as listed above; no other value is defined.
         */
        public int state;
        public Bitmap qrBitmap;
        public int ssidCount;
        public String firstSsidName;
        public String secondSsidName;
        public String wirelessKey;
        public boolean eligibleForBelreNia;
        /**
         * Starts true, so the message shows unless the view model turns it off.
         */
        public boolean assiaMessageVisible = true;
        public String assiaEnabledMessage;
        public String assiaDisabledMessage;
    }
}
