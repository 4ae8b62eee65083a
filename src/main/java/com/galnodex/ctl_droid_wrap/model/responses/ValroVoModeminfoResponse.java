/*
 * Gson fills the modem list, device list, SSID name map and own-modem flag from the keys in their
 * @SerializedName, on top of the common API attributes. A missing object key leaves that field
 * null.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.DeviceListDto;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.ModemInfoDto;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Map;

/**
 * Modem info response: modems, devices, SSID names and whether the modem is the customer's own.
 */
public class ValroVoModeminfoResponse extends CommonNetworkApiAttributes {

    @SerializedName("modemInfo")
    private ArrayList<ModemInfoDto> modemInfo;

    @SerializedName("deviceList")
    private DeviceListDto deviceList;

    /**
     * A JSON object of string keys to string values. The getter returns the same map.
     */
    @SerializedName("ssidNameListMap")
    private Map<String, String> ssidNameListMap;

    /**
     * A primitive, so a response without hasBYOM reads as false.
     */
    @SerializedName("hasBYOM")
    private boolean hasBYOM;

    public ArrayList<ModemInfoDto> getModemInfo() {
        return modemInfo;
    }

    public DeviceListDto getDeviceList() {
        return deviceList;
    }

    public Map<String, String> getSsidNameListMap() {
        return ssidNameListMap;
    }

    public boolean isHasBYOM() {
        return hasBYOM;
    }
}
