/*
 * Holds the list of schedules the screen shows and posts each tap on its own LiveData. The
 * new-schedule and two help taps post new ButtonClick objects, and close posts true. initState
 * must run before getState returns a list.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.schedule.ButtonClick;
import com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy;

import java.util.ArrayList;
import java.util.List;

/** The schedule list's taps (new schedule, the two help links, close) and the schedules it shows. */
public class MelviZoViewModel extends ViewModel {
    private final MutableLiveData<ButtonClick> newScheduleClicked = new MutableLiveData<>();
    private final MutableLiveData<ButtonClick> helpClicked = new MutableLiveData<>();
    /**
     * Kept apart from helpClicked, so each of the two help links reaches only its own observers.
     */
    private final MutableLiveData<ButtonClick> getHelpClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishClicked = new MutableLiveData<>();
    /**
     * Null until initState runs; each call replaces it with a new empty list.
     */
    private List<MemberTimePolicy> state;

    public void initState() {
        state = new ArrayList<>();
    }

    public List<MemberTimePolicy> getState() {
        // Returns the list itself, so a caller adding schedules changes the state directly.
        return state;
    }

    public void onNewScheduleClick() {
        // A new ButtonClick per tap means each tap posts a distinct object.
        newScheduleClicked.setValue(new ButtonClick());
    }

    public void onHelpClick() {
        helpClicked.setValue(new ButtonClick());
    }

    public void onGetHelpClick() {
        getHelpClicked.setValue(new ButtonClick());
    }

    public void onFinishClick() {
        finishClicked.setValue(true);
    }

    public LiveData<ButtonClick> getNewScheduleClicked() {
        return newScheduleClicked;
    }

    public LiveData<ButtonClick> getHelpClicked() {
        return helpClicked;
    }

    public LiveData<ButtonClick> getGetHelpClicked() {
        return getHelpClicked;
    }

    public LiveData<Boolean> getFinishClicked() {
        return finishClicked;
    }
}
