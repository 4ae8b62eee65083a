package com.galnodex.ctl_droid_wrap.model.notifications;

/**
 * One notification topic of the prepaid account (for example payment reminders): whether it goes
 * by e-mail and by text, and whether each channel is required for it.
 */
public class NotificationPreference {
    /**
     * id and name have no setters. Only the selected flags change while the user edits.
     */
    private String id;
    private String name;
    private boolean emailSelected;
    private boolean textSelected;
    private boolean emailRequired;
    private boolean textRequired;

    public NotificationPreference() {
    }

    /** A copy, so that the saved choices stay apart from the ones being edited. */
    public NotificationPreference(NotificationPreference other) {
        // Every field is a primitive or an immutable String, so this field-by-field copy shares no
        // mutable state with other.
        id = other.id;
        name = other.name;
        emailSelected = other.emailSelected;
        textSelected = other.textSelected;
        emailRequired = other.emailRequired;
        textRequired = other.textRequired;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEmailSelected() {
        return emailSelected;
    }

    public void setEmailSelected(boolean emailSelected) {
        this.emailSelected = emailSelected;
    }

    public boolean isTextSelected() {
        return textSelected;
    }

    public void setTextSelected(boolean textSelected) {
        this.textSelected = textSelected;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isTextRequired() {
        return textRequired;
    }
}
