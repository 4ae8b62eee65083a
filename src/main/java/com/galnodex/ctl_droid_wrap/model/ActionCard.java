package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;

/**
 * A product page's card: the text of its action button (the screens tell the make-changes and
 * chat actions apart by it) and the services it lists.
 */
public class ActionCard {
    private String label;
    /**
     * Created with the card and final, so it is never null, and an adapter holding its list sees
     * later changes.
     */
    private final Services services = new Services();

    public ActionCard() {
    }

    public ActionCard(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** The same as getLabel (the postpaid products screen's name). */
    public String getActionText() {
        return label;
    }

    /**
     * Sets the same label that getLabel and getActionText return.
     */
    public void setButtonText(String label) {
        this.label = label;
    }

    public Services getServices() {
        return services;
    }

    /** The card's services list, shared in place with the page's list adapter. */
    public static class Services {
        private final ArrayList<ServiceItem> items = new ArrayList<>();

        public ArrayList<ServiceItem> getItems() {
            return items;
        }
    }
}
