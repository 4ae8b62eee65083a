/*
 * Screen events carry an integer code and an optional message. The factory always builds a
 * CodedEvent, and the ViewModel may set its cause afterwards.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

import app.ui.ErrorHolder;

/**
 * Interstitial 1 screen events description.
 */

public abstract class InterstitialEvent extends ErrorHolder {


    public static InterstitialEvent of(int what, String message) {
        return new CodedEvent(what, message);
    }

    public static class CodedEvent extends InterstitialEvent {
        public int code;
        String message;

        public CodedEvent(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
