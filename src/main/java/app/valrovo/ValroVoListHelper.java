/*
 * Packs the two arguments, in order, into an array and returns the result of
 * ValroVoUtils.copyToUnmodifiableList on it.
 */
package app.valrovo;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoUtils;

import java.util.List;

public final class ValroVoListHelper {
    public static List listOf(Object first, Object second) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{first, second});
    }
}
