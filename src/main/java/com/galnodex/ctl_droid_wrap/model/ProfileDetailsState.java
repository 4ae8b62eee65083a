/*
 * Keeps four display values for a data-bound screen. Each setter stores its value and then calls
 * notifyChange, which tells the bindings to re-read every property of this object, not just the
 * changed one. The strings start empty instead of null, so bound text shows blank before the first
 * set.
 */
package com.galnodex.ctl_droid_wrap.model;

/** What the group-details screen shows (its binding redraws on each change): the group's name and title, and its internet-access switch and caption. */
public class ProfileDetailsState extends androidx.databinding.BaseObservable {
    private String profileName = "";
    private String title = "";
    private String internetAccessTitle = "";
    /**
     * This starts false, so the switch shows off until a value is set.
     */
    private boolean internetAccessEnabled;

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
        // The value is assigned before notifyChange, so bindings that re-read during the
        // notification see the new name.
        notifyChange();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getInternetAccessTitle() {
        return internetAccessTitle;
    }

    public void setInternetAccessTitle(String internetAccessTitle) {
        this.internetAccessTitle = internetAccessTitle;
        notifyChange();
    }

    public boolean isInternetAccessEnabled() {
        return internetAccessEnabled;
    }

    public void setInternetAccessEnabled(boolean internetAccessEnabled) {
        this.internetAccessEnabled = internetAccessEnabled;
        notifyChange();
    }
}
