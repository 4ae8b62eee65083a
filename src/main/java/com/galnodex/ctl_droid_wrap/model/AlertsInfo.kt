/*
 * Holds a dialog request key, idenfier number and uniqueIdentifier string.
 */
package com.galnodex.ctl_droid_wrap.model

data class AlertsInfo(
    var dialogRequestKey: String = "",
    var idenfier: Int, var uniqueIdentifier : String = ""
)
