package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;
import java.util.List;

/** One contact-us row: a title, an optional sub-header, the number to call, a chat link and its hours or notes. */
public class ContactItem {
    private String title;
    private String subHeader;
    private String contactNumber;
    private String chatUrl;
    /**
     * Starts as an empty list, so a row with no notes lists nothing; a setter may still put null
     * here.
     */
    private List<String> descriptions = new ArrayList<>();
    /**
     * Screen state for whether the row is open; false at start.
     */
    private boolean expanded;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<String> descriptions) {
        this.descriptions = descriptions;
    }

    /** The hours a line is staffed; the phone tab's name for the descriptions. */
    public void setAvailabilityTimes(List<String> availabilityTimes) {
        // Writes the same list as setDescriptions; whichever is called last wins.
        this.descriptions = availabilityTimes;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
