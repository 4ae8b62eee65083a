/*
 * Plain Gson model of contact phone numbers, with one String field per JSON key, a getter and
 * setter for each, and no other logic. Every field carries Expose, so it is still read and written
 * when Gson is built to skip fields that lack that annotation.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact numbers mapped from JSON keys given in the SerializedName annotations; each field is also marked
 * with Expose.
 */
public class PhoneNoBean {

    /**
     * SerializedName fixes the JSON key, so a Java field can be renamed freely, but the key text,
     * including its casing as in "direcTvCallUs", must match the payload exactly.
     */
    @SerializedName("direcTvCallUs")
    @Expose
    private String direcTvCallUs;

    @SerializedName("moveService")
    @Expose
    private String moveService;

    @SerializedName("noProductsCallUs")
    @Expose
    private String noProductsCallUs;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("prismTV")
    @Expose
    private String prismTV;

    @SerializedName("prismTvCallUs")
    @Expose
    private String prismTvCallUs;

    /**
     * The key is used as it stands; a payload that spells it differently leaves this field null.
     */
    @SerializedName("belreNiaCustomerCare")
    @Expose
    private String belreNiaCustomerCare;
    /**
     * This key and its field start with an upper-case letter, unlike the others; the getter and
     * setter are still named getSimplePayCallUS and setSimplePayCallUS.
     */
    @SerializedName("SimplePayCallUS")
    @Expose

    private String SimplePayCallUS;
    /**
     * The blank lines between Expose and the field do not matter; both annotations still apply to
     * the next declaration.
     */
    @SerializedName("simplePayPhone")
    @Expose

    private String simplePayPhone;
    @SerializedName("simplePayPostPaid")
    @Expose

    private String simplePayPostPaid;
    @SerializedName("simplePayPrePaid")
    @Expose
    private String simplePayPrePaid;
    @SerializedName("supportBilling")
    @Expose

    private String supportBilling;
    @SerializedName("supportInternet")
    @Expose
    private String supportInternet;

    @SerializedName("supportPhone")
    @Expose
    private String supportPhone;

    @SerializedName("supportPrismTV")
    @Expose
    private String supportPrismTV;

    /**
     * Each getter returns null when its key was absent from the parsed JSON, since Gson leaves
     * such fields at their default value.
     */
    public String getDirecTvCallUs() {
        return direcTvCallUs;
    }

    public String getMoveService() {
        return moveService;
    }

    public String getNoProductsCallUs() {
        return noProductsCallUs;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrismTV() {
        return prismTV;
    }

    public String getPrismTvCallUs() {
        return prismTvCallUs;
    }

    public String getBelreNiaCustomerCare() {
        return belreNiaCustomerCare;
    }

    public String getSimplePayCallUS() {
        return SimplePayCallUS;
    }

    public String getSimplePayPhone() {
        return simplePayPhone;
    }

    public String getSimplePayPostPaid() {
        return simplePayPostPaid;
    }

    public String getSimplePayPrePaid() {
        return simplePayPrePaid;
    }

    public String getSupportBilling() {
        return supportBilling;
    }

    public String getSupportInternet() {
        return supportInternet;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getSupportPrismTV() {
        return supportPrismTV;
    }

    /**
     * Setters store the given value as is, with no null or format check.
     */
    public void setDirecTvCallUs(String direcTvCallUs) {
        this.direcTvCallUs = direcTvCallUs;
    }

    public void setMoveService(String moveService) {
        this.moveService = moveService;
    }

    public void setNoProductsCallUs(String noProductsCallUs) {
        this.noProductsCallUs = noProductsCallUs;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrismTV(String prismTV) {
        this.prismTV = prismTV;
    }

    public void setPrismTvCallUs(String prismTvCallUs) {
        this.prismTvCallUs = prismTvCallUs;
    }

    public void setBelreNiaCustomerCare(String belreNiaCustomerCare) {
        this.belreNiaCustomerCare = belreNiaCustomerCare;
    }

    /**
     * No this prefix is needed here because the parameter differs from the field SimplePayCallUS
     * in the case of its first letter.
     */
    public void setSimplePayCallUS(String simplePayCallUS) {
        SimplePayCallUS = simplePayCallUS;
    }

    public void setSimplePayPhone(String simplePayPhone) {
        this.simplePayPhone = simplePayPhone;
    }

    public void setSimplePayPostPaid(String simplePayPostPaid) {
        this.simplePayPostPaid = simplePayPostPaid;
    }

    public void setSimplePayPrePaid(String simplePayPrePaid) {
        this.simplePayPrePaid = simplePayPrePaid;
    }

    public void setSupportBilling(String supportBilling) {
        this.supportBilling = supportBilling;
    }

    public void setSupportInternet(String supportInternet) {
        this.supportInternet = supportInternet;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setSupportPrismTV(String supportPrismTV) {
        this.supportPrismTV = supportPrismTV;
    }
}
