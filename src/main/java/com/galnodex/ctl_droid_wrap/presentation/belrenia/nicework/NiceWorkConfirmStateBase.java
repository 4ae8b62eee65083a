package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

/**
 * Base type for the confirm state of the nice-work screen.
 */
public abstract class NiceWorkConfirmStateBase {

    /**
     * The eligibility flag starts false and the auth step starts at zero.
     */
    public static class NiceWorkConfirmState extends NiceWorkConfirmStateBase {
        public boolean eligibleForBelreNia;
        public int authStep = 0;
    }
}
