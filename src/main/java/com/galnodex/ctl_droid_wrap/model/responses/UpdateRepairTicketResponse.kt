/*
 * Pairs an optional ticket update result with optional status information.
 */
package com.galnodex.ctl_droid_wrap.model.responses

import com.galnodex.ctl_droid_wrap.model.belrenia.StatusInfo

data class UpdateRepairTicketResponse(
    var updateTicketResponse:  UpdateTicketResponse?,
    val statusInfo: StatusInfo?
)
