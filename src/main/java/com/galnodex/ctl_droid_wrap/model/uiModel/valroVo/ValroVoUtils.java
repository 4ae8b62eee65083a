package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final  class ValroVoUtils {
    
    /**
     * Copies the given elements into a new list and returns an unmodifiable view of it.
     * Null elements are not permitted.
     * param elements
     * <br/>&nbsp;&nbsp;objects to be added to list
     * return unmodifiable list
     */
    public static List copyToUnmodifiableList(Object[] elements) {
        // Sized to the input so the copy never regrows; a zero-length array gives an empty list.
        ArrayList<Object> result = new ArrayList<>(elements.length);
        for (Object element : elements) {
            // The first null throws NullPointerException before any list is returned, so a
            // returned list never holds null.
            Objects.requireNonNull(element);
            result.add(element);
        }
        // The wrapper rejects add, remove and set, and the backing list is local, so nothing else
        // can change it.
        return Collections.unmodifiableList(result);
    }
}
