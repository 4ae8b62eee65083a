/*
 * Relays the self-install screens' taps to the activity as LiveData events, one channel per button
 * or link. Buttons post a new ActionEvent each time, while the tip and help links post true. init
 * creates data, the only state besides the events, and initialize makes the same call.
 * getBackClickEvent and getNextClickEvent return the same LiveData as getBackEvent and
 * getNextEvent, so an observer on both names receives each tap twice.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ActionEvent;

/**
 * The self-install intro and step screens (BelreNia intro and step one, fixed wireless one to
 * five): their buttons, links and back icon as events for the activity.
 */
public class SelfHelpIntroOneViewModel extends ViewModel {
    private final MutableLiveData<ActionEvent> backEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> nextEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> getStartedEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> yesEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> noEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> tipEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> helpLinkEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondHelpLinkEvent = new MutableLiveData<>();
    /**
     * Not final, because each init replaces it. An observer attached to an earlier instance hears
     * nothing from the new one, so init has to run before getData is observed.
     */
    private MutableLiveData<Boolean> data;

    /** Marks the screen's content as set up (a restored view model keeps it). */
    public void init() {
        data = new MutableLiveData<>(true);
    }

    public void initialize() {
        init();
    }

    /** Null until init ran. */
    public LiveData<Boolean> getData() {
        return data;
    }

    public void onBackClick() {
        // A fresh ActionEvent per tap, so two taps never post the same object.
        backEvent.setValue(new ActionEvent());
    }

    public void onNextClick() {
        nextEvent.setValue(new ActionEvent());
    }

    public void onGetStartedClick() {
        getStartedEvent.setValue(new ActionEvent());
    }

    public void onYesClick() {
        yesEvent.setValue(new ActionEvent());
    }

    public void onNoClick() {
        noEvent.setValue(new ActionEvent());
    }

    public void onTipClick() {
        // The link events carry only true, so repeated taps post equal values.
        tipEvent.setValue(true);
    }

    public void onHelpLinkClick() {
        helpLinkEvent.setValue(true);
    }

    public void onSecondHelpLinkClick() {
        secondHelpLinkEvent.setValue(true);
    }

    public LiveData<ActionEvent> getBackEvent() {
        return backEvent;
    }

    public LiveData<ActionEvent> getBackClickEvent() {
        return backEvent;
    }

    public LiveData<ActionEvent> getNextEvent() {
        return nextEvent;
    }

    public LiveData<ActionEvent> getNextClickEvent() {
        return nextEvent;
    }

    public LiveData<ActionEvent> getGetStartedEvent() {
        return getStartedEvent;
    }

    public LiveData<ActionEvent> getYesEvent() {
        return yesEvent;
    }

    public LiveData<ActionEvent> getNoEvent() {
        return noEvent;
    }

    public LiveData<Boolean> getTipEvent() {
        return tipEvent;
    }

    public LiveData<Boolean> getHelpLinkEvent() {
        return helpLinkEvent;
    }

    public LiveData<Boolean> getSecondHelpLinkEvent() {
        return secondHelpLinkEvent;
    }
}
