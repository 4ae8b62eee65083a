/*
 * Gson model for support phone numbers read from the JSON keys CRIS, ENSEMBLE and BELRENIA, each
 * parsed into a PhoneNoBean.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

public class CallUsModel {


    /**
     * A key missing from the JSON leaves its field null, so each getter may return null and
     * callers must check.
     */
    @SerializedName("CRIS")
    private PhoneNoBean CRISPhoneNo;
    @SerializedName("ENSEMBLE")
    private PhoneNoBean EnsemblePhoneNo;
    @SerializedName("BELRENIA")
    private PhoneNoBean belreNiaPhoneNumber;

    public PhoneNoBean getCRISPhoneNo() {
        return CRISPhoneNo;
    }

    public PhoneNoBean getEnsemblePhoneNo() {
        return EnsemblePhoneNo;
    }

    public PhoneNoBean getBelreNiaPhoneNumber() {
        return belreNiaPhoneNumber;
    }

    public void setCRISPhoneNo(PhoneNoBean CRISPhoneNo) {
        this.CRISPhoneNo = CRISPhoneNo;
    }

    public void setEnsemblePhoneNo(PhoneNoBean ensemblePhoneNo) {
        EnsemblePhoneNo = ensemblePhoneNo;
    }

    public void setBelreNiaPhoneNumber(PhoneNoBean belreNiaPhoneNumber) {
        this.belreNiaPhoneNumber = belreNiaPhoneNumber;
    }
}
