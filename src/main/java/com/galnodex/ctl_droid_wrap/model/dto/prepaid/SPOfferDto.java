package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import bc.JsonKey;

import java.util.List;

/**
 * Maps a prepaid offer; the price and discount fields are primitive doubles that read 0.0 when
 * absent.
 */
public class SPOfferDto {
    @JsonKey("bundleDiscount")
    private double bundleDiscount;
    @JsonKey("bundlePrice")
    private double bundlePrice;
    @JsonKey("offerDescription")
    private String offerDescription;
    @JsonKey("offerId")
    private String offerId;
    @JsonKey("offerName")
    private String offerName;
    @JsonKey("offerPrice")
    private double offerPrice;
    @JsonKey("offerStatus")
    private String offerStatus;
    /**
     * Stays null rather than empty when "products" is missing.
     */
    @JsonKey("products")
    private List<SPProductDto> products;
    @JsonKey("serviceAddress")
    private SPServiceAddressDto SPServiceAddress;
    @JsonKey("specialDiscount")
    private double specialDiscount;
    @JsonKey("subscription")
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
