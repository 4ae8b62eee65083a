/*
 * Update carries one save step to the fragment: loading flag, result code (4 success, 1 error, 0
 * otherwise), server message, update type, plus the inherited error cause.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

import app.ui.ErrorHolder;

import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;

public abstract class AlternateTnState extends ErrorHolder {


    public static class Update extends AlternateTnState {
        int code;
        String message;

        AlternativeNumbers.UpdateType updateType;

        boolean loading = false;


        public Update() {

        }
    }
}
