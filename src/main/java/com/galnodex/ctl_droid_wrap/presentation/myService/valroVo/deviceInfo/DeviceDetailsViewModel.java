/*
 * Holds the device details screen's state: the device id, a copy of the device from
 * ValroVoRepository, a locally tracked pause status and a flow string. It also sends the pause or
 * resume request. Group and modem data are read from the repository on each call. updatePauseState
 * reports on two streams: result carries Loaded events for loading, failures and errors, and
 * liveData carries a DefaultDeviceDetailsState on success. setDeviceId must come first, as the
 * lookups use the stored id.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

import app.util.Result;
import app.util.TextBuilder;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;

import app.valrovo.ValroVoRepository;
import app.base.BaseViewModel;
import scheduler.SchedulerProvider;
import common.Resource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class DeviceDetailsViewModel extends BaseViewModel<DeviceDetailsStateBase> {

    /**
     * Written with postValue, so events can be posted from any thread; each event is wrapped in a
     * new Resource.
     */
    private final MutableLiveData<Resource<DeviceDetailsEvent>> result = new MutableLiveData<Resource<DeviceDetailsEvent>>();
    private final ValroVoRepository repository;
    private final SchedulerProvider schedulers;
    private String deviceId;
    private Devices device;
    private DeviceStatus status;
    private String deviceFlow = "";

    public DeviceDetailsViewModel(SchedulerProvider schedulers, ValroVoRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    public LiveData<Resource<DeviceDetailsEvent>> getResult() {
        return result;
    }

    /**
     * Sends a separate Loaded event carrying only the cause.
     */
    private void postError(Throwable error) {
        DeviceDetailsEvent.Loaded loaded = new DeviceDetailsEvent.Loaded();
        loaded.cause = error;
        postResult(loaded);
    }

    private void postResult(DeviceDetailsEvent response) {
        if (response != null) {
            result.postValue(new Resource<>(response));
        }
    }

    private void postStatus(DeviceDetailsStateBase state) {
        if (state!= null) {
            liveData.postValue(state);
        }
    }

    @NonNull
    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder("DeviceDetailsViewModel");
    }

    public ValroVoGroups getGroups() {
        // Passes the device id, not a group id, to getGroupById.
        return repository.getGroupById(deviceId);
    }

    public String getGroupName() {
        ValroVoGroups groups = getGroups();
        if (groups == null) {
            return "Device not assigned to a group";
        }

        // A group "Kids" with 3 devices gives "Kids (3)".
        return String.format("%s (%s)", groups.getName(), groups.getAppDevicesList().size());
    }

    /**
     * Returns an empty Devices when the map is null or empty or lacks the id, so callers never get
     * null.
     */
    public Devices findDevice(String deviceId) {
        if (repository.getAllDevices() != null && !repository.getAllDevices().isEmpty()) {
            Devices devices = repository.getAllDevices().get(deviceId);
            if (devices != null) {
                return devices;
            }
        }

        return new Devices();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceStatus getDeviceStatus() {
        // NOT_PAUSED until refreshDevice has loaded a device.
        if (device == null) {
            return DeviceStatus.NOT_PAUSED;
        }
        return device.getDeviceStatusWithGroup();
    }

    /**
     * Compares names ignoring case; a null or unknown type gives null.
     */
    public DeviceTypeWithIcon findDeviceTypeIcon(String deviceType) {
        for (DeviceTypeWithIcon it : DeviceTypeWithIcon.values()) {
            if (it.getName().equalsIgnoreCase(deviceType)) {
                return it;
            }
        }

        return null;
    }

    public String getDeviceFlow() {
        return deviceFlow;
    }

    public String getGroupId() {
        ValroVoGroups groups = getGroups();
        // Requires a group with a non-empty name; otherwise "".
        if (hasGroup()) {
            return groups.getId();
        }
        return "";
    }

    public String getModelName2() {
        // Falls back to "Ethernet" when modem info is missing or its model name is empty.
        if (repository.getModemInfo()==null) return "Ethernet";
        if (repository.getModemInfo().getModelName().isEmpty()) {
            return "Ethernet";
        }
        return repository.getModemInfo().getModelName();
    }

    public DeviceStatus getStatus() {
        return status;
    }

    public void refreshDevice() {
        device = findDevice(deviceId);
    }

    public boolean hasAssignedGroups() {
        return repository.getAllGroups() == null ? false : !repository.getAllGroups().isEmpty();
    }

    public boolean hasGroup() {
        ValroVoGroups groups = getGroups();
        return groups != null && !groups.getName().isEmpty();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceFlow(String deviceFlow) {
        this.deviceFlow = deviceFlow;
    }

    /**
     * Posts loading first, then runs the request on the io scheduler and reports on the ui
     * scheduler. The same response object is changed and posted again when the request completes.
     */
    public void updatePauseState(String deviceId, boolean pause) {
        DeviceDetailsEvent.Loaded response = new DeviceDetailsEvent.Loaded();

        DeviceDetailsStateBase.DefaultDeviceDetailsState state = new DeviceDetailsStateBase.DefaultDeviceDetailsState();

        response.loading = true;
        response.pausing = pause;

        postResult(response);

        repository.updateValroVo(deviceId, pause).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(new SingleObserver<Result<ValroVo>>() {

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull Result<ValroVo> result) {
                response.loading = false;
                if (result instanceof Result.Success) {
                    // count 2 together with dirty set to the requested pause value tells the
                    // fragment the request succeeded.
                    state.count = 2;
                    state.dirty = pause;
                    postStatus(state);
                } else {
                    response.errorType = 1;
                    // Any result that is not a Success is cast as a Failure.
                    response.errorMessage = ((Result.Failure<ValroVo>) result).error.getErrorMessage();
                }

                postResult(response);
            }

            @Override
            public void onError(@NonNull Throwable error) {
                response.loading = false;
                postResult(response);
                // The loading=false event goes out before the separate error event.
                postError(error);
            }
        });
    }

    public void setStatus(DeviceStatus status) {
        this.status = status;
    }
}
