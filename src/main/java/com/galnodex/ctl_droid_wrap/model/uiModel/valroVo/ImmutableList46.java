package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public final class ImmutableList46 {
    
    /**
     * Keeps all five elements in argument order, indexes 0 to 4; any null throws.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4, Object element5) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4, element5});
    }
    
}
