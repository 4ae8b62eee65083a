/*
 * Mutable record of one interaction, holding a date string, sender, recipient and message text,
 * each readable and replaceable through its own getter and setter.
 */
package com.galnodex.ctl_droid_wrap.model.responses.appointment;

public final class InteractionsDtoKt {
    private String interactionDate;
    private String from;
    private String to;
    private String message;

    public InteractionsDtoKt() {
        // Every field defaults to an empty string rather than null, so a fresh instance returns no
        // null until a setter or the full constructor supplies one.
        this("", "", "", "");
    }

    /**
     * Values are stored as given, with no null check or parsing, so the date stays a plain string.
     */
    public InteractionsDtoKt(String interactionDate, String from, String to, String message) {
        this.interactionDate = interactionDate;
        this.from = from;
        this.to = to;
        this.message = message;
    }

    public final String getFrom() {
        return from;
    }

    public final String getInteractionDate() {
        return interactionDate;
    }

    public final String getMessage() {
        return message;
    }

    public final String getTo() {
        return to;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setInteractionDate(String interactionDate) {
        this.interactionDate = interactionDate;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTo(String to) {
        this.to = to;
    }
}
