package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public final class ImmutableList53 {
    
    /**
     * Returns a one-element unmodifiable list; a null element throws NullPointerException.
     */
    public static List listOf(Object element) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element});
    }
    
}
