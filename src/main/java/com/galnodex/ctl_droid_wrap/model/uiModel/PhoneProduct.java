/*
 * Mutable bean describing one phone product: name, ownership, contact number, package, several
 * ownership indicators and the connected-voice offer details. Strings start empty and flags start
 * false, so an untouched instance reads as unnamed and not owned. Values go in and out unchanged
 * through getters and setters, and no field is derived from another.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class PhoneProduct {
    String name = "";
    /**
     * The only private field; the rest are package-private, so same-package code can write them
     * without the setters.
     */
    private boolean isOwned = false;
    String contactNumber = "";
    boolean ldOwnedIndicator = false;
    boolean cvoipOwnedIndicator = false;
    String phonePackage = "";
    boolean grandFatherPhoneOwnedIndicator = false;

    /**
     * These four connected-voice fields are set independently, so a false hasConnectedVoice does
     * not clear the offer name or number.
     */
    boolean hasConnectedVoice = false;
    String connectedVoiceOfferName = "";
    String connectedVoicePhoneNumber = "";
    boolean connectedVoiceOrderingEligibility = false;

    public String getConnectedVoiceOfferName() {
        return connectedVoiceOfferName;
    }

    public String getConnectedVoicePhoneNumber() {
        return connectedVoicePhoneNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhonePackage() {
        return phonePackage;
    }

    public boolean isConnectedVoiceOrderingEligibility() {
        return connectedVoiceOrderingEligibility;
    }

    public boolean isCvoipOwnedIndicator() {
        return cvoipOwnedIndicator;
    }

    public boolean isGrandFatherPhoneOwnedIndicator() {
        return grandFatherPhoneOwnedIndicator;
    }

    /**
     * Bean-style getter for hasConnectedVoice, named by putting is in front of the field name.
     */
    public boolean isHasConnectedVoice() {
        return hasConnectedVoice;
    }

    public boolean isLdOwnedIndicator() {
        return ldOwnedIndicator;
    }

    public boolean isOwned() {
        return isOwned;
    }

    /**
     * String setters store whatever they receive, null included, which replaces the empty default
     * and makes the matching getter return null.
     */
    public void setConnectedVoiceOfferName(String connectedVoiceOfferName) {
        this.connectedVoiceOfferName = connectedVoiceOfferName;
    }

    public void setConnectedVoiceOrderingEligibility(boolean connectedVoiceOrderingEligibility) {
        this.connectedVoiceOrderingEligibility = connectedVoiceOrderingEligibility;
    }

    public void setConnectedVoicePhoneNumber(String connectedVoicePhoneNumber) {
        this.connectedVoicePhoneNumber = connectedVoicePhoneNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCvoipOwnedIndicator(boolean cvoipOwnedIndicator) {
        this.cvoipOwnedIndicator = cvoipOwnedIndicator;
    }

    public void setGrandFatherPhoneOwnedIndicator(boolean grandFatherPhoneOwnedIndicator) {
        this.grandFatherPhoneOwnedIndicator = grandFatherPhoneOwnedIndicator;
    }

    public void setHasConnectedVoice(boolean hasConnectedVoice) {
        this.hasConnectedVoice = hasConnectedVoice;
    }

    public void setLdOwnedIndicator(boolean ldOwnedIndicator) {
        this.ldOwnedIndicator = ldOwnedIndicator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwned(boolean owned) {
        isOwned = owned;
    }

    public void setPhonePackage(String phonePackage) {
        this.phonePackage = phonePackage;
    }
}
