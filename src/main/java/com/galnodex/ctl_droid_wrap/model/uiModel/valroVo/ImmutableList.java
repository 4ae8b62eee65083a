/*
 * Static factories for small lists with one to five, seven or ten elements. Each listOf overload
 * puts its arguments, in order, into a new Object array and returns whatever
 * ValroVoUtils.copyToUnmodifiableList builds from it. The return type is the raw List, so callers
 * get no element type checks and must cast what they read. The class is final and keeps no state,
 * so calls can come in any order.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

/**
 * Holds only static methods and no fields, so it is used only through calls such as
 * ImmutableList.listOf(a, b).
 */
public final class ImmutableList {
    
    /**
     * Returns a one-element unmodifiable list; a null element throws NullPointerException.
     */
    public static List listOf(Object element) {
        // The array literal sets the size, so listOf(x) gives a list whose size() is 1 and whose
        // get(0) is x.
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element});
    }
    
    /**
     * Keeps the two elements in argument order; either null throws NullPointerException.
     */
    public static List listOf(Object element1, Object element2) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2});
    }
    
    /**
     * Keeps the three elements in argument order; any null one throws NullPointerException.
     */
    public static List listOf(Object element1, Object element2, Object element3) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3});
    }
    
    /**
     * Keeps the four elements in argument order, indexes 0 to 3; any null throws.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4});
    }
    
    /**
     * Keeps all five elements in argument order, indexes 0 to 4; any null throws.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4, Object element5) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4, element5});
    }
    
    /**
     * Keeps all seven elements in argument order, indexes 0 to 6; any null one throws
     * NullPointerException.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4, Object element5, Object element6, Object element7) {
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4, element5, element6, element7});
    }
    
    /**
     * Keeps the ten elements in argument order; a null element throws NullPointerException.
     */
    public static List listOf(Object element1, Object element2, Object element3, Object element4, Object element5,
                              Object element6, Object element7, Object element8, Object element9, Object element10) {
        // For listOf(a, b, c, d, e, f, g, h, i, j), get(0) returns a and get(9) returns j, because
        // the array is filled in argument order.
        return ValroVoUtils.copyToUnmodifiableList(new Object[]{element1, element2, element3, element4, element5,
                element6, element7, element8, element9, element10});
    }
    
}
