/*
 * Dialog event that carries an integer code and a bitmap icon, which stays null unless something
 * assigns it.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import android.graphics.Bitmap;

import app.ui.ErrorHolder;

public abstract class BelreNiaNiceWorkDialogEvent extends ErrorHolder {

    public static class DialogEventBuilder extends BelreNiaNiceWorkDialogEvent {
        public int code;
        Bitmap icon = null;

    }
}
