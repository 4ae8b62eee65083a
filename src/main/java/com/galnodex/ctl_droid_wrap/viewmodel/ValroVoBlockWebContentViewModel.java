/*
 * Holds two pieces of screen state and five tap streams. The changes flag lives in UiState, which
 * initUiState creates; allSelected is a plain field with no observers. Taps on select all, cancel
 * and the two help links always emit true. Save emits only after the screen has set changesMade on
 * the current UiState.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The block-web-content screen: whether every category is checked, whether the user changed any,
 * and the taps (select all, save changes, cancel, the two help links).
 */
public class ValroVoBlockWebContentViewModel extends ViewModel {
    /**
     * Null until initUiState runs, so getUiState returns null before then; a second call replaces
     * the state and drops its flag.
     */
    private UiState uiState;
    /**
     * A plain boolean, not LiveData, so setting it notifies nothing; it starts false.
     */
    private boolean allSelected;
    private final MutableLiveData<Boolean> selectAllEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveChangesEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> helpEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> moreHelpTopicsEvent = new MutableLiveData<>();

    public void initUiState() {
        uiState = new UiState();
    }

    public UiState getUiState() {
        return uiState;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void onSelectAllClick() {
        selectAllEvent.setValue(true);
    }

    /** Saving sends only when the user changed a category. */
    public void onSaveChangesClick() {
        // A missing UiState and an unchanged one both make the tap a no-op: no value is set, so
        // save observers hear nothing.
        if (uiState != null && uiState.isChangesMade()) {
            saveChangesEvent.setValue(true);
        }
    }

    public void onCancelClick() {
        cancelEvent.setValue(true);
    }

    public void onHelpClick() {
        helpEvent.setValue(true);
    }

    public void onMoreHelpTopicsClick() {
        moreHelpTopicsEvent.setValue(true);
    }

    public LiveData<Boolean> getSelectAllEvent() {
        return selectAllEvent;
    }

    public LiveData<Boolean> getSaveChangesEvent() {
        return saveChangesEvent;
    }

    public LiveData<Boolean> getCancelEvent() {
        return cancelEvent;
    }

    public LiveData<Boolean> getHelpEvent() {
        return helpEvent;
    }

    public LiveData<Boolean> getMoreHelpTopicsEvent() {
        return moreHelpTopicsEvent;
    }

    /** Whether the checked categories differ from those blocked when the screen opened. */
    public static class UiState {
        /**
         * Starts false, so a fresh UiState blocks saving until setChangesMade(true) is called.
         */
        private boolean changesMade;

        public boolean isChangesMade() {
            return changesMade;
        }

        public void setChangesMade(boolean changesMade) {
            this.changesMade = changesMade;
        }
    }
}
