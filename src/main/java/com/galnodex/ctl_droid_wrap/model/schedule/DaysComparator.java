package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.Comparator;

/** Orders schedules by their days' week position. */
public class DaysComparator implements Comparator<MemberTimePolicy> {
    @Override
    public int compare(MemberTimePolicy left, MemberTimePolicy right) {
        // Integer.compare avoids the overflow that subtracting the two orders could cause.
        return Integer.compare(left.getDaysOrder(), right.getDaysOrder());
    }
}
