/*
 * Holds the assign-to-group state for one device and sends the change to the repository.
 * getGroupsForDevice scans the groups and records the device's current group as assignedGroupId.
 * The user's choice sits in selectedGroupId. hasChanges compares the two. saveAssignment turns the
 * pair into a reassign, assign or unassign request, run on the IO scheduler and observed on the
 * main thread. Progress and success go out as ViewEvent values through liveData. Errors go out as
 * ManageAssignDeviceEvent values through assignResult, and the fragment observes both.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.valrovo.ValroVoRepository;
import app.ui.VisibilityMode;
import app.util.Result;
import app.util.TextBuilder;

import kotlin.collections.CollectionsKt;

import com.galnodex.ctl_droid_wrap.model.myServiceRequest.AddOrRemoveDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.DeviceRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceEvent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import common.Resource;

import scheduler.SchedulerProvider;

public class ManageAssignDeviceFromDeviceDetailViewModel extends BaseViewModel<ViewEvent> {

    private static final String TAG = "ManageAssignDeviceFromDeviceDetailViewModel";

    private final ValroVoRepository repository;
    private final SchedulerProvider schedulers;
    private final MutableLiveData<Resource<ManageAssignDeviceEvent>> assignResult = new MutableLiveData<>();
    /**
     * Empty until setDeviceId runs. It is matched against each group's assigned-device map keys.
     */
    private String deviceId = "";
    /**
     * Empty string means the device is in no group. It is reset on every call to
     * getGroupsForDevice.
     */
    private String assignedGroupId = "";
    /**
     * Null until getGroupsForDevice finds the device's group or the user picks one. Empty string
     * means the user has unchecked every group.
     */
    private String selectedGroupId = null;
    /**
     * Records which branch saveAssignment took, so the success update can report it.
     */
    private String lastAction = "";

    public ManageAssignDeviceFromDeviceDetailViewModel(SchedulerProvider schedulers,
                                                       ValroVoRepository repository) {
        super();
        this.schedulers = schedulers;
        this.repository = repository;
    }

    private SingleObserver<Result<GroupsInfo>> createGroupsObserver() {
        // One update object is built per save and reused by every callback, so its progress and
        // step fields are overwritten in place before each publish.
        final ViewEvent.ViewUpdate update = new ViewEvent.ViewUpdate();
        return new SingleObserver<Result<GroupsInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<GroupsInfo> result) {
                update.progress = VisibilityMode.HIDE;
                // A Failure result is handled like an error: the error event is posted first, then
                // the update with HIDE and UNEXPECTED_FLOW, which leaves the dialog open.
                if (result instanceof Result.Failure) {
                    showError(((Result.Failure) result).error);
                    update.step = ViewEvent.STEP_UNEXPECTED_FLOW;
                    publishEvent(update);
                } else {
                    update.step = ViewEvent.STEP_SUBMITTED;
                    update.actionName = lastAction;
                    publishEvent(update);
                }
            }

            @Override
            public void onError(Throwable error) {
                update.progress = VisibilityMode.HIDE;
                update.step = ViewEvent.STEP_UNEXPECTED_FLOW;
                publishEvent(update);
                showError(error);
            }
        };
    }

    private void showError(Throwable error) {
        ManageAssignDeviceEvent.ErrorEvent event = new ManageAssignDeviceEvent.ErrorEvent();
        event.cause = error;
        // Errors travel on assignResult rather than liveData, so the fragment can route them by
        // exception type.
        publishResult(event);
    }

    private void publishResult(ManageAssignDeviceEvent event) {
        if (event == null) {
            return;
        }

        assignResult.postValue(new Resource<>(event));
    }

    private void publishEvent(ViewEvent event) {
        if (event == null) {
            return;
        }

        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers only see the last.
        liveData.postValue(event);
    }

    @Override
    public TextBuilder createState() {
        // Stores the new builder in uiState as well as returning it.
        return uiState = new TextBuilder(TAG);
    }


    public void saveAssignment() {
        lastAction = "";
        ViewEvent.ViewUpdate update = new ViewEvent.ViewUpdate();
        update.progress = VisibilityMode.SHOW;
        update.step = ViewEvent.STEP_LOADING;
        publishEvent(update);

        Single<Result<GroupsInfo>> single;
        // Requires selectedGroupId to be non-null, since length() is called on it. Example:
        // assigned "g1" and selected "g2" sends a delete from g1 and an add to g2 in one
        // addOrRemoveDevices call, with lastAction REASSIGNED.
        if (assignedGroupId.length() > 0 && selectedGroupId.length() > 0) {
            // Remove from current and add to new group
            AddOrRemoveDeviceRequest deleteRequest = new AddOrRemoveDeviceRequest(repository.getNetworkSsid(),
                    assignedGroupId, CollectionsKt.listOf(new DeviceRequest("delete", deviceId)));
            AddOrRemoveDeviceRequest addRequest = new AddOrRemoveDeviceRequest(repository.getNetworkSsid(),
                    selectedGroupId, CollectionsKt.listOf(new DeviceRequest("add", deviceId)));
            lastAction = "REASSIGNED";
            single = repository.addOrRemoveDevices(deleteRequest, addRequest);
        }
        else if (assignedGroupId.length() == 0 && selectedGroupId.length() > 0) {
            // Add to selected group
            AddOrRemoveDeviceRequest deleteRequest = new AddOrRemoveDeviceRequest(repository.getNetworkSsid(),
                    selectedGroupId, CollectionsKt.listOf(new DeviceRequest("add", deviceId)));
            lastAction = "ASSIGNED";
            single = repository.updateGroups(deleteRequest);
        }
        else if (assignedGroupId.length() > 0 && selectedGroupId.length() == 0) {
            // Remove from assigned group
            AddOrRemoveDeviceRequest deleteRequest = new AddOrRemoveDeviceRequest(repository.getNetworkSsid(),
                    assignedGroupId, CollectionsKt.listOf(new DeviceRequest("delete", deviceId)));
            lastAction = "UNASSIGNED";
            single = repository.updateGroups(deleteRequest);
        }
        else {
            // No changes
            return;
        }

        // Every branch that reaches this point has set single and lastAction. The network call
        // runs on the IO scheduler, and the observer callbacks run on the main thread.
        single
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(createGroupsObserver());
    }

    public LiveData<Resource<ManageAssignDeviceEvent>> getAssignResult() {
        return assignResult;
    }

    public List<ValroVoGroups> getGroupsForDevice() {
        // When the repository has no groups, an empty list comes back and assignedGroupId keeps
        // its earlier value.
        if (repository.getAllGroups() == null) {
            return new ArrayList<>();
        }
        assignedGroupId = "";
        ArrayList<ValroVoGroups> backupGroupList = new ArrayList<>();
        Iterator<ValroVoGroups> groupsIterator = repository.getAllGroups().iterator();
        while (groupsIterator.hasNext()) {
            ValroVoGroups group = groupsIterator.next();
            // If the device shows up in more than one group, the last match wins. selectedGroupId
            // is seeded only while still null, so a user's choice survives later calls.
            if (group.getAssignedDeviceMap() != null && group.getAssignedDeviceMap().containsKey(deviceId)) {
                assignedGroupId = group.getId();
                if (selectedGroupId == null) {
                    selectedGroupId = group.getId();
                }
            }
            backupGroupList.add(group);
        }
        return backupGroupList;
    }

    public String getSelectedGroupId() {
        return selectedGroupId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSelectedGroupId(String groupId) {
        selectedGroupId = groupId;
    }

    public boolean hasChanges() {
        // Null selection counts as "". Example: assigned "g1" with nothing selected compares "g1"
        // to "" and reports a change. The comparison ignores case.
        return !assignedGroupId.equalsIgnoreCase(selectedGroupId == null ? "" : selectedGroupId);
    }
}
