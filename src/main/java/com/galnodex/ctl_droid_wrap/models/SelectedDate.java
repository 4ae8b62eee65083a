package com.galnodex.ctl_droid_wrap.models;

/** A calendar day: its year, its month (0 = January, as Calendar counts) and its day of month. */
public class SelectedDate {
    private final int year;
    private final int month;
    private final int day;

    /**
     * No check is made, so month must already run 0 to 11, as Calendar counts, not 1 to 12.
     */
    public SelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
