/*
 * Aggregates a customer's products: internet, phone and add-on lists, shop and hasMultipleTNs
 * flags, two API call statuses, a myaActions list, a failure message and a smartNidIdentifier.
 * Each value is stored and returned as given. Lists start empty, and the statuses start at
 * NOT_INVOKED until a caller records another status.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import java.util.ArrayList;

import app.network.api.CallStatus;

public class Products {

    ArrayList<InternetProduct> internetProducts = new ArrayList<>();
    ArrayList<PhoneProduct> phoneProducts = new ArrayList<>();
    ArrayList<AddOnsProduct> addOns = new ArrayList<>();
    boolean hasMultipleTNs = false;
    boolean canShopIndicator = false;
    /**
     * Both statuses begin at NOT_INVOKED and change only through their setters.
     */
    private CallStatus myServiceAPIStatus = CallStatus.NOT_INVOKED;
    private CallStatus mUpgradeEligibilityApiStatus = CallStatus.NOT_INVOKED;
    ArrayList<String> myaActions = new ArrayList<>();
    /**
     * Empty until set; nothing here ties it to either status.
     */
    private String apiFailureMessage = "";
    /**
     * Starts at -1, rather than the int default of 0, until a caller sets it.
     */
    private int smartNidIdentifier = -1;

    public ArrayList<AddOnsProduct> getAddOns() {
        return addOns;
    }

    public String getApiFailureMessage() {
        return apiFailureMessage;
    }

    /**
     * List getters return the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<InternetProduct> getInternetProducts() {
        return internetProducts;
    }

    public CallStatus getMyServiceAPIStatus() {
        return myServiceAPIStatus;
    }

    public ArrayList<String> getMyaActions() {
        return myaActions;
    }

    public ArrayList<PhoneProduct> getPhoneProducts() {
        return phoneProducts;
    }

    public int getSmartNidIdentifier() {
        return smartNidIdentifier;
    }

    public CallStatus getUpgradeEligibilityApiStatus() {
        return mUpgradeEligibilityApiStatus;
    }

    public boolean isCanShopIndicator() {
        return canShopIndicator;
    }

    public boolean isHasMultipleTNs() {
        return hasMultipleTNs;
    }

    public void setAddOns(ArrayList<AddOnsProduct> addOns) {
        this.addOns = addOns;
    }

    public void setApiFailureMessage(String apiFailureMessage) {
        this.apiFailureMessage = apiFailureMessage;
    }

    public void setCanShopIndicator(boolean canShopIndicator) {
        this.canShopIndicator = canShopIndicator;
    }

    public void setHasMultipleTNs(boolean hasMultipleTNs) {
        this.hasMultipleTNs = hasMultipleTNs;
    }

    /**
     * List setters keep the caller's reference and accept null, which replaces the empty default.
     */
    public void setInternetProducts(ArrayList<InternetProduct> internetProducts) {
        this.internetProducts = internetProducts;
    }

    public void setMyServiceAPIStatus(CallStatus myServiceAPIStatus) {
        this.myServiceAPIStatus = myServiceAPIStatus;
    }

    public void setMyaActions(ArrayList<String> myaActions) {
        this.myaActions = myaActions;
    }

    public void setPhoneProducts(ArrayList<PhoneProduct> phoneProducts) {
        this.phoneProducts = phoneProducts;
    }

    public void setSmartNidIdentifier(int smartNidIdentifier) {
        this.smartNidIdentifier = smartNidIdentifier;
    }

    /**
     * Writes the m-prefixed field; the accessor pair drops the prefix.
     */
    public void setUpgradeEligibilityApiStatus(CallStatus upgradeEligibilityApiStatus) {
        mUpgradeEligibilityApiStatus = upgradeEligibilityApiStatus;
    }
}
