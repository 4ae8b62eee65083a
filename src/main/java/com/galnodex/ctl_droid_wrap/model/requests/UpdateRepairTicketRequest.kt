/*
 * Request data for updating a repair ticket; every field is a mutable nullable property defaulting
 * to null, so it can be built empty and filled in afterward.
 */
package com.galnodex.ctl_droid_wrap.model.requests

data class UpdateRepairTicketRequest(
    var action: String? = null,
    var sourceSystem: String? = null,
    var ticketNumber: String? = null,
    var nativeTroubleTicketNumber: String? = null,
    var customerProductID: Long? = null,
    var callBackNumber: String? = null,
    var sessionId: Long? = null,
    var selectedAppointmentId: String? = null,
    var useRXWS: String? = null,
    var zipCode: String? = null,
    var state: String? = null,
    var wtn: String? = null,
    var sourceAppId: String? = null


)
