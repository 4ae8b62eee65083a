package com.galnodex.ctl_droid_wrap.model;

/**
 * A web-content category of a home-network profile: allowed or blocked on the back end, and
 * whether the user has it checked (blocked) now and had it checked when the screen opened.
 */
public class Category {
    private int id;
    private String name;
    private boolean allowed;
    /**
     * transient keeps these out of Gson and Java serialization, so they live only on screen.
     */
    private transient boolean selected;
    private transient boolean initiallySelected;

    public int getId() {
        return id;
    }

    public String getName() {
        // Never null, so a nameless category shows as empty text.
        return name == null ? "" : name;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isInitiallySelected() {
        return initiallySelected;
    }

    public void setInitiallySelected(boolean initiallySelected) {
        this.initiallySelected = initiallySelected;
    }
}
