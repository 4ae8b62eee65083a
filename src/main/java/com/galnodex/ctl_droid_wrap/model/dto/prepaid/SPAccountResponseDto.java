/*
 * Wraps a single account under the JSON key "account", which Gson maps onto the SPAccount field.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

public class SPAccountResponseDto {
    @SerializedName("account")
    private SPAccountDto SPAccount;

    public SPAccountDto getSPAccount() {
        return SPAccount;
    }

    public void setSPAccount(SPAccountDto SPAccount) {
        this.SPAccount = SPAccount;
    }
}
