package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public final class ImmutableList4 {
    
    /**
     * Keeps controlSignal at index 0 and status at index 1; either null throws.
     */
    public static List listOf(Object controlSignal, Object status) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{controlSignal, status});
    }
    
}
