package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

/**
 * Only a holder for listOf; the list itself is built by ValroVoUtils.copyToUnmodifiableList.
 */
public final class ImmutableList58 {
    
    /**
     * Keeps the ten elements in argument order; a null element throws NullPointerException.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4, Object element5,
                              Object element6, Object element7, Object element8, Object element9, Object element10) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4, element5,
                element6, element7, element8, element9, element10});
    }
    
}
