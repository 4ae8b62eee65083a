/*
 * Gson request body holding a customer's contact details, service address and account number. It
 * has only the implicit no-argument constructor, so callers create it empty and fill it through
 * setters. Each field is serialized under its annotated name, which for the phone field differs
 * from the Java name.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Nothing here checks or formats the values: what a setter receives is what Gson writes, and a
 * field never set stays null.
 */
public class NotifyMeRequest {

    // Customer email
    @SerializedName("email")
    private String email;
    // Customer primary phone number
    @SerializedName("tn")
    private String phone;
    // Customer's service address - street address
    @SerializedName("serviceAddr1")
    private String serviceAddr1;
    //unit or apartment number if available
    @SerializedName("serviceAddr2")
    private String serviceAddr2;
    //city
    @SerializedName("serviceCity")
    private String serviceCity;
    //Customer zip code
    @SerializedName("serviceZip")
    private String serviceZip;
    //Customer state
    @SerializedName("serviceState")
    private String serviceState;
    //Customer first name
    @SerializedName("firstName")
    private String firstName;
    //Customer last name
    @SerializedName("lastName")
    private String lastName;
    //Customer account number
    @SerializedName("accountNumber")
    private String accountNumber;


    /**
     * Gson reads the fields directly, so these getters serve only Java callers.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the value sent under the JSON key tn.
     */
    public String getPhone() {
        return phone;
    }

    public String getServiceAddr1() {
        return serviceAddr1;
    }

    public String getServiceAddr2() {
        return serviceAddr2;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    public String getServiceState() {
        return serviceState;
    }

    public String getServiceZip() {
        return serviceZip;
    }

    /**
     * Setters overwrite without checks, so a second call keeps the later value.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets the value serialized under the key tn.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceAddr1(String serviceAddr1) {
        this.serviceAddr1 = serviceAddr1;
    }

    public void setServiceAddr2(String serviceAddr2) {
        this.serviceAddr2 = serviceAddr2;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public void setServiceZip(String serviceZip) {
        this.serviceZip = serviceZip;
    }
}
