/*
 * Holds a list of DotNetEmail entries together with a CallStatus value. The list starts empty and
 * the status NOT_INVOKED, and both are replaced as a whole through their setters.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmail;

import java.util.ArrayList;
import java.util.List;

import app.network.api.CallStatus;

public class DotNetEmailAddress {

    private List<DotNetEmail> dotNetEmailsList = new ArrayList<>();
    private CallStatus mDotNetEmailApiStatus = CallStatus.NOT_INVOKED;

    public List<DotNetEmail> getDotNetEmailsList() {
        return dotNetEmailsList;
    }

    public CallStatus getmDotNetEmailApiStatus() {
        return mDotNetEmailApiStatus;
    }

    public void setDotNetEmailsList(List<DotNetEmail> dotNetEmailsList) {
        this.dotNetEmailsList = dotNetEmailsList;
    }

    public void setmDotNetEmailApiStatus(CallStatus mDotNetEmailApiStatus) {
        this.mDotNetEmailApiStatus = mDotNetEmailApiStatus;
    }



}
