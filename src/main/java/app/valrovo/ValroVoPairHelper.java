package app.valrovo;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoUtils;

import java.util.List;

public final class ValroVoPairHelper {
    /**
     * Same as ValroVoListHelper.listOf: an unmodifiable two-element list in argument order.
     */
    public static List listOf(Object first, Object second) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{first, second});
    }
}
