package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.Comparator;

/** Orders schedules by start time ("HHmm" sorts as text). */
public class StartTimeComparator implements Comparator<MemberTimePolicy> {
    @Override
    public int compare(MemberTimePolicy left, MemberTimePolicy right) {
        // String.valueOf turns a null start time into "null", so it doesn't throw. Because 'n'
        // follows the digits, such schedules sort after every real time.
        return String.valueOf(left.getStartTime()).compareTo(String.valueOf(right.getStartTime()));
    }
}
