/*
 * Backs a screen that assigns devices to a secure group and removes them from it. After
 * setGroupInfo fixes the group id, loadDevices pulls the group's devices and the remaining devices
 * from the repository into allDevices. One of three builders then turns that list into header and
 * child rows grouped by assignment, device type or connection. buildAssignedList seeds
 * selectionMap while it is empty, the UI edits that map, and hasChanges and buildRequest compare
 * it with the loaded maps. submitChanges sends the differences, reporting progress through the
 * base UI-state LiveData and failures through eventData.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import app.util.NamedValue;
import app.util.Result;
import app.util.TextBuilder;
import app.util.TextHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.valrovo.ValroVoRepository;

import app.ui.VisibilityMode;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.AddOrRemoveDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.DeviceRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AssignDeviceConnectionType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AssignDeviceListModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AssignedType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ManageAssignedDeviceSortType;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.disposables.Disposable;

public class ManageAssignDeviceViewModel extends BaseViewModel<ManageAssignDeviceUiState> {
    /**
     * Stays empty until setGroupInfo runs, so setGroupInfo must come before loadDevices,
     * buildRequest or getGroupName.
     */
    private String groupId = "";
    private String groupLabel;

    /**
     * Every build method reads only this list, so repository changes appear only after loadDevices
     * runs again.
     */
    private final ArrayList<Devices> allDevices = new ArrayList<>();
    /**
     * The loaded maps, not Devices.getAssignedType, decide whether a changed selection becomes an
     * add or a delete in hasChanges and buildRequest.
     */
    private Map<String, Devices> assignedDevices;
    private Map<String, Devices> unassignedDevices;
    /**
     * Device id to checked state; setSelectionMap replaces the whole map, for example when
     * restoring saved state.
     */
    private HashMap<String, Boolean> selectionMap = new HashMap<>();

    private final SchedulerProvider schedulers;
    private final ValroVoRepository repository;
    private final TextHelper helper;


    private final MutableLiveData<Resource<ManageAssignDeviceEvent>> eventData = new MutableLiveData<>();

    public ManageAssignDeviceViewModel(SchedulerProvider schedulers, ValroVoRepository repository, TextHelper helper) {
        this.schedulers = schedulers;
        this.repository = repository;
        this.helper = helper;
    }

    void loadDevices() {
        // Clearing first keeps repeated loads from duplicating rows; group devices are added ahead
        // of the rest.
        allDevices.clear();
        if (repository.getDevicesByGroup(groupId) != null) {
            assignedDevices = repository.getDevicesByGroup(groupId);
            allDevices.addAll(assignedDevices.values());
        }

        // An empty result leaves unassignedDevices at whatever it held before.
        if (repository.getDevices() != null && repository.getDevices().size() > 0) {
            unassignedDevices = repository.getDevices();
            allDevices.addAll(unassignedDevices.values());
        }
    }

    void setGroupInfo(String groupId, String groupLabel) {
        this.groupId = groupId;
        this.groupLabel = groupLabel;
    }

    public ArrayList<AssignDeviceListModel> buildAssignedList(AssignedType sortType) {
        // LinkedHashMap insertion order fixes the section order: ASSIGNED then UN_ASSIGNED when
        // sortType is ASSIGNED, the reverse for any other value.
        Map<AssignedType, ArrayList<AssignDeviceListModel>> typeDeviceMap = new LinkedHashMap<>();
        if (sortType == AssignedType.ASSIGNED) {
            typeDeviceMap.put(AssignedType.ASSIGNED, new ArrayList<>());
            typeDeviceMap.put(AssignedType.UN_ASSIGNED, new ArrayList<>());
        } else {
            typeDeviceMap.put(AssignedType.UN_ASSIGNED, new ArrayList<>());
            typeDeviceMap.put(AssignedType.ASSIGNED, new ArrayList<>());
        }
        for (Devices device : allDevices) {
            // Devices whose assigned type is neither section key are left out of the list.
            if (typeDeviceMap.containsKey(device.getAssignedType())) {
                ArrayList<AssignDeviceListModel> list = typeDeviceMap.get(device.getAssignedType());
                list.add(createChildModel(device));
                typeDeviceMap.put(device.getAssignedType(), list);
            }
        }
        ArrayList<AssignDeviceListModel> receiveList = new ArrayList<>();
        for (AssignedType deviceType : typeDeviceMap.keySet()) {
            ArrayList<AssignDeviceListModel> list = typeDeviceMap.get(deviceType);
            // The header is added even for an empty section, and then carries that type's
            // empty-state message, so both sections always appear.
            receiveList.add(createAssignedHeader(deviceType, list));
            Collections.sort(list);
            receiveList.addAll(list);
        }
        // Seeding only when empty keeps user edits across rebuilds; for example, assigned A and
        // unassigned B give {A: true, B: false}.
        if (selectionMap.size() == 0) {
            for (AssignDeviceListModel item : receiveList) {
                if (item.getViewType() == R.layout.cell_device_assign_child) {
                    selectionMap.put(item.getDevices().getDeviceId(), item.isSelected());
                }
            }
        }

        return receiveList;
    }

    public ArrayList<AssignDeviceListModel> buildDeviceTypeList() {
        // TreeMap orders the sections by the keys' natural ordering, and the first device of each
        // type creates its list.
        Map<DeviceTypeWithIcon, ArrayList<AssignDeviceListModel>> typeDeviceMap = new TreeMap<>();
        for (Devices device : allDevices) {
            if (typeDeviceMap.containsKey(device.getDeviceType())) {
                ArrayList<AssignDeviceListModel> list = typeDeviceMap.get(device.getDeviceType());
                list.add(createChildModel(device));
                typeDeviceMap.put(device.getDeviceType(), list);
            } else {
                typeDeviceMap.put(device.getDeviceType(),
                        new ArrayList<>(ManageAssignDeviceLists.listOf(createChildModel(device))));
            }
        }

        //move the Other device type to the end

        List<DeviceTypeWithIcon> deviceTypes = new ArrayList<>(typeDeviceMap.keySet());
        // When Other is found past index 0, it is moved from its sorted slot to the last position.
        int other = deviceTypes.indexOf(DeviceTypeWithIcon.Other);
        if (other > 0) {
            deviceTypes.remove(other);
            deviceTypes.add(DeviceTypeWithIcon.Other);
        }

        ArrayList<AssignDeviceListModel> receiveList = new ArrayList<>();
        for (DeviceTypeWithIcon deviceType : deviceTypes) {
            ArrayList<AssignDeviceListModel> list = typeDeviceMap.get(deviceType);
            if (list.size() > 0) {
                // The header's title and icon come from the first device's type; every list here
                // holds at least one row.
                receiveList.add(createDeviceTypeHeader(list.get(0).getDevices()));
            }
            // Children sort by AssignDeviceListModel's own ordering, after the header is already
            // placed.
            Collections.sort(list);
            receiveList.addAll(list);
        }
        return receiveList;
    }

    public ArrayList<AssignDeviceListModel> buildConnectionList() {
        // Sections run in the fixed order wired, wireless, offline.
        Map<AssignDeviceConnectionType, ArrayList<AssignDeviceListModel>> typeDeviceMap = new LinkedHashMap<>();
        typeDeviceMap.put(AssignDeviceConnectionType.WiredConnection, new ArrayList<>());
        typeDeviceMap.put(AssignDeviceConnectionType.Wireless, new ArrayList<>());
        typeDeviceMap.put(AssignDeviceConnectionType.Offline, new ArrayList<>());

        for (Devices device : allDevices) {
            AssignDeviceConnectionType key = classifyConnection(device);
            if (typeDeviceMap.containsKey(key)) {
                ArrayList<AssignDeviceListModel> list = typeDeviceMap.get(key);
                list.add(createChildModel(device));
                typeDeviceMap.put(key, list);
            }
        }
        // Only the offline section is dropped when empty; empty wired or wireless sections keep a
        // header with their empty-state message.
        if (typeDeviceMap.get(AssignDeviceConnectionType.Offline).size() == 0) {
            typeDeviceMap.remove(AssignDeviceConnectionType.Offline);
        }
        ArrayList<AssignDeviceListModel> receiveList = new ArrayList<>();
        for (AssignDeviceConnectionType deviceType : typeDeviceMap.keySet()) {
            ArrayList<AssignDeviceListModel> list = typeDeviceMap.get(deviceType);
            receiveList.add(createConnectionHeader(deviceType, list));
            Collections.sort(list);
            receiveList.addAll(list);
        }
        return receiveList;
    }

    public AssignDeviceConnectionType classifyConnection(Devices device) {
        // The offline flag wins over connection type: an offline Ethernet device lands in Offline,
        // and any type other than Ethernet, Band2G or Band5G also falls back to Offline.
        if (device.isOffline()) {
            return AssignDeviceConnectionType.Offline;
        } else if (device.getConnectiontype() == ConnectionType.Ethernet) {
            return AssignDeviceConnectionType.WiredConnection;
        } else if (device.getConnectiontype() == ConnectionType.Band2G
                || device.getConnectiontype() == ConnectionType.Band5G) {
            return AssignDeviceConnectionType.Wireless;
        } else {
            return AssignDeviceConnectionType.Offline;
        }
    }


    public AssignDeviceListModel createChildModel(Devices devices) {
        AssignDeviceListModel listModel = new AssignDeviceListModel();
        listModel.setViewType(R.layout.cell_device_assign_child);
        listModel.setDevices(devices);
        // The initial check mark reflects the device's current assignment, not selectionMap.
        listModel.setSelected(devices.getAssignedType() == AssignedType.ASSIGNED);
        return listModel;
    }

    public AssignDeviceListModel createAssignedHeader(AssignedType assignedType, ArrayList<AssignDeviceListModel> list) {
        AssignDeviceListModel listModel = new AssignDeviceListModel();
        listModel.setViewType(R.layout.cell_device_assign_parent);

        listModel.setHeaderIcon(assignedType.getIcon());
        listModel.setHeaderTitle(assignedType.getName());
        // A null or empty list both mark the header with the type's empty-state message.
        if (list == null) {
            listModel.setErrorMessage(assignedType.getErrorMessage());
        }
        if (list != null && list.isEmpty()) {
            listModel.setErrorMessage(assignedType.getErrorMessage());
        }
        return listModel;

    }

    public AssignDeviceListModel createDeviceTypeHeader(Devices devices) {
        AssignDeviceListModel listModel = new AssignDeviceListModel();
        listModel.setViewType(R.layout.cell_device_assign_parent);
        listModel.setHeaderTitle(devices.getDeviceType().getName());
        listModel.setHeaderIcon(devices.getDeviceType().getIcon());

        return listModel;

    }

    public AssignDeviceListModel createConnectionHeader(AssignDeviceConnectionType connectionType, ArrayList<AssignDeviceListModel> list) {
        AssignDeviceListModel listModel = new AssignDeviceListModel();
        listModel.setViewType(R.layout.cell_device_assign_parent);

        listModel.setHeaderIcon(connectionType.getIcon());
        listModel.setHeaderTitle(connectionType.getTitle());
        if (list == null) {
            listModel.setErrorMessage(connectionType.getErrorMessage());
        }
        if (list != null && list.isEmpty()) {
            listModel.setErrorMessage(connectionType.getErrorMessage());
        }

        return listModel;
    }

    public List<NamedValue<?>> getSortOptions() {

        List<NamedValue<?>> namedValues = new ArrayList<>();
        // Four options in fixed order, each labelled by its own getName.
        namedValues.add(new NamedValue<>(ManageAssignedDeviceSortType.ASSIGNED_UNASSIGNED.getName(), ManageAssignedDeviceSortType.ASSIGNED_UNASSIGNED));
        namedValues.add(new NamedValue<>(ManageAssignedDeviceSortType.UNASSIGNED_ASSIGNED.getName(), ManageAssignedDeviceSortType.UNASSIGNED_ASSIGNED));
        namedValues.add(new NamedValue<>(ManageAssignedDeviceSortType.DEVICE_TYPE.getName(), ManageAssignedDeviceSortType.DEVICE_TYPE));
        namedValues.add(new NamedValue<>(ManageAssignedDeviceSortType.NETWORK_CONNECTION.getName(), ManageAssignedDeviceSortType.NETWORK_CONNECTION));


        return namedValues;
    }

    public String getGroupName() {
        // The name is resolved through the repository's SSID lookup for the current groupId.
        return repository.getSsidForGroup(groupId);
    }

    public HashMap<String, Boolean> getSelectionMap() {
        return selectionMap;
    }

    public void setSelectionMap(HashMap<String, Boolean> selectionMap) {
        this.selectionMap = selectionMap;
    }

    public boolean hasChanges() {
        // Reports a change when any group device is now unchecked or any other device is now
        // checked; ids missing from the map count as unchanged, so an empty map gives false.
        if (assignedDevices != null) {
            for (Devices device : assignedDevices.values()) {
                String key = device.getDeviceId();
                if (selectionMap.containsKey(key)) {
                    if (!selectionMap.get(key)) {
                        return true;
                    }
                }
            }
        }
        if (unassignedDevices != null) {
            for (Devices device : unassignedDevices.values()) {
                String key = device.getDeviceId();
                if (selectionMap.containsKey(key)) {
                    if (selectionMap.get(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void submitChanges(HashMap<String, Boolean> selectionMap) {
        // One builder instance is posted for the progress state and then mutated and reposted for
        // the outcome.
        ManageAssignDeviceUiState.UiStateBuilder builder = new ManageAssignDeviceUiState.UiStateBuilder();
        builder.progressVisibility = VisibilityMode.SHOW;
        builder.action = 5;
        postUiState(builder);
        // The parameter map, not the field, decides what is sent.
        AddOrRemoveDeviceRequest updateList = buildRequest(selectionMap);

        repository.updateGroups(updateList)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(new SingleObserver<Result<GroupsInfo>>() {
                    @Override
                    public void onSuccess(Result<GroupsInfo> result) {
                        builder.progressVisibility = VisibilityMode.HIDE;
                        // A Failure result arrives through onSuccess, so it hides progress, posts
                        // the error event and sets action 20 just as onError does.
                        if (result instanceof Result.Failure) {
                            wrapError(((Result.Failure) result).error);
                            builder.action = 20;
                            postUiState(builder);
                        } else {
                            builder.action = 15;
                            postUiState(builder);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the base class's disposables so it is
                        // tracked with the view model.
                        ManageAssignDeviceViewModel.this.disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        builder.progressVisibility = VisibilityMode.HIDE;
                        builder.action = 20;
                        postUiState(builder);
                        wrapError(e);
                    }
                });
    }

    /**
     * Example: group device A unchecked and other device B checked give [delete A, add B], sent
     * with the network SSID and groupId; an unchanged map gives an empty list.
     */
    public AddOrRemoveDeviceRequest buildRequest(HashMap<String, Boolean> selectionMap) {
        ArrayList<DeviceRequest> list = new ArrayList<>();
        if (assignedDevices != null) {
            for (Devices device : assignedDevices.values()) {
                String key = device.getDeviceId();
                if (selectionMap.containsKey(key) && !selectionMap.get(key)) {
                    list.add(new DeviceRequest("delete", key));
                }
            }
        }
        if (unassignedDevices != null) {
            for (Devices device : unassignedDevices.values()) {
                String key = device.getDeviceId();
                if (selectionMap.containsKey(key) && selectionMap.get(key)) {
                    list.add(new DeviceRequest("add", key));
                }
            }
        }
        return new AddOrRemoveDeviceRequest(repository.getNetworkSsid(), groupId, list);
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    private void wrapError(Throwable err) {
        // The throwable becomes the cause of an ErrorEvent that reaches observers of getEvents.
        ManageAssignDeviceEvent.ErrorEvent errorEvent = new ManageAssignDeviceEvent.ErrorEvent();
        errorEvent.cause = err;
        postEvent(errorEvent);
    }

    private void postEvent(ManageAssignDeviceEvent event) {
        if (event == null) {
            return;
        }
        // postValue can be called from any thread and delivers on the main thread; if several
        // values are posted before delivery, only the last is delivered.
        eventData.postValue(new Resource<>(event));
    }

    private void postUiState(ManageAssignDeviceUiState uiState) {
        if (uiState == null) {
            return;
        }
        // Writes to the base class's liveData, which carries every ManageAssignDeviceUiState.
        liveData.postValue(uiState);
    }

    public LiveData<Resource<ManageAssignDeviceEvent>> getEvents() {
        return eventData;
    }

    public String getGroupId() {
        return groupId;
    }
}
