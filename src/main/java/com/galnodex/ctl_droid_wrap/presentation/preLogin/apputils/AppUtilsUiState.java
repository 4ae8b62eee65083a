package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

/**
 * Represents UI-level state emitted by {@link AppUtilsViewModel}.
 *
 * <p>
 * This class follows a sealed-class style design using nested types.
 * Each concrete state represents a distinct UI condition.
 * </p>
 */
public abstract class AppUtilsUiState {

    /**
     * UI state describing a loading operation.
     */
    public static class Loading extends AppUtilsUiState {

        /**
         * Status values for loading state: 1 loading, 2 completed, 3 error.
         */
        int status;
        int errorCode;
        boolean handled;

        public Loading() {
            // A new Loading starts at status 1 with errorCode -2, the "no version configuration"
            // value.
            status = 1;
            errorCode = -2;
        }
    }
}
