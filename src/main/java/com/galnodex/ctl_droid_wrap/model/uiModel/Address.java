/*
 * Holds a postal or street address as separate string parts and builds display strings from them.
 * The three display builders each join a first line, city, state and zip into two lines through
 * formatText and TextHelper.toTitleCase, but draw on different fields. Several getters write
 * fields as a side effect: getPrimaryLine and getAddressLine1 fill each other's empty value, and
 * the getFormated methods overwrite addressLine1 and addressLine2. The order of calls therefore
 * changes what later reads return.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import app.util.TextHelper;

import android.text.TextUtils;

public class Address {
    /**
     * Each Address builds its own TextHelper, which setStringUtils can swap out; all three display
     * builders use it for title casing.
     */
    TextHelper stringUtils = new TextHelper();
    /**
     * Defaults to STREET_ADDRESS; nothing in this class reads mailType or isPostalAddress when
     * building the display strings.
     */
    MailType mailType = MailType.STREET_ADDRESS;
    String primaryLine = "";
    String addressLine1 = "";
    String addressLine2 = "";
    String streetAddress = "";
    String stateProvince = "";
    String postalCode = "";
    String country = "";
    boolean isPostalAddress = false;
    String streetName = "";
    boolean newAddressIndr = false;
    String aptDesignator = "";
    String attention = "";
    String secondaryLine = "";
    boolean cancelVisibility = false;
    String houseNo = "";
    String stDirection = "";
    String streetType = "";
    String trailingDir = "";
    String aptNm = "";
    String poBox = "";
    String city = "";
    String stateCode = "";
    String zip = "";
    String zip4 = "";

    /**
     * Returns the input followed by ", " when requireComma is true, or by " " otherwise. Null or
     * empty input returns "", so a missing part adds no separator. For example, "Denver" with a
     * comma gives "Denver, ", and "" gives "".
     */
    String formatText(final String inputString, final boolean requireComma) {
        String spaceChar;
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        final StringBuilder formattedString = new StringBuilder(inputString);
        if (requireComma) {
            spaceChar = ", ";
        } else {
            spaceChar = " ";
        }
        formattedString.append(spaceChar);
        return formattedString.toString();
    }

    /**
     * Joins the primary line, a line break, the city with a comma, then the state and zip, each
     * followed by a space. With "12 main st", "denver", "co" and "80202", the text before title
     * casing is "12 main st \ndenver,  CO 80202 ". There are two spaces after the comma: the
     * comma's own space plus the joining space. stateCode must be non-null, because toLowerCase
     * runs before the empty check.
     */
    public String getAccountMailingAddress() {
        return stringUtils.toTitleCase(formatText(stringUtils.toTitleCase(getPrimaryLine()), false)) + "\n" + stringUtils
                .toTitleCase(formatText(stringUtils.toTitleCase(city), true)) + " " + formatText(stateCode.toLowerCase(),
                false).toUpperCase() + "" + formatText(zip, false);
    }

    /**
     * Same layout as the mailing address, except the state is upper-cased without first being
     * lower-cased and the zip also passes through toTitleCase. A null stateCode reaches
     * formatText, which turns it into "".
     */
    public String getAccountServiceAddress() {
        return stringUtils.toTitleCase(formatText(stringUtils.toTitleCase(getPrimaryLine()), false)) + "\n" + stringUtils
                .toTitleCase(formatText(stringUtils.toTitleCase(city), true)) + " " + formatText(stateCode, false)
                .toUpperCase() + "" + stringUtils.toTitleCase(formatText(zip, false));
    }

    /**
     * When addressLine1 is empty and primaryLine is not, copies primaryLine into addressLine1. The
     * copy stays even if primaryLine changes later.
     */
    public String getAddressLine1() {
        if (TextUtils.isEmpty(addressLine1) && !TextUtils.isEmpty(primaryLine)) {
            addressLine1 = primaryLine;
        }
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

    public String getCountry() {
        return country;
    }

    /**
     * Rebuilds addressLine1 from the house number, street name and apartment designator, skipping
     * empty parts, and overwrites any earlier value. For example, "12", "Main St" and "" give "12
     * Main St " with a trailing space.
     */
    public String getFormatedAddressLine1() {
        StringBuilder addressLine1Temp = new StringBuilder();
        if (!TextUtils.isEmpty(houseNo)) {
            addressLine1Temp.append(houseNo).append(" ");
        }
        if (!TextUtils.isEmpty(streetName)) {
            addressLine1Temp.append(streetName).append(" ");
        }
        if (!TextUtils.isEmpty(aptDesignator)) {
            addressLine1Temp.append(aptDesignator);
        }

        addressLine1 = addressLine1Temp.toString();
        return addressLine1;
    }

    /**
     * Rebuilds and overwrites addressLine2 as the city plus ", ", followed by the caller's already
     * formatted state and zip text. City "Denver" with "CO 80202" gives "Denver, CO 80202"; an
     * empty city leaves only the second part.
     */
    public String getFormatedAddressLine2(final String stateZipFormat) {
        StringBuilder addressLine2Temp = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            addressLine2Temp.append(city).append(", ");
        }
        if (!TextUtils.isEmpty(stateZipFormat)) {
            addressLine2Temp.append(stateZipFormat);
        }

        addressLine2 = addressLine2Temp.toString();
        return addressLine2;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public MailType getMailType() {
        return mailType;
    }

    public String getPoBox() {
        return poBox;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Uses getAddressLine1, stateProvince and postalCode instead of the primary line, stateCode
     * and zip, so it may fill addressLine1 from primaryLine as a side effect.
     */
    public String getPrepaidServiceAddress() {
        return stringUtils.toTitleCase(formatText(stringUtils.toTitleCase(getAddressLine1()), false)) + "\n" + stringUtils
                .toTitleCase(formatText(stringUtils.toTitleCase(city), true)) + " " + formatText(stateProvince, false)
                .toUpperCase() + "" + formatText(postalCode, false);
    }

    /**
     * Mirrors getAddressLine1 by filling an empty primaryLine from addressLine1, so the mailing
     * and service builders still show a first line when only addressLine1 was set.
     */
    public String getPrimaryLine() {
        if (TextUtils.isEmpty(primaryLine) && !TextUtils.isEmpty(addressLine1)) {
            primaryLine = addressLine1;
        }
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

    public String getStateProvince() {
        return stateProvince;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetType() {
        return streetType;
    }

    public TextHelper getStringUtils() {
        return stringUtils;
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

    public boolean isPostalAddress() {
        return isPostalAddress;
    }

    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAptDesignator(final String aptDesignator) {
        this.aptDesignator = aptDesignator;
    }

    public void setAptNm(final String aptNm) {
        this.aptNm = aptNm;
    }

    public void setAttention(final String attention) {
        this.attention = attention;
    }

    public void setCancelVisibility(final boolean cancelVisibility) {
        this.cancelVisibility = cancelVisibility;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setHouseNo(final String houseNo) {
        this.houseNo = houseNo;
    }

    public void setMailType(final MailType mailType) {
        this.mailType = mailType;
    }

    public void setNewAddressIndr(final boolean newAddressIndr) {
        this.newAddressIndr = newAddressIndr;
    }

    public void setPoBox(final String poBox) {
        this.poBox = poBox;
    }

    public void setPostalAddress(final boolean isPostalAddress) {
        this.isPostalAddress = isPostalAddress;
    }

    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPrimaryLine(final String primaryLine) {
        this.primaryLine = primaryLine;
    }

    public void setSecondaryLine(final String secondaryLine) {
        this.secondaryLine = secondaryLine;
    }

    public void setStDirection(final String stDirection) {
        this.stDirection = stDirection;
    }

    public void setStateCode(final String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateProvince(final String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public void setStreetAddress(final String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setStreetName(final String streetName) {
        this.streetName = streetName;
    }

    public void setStreetType(final String streetType) {
        this.streetType = streetType;
    }

    public void setStringUtils(final TextHelper stringUtils) {
        this.stringUtils = stringUtils;
    }

    public void setTrailingDir(final String trailingDir) {
        this.trailingDir = trailingDir;
    }

    public void setZip(final String zip) {
        this.zip = zip;
    }

    public void setZip4(final String zip4) {
        this.zip4 = zip4;
    }

    public enum MailType {
        STREET_ADDRESS,
        PO_BOX
    }
}
