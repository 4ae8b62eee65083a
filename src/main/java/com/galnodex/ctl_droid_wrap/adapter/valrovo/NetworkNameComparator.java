/*
 * Sorts network names case-insensitively, with null and empty names treated alike and put last;
 * for example "b", "", "A" sorts to "A", "b", "".
 */
package com.galnodex.ctl_droid_wrap.adapter.valrovo;

import java.util.Comparator;

/** Orders network names alphabetically, ignoring case (empty names last). */
public class NetworkNameComparator implements Comparator<String> {
    @Override
    public int compare(String left, String right) {
        if (left == null || left.isEmpty()) {
            return right == null || right.isEmpty() ? 0 : 1;
        }
        if (right == null || right.isEmpty()) {
            return -1;
        }
        return left.compareToIgnoreCase(right);
    }
}
