/*
 * Update result read by the dialog. The data subclass carries status, loading, message and flow;
 * the error cause comes from ErrorHolder.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;

import app.ui.ErrorHolder;

public abstract class MailingAddressResult extends ErrorHolder {

    public static class MailingAddressResultData extends MailingAddressResult {
        public String message;
        public int status;
        public boolean loading = false;
        public PaperlessFlow flow;
    }


}
