/*
 * Holds one existing special discount: amounts, an id, an expiration date, and offer and code
 * strings, with a public no-argument constructor and plain accessors. There are no annotations, so
 * a mapper that matches by field name needs these names kept as they are.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;

public class DiscountBeanDto {

    private double discountAmount;
    /**
     * The id is an Integer rather than an int, so it stays null when unset, while the double
     * fields default to 0.0. Unboxing a null id into an int throws NullPointerException.
     */
    private Integer discountId;
    /**
     * newPrice, currentPrice and discountAmount are stored independently. Nothing here ties them
     * together; for example, currentPrice 50.0 and discountAmount 10.0 do not set newPrice to
     * 40.0.
     */
    private double newPrice;
    private double currentPrice;
    private ServerDateDto discountExpirationDate;
    private String offerName;
    private String discountCode;
    private String offerId;
    private String discountReason;

    /**
     * Lets reflective code create an empty instance and fill it field by field.
     */
    public DiscountBeanDto() {
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public ServerDateDto getDiscountExpirationDate() {
        return discountExpirationDate;
    }

    public Integer getDiscountId() {
        return discountId;
    }

    public String getDiscountReason() {
        return discountReason;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setDiscountExpirationDate(ServerDateDto discountExpirationDate) {
        this.discountExpirationDate = discountExpirationDate;
    }

    public void setDiscountId(Integer discountId) {
        this.discountId = discountId;
    }

    public void setDiscountReason(String discountReason) {
        this.discountReason = discountReason;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
