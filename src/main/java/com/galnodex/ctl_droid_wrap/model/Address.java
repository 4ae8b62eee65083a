package com.galnodex.ctl_droid_wrap.model;

/** A postal address as the older address screens edit it: its street parts, city, state and ZIP. */
public class Address implements Cloneable {
    /**
     * Every text field starts empty rather than null, so a new address can be read at once.
     * Setters may still store null, which isBlank treats as empty.
     */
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

    /** The P.O. box line of a P.O. box address (its number is in boxNumber). */
    private String poBox = "";

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    private String boxNumber = "";

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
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

    /** The same as getPoBox / getBoxNumber / getAddressLine1 / getAddressLine2 (the paper bill screen's names). */
    public String getPoBoxLine1() {
        return getPoBox();
    }

    public void setPoBoxLine1(String line) {
        setPoBox(line);
    }

    public String getPoBoxLine2() {
        return getBoxNumber();
    }

    public void setPoBoxLine2(String line) {
        setBoxNumber(line);
    }

    public String getAlternateLine1() {
        return getAddressLine1();
    }

    public void setAlternateLine1(String line) {
        setAddressLine1(line);
    }

    public String getAlternateLine2() {
        return getAddressLine2();
    }

    public void setAlternateLine2(String line) {
        setAddressLine2(line);
    }

    /**
     * The address as one text: its first lines (the P.O. box, the free-form lines, or the
     * street line built from its parts), then "city, state zip".
     */
    public String getDisplayText() {
        StringBuilder text = new StringBuilder();
        // Only one kind of first line is used, in this order: P.O. box, free-form lines,
        // primaryLine, then the street parts. A filled poBox hides any street fields that are also
        // set.
        if (!isBlank(poBox)) {
            append(text, poBox + (isBlank(boxNumber) ? "" : " " + boxNumber));
        } else if (!isBlank(addressLine1)) {
            append(text, addressLine1);
            append(text, addressLine2);
        } else if (!isBlank(primaryLine)) {
            append(text, primaryLine);
        } else {
            // streetName wins over street when both are set. Example: "12", "N", "Main", "St", ""
            // gives "12 N Main St".
            String streetLine = join(houseNumber, streetDirection, isBlank(streetName) ? street : streetName, streetType, trailingDirection);
            append(text, streetLine);
        }
        // stateCode wins over state. Example: "Denver", "CO", "80202" gives "Denver, CO 80202";
        // with no city it is "CO 80202".
        String cityLine = (isBlank(city) ? "" : city + ", ") + join(isBlank(stateCode) ? state : stateCode, zip);
        // With no state or zip the line is "Denver, ", and trim leaves "Denver,".
        append(text, cityLine.trim());
        return text.toString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String join(String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            if (!isBlank(part)) {
                // Each part is trimmed and blank parts are skipped, so the line never has doubled
                // spaces.
                line.append(line.length() == 0 ? "" : " ").append(part.trim());
            }
        }
        return line.toString();
    }

    private static void append(StringBuilder text, String line) {
        if (!isBlank(line)) {
            // Lines are joined with "\n"; blank ones are skipped, so there are no empty lines.
            text.append(text.length() == 0 ? "" : "\n").append(line);
        }
    }

    /** A copy the address forms may edit without touching this one. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // A field-by-field copy. Every field is a String or a boolean, so setters on the copy
        // never change this address.
        return super.clone();
    }

    /** The last line of the address as the mailing-address update sends it: "city, state zip", with the state the form chose. */
    public String getAddressLine2(String stateCode) {
        // Not the no-argument getAddressLine2, which returns the free-form second line. This one
        // uses the given stateCode instead of the address's own state fields. Example: "Denver",
        // "CO", "80202" gives "Denver, CO 80202".
        return ((isBlank(city) ? "" : city.trim() + ", ") + join(stateCode, zip)).trim();
    }
}
