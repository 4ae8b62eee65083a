package com.galnodex.ctl_droid_wrap.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A day that can be picked in the date selector, with the notes shown for it (e.g. time windows). */
public class DateEntry {
    private final Calendar calendar;
    private final List<String> rawNotes;
    /**
     * Empty until refresh runs; the constructor doesn't fill it.
     */
    private List<String> notes = new ArrayList<>();

    public DateEntry(Calendar calendar, List<String> notes) {
        this.calendar = calendar;
        // Kept by reference, so changes made later to the caller's list show up at the next
        // refresh.
        this.rawNotes = notes;
    }

    /** The entry's day. */
    public SelectedDate getDate() {
        // Calendar.MONTH is zero-based (January is 0) and is passed on as is.
        return new SelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Re-reads the notes, dropping empty ones. */
    public void refresh() {
        List<String> fresh = new ArrayList<>();
        // Null notes give an empty list rather than an error.
        if (rawNotes != null) {
            for (String note : rawNotes) {
                // The first check covers null before trim is called. For example, "  " is dropped
                // and " 9-11 " is kept as "9-11".
                if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note.trim())) {
                    fresh.add(note.trim());
                }
            }
        }
        // Swapped for a new list, so a list got earlier from getNotes keeps the old notes.
        notes = fresh;
    }

    public List<String> getNotes() {
        return notes;
    }
}
