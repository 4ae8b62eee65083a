/*
 * Collects the state a screen needs about the home network: modem details, connected devices keyed
 * by string, group and Wi-Fi sub-models, SSID names, header expand states and the modem API call's
 * status. Getters return the stored collections and sub-objects themselves, so a caller that
 * modifies them changes this object's state. Setters replace the whole reference.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import app.network.api.CallStatus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValroVo {
    /**
     * null means no sort type has been chosen yet.
     */
    DeviceSortType sortedType=null;
    /**
     * Each collection and sub-model starts non-null and empty, so callers can iterate the getters'
     * results before any setter runs. A setter given null removes that guarantee.
     */
    private Map<ConnectedDeviceHeader, Boolean> expandStatus=new HashMap<>();
    private List<ModemInfo> modemInfoList=new ArrayList<ModemInfo>();
    private long code=0;
    private long noOfDevice=0;
    private Map<String,Devices> devicesList = new HashMap<>();

    /**
     * Has no initializer, so Java's default of false applies until setHasBYOM runs.
     */
    private boolean hasBYOM;


    private Map<String,String> ssidNameListMap=new HashMap<>();
    private boolean isGetModemAPISuccess=false;
    /**
     * Starts at NOT_INVOKED and changes only through its setter. isGetModemAPISuccess is a
     * separate flag and is never derived from this status.
     */
    private CallStatus getModemInfoAPIStatus=CallStatus.NOT_INVOKED;
    private GroupsInfo groupsInfo = new GroupsInfo();
    private WifiInfoModel wifiInfoModel = new WifiInfoModel();


    public long getCode() {
        return code;
    }

    public Map<String, Devices> getDevicesList() {
        return devicesList;
    }

    /**
     * Builds a new list from the map's values on each call, so changes to the list do not reach
     * the map. The order follows HashMap iteration, not insertion order.
     */
    public ArrayList<Devices> getDevicesListArray() {
        return new ArrayList<>(devicesList.values()) ;
    }

    public Map<ConnectedDeviceHeader, Boolean> getExpandStatus() {
        return expandStatus;
    }

    public CallStatus getGetModemInfoAPIStatus() {
        return getModemInfoAPIStatus;
    }

    public GroupsInfo getGroupInfo() {
        return groupsInfo;
    }

    public List<ModemInfo> getModemInfoList() {
        return modemInfoList;
    }

    public long getNoOfDevice() {
        return noOfDevice;
    }

    public DeviceSortType getSortedType() {
        return sortedType;
    }

    public Map<String, String> getSsidNameListMap() {
        return ssidNameListMap;
    }

    public WifiInfoModel getWifiInfoModel() {
        return wifiInfoModel;
    }

    public boolean isGetModemAPISuccess() {
        return isGetModemAPISuccess;
    }

    public boolean isHasBYOM() {
        return hasBYOM;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setDevicesList(Map<String, Devices> devicesList) {
        this.devicesList = devicesList;
    }

    public void setExpandStatus(Map<ConnectedDeviceHeader, Boolean> expandStatus) {
        this.expandStatus = expandStatus;
    }

    public void setGetModemAPISuccess(boolean getModemAPISuccess) {
        isGetModemAPISuccess = getModemAPISuccess;
    }

    public void setGetModemInfoAPIStatus(CallStatus getModemInfoAPIStatus) {
        this.getModemInfoAPIStatus = getModemInfoAPIStatus;
    }

    public void setGroupInfo(GroupsInfo groupInfo) {
        this.groupsInfo = groupInfo;
    }

    public void setHasBYOM(boolean hasBYOM) {
        this.hasBYOM = hasBYOM;
    }

    public void setModemInfoList(List<ModemInfo> modemInfoList) {
        this.modemInfoList = modemInfoList;
    }

    public void setNoOfDevice(long noOfDevice) {
        this.noOfDevice = noOfDevice;
    }

    public void setSortedType(DeviceSortType sortedType) {
        this.sortedType = sortedType;
    }

    public void setSsidNameListMap(Map<String, String> ssidNameListMap) {
        this.ssidNameListMap = ssidNameListMap;
    }

    public void setWifiInfoModel(WifiInfoModel wifiInfoModel) {
        this.wifiInfoModel = wifiInfoModel;
    }
}
