package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

/**
 * Base type for the confirm state of the nice-work screen.
 */
public abstract class NiceWorkConfirmStateBase {

    /**
     * The confirmed flag starts false and value starts at zero.
     */
    public static class Confirmed extends NiceWorkConfirmStateBase {
        boolean confirmed;
        public int value = (int) 0;
    }
}
