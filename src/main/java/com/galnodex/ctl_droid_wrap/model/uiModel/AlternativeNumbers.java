/*
 * Describes one alternate phone contact: its number, type, ids and expiration date. It also holds
 * view state for editing that contact in a list: cell type, whether it was visited or added
 * locally, a pending update type, and the spinner value shown before a change. Accessors only read
 * and replace fields.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class AlternativeNumbers {
    /**
     * These six fields are protected, so subclasses can also reach them; isVisited is
     * package-private and the last four fields are private.
     */
    protected String phoneNumber = "";
    protected String alternateTnNumber = "";
    protected String expirationDate = "";
    protected Type type = Type.Mobile;
    protected String contactId = "";
    protected String partyId = "";
    boolean isVisited = false;
    /**
     * Has no initializer, so it stays null until setUpdateType runs, unlike every other field
     * here.
     */
    private UpdateType updateType;
    /**
     * Field initializers run in declaration order, so type is already Mobile here and this starts
     * as "Mobile", the constant's name. Later setType calls do not update it.
     */
    private String oldSpinnerPosition = type.toString();
    private boolean isDataLocallyAdded = false;
    /**
     * Starts as DEFAULT; setCellType is the only method in this class that changes it.
     */
    private CellType cellType = CellType.DEFAULT;

    public String getAlternateTnNumber() {
        return alternateTnNumber;
    }

    public CellType getCellType() {
        return cellType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getOldSpinnerPosition() {
        return oldSpinnerPosition;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Type getType() {
        return type;
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public boolean isDataLocallyAdded() {
        return isDataLocallyAdded;
    }

    public boolean isVisited() {
        return isVisited;
    }

    public void setAlternateTnNumber(final String alternateTnNumber) {
        this.alternateTnNumber = alternateTnNumber;
    }

    public void setCellType(final CellType cellType) {
        this.cellType = cellType;
    }

    public void setContactId(final String contactId) {
        this.contactId = contactId;
    }

    public void setDataLocallyAdded(final boolean dataLocallyAdded) {
        isDataLocallyAdded = dataLocallyAdded;
    }

    public void setExpirationDate(final String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setOldSpinnerPosition(final String oldSpinnerPosition) {
        this.oldSpinnerPosition = oldSpinnerPosition;
    }

    public void setPartyId(final String partyId) {
        this.partyId = partyId;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(final Type type) {
        this.type = type;
    }

    public void setUpdateType(final UpdateType updateType) {
        this.updateType = updateType;
    }

    public void setVisited(final boolean visited) {
        isVisited = visited;
    }

    public enum Type {
        Mobile, Home, Work, Other;
    }

    public enum CellType {
        DEFAULT, EDITING, DISABLE, FIRST_PHONE_NO
    }

    public enum UpdateType {
        ADD, UPDATE, DELETE
    }
}
