/*
 * Event base type; the nested class carries the loading flag and progress step.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

public abstract class PersonalizeWifiEvent {

    static class PersonalizeWifiEventImpl extends PersonalizeWifiEvent {
        int loadingFlag = -1;
        int progressStep = 0;
    }
}
