package com.galnodex.ctl_droid_wrap.listeners;

/**
 * A screen under the older header: the header's tutorial icon asks it to show its tips overlay,
 * and it hides the overlay again. Screens name the two steps differently, so each name leads on
 * to the next and a screen overrides the one it has.
 */
public interface HeaderListener {
    /**
     * Order: showOverlay, showToolTips, showHeader, onHelpClick, onScrollStarted. The last is
     * empty, so with no override, showing does nothing.
     */
    default void showOverlay() {
        showToolTips();
    }

    default void showToolTips() {
        showHeader();
    }

    default void showHeader() {
        onHelpClick();
    }

    default void onHelpClick() {
        onScrollStarted();
    }

    default void onScrollStarted() {
    }

    /**
     * Order: hideOverlay, hideToolTips, hideHeader, hideToolKit, hideButtons, which is empty.
     */
    default void hideOverlay() {
        hideToolTips();
    }

    default void hideToolTips() {
        hideHeader();
    }

    default void hideHeader() {
        hideToolKit();
    }

    default void hideToolKit() {
        hideButtons();
    }

    default void hideButtons() {
    }

    /** The prepaid settings screen's tips: hidden, then placed again beside the menu rows. */
    default void hideAndRepositionButtons() {
    }
}
