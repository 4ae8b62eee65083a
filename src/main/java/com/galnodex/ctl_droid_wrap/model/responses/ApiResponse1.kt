/*
 * Holds a fixed code and type, plus a message that callers may reassign.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class ApiResponse1(
        val code: Int,
        val type: String,
        var message: String
)
