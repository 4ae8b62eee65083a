package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public final class ImmutableList13 {
    
    /**
     * Keeps the three elements in argument order; any null one throws NullPointerException.
     */
    public static List listOf(Object element1, Object element2, Object element3) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3});
    }
    
}
