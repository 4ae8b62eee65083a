package com.galnodex.ctl_droid_wrap.model.uiModel;

/**
 * Account profile kinds. UNKNOWN is for a profile that matches none of the others.
 */
public enum ProfileType {
    PRE_PAID, // Pre paid profile
    POST_PAID, // Post paid profile

    POSTPAID_EMBARGO, // Post paid embargo profile
    EARLY_LIFE_PREPAID, // Early life prepaid profile

    EARLY_LIFE_POSTPAID, // Early life postpaid profile
    BUSINESS_TYPE4, //Business Type4 profile 
    UNKNOWN // Unknown profile type
}
