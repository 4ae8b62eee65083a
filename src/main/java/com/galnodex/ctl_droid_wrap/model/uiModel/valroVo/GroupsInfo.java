/*
 * Collects the state behind the group screens: devices outside any group, groups by ID, API
 * outcome and error text, pause flags, and per-key schedules and blocked web content. The group
 * and device maps are plain fields with unsynchronized accessors. The schedule and blocked-content
 * methods synchronize on this instance, so concurrent callers should reach those two maps only
 * through them. Each schedule method names its outer key differently, so the caller must pass the
 * same key to all of them.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import app.network.api.CallStatus;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockedWebContentWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupsInfo {

    private Map<String, Devices> unAssignedDevices;
    /**
     * The setters can replace these maps with null. setValroVoGroup tolerates that, but
     * getSecureGroup and getValroVoGroupsList throw.
     */
    private Map<String /*Group ID*/, ValroVoGroups> valroVoGroupsMapper;

    public String errorMessage;
    public boolean isAPISuccess;


    private boolean allProfilesPause = false;
    private boolean isAnyOneProfilePause = false;

    /**
     * Stays NOT_INVOKED until a caller sets the outcome of the profile retrieval.
     */
    private CallStatus retrieveProfileAPIStatus = CallStatus.NOT_INVOKED;

    // Schedules per key, each map keyed by schedule id in insertion order
    private final Map<String, LinkedHashMap<String /*ScheduleId*/,ScheduleUiData/*Schedule*/>> mSchedulesForGroup = new HashMap<>();
    private final Map<String /*GroupId*/, BlockedWebContentWrapper> mBlockedWebContentWrapperMap = new HashMap<>();



    /**
     * Both maps start empty, so a new instance returns an empty group list, and getSecureGroup
     * returns null rather than failing.
     */
    public GroupsInfo() {
        errorMessage = "";
        unAssignedDevices = new HashMap<>();
        valroVoGroupsMapper = new HashMap<>();
        isAPISuccess = false;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Map<String, Devices> getUnAssignedDevices() {
        return unAssignedDevices;
    }

    public void setUnAssignedDevices(Map<String, Devices> unAssignedDevices) {
        this.unAssignedDevices = unAssignedDevices;
    }

    public Map<String, ValroVoGroups> getValroVoGroupsMapper() {
        return valroVoGroupsMapper;
    }

    public void setValroVoGroupsMapper(Map<String, ValroVoGroups> valroVoGroupsMapper) {
        this.valroVoGroupsMapper = valroVoGroupsMapper;
    }

    public List<ValroVoGroups> getValroVoGroupsList() {
        List<ValroVoGroups> list;
        // Copies the values, so changes to the returned list leave the map untouched; with the
        // default HashMap the order is unspecified.
        list = new ArrayList<>(valroVoGroupsMapper.values());
        return list;
    }

    public boolean isAPISuccess() {
        return isAPISuccess;
    }

    public void setAPISuccess(boolean APISuccess) {
        isAPISuccess = APISuccess;
    }

    public CallStatus getRetrieveProfileAPIStatus() {
        return retrieveProfileAPIStatus;
    }

    public void setRetrieveProfileAPIStatus(CallStatus retrieveProfileAPIStatus) {
        this.retrieveProfileAPIStatus = retrieveProfileAPIStatus;
    }

    public void setValroVoGroup(String groupId, ValroVoGroups valroVoGroups) {
        if (valroVoGroupsMapper != null) {
            valroVoGroupsMapper.put(groupId, valroVoGroups);
        }
    }

    public ValroVoGroups getSecureGroup(String groupId) {
        return valroVoGroupsMapper.get(groupId);
    }

    public boolean isAnyOneProfilePause() {
        return isAnyOneProfilePause;
    }

    public void setAnyOneProfilePause(boolean anyOneProfilePause) {
        isAnyOneProfilePause = anyOneProfilePause;
    }


    public boolean isAllProfilesPause() {
        return allProfilesPause;
    }

    public void setAllProfilesPause(boolean allProfilesPause) {
        this.allProfilesPause = allProfilesPause;
    }

    public synchronized void addUpdateSchedule(String key,String scheduleId , ScheduleUiData scheduleUiData) {
        // The first schedule for a key creates its LinkedHashMap. An existing schedule ID is
        // replaced in place and keeps its position, so adding A and B, then updating A, still
        // lists A before B.
        LinkedHashMap<String, ScheduleUiData> scheduleMap = mSchedulesForGroup.get(key);
        if (scheduleMap ==null) {
            scheduleMap = new LinkedHashMap<>();
            scheduleMap.put(scheduleId,scheduleUiData);
            mSchedulesForGroup.put(key,scheduleMap);
        } else {
            scheduleMap.put(scheduleId,scheduleUiData);
        }
    }

    public  synchronized List<ScheduleUiData> getSchedulesForGroup(String macAddress) {
        // Returns null, not an empty list, when the key has no map; otherwise it returns a copy in
        // insertion order.
        if (mSchedulesForGroup == null || mSchedulesForGroup.get(macAddress) == null) return null;
        Map<String, ScheduleUiData> paramMap = mSchedulesForGroup.get(macAddress);
        return paramMap == null ? null : new ArrayList<>(paramMap.values());
    }

    public synchronized void setSchedulesForGroup(String groupId, LinkedHashMap<String, ScheduleUiData> schedules) {
        // Stores the caller's map itself, so later addUpdateSchedule and deleteSchedule calls
        // change that same map.
        mSchedulesForGroup.put(groupId,schedules);
    }

    public synchronized  void deleteSchedule(String macAddress, String scheduleId)  {
            LinkedHashMap<String, ScheduleUiData> scheduleMap = mSchedulesForGroup.get(macAddress);
            // An unknown key is a no-op. Removing the last schedule leaves an empty map, so
            // getSchedulesForGroup then returns an empty list instead of null.
            if (scheduleMap == null)  return;
            scheduleMap.remove(scheduleId);
    }

    public synchronized void deleteAllSchedules() {
        if (mSchedulesForGroup != null) {
            // Clears only the schedules; blocked web content is kept.
            mSchedulesForGroup.clear();
        }
    }

    public synchronized void addBlockedWebContent(String groupId, BlockedWebContentWrapper blockedWebContentWrapper) {
        // A null wrapper is ignored, which leaves any earlier entry for the group in place.
        if (mBlockedWebContentWrapperMap != null && blockedWebContentWrapper != null) {
            mBlockedWebContentWrapperMap.put(groupId, blockedWebContentWrapper);
        }
    }


    public synchronized BlockedWebContentWrapper getBlockedWebContent(String groupId) {
        return (mBlockedWebContentWrapperMap == null) ? null : mBlockedWebContentWrapperMap.get(groupId);
    }
}
