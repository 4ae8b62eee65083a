/*
 * Adds the result of looking up accounts by e-mail, read from the retrieveAccNoByEmail key, to the
 * common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.enroll.RetrieveAccNoByEmailDto;
import com.google.gson.annotations.SerializedName;

/**
 * Response listing the accounts found for an e-mail address.
 */
public class RetrieveAccNoByEmailResponse extends CommonNetworkApiAttributes {

    @SerializedName("retrieveAccNoByEmail")
    private RetrieveAccNoByEmailDto retrieveAccNoByEmailDto;

    /**
     * Returns null when that key is missing from the response.
     */
    public RetrieveAccNoByEmailDto getRetrieveAccNoByEmailDto() {
        return retrieveAccNoByEmailDto;
    }
}
