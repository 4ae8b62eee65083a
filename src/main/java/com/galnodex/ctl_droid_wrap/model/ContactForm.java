/*
 * A mutable form whose eight text fields start as empty strings and whose service address starts
 * null. Each field is read and written only through its own getter and setter, with no validation
 * or trimming.
 */
package com.galnodex.ctl_droid_wrap.model;

/** The notify-me request: who to tell and the service address where faster internet is awaited. */
public class ContactForm {
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    /**
     * Street, city, state and zip are stored apart from serviceAddress, and setting one side never
     * updates the other.
     */
    private String street = "";
    private String city = "";
    private String state = "";
    /**
     * The zip is text, so leading zeros are kept; for example, 02134 stays 02134 rather than
     * becoming 2134.
     */
    private String zip = "";
    private String phoneNumber = "";
    /**
     * Unlike the text fields, this starts null, so callers should check it before reading the
     * address.
     */
    private Address serviceAddress;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Address getServiceAddress() {
        return serviceAddress;
    }

    /**
     * Stores the reference it is given without copying it, so later changes to that Address object
     * show through this form.
     */
    public void setServiceAddress(Address serviceAddress) {
        this.serviceAddress = serviceAddress;
    }
}
