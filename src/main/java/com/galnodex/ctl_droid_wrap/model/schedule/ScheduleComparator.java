/*
 * Chains schedule comparators: compare asks each one in the order they were passed to the
 * constructor and returns the first non-zero result, so earlier comparators decide and later ones
 * only break ties.
 */
package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Orders schedules by the first of its comparators that tells them apart. */
public class ScheduleComparator implements Comparator<MemberTimePolicy> {
    private final List<Comparator<MemberTimePolicy>> comparators;

    @SafeVarargs
    public ScheduleComparator(Comparator<MemberTimePolicy>... comparators) {
        this.comparators = Arrays.asList(comparators);
    }

    @Override
    public int compare(MemberTimePolicy left, MemberTimePolicy right) {
        for (Comparator<MemberTimePolicy> comparator : comparators) {
            int result = comparator.compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        // Every comparator saw a tie, or none were given.
        return 0;
    }
}
