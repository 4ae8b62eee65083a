/*
 * Wraps a single object in a one-element array and returns ImmutableListUtil's unmodifiable copy
 * of it; both methods build the list the same way.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ImmutableListUtil;

import java.util.List;

public final class ObjectListHelper {
    public static List listOf(Object obj) {
        return ImmutableListUtil.copyToUnmodifiableList(new Object[]{obj});
    }

    public static List toList(Object item) {
        return ImmutableListUtil.copyToUnmodifiableList(new Object[]{item});
    }
}
