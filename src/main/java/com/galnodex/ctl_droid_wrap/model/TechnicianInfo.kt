/*
 * Holds a technician's visit details; every field has a default, so it can be built empty and
 * filled in later, with profileType starting as EARLY_LIFE_POSTPAID.
 */
package com.galnodex.ctl_droid_wrap.model

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType

data class TechnicianInfo(
    var profileType: ProfileType = ProfileType.EARLY_LIFE_POSTPAID,
    var isByom: Boolean = false,
    var startTime: String = "",
    var finishTime: String = "",
    var timeZone: String = "",
    var technicianName: String = "",
    var serviceAddress: String = "",
    var technicianId: String = ""
)
