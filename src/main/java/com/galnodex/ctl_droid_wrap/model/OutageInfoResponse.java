package com.galnodex.ctl_droid_wrap.model;

/** The outage service's answer under the prepaid overview's name: the same payload as OutageResponse. */
public class OutageInfoResponse extends OutageResponse {
}
