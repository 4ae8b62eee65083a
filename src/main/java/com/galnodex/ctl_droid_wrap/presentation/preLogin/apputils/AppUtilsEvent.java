package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

/**
 * Represents one-time events emitted by {@link AppUtilsViewModel}.
 *
 * <p>
 * Events are used to signal actions such as showing dialogs
 * or navigating to a different screen.
 * </p>
 *
 * <p>
 * This class follows a sealed-class style design using nested types.
 * All concrete event classes extend this base class.
 * </p>
 */
public abstract class AppUtilsEvent {

    /**
     * Dialog event for showing alerts to the user.
     */
    public static class Dialog extends AppUtilsEvent {

        /**
         * Alert type: 1 generic error, 2 host lookup failure, 3 service down,
         * 4 and 5 version check results, 6 and 7 no internet.
         */
        int type;
        /**
         * Either field may be null; the fragment supplies defaults.
         */
        String message;
        String title;
    }
}
