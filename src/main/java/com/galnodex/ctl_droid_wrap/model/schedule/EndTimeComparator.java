package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.Comparator;

/** Orders schedules by end time ("HHmm" sorts as text). */
public class EndTimeComparator implements Comparator<MemberTimePolicy> {
    @Override
    public int compare(MemberTimePolicy left, MemberTimePolicy right) {
        // Compares as text, so every value needs four digits: "0930" sorts before "1000".
        return String.valueOf(left.getEndTime()).compareTo(String.valueOf(right.getEndTime()));
    }
}
