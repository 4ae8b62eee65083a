package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import app.base.BaseViewModel;
import app.valrovo.ValroVoRepository;
import app.ui.ListItemType;
import app.ui.VisibilityMode;
import app.util.Result;
import app.util.TextBuilder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groupdetails.GroupDetailsUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.AssignedDevice;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.BlockWebMelviZo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.GroupInformation;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import common.Resource;
import network.NetworkConnectivity;
import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for {@link GroupDetailsFragment}.
 * This class handles the UI logic and the pause state of the group details screen in secure wifi.
 * <p>
 * The ViewState Flow
 * 1. Pause
 * updatePauseState() - The pause state of the group is sent to the remote server when the
 * toggle switch is turned ON & OFF.
 * 2. Assigned devices
 * fetchAssignedDevicesStatus() - Calls the repository for the group and reports success or failure.
 * 3. Access Schedule
 * loadAccessSchedule() - This method loads the schedule information from the remote service
 * using the group ID.
 */

public class GroupDetailsViewModel extends BaseViewModel<GroupDetailsViewState> {

  /**
   * The schedulers are applied to every repository call so work runs on the IO scheduler and
   * results arrive on the main thread.
   */
  private final SchedulerProvider schedulers;
  private final ValroVoRepository repository;
  private final NetworkConnectivity networkMonitor;
  private final MutableLiveData<Resource<GroupDetailsMessage>> uiState = new MutableLiveData<>();

  /**
   * Empty until setGroupAndFlow runs; repository calls made before then are made with an empty
   * group id.
   */
  private String groupId = "";
  private String flow = "";
  private ValroVoGroups valroVoGroups;
  /**
   * Set by setGroupAndFlow only on the first call with the create group flow, and by
   * setCreateFlow; later setGroupAndFlow calls never clear it.
   */
  private boolean createFlow;

  /**
   * Constructor of {@link GroupDetailsViewModel}
   *
   * @param schedulers     {@link SchedulerProvider} to run background task on IO thread. Main thread
   *                       used to get notified.
   * @param networkMonitor {@link NetworkConnectivity} to check network connectivity.
   * @param repository : repository instance.
   */
  public GroupDetailsViewModel(SchedulerProvider schedulers, NetworkConnectivity networkMonitor,
      ValroVoRepository repository) {
    this.schedulers = schedulers;
    this.networkMonitor = networkMonitor;
    this.repository = repository;
  }

  @Override
  public TextBuilder createState() {
    return null;
  }

  /**
   * Checks the policy status of the group. Progress goes from 5 while the call runs to 25 once it
   * succeeds; a failed result or error posts GROUP_REFRESH_CODE_ERROR_IN_LIST_FETCH and leaves the
   * indicator shown.
   */
  public void refreshGroupDetails() {
    GroupDetailsViewState.ViewStateUpdate viewStateUpdate = new GroupDetailsViewState.ViewStateUpdate();
    GroupDetailsMessage.MessageUpdate messageUpdate = new GroupDetailsMessage.MessageUpdate();

    // Offline, only a message carrying the service error is posted, with no status code set, and
    // no request is made.
    if (!networkMonitor.isConnected()) {
      messageUpdate.cause = createServiceError();
      postState(messageUpdate);
      return;
    }

    // Show the progress indicator.
    viewStateUpdate.visibility = VisibilityMode.SHOW;
    viewStateUpdate.progressValue = 5;
    publishValue(viewStateUpdate);

    //Invoking the service to check the policy status.
    repository.checkPolicyStatus(groupId).subscribeOn(schedulers.io()).observeOn(
        schedulers.mainThread()).subscribe(new SingleObserver<Result<Boolean>>() {
      @Override
      public void onSubscribe(Disposable d) {
        // Adding the subscription to disposables lets the base class dispose it together with the
        // others.
        disposables.add(d);
      }

      @Override
      public void onSuccess(Result<Boolean> result) {

        // A Failure result arrives through onSuccess, so it is checked here rather than in
        // onError.
        if (result instanceof Result.Failure) {
          messageUpdate.statusCode = GroupDetailsMessage.GROUP_REFRESH_CODE_ERROR_IN_LIST_FETCH;
          postState(messageUpdate);
          return;
        }

        viewStateUpdate.visibility = VisibilityMode.HIDE;
        viewStateUpdate.progressValue = 25;
        publishValue(viewStateUpdate);
      }

      @Override
      public void onError(Throwable e) {
        // Only handled errors keep their cause; the status code is posted either way.
        if (isHandledError(e)) {
          messageUpdate.cause = e;
        }
        messageUpdate.statusCode = GroupDetailsMessage.GROUP_REFRESH_CODE_ERROR_IN_LIST_FETCH;
        postState(messageUpdate);
      }
    });
  }

