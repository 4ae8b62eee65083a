/*
 * Request body whose seven string fields are all set by one constructor and written by Gson under
 * the keys in @SerializedName. With no getters or setters, values come only from the constructor
 * here, though code in the same package can still reach the package-private fields.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

public class EulaRequest {

    @SerializedName("agreementAcceptanceDttm")
    String agreementAcceptanceDttm;

    @SerializedName("languageCode")
    String languageCode;

    @SerializedName("agreementName")
    String agreementName;

    @SerializedName("agreementVersion")
    String agreementVersion;

    @SerializedName("overallProvisioningStatus")
    String overallProvisioningStatus;

    @SerializedName("dueDate")
    String dueDate;

    @SerializedName("wtn")
    String wtn;

    /**
     * Arguments are stored as given, with no null or format checks, in the same order as the
     * fields.
     */
    public EulaRequest(String agreementAcceptanceDttm, String languageCode, String agreementName,
            String agreementVersion, String overallProvisioningStatus, String dueDate, String wtn) {
        this.agreementAcceptanceDttm = agreementAcceptanceDttm;
        this.languageCode = languageCode;
        this.agreementName = agreementName;
        this.agreementVersion = agreementVersion;
        this.overallProvisioningStatus = overallProvisioningStatus;
        this.dueDate = dueDate;
        this.wtn = wtn;
    }

}
