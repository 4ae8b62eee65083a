package com.galnodex.ctl_droid_wrap.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A date as the server sends it, in separate year, month and day parts (month counts from 1).
 */
public class ServerDateDto {

    @SerializedName("year")
    private int year;

    @SerializedName("month")
    private long month;

    @SerializedName("day")
    private long day;

    /**
     * day and dayOfMonth are separate keys. Missing numeric keys read as 0, so check which one the
     * server actually fills.
     */
    @SerializedName("dayOfMonth")
    private int dayOfMonth;

    public int getYear() {
        return year;
    }

    public long getMonth() {
        return month;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public long getDay() {
        return day;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
