package com.galnodex.ctl_droid_wrap.model

import alerts.AlertType

/**
 * A data class representing a model for home alerts.
 *
 * [HomeAlertsModelKt] holds the properties of an alert, such as its title, description, button texts,
 * alert type, visited state and unique identifier.
 *
 * @property title The alert title displayed to the user.
 * @property description The description or content of the alert.
 * @property textButton The text label for the action button associated with the alert.
 * @property alertType The type of the alert, represented by the [AlertType] enum.
 * @property isVisited Indicates whether the alert has been visited.
 * @property uniqueIdentifier A unique identifier for the alert.
 */
data class HomeAlertsModelKt(
    var title: String? = "",
    var description: String = "",
    var textButton: String = "",
    var borderButton: String = "",
    var filledButton: String = "",
    var alertType: AlertType = AlertType.INFO_BORDER,
    var isVisited: Boolean = false,
    var uniqueIdentifier: String = "",
    var listTitle: String = "",
    var listDescription: String = "",
    var alertQuery: Int = 1
)