  public LiveData<Resource<GroupDetailsMessage>> getUiState() {
    return this.uiState;
  }

  /**
   * API to fetch the list of devices assigned for particular group.
   *
   * @return : a list of {@link AssignedDevice}
   */
  public List<AssignedDevice> getAssignedDevices() {

    int noOfDevices = 0;
    boolean isProfilePause = false;
    List<Devices> devices = null;

    // The group is read from the repository.
    valroVoGroups = repository.getGroups(groupId);
    if (valroVoGroups != null) {
      noOfDevices = valroVoGroups.getNumberOfDevices();
      //get the devices list of the group.
      devices = valroVoGroups.getAppDevicesList();
      //profile is in pause or running state.
      isProfilePause = valroVoGroups.isPaused();
    }

    List<AssignedDevice> assignedDevices = new ArrayList<>();
    // set header item
    AssignedDevice item = new AssignedDevice();
    item.viewTypes = ListItemType.HEADER;
    item.noOfDevices = noOfDevices;
    assignedDevices.add(item);
    //add devices as items to list.
    if (devices != null && devices.size() > 0) {
      for (Devices device : devices) {
        item = new AssignedDevice();
        item.viewTypes = ListItemType.ITEM;
        item.deviceId = device.getDeviceId();
        item.deviceName = device.getDeviceName();
        item.isDevicePaused = device.getDeviceStatus() == DeviceStatus.PAUSED;
        // Every device carries the group pause flag so its cell can show the paused badge even
        // when the device itself is not paused.
        item.isProfilePause = isProfilePause;
        item.isOffline = device.isOffline();
        item.deviceType = device.getDeviceType();
        item.connectiontype = device.getConnectiontype();
        item.strength = device.getStrength();
        assignedDevices.add(item);
      }
    } else {
      item = new AssignedDevice();
      item.viewTypes = ListItemType.EMPTY;
      assignedDevices.add(item);
    }
    //set footer
    item = new AssignedDevice();
    item.viewTypes = ListItemType.FOOTER;
    assignedDevices.add(item);
    return assignedDevices;
  }

  /**
   * Builds the block web content and schedule access cells. Both are flagged with whether the
   * create group flow is active.
   */
  public List<BlockWebMelviZo> getBlockWebScheduleAccesses() {

    // Relies on flow being non-null; setFlow accepts null, and a null flow throws here.
    boolean isFlowForCreateGroup = getFlow().equals(GroupDetailsFragment.createGroupFlow);
    List<BlockWebMelviZo> blockWebScheduleAccesses = new ArrayList<>();
    //set item one which is BLOCKED_WEB_CONTENTS.
    BlockWebMelviZo item = new BlockWebMelviZo();
    item.mListViewTypes = ListItemType.ITEM;
    item.isFlowForCreateGroup = isFlowForCreateGroup;
    blockWebScheduleAccesses.add(item);

    //set item two which is SCHEDULE_ACCESS.
    item = new BlockWebMelviZo();
    item.mListViewTypes = ListItemType.ITEM_ONE;
    item.isFlowForCreateGroup = isFlowForCreateGroup;
    blockWebScheduleAccesses.add(item);

    return blockWebScheduleAccesses;
  }

