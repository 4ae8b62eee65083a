/*
 * One table in a ResultCollection. Gson fills its "rows" array as SSIDDetailsDto objects, each
 * holding one SSID's settings.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.SSIDDetailsDto;

import java.util.ArrayList;

public class TabularResults {

    /**
     * This field has no access modifier, so any class in this package can read it directly and
     * skip the getter.
     */
    @SerializedName("rows")
    ArrayList<SSIDDetailsDto> ssidArrayList;

    public ArrayList<SSIDDetailsDto> getSsidArrayList() {
        return ssidArrayList;
    }

    public void setSsidArrayList(ArrayList<SSIDDetailsDto> ssidArrayList) {
        this.ssidArrayList = ssidArrayList;
    }
}
