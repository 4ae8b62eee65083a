/*
 * Puts one element into an array and asks ImmutableListUtil for an unmodifiable list copy of it.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ImmutableListUtil;

import java.util.List;

public final class ListFactory {

    public static List toList(Object element) {
        return ImmutableListUtil.copyToUnmodifiableList(new Object[]{element});
    }
}
