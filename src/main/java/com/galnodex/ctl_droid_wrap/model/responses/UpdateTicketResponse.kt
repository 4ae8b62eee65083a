/*
 * Wraps one optional ApiResponse, held in a mutable nullable property.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class UpdateTicketResponse(
      var apiResponse: ApiResponse?
)
