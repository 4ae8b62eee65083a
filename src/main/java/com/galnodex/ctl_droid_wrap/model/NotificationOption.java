package com.galnodex.ctl_droid_wrap.model;

/**
 * One notification of the notification preferences (order status, billing, repair, promotions,
 * bill ready): its title, whether it goes by e-mail, and its text-message state.
 */
public class NotificationOption {
    /** Text messages are offered and off. */
    public static final int SMS_OFF = 0;
    /** Text messages are offered and on. */
    public static final int SMS_ON = 1;
    /** This notification has no text messages. */
    public static final int SMS_NOT_OFFERED = 4;

    /**
     * Immutable; only the e-mail flag and the SMS state change after construction.
     */
    private final String title;
    private boolean emailSelected;
    private int smsState;

    public NotificationOption(String title, boolean emailSelected, int smsState) {
        this.title = title;
        this.emailSelected = emailSelected;
        this.smsState = smsState;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEmailSelected() {
        return emailSelected;
    }

    public void setEmailSelected(boolean emailSelected) {
        this.emailSelected = emailSelected;
    }

    /**
     * Any value other than 4 counts as offered, including values outside the three constants.
     */
    public boolean isSmsOffered() {
        return smsState != SMS_NOT_OFFERED;
    }

    public boolean isSmsSelected() {
        return smsState == SMS_ON;
    }

    /**
     * Does nothing when SMS is not offered, so SMS_NOT_OFFERED is never overwritten and the row
     * cannot gain SMS.
     */
    public void setSmsSelected(boolean smsSelected) {
        if (isSmsOffered()) {
            smsState = smsSelected ? SMS_ON : SMS_OFF;
        }
    }
}
