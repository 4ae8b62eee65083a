package com.galnodex.ctl_droid_wrap.listeners;

/**
 * What the older products and home-network screens are told by their pages and dialogs: a message
 * key, a product to contact a technician about, a dismissed or failed retrieval, a row's action.
 */
public interface ActionListener {
    /**
     * Every method defaults to doing nothing, so a screen overrides only the events it handles.
     */
    default void onMessage(String message) {
    }

    default void openContactTech(String productName) {
    }

    default void onDismissed(String errorCode) {
    }

    default void onUnableToRetrieve(String callFrom) {
    }

    default void onItemAction(String action) {
    }

    default void onNavigationEvent(String event) {
    }
}
