/*
 * Holds the contact rows a contact-us tab shows, in a mutable list that starts empty rather than
 * null.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;
import java.util.List;

/** The rows a contact-us tab lists. */
public class ContactOptions {
    private List<ContactItem> contactItems = new ArrayList<>();

    public List<ContactItem> getContactItems() {
        return contactItems;
    }

    /**
     * Keeps the given list reference itself, so passing null makes getContactItems return null.
     */
    public void setContactItems(List<ContactItem> contactItems) {
        this.contactItems = contactItems;
    }
}
