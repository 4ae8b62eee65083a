package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * update notification preference response.
 */
public class UpdateNotificationPreferenceResponse extends CommonNetworkApiAttributes {
}
