package com.galnodex.ctl_droid_wrap.model;

/** A postal address as the older address screens edit it: its street parts, city, state and ZIP. */
public class Address {
    private String street = "";
    private String houseNumber = "";
    private String streetDirection = "";
    private String streetName = "";
    private String streetType = "";
    private String trailingDirection = "";
    private String primaryLine = "";
    private String city = "";
    private String state = "";
    private String stateCode = "";
    private String zip = "";
    private boolean newConstruction;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getStreetDirection() {
        return streetDirection;
    }

    public void setStreetDirection(String streetDirection) {
        this.streetDirection = streetDirection;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetType() {
        return streetType;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public String getTrailingDirection() {
        return trailingDirection;
    }

    public void setTrailingDirection(String trailingDirection) {
        this.trailingDirection = trailingDirection;
    }

    public String getPrimaryLine() {
        return primaryLine;
    }

    public void setPrimaryLine(String primaryLine) {
        this.primaryLine = primaryLine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public boolean isNewConstruction() {
        return newConstruction;
    }

    public void setNewConstruction(boolean newConstruction) {
        this.newConstruction = newConstruction;
    }

    /** The free-form lines of an address that is neither a street nor a P.O. box. */
    private String addressLine1 = "";

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    private String addressLine2 = "";

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }
}
