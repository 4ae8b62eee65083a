/*
 * Keeps the cached account's home network state inside its ValroVo: modems, devices, groups,
 * schedules, blocked content and WiFi networks. HomeNetworkApi calls keep that state current.
 * Reads walk getAccount, getValroVo3 and getGroupInfo2, each re-reading the LocalCache and
 * returning null when a level is missing. Writes send a request, map the reply, store it, then
 * relink devices to groups through applyGroupAssignments or markDevicesOnline. CallStatus fields
 * let fetch methods skip the network until resetCache clears them. Failures mostly travel as
 * Result.Failure values, and only code 501 becomes an error again in the zipped loads.
 */
package app.valrovo;

import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.accessschedule.CreatePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.accessschedule.DeletePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.accessschedule.MemberTimePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.accessschedule.UpdatePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContent;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContentRequest;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockedWebContentWrapper;
import com.galnodex.ctl_droid_wrap.model.blockcontent.UpdateBlockContentRequest;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.McafeeProfileModel;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetMemberTimePolicyMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.AddOrRemoveDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.ModemInfoRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.OperationParams;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.ResetWifiCredentialsRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.SetGroupInternetAccessRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.SetInternetAccessForDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.requests.CreateGroupRequest;
import com.galnodex.ctl_droid_wrap.model.requests.DeleteGroupRequest;
import com.galnodex.ctl_droid_wrap.model.requests.EditGroupNameRequest;
import com.galnodex.ctl_droid_wrap.model.requests.UpdateDeviceDetailsRequest;
import com.galnodex.ctl_droid_wrap.model.responses.BlockContentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CreatePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.responses.DeletePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.responses.MemberTimePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ResetWifiCredentialsResponse;
import com.galnodex.ctl_droid_wrap.model.responses.RestartModemResponse;
import com.galnodex.ctl_droid_wrap.model.responses.RetrieveProfileDeviceListResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ValroVoModeminfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.SmartNidModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.WifiInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.RetrieveProfileDeviceListResponseWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.SmartNidModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionType;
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

import app.error.ApiException;
import app.error.ResponseFailureException;
import app.network.api.CallStatus;
import app.network.api.HomeNetworkApi;
import app.repository.ScheduleHelper;
import app.repository.ValroVoConverter;

import app.helpers.BrowserLauncher;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.functions.Function;

import scheduler.SchedulerProvider;

import app.cache.LocalCache;

/**
 * Holds no mutable state of its own. Everything it reads or writes lives in the account held by
 * the LocalCache, so two instances over one cache see the same data.
 */
public class ValroVoRepositoryImpl implements ValroVoRepository {
    /**
     * Result of fetchUserProfile and fetchNetworkInfo. Either field can be null: groupsInfo when
     * the profile load failed or was skipped, wifiInfo when the WiFi result was neither Success
     * nor Failure.
     */
    public static class NetworkState {
        public WifiInfoModel wifiInfo;
        public GroupsInfo groupsInfo;
    }

    /**
     * Every read goes through getCachedAccount again, so a newly cached account is picked up
     * without rebuilding the repository.
     */
    private final LocalCache accountHolder;
    private final HomeNetworkApi apiClient;
    private final SchedulerProvider schedulers;
    private final GetModemInfoDtoMapper modemInfoMapper;
    private final GetDeviceListDtoMapper deviceListMapper;
    /**
     * One mapper instance is shared by all profile paths, and each sets its connected device list
     * right before mapping.
     */
    private final RetrieveProfileDeviceListDtoMapper profileDeviceListMapper;
    private final GetWifiInfoDtoMapper wifiInfoMapper;
    private final ResetWifiCredentialsDtoMapper resetCredentialsMapper;
    /**
     * Only used to turn a submitted frequency into a ConnectionType when credentials are reset.
     */
    private final ValroVoConverter connectionTypeResolver;
    private final TextHelper sessionHolder;

