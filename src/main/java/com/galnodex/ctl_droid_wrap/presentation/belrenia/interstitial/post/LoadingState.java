package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

public abstract class LoadingState {

    public static class Snapshot extends LoadingState {

        // 1 while a request runs, 0 once it finished, -1 after a reset
        public int status = -1;

        /**
         * Set by publishLoadingState; values 1 and 2 make startPostEulaRequest skip.
         */
        public int step = 0;

    }

}
