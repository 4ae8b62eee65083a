/*
 * Describes one product with its offer, family, type, price, tax and a list of SPAttributeDto
 * attributes, with Gson filling the fields from the keys named in each @SerializedName. Text
 * fields stay null when their key is missing, while the two amounts are primitives.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SPProductDto {

    /**
     * Null when "attributes" is missing; the getter returns this same list rather than a copy.
     */
    @SerializedName("attributes")
    private List<SPAttributeDto> attributes;

    @SerializedName("productFamily")
    private String productFamily;

    @SerializedName("productId")
    private String productId;

    @SerializedName("productName")
    private String productName;

    @SerializedName("productOfferId")
    private String productOfferId;

    @SerializedName("productOfferName")
    private String productOfferName;

    /**
     * A primitive double, so when "productPrice" is absent Gson leaves it at 0.0, and a missing
     * price looks the same to callers as a price of zero.
     */
    @SerializedName("productPrice")
    private double productPrice;

    @SerializedName("productType")
    private String productType;

    /**
     * Follows the same rule as productPrice: an absent "taxAmount" reads as 0.0. Nothing here adds
     * tax to price, so a total such as 10.0 plus 0.8 giving 10.8 must be computed by the caller.
     */
    @SerializedName("taxAmount")
    private double taxAmount;

    public List<SPAttributeDto> getAttributes() {
        return attributes;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOfferId() {
        return productOfferId;
    }

    public String getProductOfferName() {
        return productOfferName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductType() {
        return productType;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setAttributes(List<SPAttributeDto> attributes) {
        this.attributes = attributes;
    }

    public void setProductFamily(String productFamily) {
        this.productFamily = productFamily;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOfferId(String productOfferId) {
        this.productOfferId = productOfferId;
    }

    public void setProductOfferName(String productOfferName) {
        this.productOfferName = productOfferName;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }


}
