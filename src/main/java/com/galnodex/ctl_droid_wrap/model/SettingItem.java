package com.galnodex.ctl_droid_wrap.model;

/**
 * One row of the account and service info lists: its caption ("User Name", "Email",
 * "Biometrics", ...), its value and whether tapping it opens an edit screen.
 */
public class SettingItem {
    private final String title;
    private final String value;
    private final boolean editable;

    /**
     * Two-argument rows are editable. Rows that only show a value must pass false.
     */
    public SettingItem(String title, String value) {
        this(title, value, true);
    }

    public SettingItem(String title, String value, boolean editable) {
        this.title = title;
        this.value = value;
        this.editable = editable;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }
}
