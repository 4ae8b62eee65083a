/*
 * Gson-mapped container for three sets of prompt and UI messages, one each for when a paper bill
 * fee applies, does not apply, or is unknown.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class PaperBillFee {

        @SerializedName("doesApply")
            private PaperBillFeeMessages doesApplyFee;

        @SerializedName("doesNotApply")
            private PaperBillFeeMessages doesNotApplyFee;

        @SerializedName("unknown")
           private PaperBillFeeMessages unknownFee;

    public PaperBillFeeMessages getDoesApplyFee() {
        return doesApplyFee;
    }

    public PaperBillFeeMessages getDoesNotApplyFee() {
        return doesNotApplyFee;
    }

    public PaperBillFeeMessages getUnknownFee() {
        return unknownFee;
    }

    public void setDoesApplyFee(PaperBillFeeMessages doesApplyFee) {
        this.doesApplyFee = doesApplyFee;
    }

    public void setDoesNotApplyFee(PaperBillFeeMessages doesNotApplyFee) {
        this.doesNotApplyFee = doesNotApplyFee;
    }

    public void setUnknownFee(PaperBillFeeMessages unknownFee) {
        this.unknownFee = unknownFee;
    }
}
