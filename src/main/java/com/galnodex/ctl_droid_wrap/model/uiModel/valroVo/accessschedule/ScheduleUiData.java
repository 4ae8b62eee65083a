/*
 * Represents one saved access schedule in a list: an id, raw start and end times, selected days
 * with display strings for days and time slot, a day sort key, and hour/minute ints. DIFF_CALLBACK
 * lets a RecyclerView adapter diff these; it treats every pair as the same item and compares
 * content with equals. The nested comparators order schedules by end time, start time or day sort
 * key. ScheduleChainComparator combines them so that a later comparator only breaks ties left by
 * earlier ones. Each single comparator sorts a null entry before a non-null one.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import app.ui.ListItemType;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ScheduleUiData {

    private String id = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * days starts null rather than empty and is left out of equals and hashCode.
     */
    private List<Integer> days = null;
    private String daysDisplay = "";
    private String timeSlotDisplay = "";
    /**
     * This is compared as a plain string by ScheduleDayComparator, so keys order character by
     * character; for example, "10" sorts before "2". It is not part of equals.
     */
    private String sortingIdDays = "";
    private int mStartTimeHH;
    private int mStartTimeMM;
    private int mEndTimeHH;
    private int mEndTimeMM;
    /**
     * This is compared in equals but not hashed. hashCode uses a subset of the fields that equals
     * checks, so equal objects still hash alike.
     */
    public boolean hasSchedules = false;
    public ListItemType viewType = ListItemType.ITEM;

    public ScheduleUiData() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public String getDaysDisplay() {
        return daysDisplay;
    }

    public void setDaysDisplay(String daysDisplay) {
        this.daysDisplay = daysDisplay;
    }

    public String getTimeSlotDisplay() {
        return timeSlotDisplay;
    }

    public void setTimeSlotDisplay(String timeSlotDisplay) {
        this.timeSlotDisplay = timeSlotDisplay;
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

    public String getSortingIdDays() {
        return sortingIdDays;
    }

    public void setSortingIdDays(String sortingIdDays) {
        this.sortingIdDays = sortingIdDays;
    }

    public static final ItemCallback<ScheduleUiData> DIFF_CALLBACK =
            new ItemCallback<ScheduleUiData>() {
                @Override
                public boolean areItemsTheSame(@NonNull ScheduleUiData first, @NonNull ScheduleUiData second) {
                    // This always returns true, so item identity is never checked, and DiffUtil
                    // relies on areContentsTheSame to detect changes.
                    return true;
                }

                @Override
                public boolean areContentsTheSame(@NonNull ScheduleUiData first, @NonNull ScheduleUiData second) {
                    return first.equals(second);
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleUiData scheduleUiData = (ScheduleUiData) o;
        // The chain of ! and != is true as soon as one field differs, and the trailing ternary
        // turns that into false. The result is true only when id, both time strings, both display
        // strings and hasSchedules all match. days, the sort key and the hour/minute ints are
        // ignored.
        return
                !id.equals(scheduleUiData.id)
                        || !startTime.equals(scheduleUiData.startTime)
                        || !endTime.equals(scheduleUiData.endTime)
                        || !daysDisplay.equals(scheduleUiData.daysDisplay)
                        || !timeSlotDisplay.equals(scheduleUiData.timeSlotDisplay)
                        || hasSchedules != scheduleUiData.hasSchedules ? false : true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, startTime, endTime, daysDisplay, timeSlotDisplay);
    }


    public static class ScheduleEndTimeComparator implements Comparator<ScheduleUiData> {
        @Override
        public int compare(ScheduleUiData left, ScheduleUiData right) {
            if (left != null && right != null) {
                // This orders entries by String.compareTo on the raw end-time strings, character
                // by character.
                return left.getEndTime().compareTo(right.getEndTime());
            } else
                return (left == right) ? 0 : (left != null) ? 1 : -1;
        }
    }

    public static class ScheduleStartTimeComparator implements Comparator<ScheduleUiData> {
        @Override
        public int compare(ScheduleUiData left, ScheduleUiData right) {
            if (left != null && right != null) {
                // This uses the same scheme as the end-time comparator, applied to the raw
                // start-time strings.
                return left.getStartTime().compareTo(right.getStartTime());
            } else
                return (left == right) ? 0 : (left != null) ? 1 : -1;
        }
    }

    /**
     * An entry with an empty sort key sorts after entries that have one, and two such non-null
     * entries compare equal.
     */
    public static class ScheduleDayComparator implements Comparator<ScheduleUiData> {
        @Override
        public int compare(ScheduleUiData left, ScheduleUiData right) {
            if (left != null && right != null) {
                boolean leftEmpty = TextUtils.isEmpty(left.getSortingIdDays());
                boolean rightEmpty = TextUtils.isEmpty(right.getSortingIdDays());
                if (leftEmpty || rightEmpty) {
                    // Worked case: a left key that is empty and a right key of "3" give 1, so left
                    // sorts later. Two empty keys give 0, which lets a chain fall through to its
                    // next comparator.
                    return (leftEmpty == rightEmpty) ? 0 : leftEmpty ? 1 : -1;
                }
                // When both keys are present, they are compared lexicographically with
                // String.compareTo.
                return left.getSortingIdDays().compareTo(right.getSortingIdDays());
            } else
                return (left == right) ? 0 : (left != null) ? 1 : -1;
        }
    }

    public static class ScheduleChainComparator implements Comparator<ScheduleUiData> {

        private final List<Comparator<ScheduleUiData>> mListComparators;

        @SafeVarargs
        public ScheduleChainComparator(Comparator<ScheduleUiData>... comparators) {
            // Arrays.asList wraps the varargs array as a fixed-size list, so comparators run in
            // argument order. With no arguments, every pair compares equal.
            this.mListComparators = Arrays.asList(comparators);
        }

        @Override
        public int compare(ScheduleUiData left, ScheduleUiData right) {
            // This returns the first non-zero result. For example, chaining the day comparator and
            // then the start comparator orders two schedules with equal day keys by their start
            // strings.
            for (Comparator<ScheduleUiData> comparator : mListComparators) {
                int result = comparator.compare(left, right);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }
}
