package com.galnodex.ctl_droid_wrap.model;

import bc.a_2;
import bc.c_2;

/**
 * Contact numbers mapped from JSON keys given in the c_2 annotations; each field is also marked
 * with a_2.
 */
public class PhoneNoBean {

    @c_2("direcTvCallUs")
    @a_2
    private String direcTvCallUs;

    @c_2("moveService")
    @a_2
    private String moveService;

    @c_2("noProductsCallUs")
    @a_2
    private String noProductsCallUs;

    @c_2("phone")
    @a_2
    private String phone;

    @c_2("prismTV")
    @a_2
    private String prismTV;

    @c_2("prismTvCallUs")
    @a_2
    private String prismTvCallUs;

    @c_2("belreNiaCustomerCare")
    @a_2
    private String belreNiaCustomerCare;
    /**
     * This key starts with an uppercase letter, unlike its neighbours, so the JSON name must match
     * "SimplePayCallUS" exactly.
     */
    @c_2("SimplePayCallUS")
    @a_2

    private String SimplePayCallUS;
    @c_2("simplePayPhone")
    @a_2

    private String simplePayPhone;
    @c_2("simplePayPostPaid")
    @a_2

    private String simplePayPostPaid;
    @c_2("simplePayPrePaid")
    @a_2
    private String simplePayPrePaid;
    @c_2("supportBilling")
    @a_2

    private String supportBilling;
    @c_2("supportInternet")
    @a_2
    private String supportInternet;

    @c_2("supportPhone")
    @a_2
    private String supportPhone;

    @c_2("supportPrismTV")
    @a_2
    private String supportPrismTV;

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
     * The field is assigned without "this." because its name differs from the parameter only by
     * the capital first letter.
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
