package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import bc.c_2;

/**
 * Request body that carries only the wtn for a modem info call.
 */
public class ModemInfoRequest {
    @c_2("wtn")
    String wtn;

    public ModemInfoRequest(String wtn) {
        this.wtn = wtn;
    }

    public String getWtn() {
        return this.wtn;
    }

    public void setWtn(String wtn){
        this.wtn = wtn;
    }
}
