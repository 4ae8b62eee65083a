package com.galnodex.ctl_droid_wrap.presentation.myService;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ImmutableListUtil;

import java.util.List;

public final class ObjectListHelper2 {
    /**
     * Wraps a single item, null included, in a one-element list copied as unmodifiable.
     */
    public static List toList(Object item) {
        return ImmutableListUtil.copyToUnmodifiableList(new Object[]{item});
    }
}
