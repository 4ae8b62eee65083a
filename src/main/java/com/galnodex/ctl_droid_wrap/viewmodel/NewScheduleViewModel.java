/*
 * initState must run before any tap, or every event carries null. Each tap has its own
 * MutableLiveData, so the observer tells taps apart by which LiveData fires. Every event carries
 * the same state object, so changes made while handling one tap are seen by the next. setValue
 * needs the main thread, and a LiveData keeps its last value, so an observer attached later
 * receives the last tap of that kind again.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ScheduleState;

/**
 * The new-schedule screen: holds the form and hands each tap (start or end time, a day, select all,
 * save, cancel) to the activity with it.
 */
public class NewScheduleViewModel extends ViewModel {
    /**
     * One shared form object, replaced only by initState.
     */
    private ScheduleState state;
    private final MutableLiveData<ScheduleState> startTimeClick = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> endTimeClick = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> saveClick = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> cancelClick = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> selectAllClick = new MutableLiveData<>();
    /**
     * day0Click to day6Click are one per day button, numbered 0 to 6; nothing here maps a number
     * to a weekday.
     */
    private final MutableLiveData<ScheduleState> day0Click = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> day1Click = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> day2Click = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> day3Click = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> day4Click = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> day5Click = new MutableLiveData<>();
    private final MutableLiveData<ScheduleState> day6Click = new MutableLiveData<>();

    /**
     * Calling it again starts an empty form; states already sent keep the old object.
     */
    public void initState() {
        state = new ScheduleState();
    }

    public ScheduleState getState() {
        return state;
    }

    public void onStartTimeClick() {
        // Each on*Click sends the state itself, not a copy.
        startTimeClick.setValue(state);
    }

    public LiveData<ScheduleState> getStartTimeClick() {
        return startTimeClick;
    }

    public void onEndTimeClick() {
        endTimeClick.setValue(state);
    }

    public LiveData<ScheduleState> getEndTimeClick() {
        return endTimeClick;
    }

    public void onSaveClick() {
        saveClick.setValue(state);
    }

    public LiveData<ScheduleState> getSaveClick() {
        return saveClick;
    }

    public void onCancelClick() {
        cancelClick.setValue(state);
    }

    public LiveData<ScheduleState> getCancelClick() {
        return cancelClick;
    }

    public void onSelectAllClick() {
        // Select all is only reported; choosing the days is left to the observer.
        selectAllClick.setValue(state);
    }

    public LiveData<ScheduleState> getSelectAllClick() {
        return selectAllClick;
    }

    public void onDay0Click() {
        day0Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay0Click() {
        return day0Click;
    }

    public void onDay1Click() {
        day1Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay1Click() {
        return day1Click;
    }

    public void onDay2Click() {
        day2Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay2Click() {
        return day2Click;
    }

    public void onDay3Click() {
        day3Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay3Click() {
        return day3Click;
    }

    public void onDay4Click() {
        day4Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay4Click() {
        return day4Click;
    }

    public void onDay5Click() {
        day5Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay5Click() {
        return day5Click;
    }

    public void onDay6Click() {
        day6Click.setValue(state);
    }

    public LiveData<ScheduleState> getDay6Click() {
        return day6Click;
    }
}
