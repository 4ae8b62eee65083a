/*
 * Update carries one add-account outcome: loading flag, numeric state, CPNI flag, message and the
 * inherited cause.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import app.ui.ErrorHolder;

public class AddAccountResult extends ErrorHolder {


    public static class Update extends AddAccountResult {

        boolean loading = false;
        int state;
        boolean hasCpniProducts = false;
        String message;
    }

}
