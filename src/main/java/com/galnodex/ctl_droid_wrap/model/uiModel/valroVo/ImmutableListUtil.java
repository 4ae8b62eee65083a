package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Makes lists that callers can't change. */
public final class ImmutableListUtil {

    /**
     * Used only through its static method; nothing creates an instance.
     */
    private ImmutableListUtil() {
    }

    /** A copy of the elements as a list that can't be changed. */
    public static List copyToUnmodifiableList(Object[] elements) {
        // The copy means later writes to the caller's array don't show in the list. Null elements
        // are kept, and a null array throws NullPointerException.
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(elements)));
    }
}
