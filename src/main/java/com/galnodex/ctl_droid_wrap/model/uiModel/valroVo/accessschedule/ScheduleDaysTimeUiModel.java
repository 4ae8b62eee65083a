/*
 * Holds one row of an access-schedule editor: a day of the week with checked and overlap flags, an
 * int error code, and the start and end times kept three ways (raw strings, display strings, and
 * separate hour and minute ints). The static DIFF_CALLBACK lets a RecyclerView list adapter diff
 * lists of these rows. It treats every pair as the same item and relies on equals for content, so
 * a change in any compared field makes the row count as changed. equals and hashCode cover only
 * the day, the two flags, the error code and the raw time strings.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import com.galnodex.ctl_droid_wrap.model.DayOfWeek;

import app.ui.ListItemType;

import java.util.Objects;
import java.util.Set;

public class ScheduleDaysTimeUiModel {

    private DayOfWeek mDayOfWeek = DayOfWeek.SUN;
    private boolean hasChecked = false;
    private boolean hasOverlap = false;
    /**
     * The raw time strings default to empty rather than null because equals calls
     * mStartTime.equals and mEndTime.equals directly. Storing null through a setter makes equals
     * throw on the first row compared.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * The display strings and the hour/minute ints are outside equals and hashCode. Changing only
     * them leaves areContentsTheSame true, so the list does not see the row as changed.
     */
    private String mStartTimeDisplay = "";
    private String mEndTimeDisplay = "";
    private int mStartTimeHH;
    private int mStartTimeMM;
    private int mEndTimeHH;
    private int mEndTimeMM;
    /**
     * This is compared in equals, so giving two otherwise identical rows different error codes
     * makes their contents differ.
     */
    private int scheduleError;




    /**
     * This is public and null until assigned, and it is not part of equals or hashCode.
     */
    public Set<Integer> mSelectedDays;

    /**
     * This is the view type for the adapter. It defaults to ITEM and is not compared in equals.
     */
    public ListItemType mViewTypes = ListItemType.ITEM;

    public DayOfWeek getDayOfWeek() {
        return mDayOfWeek;
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        mDayOfWeek = dayOfWeek;
    }

    public boolean isChecked() {
        return hasChecked;
    }

    public void setChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public boolean isHasOverlap() {
        return hasOverlap;
    }

    public void setHasOverlap(boolean hasOverlap) {
        this.hasOverlap = hasOverlap;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public String getStartTimeDisplay() {
        return mStartTimeDisplay;
    }

    public void setStartTimeDisplay(String startTimeDisplay) {
        this.mStartTimeDisplay = startTimeDisplay;
    }

    public String getEndTimeDisplay() {
        return mEndTimeDisplay;  
    }

    public void setEndTimeDisplay(String endTimeDisplay) {
        this.mEndTimeDisplay = endTimeDisplay;
    }

    public int getStartTimeHH() {
        return mStartTimeHH;
    }

    public void setStartTimeHH(int startTimeHH) {
        this.mStartTimeHH = startTimeHH;
    }

    public int getStartTimeMM() {
        return mStartTimeMM;
    }

    public void setStartTimeMM(int startTimeMM) {
        this.mStartTimeMM = startTimeMM;
    }

    public int getEndTimeHH() {
        return mEndTimeHH;
    }

    public void setEndTimeHH(int endTimeHH) {
        this.mEndTimeHH = endTimeHH;
    }

    public int getEndTimeMM() {
        return mEndTimeMM;
    }

    public void setEndTimeMM(int endTimeMM) {
        this.mEndTimeMM = endTimeMM;
    }


    public int getScheduleError() {
        return scheduleError;
    }

    public void setScheduleError(int errorMsg) {
        this.scheduleError = errorMsg;
    }


    public static final ItemCallback<ScheduleDaysTimeUiModel> DIFF_CALLBACK =
            new ItemCallback<ScheduleDaysTimeUiModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull ScheduleDaysTimeUiModel first, @NonNull ScheduleDaysTimeUiModel second) {
                    // This always returns true, so DiffUtil pairs rows without any identity check
                    // and decides by areContentsTheSame alone.
                    return true;
                }

                @Override
                public boolean areContentsTheSame(@NonNull ScheduleDaysTimeUiModel first, @NonNull ScheduleDaysTimeUiModel second) {
                    return first.equals(second);
                }
            };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ScheduleDaysTimeUiModel scheduleModel = (ScheduleDaysTimeUiModel) obj;
        // As an example, two SUN rows that are both checked, have no overlap, have error 0 and
        // hold the same raw start and end strings are equal, even if their display strings or
        // hour/minute ints differ. The day is an enum, so == compares it.
        return
                hasChecked == scheduleModel.hasChecked
                        && hasOverlap == scheduleModel.hasOverlap
                        && scheduleError == scheduleModel.scheduleError
                        && mDayOfWeek == scheduleModel.mDayOfWeek
                        && mStartTime.equals(scheduleModel.mStartTime)
                        && mEndTime.equals(scheduleModel.mEndTime);
    }

    @Override
    public int hashCode() {
        // This hashes the same six fields that equals compares, so equal rows hash alike.
        return Objects.hash(mDayOfWeek, hasChecked,
                hasOverlap, mStartTime, mEndTime, scheduleError);
    }
}
