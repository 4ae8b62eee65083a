/*
 * Holds a ProfileDetailsState and turns the group screen's taps into LiveData streams. Seven taps
 * (manage devices, rename, remove, three help links, close) each store true. The internet-access
 * switch instead stores the position passed in, so its observers receive false as well as true.
 * initDetailsState creates the details state, which has no observers of its own.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ProfileDetailsState;

/**
 * The group-details screen's state and taps: manage devices, change the name, remove the group,
 * the help links, the internet-access switch (with its new position) and close.
 */
public class ValroVoProfileViewModel extends ViewModel {
    /**
     * Null until initDetailsState runs; a later call swaps in a fresh ProfileDetailsState, so a
     * reference taken earlier from getDetailsState no longer matches.
     */
    private ProfileDetailsState detailsState;
    private final MutableLiveData<Boolean> manageDevicesEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> changeGroupNameEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> removeGroupEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> blockWebHelpEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> melviZoHelpEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> moreHelpEvent = new MutableLiveData<>();
    /**
     * Carries the switch position rather than a tap marker; an observer attached later receives
     * the last position stored.
     */
    private final MutableLiveData<Boolean> internetAccessToggle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    public void initDetailsState() {
        detailsState = new ProfileDetailsState();
    }

    public ProfileDetailsState getDetailsState() {
        return detailsState;
    }

    public void onManageDevicesClick() {
        // Like the other tap handlers here, this uses setValue and so needs the main thread.
        manageDevicesEvent.setValue(true);
    }

    public void onChangeGroupNameClick() {
        changeGroupNameEvent.setValue(true);
    }

    public void onRemoveGroupClick() {
        removeGroupEvent.setValue(true);
    }

    public void onBlockWebHelpClick() {
        blockWebHelpEvent.setValue(true);
    }

    public void onMelviZoHelpClick() {
        melviZoHelpEvent.setValue(true);
    }

    public void onMoreHelpClick() {
        moreHelpEvent.setValue(true);
    }

    public void onInternetAccessToggled(boolean enabled) {
        // Stores whatever position the switch reports, so turning it on and then off delivers true
        // and then false.
        internetAccessToggle.setValue(enabled);
    }

    public void onCloseClick() {
        closeEvent.setValue(true);
    }

    public LiveData<Boolean> getManageDevicesEvent() {
        return manageDevicesEvent;
    }

    public LiveData<Boolean> getChangeGroupNameEvent() {
        return changeGroupNameEvent;
    }

    public LiveData<Boolean> getRemoveGroupEvent() {
        return removeGroupEvent;
    }

    public LiveData<Boolean> getBlockWebHelpEvent() {
        return blockWebHelpEvent;
    }

    public LiveData<Boolean> getMelviZoHelpEvent() {
        return melviZoHelpEvent;
    }

    public LiveData<Boolean> getMoreHelpEvent() {
        return moreHelpEvent;
    }

    public LiveData<Boolean> getInternetAccessToggle() {
        return internetAccessToggle;
    }

    public LiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }
}
