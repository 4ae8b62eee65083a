/*
 * Print-path QR result; the fragment prints a LoadedState only when its status is 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import android.graphics.Bitmap;

public class NetworkState {

    public static class LoadedState extends NetworkState {
        Bitmap bitmap;
        boolean isLoading = false;
        boolean isFailed = false;
        boolean isCancelled = false;
        int status;
    }

}
