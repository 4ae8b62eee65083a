package com.galnodex.ctl_droid_wrap.listeners;

import com.galnodex.ctl_droid_wrap.model.Address;

/**
 * The screen hosting an address form (street, P.O. box or CRIS address): the form reports the
 * saved address and asks the screen to show or hide its loader. The forms call these under
 * several names; each leads to the one the screen implements.
 */
public interface AddressChangeListener {
    /** Which form saved the address. */
    enum AddressType {
        STREET_ADDRESS,
        POBOX,
        CRIS_ADDRESS
    }

    void onAddressUpdated(Address address, AddressType type);

    /** Shows or hides the screen's loader (a screen overrides this or setLoading). */
    default void showLoading(boolean show) {
    }

    /** The form sits inside another screen (so it shows no back or cancel of its own). */
    default boolean isEmbedded() {
        return false;
    }

    /** The screen lets the form edit the address. */
    default boolean isAddressEditEnabled() {
        return true;
    }

    /**
     * Calls are chained: onAddressChanged leads to onAddressUpdated, and showProgress to
     * setLoading to showLoading.
     */
    default void onAddressChanged(Address address, AddressType type) {
        onAddressUpdated(address, type);
    }

    /**
     * A screen overriding this also gets showProgress calls, but not direct showLoading calls.
     */
    default void setLoading(boolean show) {
        showLoading(show);
    }

    default void showProgress(boolean show) {
        setLoading(show);
    }

    /** "EMBEDDED" inside another screen, else "STANDALONE". */
    default String getAddressMode() {
        return isEmbedded() ? "EMBEDDED" : "STANDALONE";
    }

    /**
     * Returns the mode string, "EMBEDDED" or "STANDALONE", not an AddressType.
     */
    default String getAddressType() {
        return getAddressMode();
    }
}
