/*
 * State for the unverified screen; its action variant holds an integer action that starts at zero.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public abstract class BelreNiaNiceWorkUnverifiedState {

    public static class ActionState extends BelreNiaNiceWorkUnverifiedState {
        public int action = 0;
    }
}
