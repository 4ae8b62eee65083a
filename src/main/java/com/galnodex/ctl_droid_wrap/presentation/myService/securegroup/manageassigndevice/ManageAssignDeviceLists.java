/*
 * Wraps a single item in an unmodifiable list via ValroVoUtils; buildDeviceTypeList copies it into
 * a growable list.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoUtils;

import java.util.List;

public final class ManageAssignDeviceLists {
    public static List listOf(Object item) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{item});
    }
}
