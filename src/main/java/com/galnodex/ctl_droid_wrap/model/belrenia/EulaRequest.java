package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.JsonField;

/**
 * Request body for accepting an agreement; all values are fixed at construction and there are no
 * setters.
 */
public class EulaRequest {

    @JsonField("agreementAcceptanceDttm")
    String agreementAcceptanceDttm;

    @JsonField("languageCode")
    String languageCode;

    @JsonField("agreementName")
    String agreementName;

    @JsonField("agreementVersion")
    String agreementVersion;

    @JsonField("overallProvisioningStatus")
    String overallProvisioningStatus;

    @JsonField("dueDate")
    String dueDate;

    @JsonField("wtn")
    String wtn;

    /**
     * Arguments are stored in order without checks, so callers must pass them in exactly this
     * order. Swapping two strings compiles but sends wrong values.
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
