package com.galnodex.ctl_droid_wrap.model;

/**
 * A row of the alternate numbers list being edited: the number as stored (originalNumber, empty
 * for a new row), the number as typed, its type and the type's position in the row's choices.
 */
public class PhoneNumberEdit {
    /**
     * The id is fixed at construction. Only the number and type fields change.
     */
    private final String id;
    private String originalNumber;
    private String number;
    private String type;
    private int typeIndex;

    public PhoneNumberEdit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** The stored number shown formatted (e.g. 555-123-4567); it is also the row's typed number. */
    public void setFormattedNumber(String formattedNumber) {
        // Writes the same field as setNumber. originalNumber is untouched, so comparing the two
        // shows whether the row was edited.
        this.number = formattedNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** 0 home, 1 work, 2 cell, 3 other. */
    public int getTypeIndex() {
        return typeIndex;
    }

    /**
     * The range 0–3 is not checked, and the index is not kept in step with type.
     */
    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }
}
