package com.galnodex.ctl_droid_wrap.model;

/** One row of the group-details options: its title (which the screen dispatches on) and description. */
public class OptionItem {
    /**
     * Both fields are final, so an item never changes after it is made.
     */
    private final String title;
    private final String description;

    public OptionItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
