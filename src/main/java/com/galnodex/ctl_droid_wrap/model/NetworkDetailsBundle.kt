/*
 * Mutable data holder for a network request's key, flow, SSID and band; strings default empty,
 * identifier to -1.
 */
package com.galnodex.ctl_droid_wrap.model

data class NetworkDetailsBundle(
    var requestKey: String = "",
    var identifier: Int = -1,
    var flow: String = "",
    var ssidName: String = "",
    var frequencyBand: String = ""
)
