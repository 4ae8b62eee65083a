/*
 * Pairs a wtn string with a list of SsidList entries, serialised under the keys wtn and ssidParams
 * without @Expose; both start null until the setters or Gson assign them.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonalizeWifiRequest {
    @SerializedName("wtn")
    private String wtn;
    @SerializedName("ssidParams")
    private ArrayList<SsidList> ssidParams;

    public ArrayList<SsidList> getSsidParams() {
        return ssidParams;
    }

    public String getWtn() {
        return wtn;
    }

    public void setSsidParams(ArrayList<SsidList> ssidParams) {
        this.ssidParams = ssidParams;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
