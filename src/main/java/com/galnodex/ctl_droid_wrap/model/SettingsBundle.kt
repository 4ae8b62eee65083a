/*
 * Bundles a dialog request; identifier -1 and INVALID_TYPE mark unset values.
 */
package com.galnodex.ctl_droid_wrap.model

data class SettingsBundle(
    var requestKey: String = "",
    var identifier: Int = -1,
    var dialogType: DialogType = DialogType.INVALID_TYPE,
    var currentData: String = ""
)
