package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public final class ImmutableList40 {
    
    /**
     * Keeps all seven elements in argument order, indexes 0 to 6; any null one throws
     * NullPointerException.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4, Object element5, Object element6, Object element7) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4, element5, element6, element7});
    }
    
}
