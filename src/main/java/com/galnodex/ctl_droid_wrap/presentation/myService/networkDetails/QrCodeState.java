/*
 * Display-path QR result; status defaults to 1, and the fragment draws only status 4.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import android.graphics.Bitmap;

public class QrCodeState{

    public static class QrCodeLoaded extends QrCodeState {
        public int status = 1;
        Bitmap bitmap;
    }
}
