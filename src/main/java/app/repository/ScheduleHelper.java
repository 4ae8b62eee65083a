package app.repository;

import app.util.PairHolder;

import com.galnodex.ctl_droid_wrap.model.DayOfWeek;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Text and checks for access schedules: the days as "Mon, Wed, Fri", a key that sorts schedules by
 * their days, and times sent as 24-hour "HHmm" shown as "07:05 PM".
 */
public class ScheduleHelper {

    private static final String DAY_SEPARATOR = ", ";

    /** The days (ids 0 = Monday to 6 = Sunday) in week order, as short names joined by commas. */
    public String formatDays(List<Integer> days) {
        // Sorted on a copy so the caller's list keeps its order; [4, 0, 2] gives "Mon, Wed, Fri".
        List<Integer> ordered = new ArrayList<>(days);
        Collections.sort(ordered);
        StringBuilder text = new StringBuilder();
        for (Integer id : ordered) {
            DayOfWeek day = id == null ? null : DayOfWeek.getDaysOfWeek(id);
            // Ids with no day are dropped; the separator goes only between two names, so none
            // leads or trails.
            if (day == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append(DAY_SEPARATOR);
            }
            text.append(day.value);
        }
        return text.toString();
    }

    /** A key from formatDays' text that sorts schedules by their first day, then the next. */
    public String getSortingIdDays(String daysDisplay) {
        StringBuilder key = new StringBuilder();
        if (daysDisplay == null || daysDisplay.isEmpty()) {
            return key.toString();
        }
        // split takes a regex, but ", " has no special characters and matches literally. "Mon,
        // Wed, Fri" gives the key "024".
        for (String name : daysDisplay.split(DAY_SEPARATOR)) {
            for (DayOfWeek day : DayOfWeek.values()) {
                if (day.value.equalsIgnoreCase(name.trim())) {
                    // Ids 0 to 6 are single digits, so comparing keys as strings orders schedules
                    // by first day, then the next.
                    key.append(day.id);
                }
            }
        }
        return key.toString();
    }

    /**
     * Same key as getSortingIdDays.
     */
    public String getSortingId(String daysDisplay) {
        return getSortingIdDays(daysDisplay);
    }

    /** Hours and minutes of a "HHmm" time; 0 and 0 when the time is missing or not a number. */
    public PairHolder<Integer, Integer> parseTimeParts(String time) {
        int value;
        try {
            value = time == null ? 0 : Integer.parseInt(time.trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        // "1905" gives 19 and 5; " 730" gives 7 and 30 because the text is trimmed first.
        return new PairHolder<>(value / 100, value % 100);
    }

    /** A "HHmm" time as "hh:mm AM" or "hh:mm PM". */
    public String formatTime(String time) {
        PairHolder<Integer, Integer> parts = parseTimeParts(time);
        return formatTime(parts.first, parts.second);
    }

    public String formatTime(int hour, int minute) {
        // Hour 0 shows as 12 AM, 12 as 12 PM, 19 as 07 PM.
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        // Locale.US keeps ASCII digits and AM/PM whatever the device locale.
        return String.format(Locale.US, "%02d:%02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
    }

    /** Whether two time ranges on the same day share any minute. */
    public boolean isOverlapping(int startHour, int startMinute, int endHour, int endMinute,
                                 int otherStartHour, int otherStartMinute, int otherEndHour, int otherEndMinute) {
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        int otherStart = otherStartHour * 60 + otherStartMinute;
        int otherEnd = otherEndHour * 60 + otherEndMinute;
        // Ranges are half-open: 9:00–10:00 and 10:00–11:00 do not overlap; 9:00–10:00 and
        // 9:30–11:00 do (540 < 660 and 570 < 600).
        return start < otherEnd && otherStart < end;
    }
}
