/*
 * Decodes the "accounts" JSON array into a list of EmailAccountDto beside the inherited network
 * attributes; getAccounts returns null, not an empty list, when the key is absent.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.galnodexDotNetEmailAccount.EmailAccountDto;

import java.util.List;

public class DotNetEmailAddressResponse extends CommonNetworkApiAttributes {

    @SerializedName("accounts")
    private List<EmailAccountDto> accounts;

    public List<EmailAccountDto> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<EmailAccountDto> accounts) {
        this.accounts = accounts;
    }
}
