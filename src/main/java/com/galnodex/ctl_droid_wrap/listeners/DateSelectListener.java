package com.galnodex.ctl_droid_wrap.listeners;

import com.galnodex.ctl_droid_wrap.dialogs.DateSelector;

/** Told which day of the date selector was picked. */
public interface DateSelectListener {
    /**
     * The day comes as the selector's own CalendarDay type, not a platform date.
     */
    void onDateSelected(DateSelector.CalendarDay day);
}