    public ValroVoRepositoryImpl(LocalCache accountHolder,
                                  HomeNetworkApi apiClient,
                                  SchedulerProvider schedulers,
                                  GetModemInfoDtoMapper modemInfoMapper,
                                  GetDeviceListDtoMapper deviceListMapper,
                                  RetrieveProfileDeviceListDtoMapper profileDeviceListMapper,
                                  GetWifiInfoDtoMapper wifiInfoMapper,
                                  ResetWifiCredentialsDtoMapper resetCredentialsMapper,
                                  ValroVoConverter connectionTypeResolver,
                                  TextHelper sessionHolder) {
        this.accountHolder = accountHolder;
        this.apiClient = apiClient;
        this.schedulers = schedulers;
        this.modemInfoMapper = modemInfoMapper;
        this.deviceListMapper = deviceListMapper;
        this.profileDeviceListMapper = profileDeviceListMapper;
        this.wifiInfoMapper = wifiInfoMapper;
        this.resetCredentialsMapper = resetCredentialsMapper;
        this.connectionTypeResolver = connectionTypeResolver;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Returns false when no account is cached. The BYOM decision in applyModemInfoResponse is its
     * only caller.
     */
    private boolean isC2EUser() {
        UserAccount account = getAccount();
        if (account == null) {
            return false;
        }
        return account.isC2EAccount();
    }

    /**
     * The mapper needs the current connected devices before mapping, so it can resolve the profile
     * response against them. Setting it after the mapping call would give the mapper stale
     * devices.
     */
    private SingleSource<Result<GroupsInfo>> handleDeviceListUpdate(RetrieveProfileDeviceListResponse response) {
        ValroVo wifi = getValroVo3();
        if (wifi != null) {
            profileDeviceListMapper.setConnectedDeviceList(wifi.getDevicesList());
        }
        // The mapping runs even when no ValroVo is cached. The result is then returned, but
        // nothing is stored.
        Result<GroupsInfo> result = profileDeviceListMapper.mapToUIModel(response);
        if (result instanceof Result.Success && wifi != null) {
            wifi.setGroupInfo(((Result.Success<GroupsInfo>) result).value);
            // Group assignments are re-applied after every new GroupsInfo, because device group
            // ids are derived from it and not sent by the server.
            applyGroupAssignments();
        }
        // A mapping Failure comes back as a value, so the Single from updateGroups only ends with
        // an error signal on a network error.
        return Single.just(result);
    }

    /**
     * The second request, the removal, runs only when the first, the addition, succeeded. A failed
     * first step is returned as-is, and the second is never sent.
     */
    private SingleSource<Result<GroupsInfo>> chainDeviceUpdate(AddOrRemoveDeviceRequest request, Result result) {
        if (result instanceof Result.Success) {
            // updateGroups maps this reply through handleDeviceListUpdate too, so the GroupsInfo
            // stored after the addition is replaced by the one from the removal.
            return updateGroups(request);
        }
        return Single.just(result);
    }

    /**
     * The wrapper is built from the raw response before mapping, so the new group id is known even
     * when later steps change the cache.
     */
    private SingleSource<Result<RetrieveProfileDeviceListResponseWrapper>> onGroupCreated(RetrieveProfileDeviceListResponse response) {
        RetrieveProfileDeviceListResponseWrapper wrapper = buildProfileWrapper(response);
        ValroVo valroVo = accountHolder.getCachedAccount().getValroVo();
        if (valroVo != null) {
            profileDeviceListMapper.setConnectedDeviceList(valroVo.getDevicesList());
        }
        // The group list is remapped from the create reply, so the new group shows up in the cache
        // as well as in the wrapper.
        Result<GroupsInfo> result = profileDeviceListMapper.mapToUIModel(response);
        if (result instanceof Result.Success) {
            // This assumes the cached account and its ValroVo exist, because this path, unlike
            // the null check above, dereferences them directly.
            accountHolder.getCachedAccount().getValroVo().setGroupInfo(((Result.Success<GroupsInfo>) result).value);
            applyGroupAssignments();
            // The caller gets the wrapper, whose group id and status come from buildProfileWrapper
            // rather than from the mapped GroupsInfo.
            return Single.just(new Result.Success<>(wrapper));
        }
        // Any result that is not a Success is treated as a Failure: its ApiException is passed on
        // and the wrapper is dropped.
        ApiException apiError = ((Result.Failure<GroupsInfo>) result).error;
        return Single.just(new Result.Failure<>(apiError));
    }

    /**
     * Only a successful server response touches the cache. On failure the response message becomes
     * the error, and no group is renamed.
     */
    private SingleSource<Result<RetrieveProfileDeviceListResponseWrapper>> onGroupRenamed(String groupId, String groupName, RetrieveProfileDeviceListResponse response) {
        if (!response.isSuccessful()) {
            // This ApiException is given only a plain Throwable holding the server message; no
            // code is passed.
            return Single.just(new Result.Failure<>(new ApiException(new Throwable(response.getMessage()))));
        }
        // An id missing from the cache still yields a Success here, carrying a wrapper with status
        // 2.
        RetrieveProfileDeviceListResponseWrapper wrapper = renameGroupLocally(groupId, groupName);
        return Single.just(new Result.Success<>(wrapper));
    }

    /**
     * The server list is split into allowed and blocked items, and each part is sorted by its
     * natural order, so BlockContent must be comparable. A null list still counts as success but
     * stores nothing.
     */
    private SingleSource<Result<Boolean>> onBlockContentLoaded(String profileId, BlockContentResponse response) {
        Result result;
        if (!response.isSuccessful()) {
            String message = response.getMessage();
            // Every unsuccessful content response is reported with code 404 and the server
            // message, whatever the real cause.
            ApiException apiError = new ApiException(404, message, new Throwable(message));
            result = new Result.Failure<>(apiError);
        } else {
            if (response.getContentList() != null) {
                BlockedWebContentWrapper wrapper = new BlockedWebContentWrapper();
                List allowed = new ArrayList<>();
                List blocked = new ArrayList<>();
                // Each item lands in one list according to isAllowed. For example, allowed,
                // blocked, allowed gives an allowed list of two and a blocked list of one, and
                // each list is then sorted.
                for (BlockContent content : response.getContentList()) {
                    if (content.isAllowed()) {
                        allowed.add(content);
                    } else {
                        blocked.add(content);
                    }
                }
                Collections.sort(allowed);
                Collections.sort(blocked);
                wrapper.setAllowedList(allowed);
                wrapper.setBlockedList(blocked);
                // The split lists are stored per profile id only when group info exists. Otherwise
                // the result is still TRUE, and the lists are dropped.
                if (getGroupInfo2() != null) {
                    getGroupInfo2().addBlockedWebContent(profileId, wrapper);
                }
            }
            result = new Result.Success<>(Boolean.TRUE);
        }
        return Single.just(result);
    }

    /**
     * A BYOM modem, or any failed modem result, ends the profile load with an error 400. WiFi and
     * group data are fetched only for a successful non-BYOM result.
     */
    private SingleSource<NetworkState> onModemInfoForByom(Result result) {
        if (result instanceof Result.Success && !((Result.Success<GetModemInfoDtoMapper.GetModemWrapper>) result).value.hasByom) {
            return fetchNetworkInfo();
        }
        // This is an error signal, not a Failure value, so the Single from fetchUserProfile fails
        // and no NetworkState is produced.
        return Single.error(new ApiException(400));
    }

    /**
     * The mapped result is passed back unchanged. The stored ValroVo is only updated as a side
     * effect, and only when it exists.
     */
    private SingleSource<Result<GetModemInfoDtoMapper.GetModemWrapper>> applyModemInfoResponse(ValroVoModeminfoResponse response) {
        Result<GetModemInfoDtoMapper.GetModemWrapper> result = modemInfoMapper.mapToUIModel(response);
        ValroVo wifi = getValroVo3();
        boolean isSuccess = result instanceof Result.Success;
        boolean byomEnabled = true;
        // Starts false. With no cached ValroVo it is never computed, and the wrapper keeps
        // whatever hasByom the mapper gave it.
        boolean hasByom = false;
        if (isSuccess) {
            GetModemInfoDtoMapper.GetModemWrapper modemWrapper = ((Result.Success<GetModemInfoDtoMapper.GetModemWrapper>) result).value;
            if (wifi != null) {
                ArrayList<ModemInfo> modemInfoList = modemWrapper.modemInfoList;
                // An empty or null modem list gives an empty unique id, and that empty id is what
                // counts as "no modem of our own" in the BYOM test below.
                String uniqueId = (modemInfoList != null && modemInfoList.size() > 0) ? modemWrapper.modemInfoList.get(0).getUniqueID() : "";
                // BYOM is set only when all three hold: the response flags it, the user is a C2E
                // account, and no modem unique id came back. For example, a C2E user whose first
                // modem has id "" gets hasByom true, while a non-C2E user never does.
                if (response.isHasBYOM() && isC2EUser() && (modemWrapper.modemInfoList == null || uniqueId.isEmpty())) {
                    hasByom = true;
                }
                // The modem list, code, device count, SSID name map and device list from the
                // wrapper replace the cached values wholesale.
                wifi.setModemInfoList(modemWrapper.modemInfoList);
                wifi.setCode(modemWrapper.code);
                wifi.setNoOfDevice(modemWrapper.noOfDevice);
                wifi.setSsidNameListMap(modemWrapper.ssidNameListMap);
                wifi.setDevicesList(modemWrapper.deviceListWrapper.devicesArrayList);
                wifi.setHasBYOM(hasByom);
                // The computed flag is written onto the wrapper as well, because
                // onModemInfoForByom reads it from the wrapper and not from the cache.
                modemWrapper.hasByom = hasByom;
                // Both success markers are set. The SUCCESS status is what fetchUserProfile checks
                // to skip the modem call next time.
                wifi.setGetModemAPISuccess(true);
                wifi.setGetModemInfoAPIStatus(CallStatus.SUCCESS);
            }
        } else if (wifi != null && response.isHasBYOM()) {
            // Because isHasBYOM is already true in this branch, the stored flag simply equals
            // isC2EUser().
            wifi.setHasBYOM(!isC2EUser() || !response.isHasBYOM() ? false : byomEnabled);
            // The status is marked SUCCESS even though mapping failed. This stops fetchUserProfile
            // from calling the modem endpoint again until resetCache("GET_MODEM_INFO") is called.
            wifi.setGetModemInfoAPIStatus(CallStatus.SUCCESS);
        }
        return Single.just(result);
    }

    /**
     * A ResponseFailureException becomes code 501, so throwIfFailed can rethrow it. Any other
     * throwable keeps its cause and also flags the SmartNID info as having an API error.
     */
    private Result mapModemDetailsError(Throwable throwable) {
        if (throwable instanceof ResponseFailureException) {
            // The original throwable is dropped, and only its message is kept on the new
            // ApiException.
            ApiException apiError = new ApiException();
            apiError.setCode(501);
            apiError.setMessage(throwable.getMessage());
            return new Result.Failure<>(apiError);
        }
        ApiException apiError = new ApiException(throwable);
        apiError.setMessage(throwable.getMessage());
        // This call assumes a cached account with SmartNID info exists. A null account here throws
        // from inside the error handler.
        getAccount().getSmartNidModemInfo().setHasApiError(true);
        return new Result.Failure<>(apiError);
    }

    /**
     * The two results are only checked for a 501. The return value is Success(TRUE) whatever the
     * non-501 content of either result.
     */
    private Result combineResults(Result first, Result second) throws ResponseFailureException {
        // The helper's list is copied into an ArrayList and turned into an Object array, the shape
        // throwIfFailed takes.
        throwIfFailed(new ArrayList<>(ValroVoListHelper.listOf(first, second)).toArray());
        return new Result.Success<>(Boolean.TRUE);
    }

    /**
     * Splits errors the same way as mapModemDetailsError, but leaves the SmartNID info untouched.
     * A ResponseFailureException becomes code 501 with its message, so combineResults rethrows it.
     * Any other throwable becomes a Failure that keeps it as the cause.
     */
    private static Result mapSsidError(Throwable throwable) {
        if (throwable instanceof ResponseFailureException) {
            ApiException apiError = new ApiException();
            apiError.setCode(501);
            apiError.setMessage(throwable.getMessage());
            return new Result.Failure<>(apiError);
        }
        ApiException apiError = new ApiException(throwable);
        apiError.setMessage(throwable.getMessage());
        return new Result.Failure<>(apiError);
    }

    /**
     * Both results are checked before anything is combined, so a 501 on either side throws instead
     * of returning a NetworkState.
     */
    private NetworkState combineWifiAndGroups(Result wifiResult, Result groupsResult) throws ResponseFailureException {
        throwIfFailed(new ArrayList<>(ValroVoPairHelper.listOf(wifiResult, groupsResult)).toArray());
        NetworkState networkState = new NetworkState();
        if (wifiResult instanceof Result.Success) {
            networkState.wifiInfo = ((Result.Success<WifiInfoModel>) wifiResult).value;
        } else if (wifiResult instanceof Result.Failure) {
            // A failed WiFi load yields a new model carrying a fixed display message instead of
            // null. Callers can therefore show that message next to whatever groups came back.
            networkState.wifiInfo = new WifiInfoModel();
            networkState.wifiInfo.setErrorMessage("We're experiencing temporary technical difficulties. Please try again in a few minutes.");
        }
        // When the groups call fails, groupsInfo stays null. Callers must handle null groups even
        // when wifiInfo is present.
        if (groupsResult instanceof Result.Success) {
            networkState.groupsInfo = ((Result.Success<GroupsInfo>) groupsResult).value;
        }
        return networkState;
    }

    /**
     * On success the mapped model goes into the cache. On failure the existing model is only
     * marked FAILURE. The mapping result is returned either way.
     */
    private SingleSource<Result<WifiInfoModel>> applyWifiInfoResponse(WifiInfoResponse response) {
        Result<WifiInfoModel> result = wifiInfoMapper.mapToUIModel(response);
        if (result instanceof Result.Success) {
            if (getValroVo3() != null) {
                // The mapped model replaces the stored one, so the status that fetchWifiInfo
                // checks next time is whatever the mapper set on it.
                getValroVo3().setWifiInfoModel(((Result.Success<WifiInfoModel>) result).value);
            }
        } else {
            // On a mapping failure, the existing stored model is flagged FAILURE rather than
            // replaced. This assumes the ValroVo and its model are present.
            getValroVo3().getWifiInfoModel().setGetWifiInfoAPIStatus(CallStatus.FAILURE);
        }
        return Single.just(result);
    }

    /**
     * Turns errors into Failure values so the zip in fetchNetworkInfo still receives a WiFi
     * result. Only a ResponseFailureException becomes 501, which combineWifiAndGroups turns back
     * into an error.
     */
    private static Result mapWifiInfoError(Throwable throwable) {
        if (throwable instanceof ResponseFailureException) {
            ApiException apiError = new ApiException();
            apiError.setCode(501);
            apiError.setMessage(throwable.getMessage());
            return new Result.Failure<>(apiError);
        }
        ApiException apiError = new ApiException(throwable);
        apiError.setMessage(throwable.getMessage());
        return new Result.Failure<>(apiError);
    }

    /**
     * There are two success paths. When the response includes an execute-operation payload, the
     * whole network list is replaced and wireless devices are pruned. Otherwise the matching
     * network entry is edited in place from the submitted data.
     */
    private SingleSource<Result<List<NetworkInfo>>> applyResetCredentials(NetworkData data, ResetWifiCredentialsResponse response) {
        // A null reply is handled like an unsuccessful one and ends in the 400 failure at the
        // bottom.
        if (response != null && response.isSuccessful()) {
            if (response.getGetWifiExecuteOperationResponse() != null) {
                Result<ArrayList<NetworkInfo>> result = resetCredentialsMapper.mapToUIModel(response);
                if (result instanceof Result.Success) {
                    // Devices are pruned only after the payload mapped, so a mapping failure
                    // leaves both devices and networks unchanged.
                    pruneNonEthernetDevices();
                    WifiInfoModel wifiInfoModel = accountHolder.getCachedAccount().getValroVo().getWifiInfoModel();
                    // The mapped list replaces the stored networks, and the caller receives that
                    // same list.
                    wifiInfoModel.setNetworkInfoList(((Result.Success<ArrayList<NetworkInfo>>) result).value);
                    return Single.just(new Result.Success<>(((Result.Success<ArrayList<NetworkInfo>>) result).value));
                }
                // A successful response whose payload fails to map is still reported as a 400
                // failure, but the cache is left as it was.
                return Single.just(new Result.Failure<>(new ApiException(400)));
            }
            // The frequency decides which connection type is pruned. For example, a change on one
            // band removes only devices of the matching type on that network.
            ConnectionType type = connectionTypeResolver.parseBand(data.getFrequency());
            pruneDevicesBySsid(data.getSSID(), type);
            // The in-place path returns the live stored list, or a 400 failure when no stored
            // network has that SSID.
            return Single.just(updateNetworkInfo(data));
        }
        return Single.just(new Result.Failure<>(new ApiException(400)));
    }

    /**
     * The reply is not inspected, so any reply that arrives counts as success.
     */
    private static SingleSource<Result<Boolean>> mapRebootResult(RestartModemResponse response) {
        return Single.just(new Result.Success<>(Boolean.TRUE));
    }

    /**
     * Used by fetchProfileDevices. Ordinary errors become a Failure so fetchNetworkInfo still gets
     * a groups result. A ResponseFailureException becomes 501, which combineWifiAndGroups
     * rethrows.
     */
    private static Result mapProfileError(Throwable throwable) {
        if (throwable instanceof ResponseFailureException) {
            ApiException apiError = new ApiException();
            apiError.setCode(501);
            apiError.setMessage(throwable.getMessage());
            return new Result.Failure<>(apiError);
        }
        ApiException apiError = new ApiException(throwable);
        apiError.setMessage(throwable.getMessage());
        return new Result.Failure<>(apiError);
    }

    /**
     * Refreshes all groups from the reply and then returns only the group whose access changed.
     */
    private SingleSource<Result<ValroVoGroups>> onProfileInternetAccessSet(String groupId, RetrieveProfileDeviceListResponse response) {
        ValroVo wifi = getValroVo3();
        if (wifi != null) {
            profileDeviceListMapper.setConnectedDeviceList(wifi.getDevicesList());
        }
        Result<GroupsInfo> result = profileDeviceListMapper.mapToUIModel(response);
        // A mapping failure is turned into an error signal here. The all-profiles variant does the
        // same, while the delete path returns a Failure value instead.
        if (result instanceof Result.Failure) {
            return Single.error(((Result.Failure) result).error);
        }
        GroupsInfo groupsInfo = ((Result.Success<GroupsInfo>) result).value;
        // A Success that carries null is not stored, so the old groups stay and the lookup below
        // runs against them.
        if (groupsInfo != null && wifi != null) {
            wifi.setGroupInfo(groupsInfo);
            applyGroupAssignments();
        }
        // The group is looked up after the refresh, so a group missing from the new data gives a
        // 400 failure even when the server accepted the change.
        ValroVoGroups groups = getGroups(groupId);
        if (groups == null) {
            ApiException apiError = new ApiException(400, new Throwable("ValroVoGroups not available"));
            return Single.just(new Result.Failure<>(apiError));
        }
        return Single.just(new Result.Success<>(groups));
    }

    /**
     * Same refresh as onProfileInternetAccessSet, but it returns the whole GroupsInfo. That value
     * is null when the mapper gave a Success with no value.
     */
    private SingleSource<Result<GroupsInfo>> onAllProfilesInternetAccessSet(RetrieveProfileDeviceListResponse response) {
        ValroVo wifi = getValroVo3();
        if (wifi != null) {
            profileDeviceListMapper.setConnectedDeviceList(wifi.getDevicesList());
        }
        Result<GroupsInfo> result = profileDeviceListMapper.mapToUIModel(response);
        if (result instanceof Result.Failure) {
            return Single.error(((Result.Failure) result).error);
        }
        GroupsInfo groupsInfo = ((Result.Success<GroupsInfo>) result).value;
        if (groupsInfo != null && wifi != null) {
            wifi.setGroupInfo(groupsInfo);
            applyGroupAssignments();
        }
        return Single.just(new Result.Success<>(groupsInfo));
    }

    /**
     * The feature flags come from the first modem only. An empty modem list maps the devices with
     * both flags false.
     */
    private SingleSource<Result<ValroVo>> onDeviceInternetAccessSet(String deviceId, ValroVoModeminfoResponse response) {
        ValroVo wifi = getValroVo3();
        // This dereferences the cached ValroVo without a null check, so it assumes the account
        // and ValroVo are loaded.
        List<ModemInfo> modemInfoList = wifi.getModemInfoList();
        boolean hasAssia = false;
        boolean hasMcAfee = false;
        if (modemInfoList != null && !wifi.getModemInfoList().isEmpty()) {
            hasMcAfee = wifi.getModemInfoList().get(0).isHasMcAfee();
            hasAssia = wifi.getModemInfoList().get(0).isHasAssia();
        }
        Result result;
        if (response.isSuccessful()) {
            // The device map is replaced first, and markDevicesOnline then points each group and
            // unassigned entry at the new objects. In the opposite order, groups would keep the
            // old device objects.
            wifi.setDevicesList(deviceListMapper.mapToUIModel(hasAssia, hasMcAfee, response.getDeviceList()).devicesArrayList);
            markDevicesOnline(deviceId);
            result = new Result.Success<>(wifi);
        } else {
            // On failure nothing in the cache changes, and the server message is kept with code
            // 400.
            result = new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable()));
        }
        return Single.just(result);
    }

    /**
     * Same flow as onDeviceInternetAccessSet after a name or type change: devices are rebuilt with
     * the first modem's flags, then groups are relinked.
     */
    private SingleSource<Result<ValroVo>> onDeviceUpdated(String deviceId, ValroVoModeminfoResponse response) {
        // The null check on the account comes after this line, which already dereferences the
        // cached account.
        ValroVo valroVo = accountHolder.getCachedAccount().getValroVo();
        UserAccount account = accountHolder.getCachedAccount();
        if (account != null && account.getValroVo() != null) {
            List<ModemInfo> modemInfoList = valroVo.getModemInfoList();
            boolean hasAssia = false;
            boolean hasMcAfee = false;
            if (modemInfoList != null && !valroVo.getModemInfoList().isEmpty()) {
                hasMcAfee = valroVo.getModemInfoList().get(0).isHasMcAfee();
                hasAssia = valroVo.getModemInfoList().get(0).isHasAssia();
            }
            if (response.isSuccessful()) {
                valroVo.setDevicesList(deviceListMapper.mapToUIModel(hasAssia, hasMcAfee, response.getDeviceList()).devicesArrayList);
                markDevicesOnline(deviceId);
                return Single.just(new Result.Success<>(valroVo));
            }
            return Single.just(new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable())));
        }
        // A missing account or ValroVo gives a 400 failure without a message.
        ApiException apiError = new ApiException();
        apiError.setCode(400);
        return Single.just(new Result.Failure<>(apiError));
    }

    /**
     * After a credentials reset, every non-Ethernet device is dropped from both the device map and
     * each group's assigned devices, while wired devices stay. The id set grows across groups, so
     * an id found in one group is also removed from any later group that holds it.
     */
    private void pruneNonEthernetDevices() {
        Map<String, Devices> devicesMap = getDeviceMap();
        if (devicesMap == null) {
            return;
        }
        Map<String, ValroVoGroups> groupsMap = getGroupsMap();
        if (groupsMap == null) {
            return;
        }
        // The first set collects ids from the master map and the second from group entries, so a
        // group only loses ids found among group entries.
        Set deviceIds = new HashSet();
        Set assignedDeviceIds = new HashSet();
        for (Devices devices : devicesMap.values()) {
            if (devices.getConnectiontype() != ConnectionType.Ethernet) {
                deviceIds.add(devices.getDeviceId());
            }
        }
        // removeAll on keySet changes the cached map itself, because getDeviceMap returns the live
        // map. It removes by device id, so the map must be keyed by device id.
        devicesMap.keySet().removeAll(deviceIds);
        for (ValroVoGroups groups : groupsMap.values()) {
            if (groups.getAssignedDeviceMap() != null && groups.getAssignedDeviceMap().size() > 0) {
                for (Devices devices : groups.getAssignedDeviceMap().values()) {
                    if (devices.getConnectiontype() != ConnectionType.Ethernet) {
                        assignedDeviceIds.add(devices.getDeviceId());
                    }
                }
                // The id set is not cleared between groups. For example, an id found in g1 is also
                // removed from a later g2 that holds it.
                groups.getAssignedDeviceMap().keySet().removeAll(assignedDeviceIds);
            }
        }
    }

    /**
     * Only devices on the changed network, matched by its name ignoring case and by the same
     * connection type, are removed. A wrong SSID or a missing map removes nothing.
     */
    private void pruneDevicesBySsid(String ssid, ConnectionType type) {
        NetworkInfo networkInfo = findNetworkInfoBySsid(ssid);
        if (networkInfo == null) {
            return;
        }
        Map<String, Devices> devicesMap = getDeviceMap();
        if (devicesMap == null) {
            return;
        }
        Set deviceIds = new HashSet();
        Set assignedDeviceIds = new HashSet();
        // The group map is checked before any removal, so with no groups cached even the master
        // device map is left as it is.
        Map<String, ValroVoGroups> groupsMap = getGroupsMap();
        if (groupsMap == null) {
            return;
        }
        for (Devices devices : devicesMap.values()) {
            // This compares against the stored network name of the SSID, not the SSID itself. It
            // assumes every device has a non-null SSID name.
            if (devices.getSsidName().equalsIgnoreCase(networkInfo.getNetworkName()) && devices.getConnectiontype() == type) {
                deviceIds.add(devices.getDeviceId());
            }
        }
        // As in pruneNonEthernetDevices, keys are removed from the live maps by device id.
        devicesMap.keySet().removeAll(deviceIds);
        for (ValroVoGroups groups : groupsMap.values()) {
            if (groups.getAssignedDeviceMap() != null && groups.getAssignedDeviceMap().size() > 0) {
                for (Devices devices : groups.getAssignedDeviceMap().values()) {
                    if (devices.getSsidName().equalsIgnoreCase(networkInfo.getNetworkName()) && devices.getConnectiontype() == type) {
                        assignedDeviceIds.add(devices.getDeviceId());
                    }
                }
                groups.getAssignedDeviceMap().keySet().removeAll(assignedDeviceIds);
            }
        }
    }

    /**
     * Only devices whose connected group id matches exactly are reset. Devices with a null or
     * empty id are left untouched.
     */
    private void clearDeviceGroupId(String groupId) {
        Map<String, Devices> devicesMap = getDeviceMap();
        if (devicesMap == null) {
            return;
        }
        for (Devices devices : devicesMap.values()) {
            if (devices != null && devices.getConnectedGroupID() != null && !devices.getConnectedGroupID().isEmpty()) {
                if (devices.getConnectedGroupID().equals(groupId)) {
                    // The paused flag is reset along with the id, so the device no longer shows
                    // the old group's paused state.
                    devices.setConnectedGroupID("");
                    devices.setAssignedGroupPaused(false);
                }
            }
        }
    }

    /**
     * Every device's group link is cleared first and then rebuilt from the groups' assigned maps.
     * Devices no longer in any group therefore end up unassigned. If a device appears in several
     * groups, the group visited last wins.
     */
    private void applyGroupAssignments() {
        // With no groups, nothing is cleared. Stale group ids on devices stay in place until a
        // non-empty group map arrives.
        if (getGroupInfo2() == null || getGroupInfo2().getValroVoGroupsMapper() == null || getGroupInfo2().getValroVoGroupsMapper().size() <= 0) {
            return;
        }
        if (getDeviceMap() == null) {
            return;
        }
        Map<String, Devices> devicesMap = getDeviceMap();
        for (Devices devices : devicesMap.values()) {
            devices.setConnectedGroupID("");
            devices.setAssignedGroupPaused(false);
        }
        for (ValroVoGroups groups : getGroupInfo2().getValroVoGroupsMapper().values()) {
            Map<String, Devices> assignedDeviceMap = groups.getAssignedDeviceMap();
            if (assignedDeviceMap == null) {
                continue;
            }
            for (Map.Entry<String, Devices> entry : assignedDeviceMap.entrySet()) {
                // Group entries whose key is missing from the master device map are skipped. No
                // device object is created for them.
                Devices devices = devicesMap.get(entry.getKey());
                if (devices != null) {
                    devices.setConnectedGroupID(groups.getId());
                    devices.setAssignedGroupPaused(groups.isPaused());
                    // The status is copied from the group's own copy of the device, so the status
                    // reported by the profile call overrides the one from the device list.
                    devices.setDeviceStatus(entry.getValue().getDeviceStatus());
                }
            }
        }
    }

    /**
     * Each group's and each unassigned entry is replaced by the device object from the master
     * device map and marked online. Afterwards, group views and the device list share the same
     * instances.
     */
    private void markDevicesOnline(String deviceId) {
        Map<String, Devices> devicesMap = getDeviceMap();
        if (devicesMap == null) {
            return;
        }
        Map<String, ValroVoGroups> groupsMap = getGroupsMap();
        if (groupsMap == null) {
            return;
        }
        // The unassigned map comes from the group info. When it is null, only the group loop runs.
        Map<String, Devices> unassignedDevices = getDevices();
        for (ValroVoGroups groups : groupsMap.values()) {
            if (groups != null && groups.getAssignedDeviceMap() != null) {
                for (Devices devices : groups.getAssignedDeviceMap().values()) {
                    if (devices != null && devicesMap.containsKey(devices.getDeviceId())) {
                        Devices device = devicesMap.get(devices.getDeviceId());
                        device.setOffline(false);
                        // The put targets a key that is already present, so the map structure does
                        // not change while its values are being iterated.
                        groups.getAssignedDeviceMap().put(devices.getDeviceId(), device);
                    }
                }
            }
        }
        if (unassignedDevices == null) {
            return;
        }
        for (Devices devices : unassignedDevices.values()) {
            if (devices != null && devicesMap.containsKey(devices.getDeviceId())) {
                Devices device = devicesMap.get(devices.getDeviceId());
                device.setOffline(false);
                unassignedDevices.put(devices.getDeviceId(), device);
            }
        }
    }

    /**
     * The first network whose SSID matches, ignoring case, is overwritten with the submitted
     * values, and the same live list is returned. No match gives a 400 failure and no change.
     */
    private Result<List<NetworkInfo>> updateNetworkInfo(NetworkData data) {
        List networkInfoList = accountHolder.getCachedAccount().getValroVo().getWifiInfoModel().getNetworkInfoList();
        for (NetworkInfo info : (List<NetworkInfo>) networkInfoList) {
            // Matching ignores case, and the stored SSID then takes the submitted spelling. For
            // example, a stored "Home" submitted as "HOME" matches and becomes "HOME".
            if (info.getSSID().equalsIgnoreCase(data.getSSID())) {
                info.setSSID(data.getSSID());
                info.setNetworkName(data.getWifiName());
                info.setPassword(data.getPassword());
                info.setSecurityType(data.getSecurityType());
                info.setFrequencyBand(data.getFrequency());
                return new Result.Success<>(networkInfoList);
            }
        }
        return new Result.Failure<>(new ApiException(400));
    }

    /**
     * Static forwarders to private members, called from the anonymous Function classes in this
     * file.
     */
    static LocalCache getAccountHolder(ValroVoRepositoryImpl repository) {
        return repository.accountHolder;
    }

    static RetrieveProfileDeviceListDtoMapper getProfileMapper(ValroVoRepositoryImpl repository) {
        return repository.profileDeviceListMapper;
    }

    /**
     * Forwards to saveSchedule2, which formats, stores and returns the same schedule object.
     */
    static ScheduleUiData storeSchedule(ValroVoRepositoryImpl repository, String groupId, ScheduleUiData data) {
        return repository.saveSchedule2(groupId, data);
    }

    static UserAccount getUserAccount(ValroVoRepositoryImpl repository) {
        return repository.getAccount();
    }

    static void clearGroupDevices(ValroVoRepositoryImpl repository, String groupId) {
        repository.clearDeviceGroupId(groupId);
    }

    /**
     * Forwards to applyGroupAssignments. The group delete path calls it before clearing the
     * deleted id.
     */
    static void refreshGroupAssignments(ValroVoRepositoryImpl repository) {
        repository.applyGroupAssignments();
    }

    /**
     * The days are formatted only when present. With null days, the display text is left unset,
     * and the sort id is computed from an empty string.
     */
    private ScheduleUiData saveSchedule2(String groupId, ScheduleUiData data) {
        // A new helper is made on each save, and nothing is kept between calls.
        ScheduleHelper scheduleHelper = new ScheduleHelper();
        String displayDays = "";
        List<Integer> days = data.getDays();
        if (days != null) {
            displayDays = scheduleHelper.formatDays(days);
            data.setDaysDisplay(displayDays);
        }
        // The sorting id is computed even when days are null, from the empty display string.
        data.setSortingIdDays(scheduleHelper.getSortingId(displayDays));
        // The slot text joins the formatted start and end times with " - ", each built from its
        // hour and minute fields.
        data.setTimeSlotDisplay(scheduleHelper.formatTime(data.getStartTimeHH(), data.getStartTimeMM()) + " - " + scheduleHelper.formatTime(data.getEndTimeHH(), data.getEndTimeMM()));
        if (getGroupInfo2() != null) {
            // The schedule is stored under both its group and its id, so saving with an existing
            // id replaces that entry.
            getGroupInfo2().addUpdateSchedule(groupId, data.getId(), data);
        }
        // The same object that was passed in is returned, now mutated and stored.
        return data;
    }

    /**
     * createGroupApiStatus is 1 only when the latest profile id matches, ignoring case, one of the
     * returned profiles. Otherwise it stays 2.
     */
    private RetrieveProfileDeviceListResponseWrapper buildProfileWrapper(RetrieveProfileDeviceListResponse response) {
        RetrieveProfileDeviceListResponseWrapper wrapper = new RetrieveProfileDeviceListResponseWrapper();
        wrapper.setCreateGroupApiStatus(2);
        ArrayList<McafeeProfileModel> profiles = null;
        if (response.getAllProfilesDevices() != null) {
            profiles = response.getAllProfilesDevices().getProfiles();
        }
        if (profiles != null && profiles.size() > 0) {
            // The loop stops at the first id match, so among duplicate ids the first one wins.
            for (McafeeProfileModel model : response.getAllProfilesDevices().getProfiles()) {
                // This assumes the response carries a latest profile whenever the profile list is
                // non-empty.
                if (response.getLatestMcafeeProfile().getId().equalsIgnoreCase(model.getId())) {
                    wrapper.setGroupId(model.getId());
                    wrapper.setCreateGroupApiStatus(1);
                    break;
                }
            }
            // A non-empty list without a match also returns here, with status 2 and no analytics
            // message.
            return wrapper;
        }
        wrapper.setCreateGroupApiStatus(2);
        // The analytics message comes from the status info only on the no-profiles path. That path
        // assumes the status info is present.
        wrapper.setAnalyticsError(response.getStatusInfo().getMessage());
        return wrapper;
    }

    private UserAccount getAccount() {
        return accountHolder.getCachedAccount();
    }

    /**
     * The rename is applied only to the local cache after the server succeeded. An unknown group
     * id leaves the status at 2 and changes nothing.
     */
    private RetrieveProfileDeviceListResponseWrapper renameGroupLocally(String groupId, String groupName) {
        RetrieveProfileDeviceListResponseWrapper wrapper = new RetrieveProfileDeviceListResponseWrapper();
        wrapper.setCreateGroupApiStatus(2);
        if (getGroupInfo2() != null) {
            ValroVoGroups groups = getGroupInfo2().getValroVoGroupsMapper().get(groupId);
            if (groups != null) {
                groups.setName(groupName);
                // The renamed group is written back under the same id.
                getGroupInfo2().setValroVoGroup(groupId, groups);
                wrapper.setCreateGroupApiStatus(1);
            }
        }
        return wrapper;
    }

    /**
     * Returns the first network whose SSID equals the given one, ignoring case. It returns null
     * when WiFi info or its list is missing, or when nothing matches.
     */
    private NetworkInfo findNetworkInfoBySsid(String ssid) {
        if (getWifiInfo() == null) {
            return null;
        }
        if (getWifiInfo().getNetworkInfoList() == null) {
            return null;
        }
        for (NetworkInfo info : getWifiInfo().getNetworkInfoList()) {
            if (info.getSSID().equalsIgnoreCase(ssid)) {
                return info;
            }
        }
        return null;
    }

    // A failure carrying code 501 is rethrown so the combined call fails as a whole.
    private void throwIfFailed(Object[] results) throws ResponseFailureException {
        // A null array counts as no failure.
        if (results == null) {
            return;
        }
        for (Object result : results) {
            // Failures with any code other than 501 pass silently. For example, Failure(404) with
            // Success throws nothing, while Success with Failure(501) throws.
            if (result instanceof Result.Failure) {
                ApiException apiError = ((Result.Failure) result).error;
                if (apiError != null && apiError.getCode() == 501) {
                    // The original exception is gone at this point. Only the error message
                    // survives, wrapped in a new IOException.
                    throw new ResponseFailureException(new IOException(apiError.getErrorMessage()), null);
                }
            }
        }
    }

    /**
     * Loads the modem serial number and model name into the account's SmartNID info, sending the
     * WTN as the argument.
     */
    private Single<Result<Boolean>> fetchSmartNidModemInfo() {
        ValroVoRepositoryImpl repository = this;
        // repository is an alias of this, used by the error lambda.
        return apiClient.getSmartNidModemInfoAlt("https://api.homenet.example/preauth/consmobile/auth/network/getModemDetailsBySubscriberId", getNetworkSsid()).flatMap(new Function<SmartNidModemInfoResponse, SingleSource<Result<Boolean>>>() {
            @Override
            public SingleSource<Result<Boolean>> apply(SmartNidModemInfoResponse response) {
                SmartNidModemInfo smartNidModemInfo = ValroVoRepositoryImpl.getUserAccount(ValroVoRepositoryImpl.this).getSmartNidModemInfo();
                if (response.isSuccessful()) {
                    smartNidModemInfo.setSerialNumber(BrowserLauncher.normalize(response.getSerialNumber()));
                    smartNidModemInfo.setModelName(BrowserLauncher.normalize(response.getModelName()));
                    smartNidModemInfo.setApiStatus(CallStatus.SUCCESS);
                } else {
                    smartNidModemInfo.setApiStatus(CallStatus.FAILURE);
                    smartNidModemInfo.setHasApiError(true);
                }
                // Both branches return Success(TRUE). Callers learn about a failed response only
                // through the apiStatus and hasApiError fields set just above.
                return Single.just(new Result.Success<>(Boolean.TRUE));
            }
        }).onErrorReturn(e1 -> repository.mapModemDetailsError(e1)).subscribeOn(schedulers.getScheduler());
    }

    /**
     * Looks the group up by id through getSecureGroup. It returns null when no group info is
     * cached.
     */
    @Override
    public ValroVoGroups getGroups(String groupId) {
        GroupsInfo info = getGroupInfo2();
        if (info == null) {
            return null;
        }
        return info.getSecureGroup(groupId);
    }

    public Single<Result<WifiInfoModel>> fetchWifiInfo() {
        // This call assumes a cached ValroVo with a WifiInfoModel exists before the request.
        // Without them, the failure path throws.
        if (getNetworkSsid().isEmpty()) {
            getValroVo3().getWifiInfoModel().setGetWifiInfoAPIStatus(CallStatus.FAILURE);
            return Single.just(new Result.Failure<>(new ApiException(400)));
        }
        // A previous successful load is served from the cache. resetCache("GET_WIFI_INFO") clears
        // this.
        if (getWifiInfo().getGetWifiInfoAPIStatus() == CallStatus.SUCCESS) {
            return Single.just(new Result.Success<>(accountHolder.getCachedAccount().getValroVo().getWifiInfoModel()));
        }
        // The request runs on the provider's scheduler. Errors become Failure values through
        // mapWifiInfoError, so the zip in fetchNetworkInfo still completes.
        return apiClient.getWifiInfo("https://api.homenet.example/preauth/consmobile/auth/network/getWirelessInfo", getNetworkSsid()).subscribeOn(schedulers.getScheduler()).flatMap(response -> applyWifiInfoResponse(response)).onErrorReturn(e1 -> mapWifiInfoError(e1));
    }

    @Override
    public List<ScheduleUiData> getSchedules(String groupId) {
        // Null means there is no group info or no list for that group, which differs from an empty
        // list.
        if (getGroupInfo2() == null || getGroupInfo2().getSchedulesForGroup(groupId) == null) {
            return null;
        }
        List schedulesForGroup = getGroupInfo2().getSchedulesForGroup(groupId);
        if (schedulesForGroup != null) {
            // The stored list itself is sorted in place by day, then start time, then end time, so
            // later reads see the same order.
            Collections.sort(schedulesForGroup, new ScheduleUiData.ScheduleChainComparator(new ScheduleUiData.ScheduleDayComparator(), new ScheduleUiData.ScheduleStartTimeComparator(), new ScheduleUiData.ScheduleEndTimeComparator()));
        }
        return schedulesForGroup;
    }

    /**
     * Sends a group rename and returns the rename wrapper, whatever its name suggests.
     */
    @Override
    public Single<Result<RetrieveProfileDeviceListResponseWrapper>> fetchDeviceList(String id, String groupId, String groupName) {
        // The priority is always sent as "high". The server rename must succeed before the local
        // name changes.
        EditGroupNameRequest request = new EditGroupNameRequest(getNetworkSsid(), groupId, groupName, "high");
        // No subscribeOn or onErrorReturn is added here, so threading is left to the API call and
        // a network error arrives as an error signal, not a Failure. The same holds for the other
        // request methods below that lack them.
        return apiClient.editGroupName(id, request).flatMap(response -> onGroupRenamed(groupId, groupName, response));
    }

    @Override
    public ScheduleUiData getSchedule(String groupId, String scheduleId) {
        if (getGroupInfo2() == null || getGroupInfo2().getSchedulesForGroup(groupId) == null) {
            return null;
        }
        List<ScheduleUiData> schedulesForGroup = getGroupInfo2().getSchedulesForGroup(groupId);
        if (schedulesForGroup != null) {
            for (ScheduleUiData data : schedulesForGroup) {
                // scheduleId is the receiver of equals, so it must not be null. A cached schedule
                // with a null id simply never matches.
                if (scheduleId.equals(data.getId())) {
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public BlockedWebContentWrapper getBlockedWebContent2(String profileId) {
        if (getGroupInfo2() == null) {
            return null;
        }
        // Returns null when no group info is cached. Otherwise it returns what the group info
        // holds for the profile, which onBlockContentLoaded fills.
        return getGroupInfo2().getBlockedWebContent(profileId);
    }

    @Override
    public Single<Result<RetrieveProfileDeviceListResponseWrapper>> fetchDeviceListForGroup(String id, String groupName) {
        // Creates a group with the given name at priority "high", and onGroupCreated refreshes the
        // groups from the reply.
        CreateGroupRequest request = new CreateGroupRequest(getNetworkSsid(), groupName, "high");
        return apiClient.createGroup(id, request).flatMap(response -> onGroupCreated(response));
    }

    @Override
    public Single<Result<Boolean>> checkPolicyStatus(String groupId) {
        // Sends a group delete carrying the WTN and the group id. The reply refreshes the cached
        // groups and removes that group from them.
        DeleteGroupRequest request = new DeleteGroupRequest(accountHolder.getCachedAccount().getWtn(), groupId);
        return apiClient.deleteGroup("https://api.homenet.example/preauth/consmobile/auth/mcafee/deleteProfile", request).flatMap(new Function<RetrieveProfileDeviceListResponse, SingleSource<Result<Boolean>>>() {
            @Override
            public SingleSource<Result<Boolean>> apply(RetrieveProfileDeviceListResponse response) {
                GroupsInfo groupsInfo;
                ValroVo wifi = ValroVoRepositoryImpl.this.getValroVo3();
                if (wifi != null) {
                    ValroVoRepositoryImpl.getProfileMapper(ValroVoRepositoryImpl.this).setConnectedDeviceList(wifi.getDevicesList());
                }
                Result result = ValroVoRepositoryImpl.getProfileMapper(ValroVoRepositoryImpl.this).mapToUIModel(response);
                // A mapping failure is returned as a Failure result, not as an error signal, so
                // the Single itself still succeeds.
                if (result instanceof Result.Failure) {
                    return Single.just(new Result.Failure<>(((Result.Failure) result).error));
                }
                groupsInfo = (GroupsInfo)((Result.Success) result).value;
                if (wifi != null) {
                    if (groupsInfo != null) {
                        wifi.setGroupInfo(groupsInfo);
                    }
                    // The group is removed from the freshly mapped GroupsInfo. Assignments are
                    // then rebuilt, and any device still pointing at the deleted id is cleared.
                    // This order keeps devices from keeping a group id that no longer exists.
                    ValroVoRepositoryImpl.this.getGroupInfo2().getValroVoGroupsMapper().remove(groupId);
                    ValroVoRepositoryImpl.refreshGroupAssignments(ValroVoRepositoryImpl.this);
                    ValroVoRepositoryImpl.clearGroupDevices(ValroVoRepositoryImpl.this, groupId);
                }
                // Success is returned even when no ValroVo is cached, in which case nothing local
                // is removed.
                return Single.just(new Result.Success<>(Boolean.TRUE));
            }
        });
    }

    @Override
    public Single<Result<ScheduleUiData>> updateSchedule(String groupId, ScheduleUiData schedule) {
        // The days are sorted in place in the caller's own list before being sent, and the
        // schedule keeps them sorted afterwards.
        List<Integer> days = schedule.getDays();
        if (days != null) {
            Collections.sort(days);
        }
        // Creates a new policy. The schedule's id is not sent, because the id comes back in the
        // reply's rules.
        CreatePolicyRequest request = new CreatePolicyRequest(getNetworkSsid(), groupId, schedule.getStartTime(), schedule.getEndTime(), days);
        return apiClient.createPolicy("https://api.homenet.example/preauth/consmobile/auth/mcafee/createMemberTimePolicy", request).flatMap(new Function<CreatePolicyResponse, SingleSource<Result<ScheduleUiData>>>() {
            @Override
            public SingleSource<Result<ScheduleUiData>> apply(CreatePolicyResponse response) {
                if (!response.isSuccessful()) {
                    String message = response.getMessage();
                    // An unsuccessful reply becomes code 404 with the server message, the same
                    // handling as the other policy calls.
                    ApiException apiError = new ApiException(404, message, new Throwable(message));
                    return Single.just(new Result.Failure<>(apiError));
                }
                String id;
                if (response.getRules() != null && response.getRules().getId() != null) {
                    id = response.getRules().getId();
                } else {
                    id = "";
                }
                // A success response without a policy id is treated as failure 405, so no schedule
                // is stored without an id to update or delete it by later.
                if (id.isEmpty()) {
                    ApiException apiError = new ApiException(405, "Policy Id is missing", new Throwable("Policy Id is missing"));
                    return Single.just(new Result.Failure<>(apiError));
                }
                // The id is written onto the caller's object before it is stored, so the caller's
                // reference and the cached entry are one object.
                schedule.setId(id);
                ScheduleUiData data = ValroVoRepositoryImpl.storeSchedule(ValroVoRepositoryImpl.this, groupId, schedule);
                return Single.just(new Result.Success<>(data));
            }
        });
    }

    @Override
    public String getDeviceName(String groupId) {
        // Returns the name of the group with that id, or an empty string when no groups are cached
        // or the id is unknown.
        GroupsInfo info = getGroupInfo2();
        if (info == null) {
            return "";
        }
        if (info.getSecureGroup(groupId) == null) {
            return "";
        }
        return info.getSecureGroup(groupId).getName();
    }

    @Override
    public Single<Result<Boolean>> updateDevices(String id, List<Integer> ids, List<Integer> otherIds) {
        // Sends the two id lists for the profile. Success does not touch the cached block lists,
        // so getBlockedWebContent2 shows old data until togglePolicy reloads them.
        UpdateBlockContentRequest request = new UpdateBlockContentRequest(getNetworkSsid(), id, ids, otherIds);
        return apiClient.updateBlockContent("https://api.homenet.example/preauth/consmobile/auth/mcafee/updateCategoryListOfProfile", request).flatMap(new Function<CommonNetworkApiAttributes, SingleSource<Result<Boolean>>>() {
            @Override
            public SingleSource<Result<Boolean>> apply(CommonNetworkApiAttributes attributes) {
                Result result;
                if (!attributes.isSuccessful()) {
                    String message = attributes.getMessage();
                    ApiException apiError = new ApiException(404, message, new Throwable(message));
                    result = new Result.Failure<>(apiError);
                } else {
                    result = new Result.Success<>(Boolean.TRUE);
                }
                return Single.just(result);
            }
        });
    }

    @Override
    public Single<Result<GroupsInfo>> addOrRemoveDevices(AddOrRemoveDeviceRequest request, AddOrRemoveDeviceRequest removeRequest) {
        // The removal is chained onto the addition, and each step refreshes the cached groups
        // through handleDeviceListUpdate.
        return updateGroups(request).flatMap(result -> chainDeviceUpdate(removeRequest, result));
    }

    @Override
    public Single<Result<List<NetworkInfo>>> fetchNetworks(NetworkData data) {
        // The unique id comes from the first modem, or from an empty ModemInfo when none is
        // cached.
        ResetWifiCredentialsRequest request = new ResetWifiCredentialsRequest();
        OperationParams params = new OperationParams();
        request.setWtn(accountHolder.getCachedAccount().getWtn());
        request.setUniqueID(getModemInfo().getUniqueID());
        params.setSSID(data.getSSID());
        params.setSSIDName(data.getWifiName());
        params.setWirelessKey(data.getPassword());
        params.setEncryptionType(data.getSecurityType());
        request.setOperationParams(params);
        // The submitted data goes to applyResetCredentials as well, because its in-place path
        // copies that data into the stored network.
        return apiClient.resetWifiCredentials("https://api.homenet.example/preauth/consmobile/auth/network/resetCredentials", request).flatMap(response -> applyResetCredentials(data, response));
    }

    public Single<Result<GroupsInfo>> fetchProfileDevices() {
        // Profile devices are only requested when the first modem reports the feature flag, which
        // is what isEnabled reads.
        if (!isEnabled()) {
            return Single.just(new Result.Failure<>(new ApiException(400)));
        }
        // A successful earlier profile load is served from the cache, so the endpoint is not
        // called while the status is SUCCESS.
        if (getGroupInfo2() != null && getGroupInfo2().getRetrieveProfileAPIStatus() == CallStatus.SUCCESS) {
            return Single.just(new Result.Success<>(getGroupInfo2()));
        }
        // The request carries only the WTN.
        ModemInfoRequest request = new ModemInfoRequest(accountHolder.getCachedAccount().getWtn());
        return apiClient.getModemInfo("https://api.homenet.example/preauth/consmobile/auth/mcafee/retrieveProfileDeviceList", request).subscribeOn(schedulers.getScheduler()).flatMap(new Function<RetrieveProfileDeviceListResponse, SingleSource<Result<GroupsInfo>>>() {
            @Override
            public SingleSource<Result<GroupsInfo>> apply(RetrieveProfileDeviceListResponse response) {
                // A null reply becomes a 400 failure, not an error signal.
                if (response == null) {
                    return Single.just(new Result.Failure<>(new ApiException(400)));
                }
                ValroVo wifi = ValroVoRepositoryImpl.this.getValroVo3();
                if (wifi != null) {
                    ValroVoRepositoryImpl.getProfileMapper(ValroVoRepositoryImpl.this).setConnectedDeviceList(wifi.getDevicesList());
                }
                // As in the other profile paths, the mapper first receives the current devices so
                // it can resolve profile entries against them.
                Result<GroupsInfo> result = ValroVoRepositoryImpl.getProfileMapper(ValroVoRepositoryImpl.this).mapToUIModel(response);
                if (result instanceof Result.Success && ValroVoRepositoryImpl.this.getValroVo3() != null) {
                    ValroVoRepositoryImpl.this.getValroVo3().setGroupInfo(((Result.Success<GroupsInfo>) result).value);
                    ValroVoRepositoryImpl.refreshGroupAssignments(ValroVoRepositoryImpl.this);
                }
                return Single.just(result);
            }
        }).onErrorReturn(e1 -> mapProfileError(e1));
    }

    @Override
    public Single<Result<ValroVo>> updateDeviceDetails(String deviceId, String name, String deviceType) {
        UpdateDeviceDetailsRequest request = new UpdateDeviceDetailsRequest();
        request.setWtn(accountHolder.getCachedAccount().getWtn());
        request.setDeviceid(deviceId);
        request.setName(name);
        request.setDeviceType(deviceType);
        // The serial number comes from the first modem, or from an empty ModemInfo when none is
        // cached.
        request.setSerialNumber(getModemInfo().getSerialNumber());
        return apiClient.updateDeviceDetails("https://api.homenet.example/preauth/consmobile/auth/mcafee/updateDevice", request).flatMap(response -> onDeviceUpdated(deviceId, response));
    }

    /**
     * An empty WTN fails at once with 400, and nothing is sent. Otherwise the response content is
     * ignored, and completion only means the call returned.
     */
    @Override
    public Completable rebootModem() {
        String wtn = getNetworkSsid();
        if (wtn.isEmpty()) {
            return Completable.error(new ApiException(400));
        }
        // fromSingle completes when the request's Single succeeds and fails with its error.
        return Completable.fromSingle(apiClient.restartModem("https://api.homenet.example/preauth/consmobile/auth/network/deviceReboot", wtn).flatMap(response -> mapRebootResult(response)));
    }

    @Override
    public Single<Result<ScheduleUiDataWrapper>> fetchSchedules(String groupId) {
        MemberTimePolicyRequest request = new MemberTimePolicyRequest(getNetworkSsid(), groupId);
        return apiClient.getMemberTimePolicy("https://api.homenet.example/preauth/consmobile/auth/mcafee/getMemberTimePolicy", request).flatMap(new Function<MemberTimePolicyResponse, SingleSource<Result<ScheduleUiDataWrapper>>>() {
            @Override
            public SingleSource<Result<ScheduleUiDataWrapper>> apply(MemberTimePolicyResponse response) {
                if (!response.isSuccessful()) {
                    String message = response.getMessage();
                    ApiException apiError = new ApiException(404, message, new Throwable(message));
                    return Single.just(new Result.Failure<>(apiError));
                }
                // All cached schedules for every group are cleared before this group's list is
                // stored, so only the last fetched group's schedules stay cached.
                ScheduleUiDataWrapper wrapper = new GetMemberTimePolicyMapper().mapToUIModel(response);
                GroupsInfo info = ValroVoRepositoryImpl.this.getGroupInfo2();
                if (info != null) {
                    // A LinkedHashMap keeps the server's order. Duplicate ids keep the last entry
                    // in that order.
                    LinkedHashMap<String, ScheduleUiData> map = new LinkedHashMap<>();
                    for (ScheduleUiData data : wrapper.getScheduleUiDataList()) {
                        map.put(data.getId(), data);
                    }
                    // Clearing every group's schedules first means the cache afterwards holds only
                    // this group's list.
                    info.deleteAllSchedules();
                    info.setSchedulesForGroup(groupId, map);
                }
                // The wrapper is returned even when no group info is cached and nothing was
                // stored.
                return Single.just(new Result.Success<>(wrapper));
            }
        });
    }

    @Override
    public Single<NetworkState> fetchUserProfile() {
        // An empty WTN does not produce an error. It produces a NetworkState whose WifiInfoModel
        // carries the message and whose groups are null.
        if (getNetworkSsid().isEmpty()) {
            WifiInfoModel model = new WifiInfoModel();
            model.setErrorMessage("WTN is empty");
            NetworkState networkState = new NetworkState();
            networkState.wifiInfo = model;
            return Single.just(networkState);
        }
        // Modem info is fetched first whenever it has not succeeded yet. The BYOM check on that
        // result decides whether the network data is loaded at all.
        if (getValroVo3().getGetModemInfoAPIStatus() != CallStatus.SUCCESS) {
            return fetchModemInfo().flatMap(result -> onModemInfoForByom(result));
        }
        // Once modem info has succeeded, the BYOM check is skipped and only WiFi and groups are
        // loaded.
        return fetchNetworkInfo();
    }

    /**
     * The flag comes from the first modem only. With no modems, or no ValroVo, the result is
     * false.
     */
    @Override
    public boolean isEnabled() {
        if (getValroVo3() == null) {
            return false;
        }
        if (getValroVo3().getModemInfoList() == null) {
            return false;
        }
        if (getValroVo3().getModemInfoList().size() == 0) {
            return false;
        }
        // Reads the feature flag of the first modem only.
        return getValroVo3().getModemInfoList().get(0).isHasMcAfee();
    }

    @Override
    public Single<Result<GroupsInfo>> fetchGroups(boolean enabled) {
        // Unlike updateGroupSettings, no group id is sent. onAllProfilesInternetAccessSet
        // refreshes all groups from the reply.
        SetGroupInternetAccessRequest request = new SetGroupInternetAccessRequest(accountHolder.getCachedAccount().getWtn(), enabled);
        return apiClient.setGroupInternetAccessAlt("https://api.homenet.example/preauth/consmobile/auth/mcafee/setInternetAccessForAllProfile", request).flatMap(response -> onAllProfilesInternetAccessSet(response));
    }

    @Override
    public Single<Result<GroupsInfo>> updateGroups(AddOrRemoveDeviceRequest request) {
        // Sends one add or remove request and stores the groups mapped from the reply through
        // handleDeviceListUpdate.
        return apiClient.addOrRemoveDevice("https://api.homenet.example/preauth/consmobile/auth/mcafee/addRemoveDevices", request).flatMap(response -> handleDeviceListUpdate(response));
    }

    @Override
    public Single<Result<ScheduleUiData>> saveSchedule(String groupId, ScheduleUiData schedule) {
        // Days are sorted in the caller's own list, as in updateSchedule.
        List<Integer> days = schedule.getDays();
        if (days != null) {
            Collections.sort(days);
        }
        // Unlike updateSchedule, the existing schedule id is sent, and on success the entry with
        // that id is stored again.
        UpdatePolicyRequest request = new UpdatePolicyRequest(getNetworkSsid(), groupId, schedule.getStartTime(), schedule.getEndTime(), days, schedule.getId());
        return apiClient.updatePolicy("https://api.homenet.example/preauth/consmobile/auth/mcafee/updateMemberTimePolicy", request).flatMap(new Function<CommonNetworkApiAttributes, SingleSource<Result<ScheduleUiData>>>() {
            @Override
            public SingleSource<Result<ScheduleUiData>> apply(CommonNetworkApiAttributes attributes) {
                if (!attributes.isSuccessful()) {
                    String message = attributes.getMessage();
                    ApiException apiError = new ApiException(404, message, new Throwable(message));
                    return Single.just(new Result.Failure<>(apiError));
                }
                ScheduleUiData data = ValroVoRepositoryImpl.storeSchedule(ValroVoRepositoryImpl.this, groupId, schedule);
                return Single.just(new Result.Success<>(data));
            }
        });
    }

    @Override
    public void resetCache(String cacheKey) {
        // Only the two keys "GET_WIFI_INFO" and "GET_MODEM_INFO" have an effect. Any other key
        // returns without changing anything.
        cacheKey.hashCode();
        if (!cacheKey.equals("GET_WIFI_INFO")) {
            if (cacheKey.equals("GET_MODEM_INFO")) {
                if (getValroVo3() == null) {
                    return;
                }
                // A null status stays null, so a key only resets a status that was already set.
                if (getValroVo3().getGetModemInfoAPIStatus() == null) {
                    return;
                }
                // Setting the status back to NOT_INVOKED is what makes fetchUserProfile call the
                // modem endpoint again. While the status stays SUCCESS, that endpoint is skipped.
                getValroVo3().setGetModemInfoAPIStatus(CallStatus.NOT_INVOKED);
            }
        } else {
            if (getWifiInfo() == null) {
                return;
            }
            if (getWifiInfo().getGetWifiInfoAPIStatus() == null) {
                return;
            }
            // Resetting the status makes the next fetchWifiInfo go to the network instead of
            // returning the stored WifiInfoModel.
            getWifiInfo().setGetWifiInfoAPIStatus(CallStatus.NOT_INVOKED);
        }
    }

    @Override
    public Single<Result<Boolean>> togglePolicy(String profileId) {
        BlockContentRequest request = new BlockContentRequest(getNetworkSsid(), profileId);
        // Reads the profile's content list, which onBlockContentLoaded splits and caches. Despite
        // the name, no policy is switched.
        return apiClient.getBlockContent("https://api.homenet.example/preauth/consmobile/auth/mcafee/getCategoriesListForProfile", request).flatMap(response -> onBlockContentLoaded(profileId, response));
    }

    /**
     * This returns the auto-connection setting from the cached config. Any missing level of the
     * config gives false.
     */
    @Override
    public boolean hasData() {
        LocalCache cache = accountHolder;
        if (cache == null) {
            return false;
        }
        if (cache.getCachedConfig() == null) {
            return false;
        }
        if (accountHolder.getCachedConfig().getSoftwareConfig() == null) {
            return false;
        }
        // Reads the software config from the cache on each call.
        return accountHolder.getCachedConfig().getSoftwareConfig().isAllowAutoConnection();
    }

    @Override
    public Map<String, Devices> getDevicesByGroup(String groupId) {
        if (getGroups(groupId) == null) {
            return null;
        }
        if (getGroups(groupId).getAssignedDeviceMap() == null) {
            return null;
        }
        // Returns the group's live assigned map, so edits to it change the cache.
        return getGroups(groupId).getAssignedDeviceMap();
    }

    /**
     * The first group whose assigned map holds the given id is returned, in the list order of the
     * groups.
     */
    @Override
    public ValroVoGroups getGroupById(String deviceId) {
        if (getAllGroups() == null) {
            return null;
        }
        for (ValroVoGroups groups : getAllGroups()) {
            // Groups with no assigned map are skipped.
            if (groups.getAssignedDeviceMap() != null && groups.getAssignedDeviceMap().containsKey(deviceId)) {
                return groups;
            }
        }
        return null;
    }

    @Override
    public Map<String, Devices> getAllDevices() {
        if (getValroVo3() == null) {
            return null;
        }
        if (getValroVo3().getDevicesList() == null) {
            return null;
        }
        // An empty map is returned as it is, unlike getDeviceMap.
        return getValroVo3().getDevicesList();
    }

    /**
     * Unlike getAllDevices, an empty device map is returned as null here, so the pruning and
     * assignment helpers can treat empty and missing alike.
     */
    public Map<String, Devices> getDeviceMap() {
        if (getValroVo3() == null) {
            return null;
        }
        if (getValroVo3().getDevicesList() == null || getValroVo3().getDevicesList().size() == 0) {
            return null;
        }
        return getValroVo3().getDevicesList();
    }

    /**
     * This reads the other flag of the first modem, with the same rule of false when there is no
     * modem.
     */
    @Override
    public boolean isConnected() {
        if (getValroVo3() == null) {
            return false;
        }
        if (getValroVo3().getModemInfoList() == null) {
            return false;
        }
        if (getValroVo3().getModemInfoList().size() == 0) {
            return false;
        }
        // Reads the first modem's other feature flag.
        return getValroVo3().getModemInfoList().get(0).isHasAssia();
    }

    @Override
    public WifiInfoModel getWifiInfo() {
        if (getValroVo3() == null) {
            return null;
        }
        if (getValroVo3().getWifiInfoModel() == null) {
            return null;
        }
        // Returns the live stored model, so changes to its status affect the cache checks in
        // fetchWifiInfo.
        return getValroVo3().getWifiInfoModel();
    }

    @Override
    public Single<Result<Boolean>> fetchConnectionStatus() {
        // An empty WTN fails at once, with an ApiException that has no code passed, and neither
        // endpoint is called.
        if (getNetworkSsid().isEmpty()) {
            return Single.just(new Result.Failure<>(new ApiException()));
        }
        // A SUCCESS status on the SmartNID info acts as a cache. While it holds, neither SmartNID
        // endpoint is called again.
        if (getAccount().getSmartNidModemInfo().getApiStatus() == CallStatus.SUCCESS) {
            return Single.just(new Result.Success<>(Boolean.TRUE));
        }
        ValroVoRepositoryImpl repository = this;
        // Both SmartNID calls run together through zip. Each one maps its own errors to a Failure,
        // so only a 501 from either makes the zipped Single fail.
        return Single.zip(fetchSmartNidModemInfo(), fetchSmartNidSsid(), (result, result1) -> repository.combineResults(result, result1));
    }

    /**
     * Returns the cached account's WTN, whatever its name suggests, or an empty string when there
     * is no account or WTN. The empty checks elsewhere use it to skip requests.
     */
    @Override
    public String getNetworkSsid() {
        if (getAccount() == null) {
            return "";
        }
        if (getAccount().getWtn() == null) {
            return "";
        }
        return getAccount().getWtn();
    }

    /**
     * This returns null until a ValroVo with group info is cached. Most helpers rely on that
     * null to skip their work.
     */
    public GroupsInfo getGroupInfo2() {
        if (getValroVo3() == null) {
            return null;
        }
        if (getValroVo3().getGroupInfo() == null) {
            return null;
        }
        // The value is read through the cache again, which gives the same object the two checks
        // above tested.
        return accountHolder.getCachedAccount().getValroVo().getGroupInfo();
    }

    /**
     * Returns the live map of devices in no group, taken from the group info, or null when either
     * is missing.
     */
    @Override
    public Map<String, Devices> getDevices() {
        if (getGroupInfo2() == null) {
            return null;
        }
        if (getGroupInfo2().getUnAssignedDevices() == null) {
            return null;
        }
        return getGroupInfo2().getUnAssignedDevices();
    }

    public Single<Result<GetModemInfoDtoMapper.GetModemWrapper>> fetchModemInfo() {
        // The WTN is read straight from the account. Errors are not mapped, so in fetchUserProfile
        // a network error fails the whole Single.
        return apiClient.getValroVoModemInfo("https://api.homenet.example/preauth/consmobile/auth/network/v3/getModemInfo", accountHolder.getCachedAccount().getWtn()).flatMap(response -> applyModemInfoResponse(response));
    }

    @Override
    public Single<Result<ValroVoGroups>> updateGroupSettings(String groupId, boolean enabled) {
        // Here the group id comes before the WTN in the request constructor, a different overload
        // from the one in fetchGroups.
        SetGroupInternetAccessRequest request = new SetGroupInternetAccessRequest(groupId, accountHolder.getCachedAccount().getWtn(), enabled);
        return apiClient.setGroupInternetAccess("https://api.homenet.example/preauth/consmobile/auth/mcafee/setInternetAccessForProfile", request).flatMap(response -> onProfileInternetAccessSet(groupId, response));
    }

    @Override
    public Single<Result<ValroVo>> updateValroVo(String deviceId, boolean blocked) {
        // The blocked flag applies to one device. The serial number comes from getModemInfo and is
        // empty when no modem is cached.
        SetInternetAccessForDeviceRequest request = new SetInternetAccessForDeviceRequest();
        request.setDevice_id(deviceId);
        request.setSerialNumber(getModemInfo().getSerialNumber());
        request.setWtn(accountHolder.getCachedAccount().getWtn());
        request.setBlocked(blocked);
        return apiClient.setInternetAccessForDevice("https://api.homenet.example/preauth/consmobile/auth/mcafee/setInternetAccessForDevice", request).flatMap(response -> onDeviceInternetAccessSet(deviceId, response));
    }

    /**
     * The root of every cache read. It returns null when there is no cached account or ValroVo,
     * and each call reads the cache again.
     */
    public ValroVo getValroVo3() {
        if (getAccount() == null) {
            return null;
        }
        if (getAccount().getValroVo() == null) {
            return null;
        }
        return getAccount().getValroVo();
    }

    @Override
    public String getSsidForGroup(String groupId) {
        if (getGroups(groupId) == null) {
            return "";
        }
        // Returns the group's name, the same value getDeviceName gives, or an empty string for an
        // unknown id.
        return getGroups(groupId).getName();
    }

    public Map<String, ValroVoGroups> getGroupsMap() {
        if (getGroupInfo2() == null) {
            return null;
        }
        if (getGroupInfo2().getValroVoGroupsMapper() == null) {
            return null;
        }
        // Returns the live map from group id to group, which the pruning and relinking helpers
        // change in place.
        return getGroupInfo2().getValroVoGroupsMapper();
    }

    /**
     * An empty or missing list yields a new empty list that is not cached. Otherwise the live
     * cached list is returned, and changes to it reach the cache.
     */
    @Override
    public List<NetworkInfo> getNetworks() {
        if (getWifiInfo() == null) {
            return new ArrayList<>();
        }
        if (getWifiInfo().getNetworkInfoList() == null) {
            return new ArrayList<>();
        }
        if (getWifiInfo().getNetworkInfoList().isEmpty()) {
            return new ArrayList<>();
        }
        return getWifiInfo().getNetworkInfoList();
    }

    @Override
    public Single<Result<DeletePolicyResponse>> deletePolicy(String groupId, String policyId) {
        DeletePolicyRequest request = new DeletePolicyRequest(getNetworkSsid(), groupId, policyId);
        return apiClient.deletePolicy("https://api.homenet.example/preauth/consmobile/auth/mcafee/deleteMemberTimePolicy", request).flatMap(new Function<DeletePolicyResponse, SingleSource<Result<DeletePolicyResponse>>>() {
            @Override
            public SingleSource<Result<DeletePolicyResponse>> apply(DeletePolicyResponse response) {
                if (!response.isSuccessful()) {
                    String message = response.getMessage();
                    ApiException apiError = new ApiException(404, message, new Throwable(message));
                    return Single.just(new Result.Failure<>(apiError));
                }
                // The local copy is deleted only when schedules for that group are cached. The
                // policy id is echoed on the response either way.
                if (ValroVoRepositoryImpl.this.getSchedules(groupId) != null) {
                    ValroVoRepositoryImpl.getAccountHolder(ValroVoRepositoryImpl.this).getCachedAccount().getValroVo().getGroupInfo().deleteSchedule(groupId, policyId);
                }
                // The policy id is set on the reply, so the caller knows which policy was removed.
                response.policyId = policyId;
                return Single.just(new Result.Success<>(response));
            }
        });
    }

    @Override
    public List<ValroVoGroups> getAllGroups() {
        if (getGroupInfo2() == null) {
            return null;
        }
        if (getGroupInfo2().getValroVoGroupsList() == null) {
            return null;
        }
        // Returns the list form of the groups, which getGroupById scans in order.
        return getGroupInfo2().getValroVoGroupsList();
    }

    public Single<Result<Boolean>> fetchSmartNidSsid() {
        // When the products report identifier 2, the SSID call is skipped and success is reported
        // without touching the stored SSID.
        if (getAccount().getProducts().getSmartNidIdentifier() == 2) {
            return Single.just(new Result.Success<>(Boolean.TRUE));
        }
        // The WTN is sent as the argument.
        return apiClient.getSmartNidModemInfo("https://api.homenet.example/preauth/consmobile/auth/network/smartNIDSSID", getNetworkSsid()).flatMap(new Function<SmartNidModemInfoResponse, SingleSource<Result<Boolean>>>() {
            @Override
            public SingleSource<Result<Boolean>> apply(SmartNidModemInfoResponse response) {
                if (response.isSuccessful()) {
                    ValroVoRepositoryImpl.getUserAccount(ValroVoRepositoryImpl.this).getSmartNidModemInfo().setSsid(BrowserLauncher.normalize(response.getSsid()));
                }
                // Success is returned even when the response is unsuccessful. In that case the
                // SSID is simply left as it was.
                return Single.just(new Result.Success<>(Boolean.TRUE));
            }
        }).onErrorReturn(e1 -> mapSsidError(e1)).subscribeOn(schedulers.getScheduler());
    }

    /**
     * A missing modem yields a new empty ModemInfo rather than null, so request builders can read
     * its fields without a check.
     */
    @Override
    public ModemInfo getModemInfo() {
        if (getValroVo3() == null) {
            return new ModemInfo();
        }
        if (getValroVo3().getModemInfoList() == null) {
            return new ModemInfo();
        }
        if (getValroVo3().getModemInfoList().size() == 0) {
            return new ModemInfo();
        }
        // Returns the cached first modem itself, so changes to it reach the cache.
        return getValroVo3().getModemInfoList().get(0);
    }

    public Single<NetworkState> fetchNetworkInfo() {
        // Both loads run together. Each turns ordinary errors into Failure values, so the zip only
        // fails when combineWifiAndGroups throws on a 501. For example, a WiFi Failure(400) with
        // groups Success gives a NetworkState holding the fixed message and the groups.
        return Single.zip(fetchWifiInfo(), fetchProfileDevices(), (wifiResult, groupsResult) -> combineWifiAndGroups(wifiResult, groupsResult));
    }
}