  /**
   * Despite the name, this toggles the policy of the group. A failed result posts
   * FETCH_ASSIGNED_DEVICES_ERROR, anything else FETCH_ASSIGNED_DEVICES_SUCCESS_CODE.
   */
  public void fetchAssignedDevicesStatus() {

    GroupDetailsViewState.ViewStateUpdate viewStateUpdate = new GroupDetailsViewState.ViewStateUpdate();
    GroupDetailsMessage.MessageUpdate messageUpdate = new GroupDetailsMessage.MessageUpdate();

    if (!networkMonitor.isConnected()) {
      messageUpdate.cause = createServiceError();
      postState(messageUpdate);
      return;
    }

    // Show the progress indicator.
    viewStateUpdate.visibility = VisibilityMode.SHOW;
    viewStateUpdate.progressValue = 5;
    publishValue(viewStateUpdate);

    repository.togglePolicy(groupId).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).subscribe(
        new SingleObserver<Result<Boolean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onSuccess(Result<Boolean> result) {
            messageUpdate.statusCode =
                (result instanceof Result.Failure) ? GroupDetailsMessage.FETCH_ASSIGNED_DEVICES_ERROR
                    : GroupDetailsMessage.FETCH_ASSIGNED_DEVICES_SUCCESS_CODE;
            messageUpdate.cause = null;
            postState(messageUpdate);
          }

          @Override
          public void onError(Throwable e) {
            // A handled error is posted with its cause and no status code; any other error is
            // posted with the error code and no cause.
            if (isHandledError(e)) {
              messageUpdate.cause = e;
              postState(messageUpdate);
              return;
            }
            messageUpdate.statusCode = GroupDetailsMessage.FETCH_ASSIGNED_DEVICES_ERROR;
            messageUpdate.cause = null;
            postState(messageUpdate);
          }
        });
  }

  public String getFlow() {
    return flow;
  }

  public String getGroupId() {
    return groupId;
  }

  /**
   * Loads the group only if none is cached yet, and returns null when the repository has no group
   * for the id.
   */
  public GroupInformation getGroupInformation() {
    if (valroVoGroups == null) {
      valroVoGroups = repository.getGroups(groupId);
    }
    if (valroVoGroups == null) {
      return null;
    }
    GroupInformation groupInformation = new GroupInformation();
    groupInformation.groupId = groupId;
    groupInformation.name = valroVoGroups.getName();
    groupInformation.pause = valroVoGroups.isPaused();
    groupInformation.hasAssignedDevices = hasAssignedDevices();
    return groupInformation;
  }

  /**
   * Whether the group has any assigned devices.
   *
   * @return : boolean
   */
  public boolean hasAssignedDevices() {
    return (valroVoGroups != null && this.valroVoGroups.getAppDevicesList() != null &&
        this.valroVoGroups.getAppDevicesList().size() > 0);
  }

  /**
   * API to get the pause/resume state of the cached group.
   *
   * @return : pause state of the group.
   */
  public boolean isGroupPaused() {
    if (valroVoGroups != null) {
      return valroVoGroups.isPaused();
    }
    return false;
  }

  /**
   * Load the schedule information from remote service using the group ID.
   */
  public void loadAccessSchedule() {

    GroupDetailsViewState.ViewStateUpdate viewStateUpdate = new GroupDetailsViewState.ViewStateUpdate();
    GroupDetailsMessage.MessageUpdate messageUpdate = new GroupDetailsMessage.MessageUpdate();

    if (!networkMonitor.isConnected()) {
      messageUpdate.cause = createServiceError();
      postState(messageUpdate);
      return;
    }

    viewStateUpdate.visibility = VisibilityMode.SHOW;
    viewStateUpdate.progressValue = 5;
    publishValue(viewStateUpdate);

    repository.fetchSchedules(groupId).subscribeOn(schedulers.io()).observeOn(
        schedulers.mainThread()).subscribe(new SingleObserver<Result<ScheduleUiDataWrapper>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onSuccess(Result<ScheduleUiDataWrapper> result) {

        // SUCCESS_CODE is posted even when the result carries no schedule data; the data itself is
        // not forwarded.
        messageUpdate.statusCode =
            (result instanceof Result.Failure) ? GroupDetailsMessage.SEC_WIFI_LOAD_ACCESS_SCHEDULE_FAIL_CODE
                : GroupDetailsMessage.SEC_WIFI_LOAD_ACCESS_SCHEDULE_SUCCESS_CODE;
        messageUpdate.cause = null;
        postState(messageUpdate);
      }

      @Override
      public void onError(Throwable e) {
        if (isHandledError(e)) {
          messageUpdate.cause = e;
          postState(messageUpdate);
          return;
        }
        messageUpdate.statusCode = GroupDetailsMessage.SEC_WIFI_LOAD_ACCESS_SCHEDULE_FAIL_CODE;
        messageUpdate.cause = null;
        postState(messageUpdate);
      }
    });
  }

  /**
   * A null message is dropped, so nothing is emitted for it.
   */
  private void postState(GroupDetailsMessage messageUpdate) {
    if (messageUpdate == null) {
      return;
    }
    // Emit the message wrapped in a Resource.
    this.uiState.postValue(new Resource<>(messageUpdate));
  }

  /**
   * Reloads the cached group from the repository.
   */
  void reloadGroup() {
    valroVoGroups = repository.getGroups(groupId);
  }

  public boolean isCreateFlow() {
    return this.createFlow;
  }

  /**
   * Unlike reloadGroup, this keeps the previous cached group when the repository returns null.
   */
  void refreshGroupFromRepository() {
    // Only replace the cached group when the repository has one.
    ValroVoGroups groups = repository.getGroups(groupId);
    if (groups != null) {
      valroVoGroups = groups;
    }
  }

  /**
   * NONE with progress 0 clears the indicator, where the calls above only switch between SHOW and
   * HIDE.
   */
  public void resetProgress() {
    GroupDetailsViewState.ViewStateUpdate viewStateUpdate = new GroupDetailsViewState.ViewStateUpdate();
    viewStateUpdate.visibility = VisibilityMode.NONE;
    viewStateUpdate.progressValue = 0;
    publishValue(viewStateUpdate);
  }

  void setGroupAndFlow(String groupId, String flow) {

    // createFlow becomes true only when flow was still empty, that is on the first call. Because
    // of the comparison order, a null flow argument throws.
    if (flow.equals(GroupDetailsFragment.createGroupFlow) && this.flow.equals("")) {
      this.createFlow = true;
    }
    this.groupId = groupId;
    this.flow = flow;
  }

  public String setFlow(String flow) {
    this.flow = flow;
    return flow;
  }

  public void updatePauseState(boolean pause) {

    GroupDetailsViewState.ViewStateUpdate viewStateUpdate = new GroupDetailsViewState.ViewStateUpdate();
    GroupDetailsMessage.MessageUpdate messageUpdate = new GroupDetailsMessage.MessageUpdate();

    if (!networkMonitor.isConnected()) {
      messageUpdate.cause = createServiceError();
      postState(messageUpdate);
      return;
    }

    // Show the progress indicator.
    viewStateUpdate.visibility = VisibilityMode.SHOW;
    viewStateUpdate.progressValue = 5;
    publishValue(viewStateUpdate);

    repository.updateGroupSettings(groupId, pause).subscribeOn(schedulers.io()).observeOn(
        schedulers.mainThread()).subscribe(new SingleObserver<Result<ValroVoGroups>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onSuccess(Result<ValroVoGroups> result) {
        viewStateUpdate.visibility = VisibilityMode.HIDE;

        if (result instanceof Result.Failure) {
          // A new message is built here, so any cause set before the call is not carried over into
          // the failure.
          GroupDetailsMessage.MessageUpdate messageUpdate = new GroupDetailsMessage.MessageUpdate();
          messageUpdate.statusCode = GroupDetailsMessage.SEC_WIFI_PROF_PAUSE_TOGGLE_FAIL_CODE;
          publishValue(viewStateUpdate);
          postState(messageUpdate);
        } else {
          // The group returned by the server replaces the cached one, so isGroupPaused reflects
          // the server afterwards.
          valroVoGroups = ((Result.Success<ValroVoGroups>) result).value;
          viewStateUpdate.progressValue = 15;
          GroupDetailsUiDataWrapper dataWrapper = new GroupDetailsUiDataWrapper();
          // Both the requested and the server pause state are sent, letting the view compare them;
          // progress 15 marks this success.
          dataWrapper.profilesPauseState = pause;
          dataWrapper.serverPauseState = valroVoGroups.isPaused();

          viewStateUpdate.uiDataWrapper = dataWrapper;
          publishValue(viewStateUpdate);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isHandledError(e)) {
          messageUpdate.cause = e;
        }
        messageUpdate.statusCode = GroupDetailsMessage.SEC_WIFI_PROF_PAUSE_TOGGLE_FAIL_CODE;
        postState(messageUpdate);
      }
    });
  }

  public void setCreateFlow(boolean createFlow) {
    this.createFlow = createFlow;
  }
}
