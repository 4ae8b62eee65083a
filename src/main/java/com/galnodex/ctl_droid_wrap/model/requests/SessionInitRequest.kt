/*
 * Bundles device, app version, platform and user fields into one request object, each an
 * empty-string default.
 */
package com.galnodex.ctl_droid_wrap.model.requests

/**
 * Since every property has a default, this can be built with no arguments and filled in later.
 */
data class SessionInitRequestKt(
    var device: String = "",
    var appVersion: String = "",
    var manufacturer: String = "",
    var userId: String = "",
    var platform: String = "",
    var model: String = "",
    var iOSVersion: String = "",
    var appinfo: String = ""
)
