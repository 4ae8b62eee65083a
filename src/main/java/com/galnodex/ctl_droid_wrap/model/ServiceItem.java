package com.galnodex.ctl_droid_wrap.model;

/** One entry of a product page's services list: its title and, for a phone service, its value. */
public class ServiceItem {
    private final String title;
    private String value;

    /**
     * An item built with the title alone has a null value.
     */
    public ServiceItem(String title) {
        this.title = title;
    }

    public ServiceItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
