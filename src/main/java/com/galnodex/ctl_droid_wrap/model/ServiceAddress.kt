/*
 * Postal address holder: locality, stateOrProvince and postalCode must be passed, while country
 * defaults to "US".
 */
package com.galnodex.ctl_droid_wrap.model

data class ServiceAddress(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var locality: String?,
    var stateOrProvince: String?,
    var postalCode: String?,
    var country: String? = "US"
)
