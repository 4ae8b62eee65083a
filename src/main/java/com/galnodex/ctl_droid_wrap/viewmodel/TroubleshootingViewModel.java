/*
 * Turns the tips pages' taps and paging requests into Boolean LiveData signals. Each click method
 * and each of goNext, goBack and returnToStart stores true in its own MutableLiveData, and the
 * getters hand those out read-only for observers. Several pairs of getter names expose the same
 * stream: getNextClicks and getNextClicked both return nextClicks, and getNextEvent and
 * getNextMessage both return nextEvent. Observers of either name therefore see identical values.
 * All writes use setValue, so they must come from the main thread.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The troubleshooting-tips pages. A page's own instance carries its clicks (next, back, return to
 * start, retry, chat, call); the activity's instance carries the paging (next, previous, restart)
 * and whether the modem is a C4000, which picks the first tip's texts.
 */
public class TroubleshootingViewModel extends ViewModel {
    /**
     * Click streams hold no value until the first tap; after that, an observer that subscribes
     * later, such as after a configuration change, receives the stored true at once.
     */
    private final MutableLiveData<Boolean> nextClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnToStartClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> retryClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> callClicks = new MutableLiveData<>();
    /**
     * Paging streams, written only by goNext, goBack and returnToStart, never by the click
     * handlers above.
     */
    private final MutableLiveData<Boolean> nextEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> previousEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> restartEvent = new MutableLiveData<>();
    /**
     * Starts at false rather than null, so a reader of getIsC4000 sees false until setC4000xg
     * runs.
     */
    private final MutableLiveData<Boolean> isC4000 = new MutableLiveData<>(false);

    public void onNextClick() {
        // Storing true on every tap still notifies observers on a repeated tap, because LiveData
        // dispatches each setValue even when the value is unchanged.
        nextClicks.setValue(true);
    }

    public void onBackClick() {
        backClicks.setValue(true);
    }

    public void onReturnToStartClick() {
        returnToStartClicks.setValue(true);
    }

    public void onRetryClick() {
        retryClicks.setValue(true);
    }

    public void onChatClick() {
        chatClicks.setValue(true);
    }

    public void onCallClick() {
        callClicks.setValue(true);
    }

    public LiveData<Boolean> getNextClicks() {
        return nextClicks;
    }

    /**
     * Same object as getNextClicks, so either name can be observed.
     */
    public LiveData<Boolean> getNextClicked() {
        return nextClicks;
    }

    public LiveData<Boolean> getBackClicks() {
        return backClicks;
    }

    public LiveData<Boolean> getBackClicked() {
        return backClicks;
    }

    public LiveData<Boolean> getReturnToStartClicks() {
        return returnToStartClicks;
    }

    public LiveData<Boolean> getReturnToStartClicked() {
        return returnToStartClicks;
    }

    public LiveData<Boolean> getRetryClicks() {
        return retryClicks;
    }

    public LiveData<Boolean> getChatClicks() {
        return chatClicks;
    }

    public LiveData<Boolean> getCallClicks() {
        return callClicks;
    }

    /** Pages forward. */
    public void goNext() {
        nextEvent.setValue(true);
    }

    /** Pages back (the first page closes the screen). */
    public void goBack() {
        previousEvent.setValue(true);
    }

    /** Starts the self-install over. */
    public void returnToStart() {
        restartEvent.setValue(true);
    }

    public LiveData<Boolean> getNextEvent() {
        return nextEvent;
    }

    public LiveData<Boolean> getNextMessage() {
        return nextEvent;
    }

    public LiveData<Boolean> getPreviousEvent() {
        return previousEvent;
    }

    public LiveData<Boolean> getPreviousMessage() {
        return previousEvent;
    }

    public LiveData<Boolean> getRestartEvent() {
        return restartEvent;
    }

    public LiveData<Boolean> getRestartMessage() {
        return restartEvent;
    }

    public LiveData<Boolean> getIsC4000() {
        return isC4000;
    }

    /**
     * Writes the modem flag that getIsC4000 exposes; its observers receive the new value.
     */
    public void setC4000xg(boolean c4000xg) {
        isC4000.setValue(c4000xg);
    }
}
