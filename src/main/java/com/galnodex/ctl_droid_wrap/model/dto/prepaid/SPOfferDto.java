/*
 * Maps one offer: its id, name, description and status, four prices and discounts, a product list,
 * a service address and a subscription. Gson binds each field by its SerializedName key. The class
 * computes nothing from the amounts, which are stored exactly as received.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SPOfferDto {
    @SerializedName("bundleDiscount")
    private double bundleDiscount;
    @SerializedName("bundlePrice")
    private double bundlePrice;
    @SerializedName("offerDescription")
    private String offerDescription;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("offerPrice")
    private double offerPrice;
    @SerializedName("offerStatus")
    private String offerStatus;
    @SerializedName("products")
    private List<SPProductDto> products;
    @SerializedName("serviceAddress")
    private SPServiceAddressDto SPServiceAddress;
    @SerializedName("specialDiscount")
    private double specialDiscount;
    @SerializedName("subscription")
    private SPSubscriptionDto SPSubscription;

    public double getBundleDiscount() {
        return bundleDiscount;
    }

    public double getBundlePrice() {
        return bundlePrice;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    /**
     * Returns the stored list itself, so changes through it affect this offer.
     */
    public List<SPProductDto> getProducts() {
        return products;
    }

    public SPServiceAddressDto getSPServiceAddress() {
        return SPServiceAddress;
    }

    public SPSubscriptionDto getSPSubscription() {
        return SPSubscription;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public void setBundleDiscount(double bundleDiscount) {
        this.bundleDiscount = bundleDiscount;
    }

    public void setBundlePrice(double bundlePrice) {
        this.bundlePrice = bundlePrice;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    /**
     * Stores the given list by reference without copying it.
     */
    public void setProducts(List<SPProductDto> products) {
        this.products = products;
    }

    public void setSPServiceAddress(SPServiceAddressDto SPServiceAddress) {
        this.SPServiceAddress = SPServiceAddress;
    }

    public void setSPSubscription(SPSubscriptionDto SPSubscription) {
        this.SPSubscription = SPSubscription;
    }

    public void setSpecialDiscount(double specialDiscount) {
        this.specialDiscount = specialDiscount;
    }
}
