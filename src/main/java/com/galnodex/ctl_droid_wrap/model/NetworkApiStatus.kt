package com.galnodex.ctl_droid_wrap.model

import api.ApiIdentifier as NetworkApiIdentifier

/**
 * A data class representing the status of a network API response.
 *
 * [NetworkApiStatus] holds the outcome of an API call, including its success status, any data returned,
 * and an optional message, along with an identifier for the network API.
 *
 * @param T The type of the data returned by the API call.
 * @property networkApiIdentifier An identifier for the API call.
 * @property status Indicates whether the API call was successful.
 * @property data The data returned by the API call, which can be of any type.
 * @property message An optional message providing additional information about the API response.
 */
data class NetworkApiStatus<out T>(
    val networkApiIdentifier: NetworkApiIdentifier,
    val status: Boolean = false,
    val data: T? = null,
    val message: String? = null
)
