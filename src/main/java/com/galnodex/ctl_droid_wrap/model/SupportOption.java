package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** A category of the local support options (res/raw) with its links. */
public class SupportOption {
    private String category;
    private List<HelpItem> items;

    public String getCategory() {
        return category;
    }

    public List<HelpItem> getItems() {
        return items;
    }

    /** The row's second line (a number or description), when the row has one. */
    private String subtitle;

    /**
     * Leaves every field null. Rows built by the other constructors also keep items null.
     */
    public SupportOption() {
    }

    /** A row showing just its title (the category). */
    public SupportOption(String category) {
        this.category = category;
    }

    /**
     * A null subtitle gives the same row as the one-argument constructor.
     */
    public SupportOption(String category, String subtitle) {
        this.category = category;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
