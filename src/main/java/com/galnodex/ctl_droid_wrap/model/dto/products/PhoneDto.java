/*
 * Carries the phone section of a services response, filled from JSON by Gson through the
 * @SerializedName keys. Three ownership flags, the number, the package name and a string map of
 * higher phone products sit beside an isOwned flag that defaults to false. Setters let other code
 * adjust an instance after parsing.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PhoneDto {

    @SerializedName("ldOwnedIndicator")
    private boolean ldOwnedIndicator;

    @SerializedName("cvoipOwnedIndicator")
    private boolean cvoipOwnedIndicator;

    /**
     * Stored as received, with no formatting or validation; it is null when the key is missing.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("grandFatherPhoneOwnedIndicator")
    private boolean grandFatherPhoneOwnedIndicator;

    @SerializedName("phonePackage")
    private String phonePackage;

    /**
     * Null when the key is absent; the getter returns this same map, so edits by a caller change
     * this object.
     */
    @SerializedName("cmgntPhoneProductsHigherThanOwned")
    private HashMap<String, String> cmgntPhoneProductsHigherThanOwned;

    /**
     * As in InternetDto, the initializer applies because Gson runs the implicit no-argument
     * constructor. The accessors are isOwned() and setOwned().
     */
    @SerializedName("isOwned")
    private boolean isOwned = false;

    public HashMap<String, String> getCmgntPhoneProductsHigherThanOwned() {
        return cmgntPhoneProductsHigherThanOwned;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhonePackage() {
        return phonePackage;
    }

    public boolean isCvoipOwnedIndicator() {
        return cvoipOwnedIndicator;
    }

    public boolean isGrandFatherPhoneOwnedIndicator() {
        return grandFatherPhoneOwnedIndicator;
    }

    public boolean isLdOwnedIndicator() {
        return ldOwnedIndicator;
    }

    public boolean isOwned() {
        return isOwned;
    }

    public void setCmgntPhoneProductsHigherThanOwned(HashMap<String, String> cmgntPhoneProductsHigherThanOwned) {
        this.cmgntPhoneProductsHigherThanOwned = cmgntPhoneProductsHigherThanOwned;
    }

    public void setCvoipOwnedIndicator(boolean cvoipOwnedIndicator) {
        this.cvoipOwnedIndicator = cvoipOwnedIndicator;
    }

    public void setGrandFatherPhoneOwnedIndicator(boolean grandFatherPhoneOwnedIndicator) {
        this.grandFatherPhoneOwnedIndicator = grandFatherPhoneOwnedIndicator;
    }

    public void setLdOwnedIndicator(boolean ldOwnedIndicator) {
        this.ldOwnedIndicator = ldOwnedIndicator;
    }

    public void setOwned(boolean owned) {
        isOwned = owned;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhonePackage(String phonePackage) {
        this.phonePackage = phonePackage;
    }
}
