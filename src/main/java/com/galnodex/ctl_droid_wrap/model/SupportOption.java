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
}
