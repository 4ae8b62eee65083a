/*
 * Days of the week with a numeric id where Monday is 0 and Sunday is 6, plus short and full
 * English names.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;
import java.util.List;

public enum DayOfWeek {
    SUN(6, "Sun", "Sunday"),
    MON(0, "Mon", "Monday"),
    TUE(1, "Tue", "Tuesday"),
    WED(2, "Wed", "Wednesday"),
    THU(3, "Thu", "Thursday"),
    FRI(4, "Fri", "Friday"),
    SAT(5, "Sat", "Saturday");

    public int id;
    public String value;
    public String dayName;


    DayOfWeek(int id, String value, String dayName) {
        this.id = id;
        this.value = value;
        this.dayName = dayName;
    }


    /**
     * Follows declaration order, so the result is [6, 0, 1, 2, 3, 4, 5], not sorted by id.
     */
    public static List<Integer> getDaysIdentifierList() {
        List<Integer> list = new ArrayList<>();
        for (DayOfWeek item : DayOfWeek.values())
            list.add(item.id);
        return list;
    }

    /**
     * Linear search by id; any id outside 0 to 6 returns null.
     */
    public static DayOfWeek getDaysOfWeek(int id) {
        for (DayOfWeek item : DayOfWeek.values())
            if (id == item.id)
                return item;
        return null;
    }
}
