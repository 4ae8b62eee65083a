/*
 * Holds a fixed status code plus a message, session id and flag that callers may reassign.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class ApiResponse(
        val code: Int,
        var message: String,
        var rxSessionId: String,
        var useRXWS: Boolean
)
