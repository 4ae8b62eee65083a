package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public final class ImmutableList19 {
    
    /**
     * Keeps the two elements in argument order; either null throws NullPointerException.
     */
    public static List listOf(Object element1, Object element2) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2});
    }
    
}
