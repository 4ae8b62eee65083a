/*
 * Declares the data layer for networks, devices, groups, schedules, policies and the modem. Remote
 * operations return RxJava Single values, and rebootModem returns a Completable. fetchUserProfile
 * is the one Single whose value is not wrapped in Result: it emits
 * ValroVoRepositoryImpl.NetworkState directly. The plain getters, such as getDevices, getGroupById
 * and getSchedule, return values synchronously, with no Rx wrapper. resetCache takes a group id,
 * and hasData reports through a boolean.
 */
package app.valrovo;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockedWebContentWrapper;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.AddOrRemoveDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.responses.DeletePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.RetrieveProfileDeviceListResponseWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiDataWrapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

public interface ValroVoRepository {

    Single<Result<ValroVo>> updateDeviceDetails(String deviceId, String name, String deviceType);

    Single<Result<GroupsInfo>> fetchGroups(boolean isForceRefresh);

    /**
     * Adds and removes are passed as separate lists of integer ids, so one call can change both
     * sides of a group's device set. The result carries only a Boolean.
     */
    Single<Result<Boolean>> updateDevices(String groupId, List<Integer> onChangeListAdd, List<Integer> onChangeListRemove);

    Single<Result<ScheduleUiData>> saveSchedule(final String groupId, ScheduleUiData scheduleUiData);

    Single<Result<ScheduleUiData>> updateSchedule(final String groupId, ScheduleUiData scheduleUiData);

    Single<Result<Boolean>> togglePolicy(final String groupId);

    /**
     * The return type is the nested NetworkState of ValroVoRepositoryImpl, which ties this
     * interface to that class.
     */
    Single<ValroVoRepositoryImpl.NetworkState> fetchUserProfile();

    boolean isEnabled();

    boolean isConnected();
    Single<Result<ScheduleUiDataWrapper>> fetchSchedules (String groupId);
    Single<Result<List<NetworkInfo>>> fetchNetworks(NetworkData networkData);
    Single<Result<RetrieveProfileDeviceListResponseWrapper>> fetchDeviceList(String guid, String ban, String cid);
    Single<Result<RetrieveProfileDeviceListResponseWrapper>> fetchDeviceListForGroup(String groupId, String profileId);
    /**
     * Devices come back as maps keyed by String. This method narrows them by group id, while
     * getDevices and getAllDevices take no filter.
     */
    Map<String, Devices> getDevicesByGroup(String groupId);
    void resetCache(String groupId);

    /**
     * value is a String and key is a boolean; callers must pass them in that order.
     */
    Single<Result<ValroVo>> updateValroVo(String value, boolean key);
    Single<Result<GroupsInfo>> updateGroups(AddOrRemoveDeviceRequest addOrRemoveDeviceRequest);
    /**
     * Takes two requests of the same type, the first for adding and the second for removing, and
     * yields GroupsInfo like updateGroups.
     */
    Single<Result<GroupsInfo>> addOrRemoveDevices(AddOrRemoveDeviceRequest request,AddOrRemoveDeviceRequest removerequest);

    String getDeviceName(String macId);
    Single<Result<Boolean>> checkPolicyStatus(String policyId);

    Map<String, Devices> getDevices();
    List<NetworkInfo> getNetworks();
    Map<String, Devices> getAllDevices();
    WifiInfoModel getWifiInfo();
    ModemInfo getModemInfo();
    String getNetworkSsid();
    /**
     * Both getGroupById and getGroups take a single String id and return a ValroVoGroups.
     * getAllGroups returns the full list.
     */
    ValroVoGroups getGroupById(String key);
    BlockedWebContentWrapper getBlockedWebContent2(String key);
    /**
     * A single schedule needs both its group id and its schedule id, whereas getSchedules lists
     * every schedule of one group.
     */
    ScheduleUiData getSchedule(String groupId, String scheduleId);
    Single<Result<Boolean>> fetchConnectionStatus();
    /**
     * Completes or errors with no payload, unlike the Result-carrying Single calls.
     */
    Completable rebootModem();
    boolean hasData();


    List<ScheduleUiData> getSchedules(String groupID);

    String getSsidForGroup(String groupId);

    Single<Result<DeletePolicyResponse>> deletePolicy(String policyId, String groupId);

    Single<Result<ValroVoGroups>> updateGroupSettings(String groupId, boolean toggleStatus);

    ValroVoGroups getGroups(String groupId);

    List<ValroVoGroups> getAllGroups();
}
