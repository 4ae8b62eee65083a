/*
 * Holds a billing address as Gson reads it from JSON. The address comes both as separate parts
 * (houseNo, stDirection, streetName, streetType, trailingDir, aptNm, aptDesignator, city,
 * stateCode, zip, zip4, poBox, attention) and as prebuilt lines (addressLine1, addressLine2,
 * primaryLine, secondaryLine). Nothing here composes the lines from the parts or checks that the
 * two forms agree, so callers choose which form to read. Every field is a string except two
 * booleans, and a key absent from the payload leaves its string null.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

public class BillingAddressDto {

    /**
     * attention and poBox are held as separate strings; this class folds neither into the address
     * lines.
     */
    @SerializedName("attention")
    private String attention;

    @SerializedName("poBox")
    private String poBox;

    @SerializedName("houseNo")
    private String houseNo;

    @SerializedName("stDirection")
    private String stDirection;

    @SerializedName("streetName")
    private String streetName;

    @SerializedName("streetType")
    private String streetType;

    @SerializedName("trailingDir")
    private String trailingDir;

    @SerializedName("aptNm")
    private String aptNm;

    @SerializedName("aptDesignator")
    private String aptDesignator;

    @SerializedName("city")
    private String city;

    @SerializedName("stateCode")
    private String stateCode;

    /**
     * zip and zip4 are strings, so leading zeros in the payload are kept; a numeric type would
     * drop them.
     */
    @SerializedName("zip")
    private String zip;

    @SerializedName("zip4")
    private String zip4;

    /**
     * The false initializer equals the primitive default. It only matters in that Gson, when it
     * uses the implicit no-argument constructor, leaves the field false if the key is absent.
     */
    @SerializedName("cancelVisibility")
    private boolean cancelVisibility = false;

    /**
     * This field is read and written through isNewAddressIndr and setNewAddressIndr. As a
     * primitive, it reads false both when the key is missing and when the payload sends false.
     */
    @SerializedName("newAddressIndr")
    private boolean newAddressIndr;

    /**
     * addressLine1 and addressLine2 are independent of primaryLine and secondaryLine; setting one
     * pair through its setters does not update the other.
     */
    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("secondaryLine")
    private String secondaryLine;

    @SerializedName("primaryLine")
    private String primaryLine;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAptDesignator() {
        return aptDesignator;
    }

    public String getAptNm() {
        return aptNm;
    }

    public String getAttention() {
        return attention;
    }

    public String getCity() {
        return city;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getPoBox() {
        return poBox;
    }

    public String getPrimaryLine() {
        return primaryLine;
    }

    public String getSecondaryLine() {
        return secondaryLine;
    }

    public String getStDirection() {
        return stDirection;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getTrailingDir() {
        return trailingDir;
    }

    public String getZip() {
        return zip;
    }

    public String getZip4() {
        return zip4;
    }

    public boolean isCancelVisibility() {
        return cancelVisibility;
    }

    public boolean isNewAddressIndr() {
        return newAddressIndr;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAptDesignator(String aptDesignator) {
        this.aptDesignator = aptDesignator;
    }

    public void setAptNm(String aptNm) {
        this.aptNm = aptNm;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    /**
     * Apart from Gson's reflective assignment, this setter is the only way the private
     * cancelVisibility changes after construction.
     */
    public void setCancelVisibility(boolean cancelVisibility) {
        this.cancelVisibility = cancelVisibility;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setNewAddressIndr(boolean newAddressIndr) {
        this.newAddressIndr = newAddressIndr;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public void setPrimaryLine(String primaryLine) {
        this.primaryLine = primaryLine;
    }

    public void setSecondaryLine(String secondaryLine) {
        this.secondaryLine = secondaryLine;
    }

    public void setStDirection(String stDirection) {
        this.stDirection = stDirection;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public void setTrailingDir(String trailingDir) {
        this.trailingDir = trailingDir;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setZip4(String zip4) {
        this.zip4 = zip4;
    }
}
