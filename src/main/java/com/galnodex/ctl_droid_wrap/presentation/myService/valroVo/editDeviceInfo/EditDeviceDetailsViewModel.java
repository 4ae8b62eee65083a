/*
 * Backs the edit device dialog. saveDevice posts a loading update, calls updateDeviceDetails on
 * the io scheduler and posts the outcome from the main thread into one LiveData of
 * Resource-wrapped events. A Result.Success becomes status 2, any other Result status 1, and a
 * thrown error becomes an update carrying the throwable as its cause. It also builds the device
 * type dropdown list and maps a displayed type name back to its category string through
 * DeviceTypeWithIcon.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.valrovo.ValroVoRepository;

import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EditDeviceDetailsViewModel extends BaseViewModel<Object> {

    /**
     * Supplies the io and main-thread schedulers used by saveDevice.
     */
    private final SchedulerProvider repository;

    private final ValroVoRepository deviceService;

    /**
     * Events posted to the UI.
     */
    private final MutableLiveData<Resource<EditDeviceDetailsEvent>> result = new MutableLiveData<>();

    /**
     * this is a viewModel holding editDeviceDetails data.
     *
     * @param repository    schedulers to subscribe and observe on
     * @param deviceService service saving the device info
     */
    public EditDeviceDetailsViewModel(SchedulerProvider repository, ValroVoRepository deviceService) {
        super();
        this.repository = repository;
        this.deviceService = deviceService;
    }

    @Override
    public TextBuilder createState() {
        // Also stored in the inherited uiState field, so createState both sets and returns it.
        uiState = new TextBuilder("EditDeviceDetailsViewModel");
        return uiState;
    }

    /**
     * Gets the viewmodel's output.
     */
    public LiveData<Resource<EditDeviceDetailsEvent>> getResult() {
        return result;
    }

    /**
     * Posts an update to the state; null is ignored.
     *
     * @param stuff updated state.
     */
    public void postState(EditDeviceDetailsEvent stuff) {
        if (stuff != null) {
            // postValue can be called from any thread; when several posts happen before the main
            // thread runs, only the last value is delivered.
            result.postValue(new Resource<>(stuff));
        }
    }

    /**
     * Saves the device info.
     *
     * @param deviceId   the device identifier.
     * @param name       device name
     * @param deviceType device type
     */
    public void saveDevice(String deviceId, String name, String deviceType) {
        EditDeviceDetailsEvent.Update update = new EditDeviceDetailsEvent.Update();
        update.loading = true;
        // Posted before subscribing so the host shows progress at once.
        postState(update);

        deviceService.updateDeviceDetails(deviceId, name, deviceType)
                .subscribeOn(repository.io())
                .observeOn(repository.mainThread())
                .subscribe(new SingleObserver<Result<ValroVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<ValroVo> deviceStatusResult) {
                        EditDeviceDetailsEvent.Update update = new EditDeviceDetailsEvent.Update();
                        update.loading = false;
                        postState(update);

                        // Only Result.Success counts as saved; any other Result subtype gets
                        // status 1, which the fragment shows as a failure dialog.
                        if (deviceStatusResult instanceof Result.Success) {
                            update.status = 2;
                        } else {
                            update.status = 1;
                        }
                        postState(update);
                    }

                    @Override
                    public void onError(Throwable e) {
                        update.loading = false;
                        // A non-loading update goes out first, then reportError posts a separate
                        // update whose cause the fragment routes to retry, refresh or hide
                        // loading.
                        postState(update);
                        reportError(EditDeviceDetailsViewModel.this, e);
                    }
                });
    }

    /**
     * Static entry point that forwards to the private postError.
     */
    static void reportError(EditDeviceDetailsViewModel viewModel, Throwable throwable) {
        viewModel.postError(throwable);
    }

    private void postError(Throwable throwable) {
        EditDeviceDetailsEvent.Update errorState = new EditDeviceDetailsEvent.Update();
        // Status stays 0 and loading false, so the fragment acts only on the cause.
        errorState.cause = throwable;
        postState(errorState);
    }


    public ArrayList<String> getDeviceTypeNames() {
        ArrayList<String> items = new ArrayList<>();
        for (DeviceTypeWithIcon i : DeviceTypeWithIcon.values()) {
            // Types with an empty category list are left out, so every listed name resolves in
            // getMcafeeCategory.
            if (i.getMcafee().size() > 0) {
                items.add(i.getName());
            }
        }
        // Sorted ignoring case; for example "tablet", "Phone", "camera" come out as camera, Phone,
        // tablet.
        Collections.sort(items, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
        return items;
    }

    public String getMcafeeCategory(String categoryName) {
        for (DeviceTypeWithIcon i : DeviceTypeWithIcon.values()) {
            // Matches the display name ignoring case and returns the first category of the first
            // matching entry; with no match the method returns an empty string.
            if (categoryName.equalsIgnoreCase(i.getName())) {
                return i.getMcafee().get(0);
            }
        }
        return "";
    }


}
