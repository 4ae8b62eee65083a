/*
 * Request body pairing a reset token with a new password, plus the shared network attributes.
 */
package com.galnodex.ctl_droid_wrap.model.requests

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes

data class ChangePasswordWithTokenRequest(
    val token: String?,
    val newPassword: String?
) : CommonNetworkApiAttributes()
