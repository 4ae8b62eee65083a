/*
 * Shows a full-screen, month-by-month picker that enables only the days present in dateEntries and
 * hands the chosen day to selectListener. showDialog runs a fixed sequence. bindViews wires the
 * controls, groupDates folds the entries into one MonthGroup per month and buildMonthPages turns
 * each group into a grid of cells. setupAdapter sorts the pages and gives them to
 * CalendarPagerAdapter, and setupPager keeps the header and arrows in step with the ViewPager.
 * selectedDay is shared state: buildMonthPages seeds it from selectedDate, the adapter callback
 * overwrites it on a tap, and the set-appointment button reads it.
 */
package com.galnodex.ctl_droid_wrap.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.CalendarPagerAdapter;
import com.galnodex.ctl_droid_wrap.listeners.DateSelectListener;
import com.galnodex.ctl_droid_wrap.models.DateEntry;
import com.galnodex.ctl_droid_wrap.models.SelectedDate;
import com.galnodex.ctl_droid_wrap.viewUtils.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

@SuppressLint("ValidFragment")
public class DateSelector extends BaseDialogFragment {

    ViewPager pager;
    /**
     * One entry per distinct month, holding only the days that have entries; filled by groupDates.
     */
    ArrayList<MonthGroup> monthGroups = new ArrayList<>();
    /**
     * Display pages built from monthGroups, one per group, each holding a full grid of cells.
     * setupAdapter sorts them into calendar order.
     */
    ArrayList<MonthGroup> monthPages = new ArrayList<>();
    CalendarPagerAdapter adapter;
    CirclePageIndicator pageIndicator;
    DateSelectListener selectListener;
    TextView cancelButton, setAppointmentButton, monthNameView, yearView;
    ImageView leftArrow, rightArrow;
    SelectedDate selectedDate;
    /**
     * The day the set-appointment button reports; null until it is seeded from selectedDate or set
     * by a tap.
     */
    CalendarDay selectedDay;
    ArrayList<DateEntry> dateEntries;
    private Activity activity;
    private Dialog dialog;

    private void showDialog() {
        dialog = new Dialog(activity, R.style.Theme_AppCompat_NoActionBar);
        dialog.setContentView(R.layout.dialog_date_selector);
        dialog.setCancelable(false);
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            dialog.getWindow().setDecorFitsSystemWindows(false);
        } else {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Order matters. groupDates needs dateEntries already set, and buildMonthPages reads
        // monthGroups. The pages are sorted before the pager and the header text in setupPager
        // read index 0.
        bindViews();
        groupDates();
        buildMonthPages();
        setupAdapter();
        setupPager();
    }

    /**
     * month is a Calendar month index. The day is set to 1 first so the current day cannot roll a
     * shorter month forward: on the 31st, month 1 would otherwise land in the next month and
     * format with the wrong name.
     */
    public String getMonthName(int month) {
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        return monthDate.format(cal.getTime());
    }

    /**
     * Returns the first cell whose label equals the text, so with two entries on the same day the
     * earlier one wins; null when none match.
     */
    public CalendarDay findDay(String label, ArrayList<CalendarDay> cells) {
        for (CalendarDay day : cells) {
            if (label.equals(day.label)) {
                return day;
            }
        }
        return null;
    }

    /**
     * Keeps dayLabels and cells parallel: each entry adds its day number, as text, to both lists
     * of its month's group. refresh() is called on the entry before its notes are read.
     */
    public void groupDates() {
        for (int i = 0; i < dateEntries.size(); i++) {
            DateEntry date = dateEntries.get(i);

            // Groups are keyed by month number; a new group takes its year from the first entry
            // seen for that month.
            MonthGroup existingMonth = findGroup(date.getDate().getMonth());
            if (existingMonth != null) {
                CalendarDay dateDay = new CalendarDay();
                dateDay.label = "" + date.getDate().getDay();
                date.refresh();
                date.getDate();
                dateDay.notes = date.getNotes();
                existingMonth.dayLabels.add("" + date.getDate().getDay());
                existingMonth.cells.add(dateDay);
            } else {
                CalendarDay dateDay = new CalendarDay();
                dateDay.label = "" + date.getDate().getDay();
                date.refresh();
                date.getDate();
                dateDay.notes = date.getNotes();

                MonthGroup group = new MonthGroup();

                group.month = date.getDate().getMonth();
                group.monthName = getMonthName(group.month);
                group.year = date.getDate().getYear();
                group.dayLabels = new ArrayList<>();
                group.cells = new ArrayList<>();
                group.dayLabels.add("" + date.getDate().getDay());
                group.cells.add(dateDay);
                monthGroups.add(group);
            }
        }
    }

    public void bindViews() {
        pager = (ViewPager) dialog.findViewById(R.id.viewPager);
        pageIndicator = (CirclePageIndicator) dialog.findViewById(R.id.circlePageIndicator);
        cancelButton = (TextView) dialog.findViewById(R.id.textView_cancel);
        setAppointmentButton = (TextView) dialog.findViewById(R.id.textView_set_appointment);
        monthNameView = (TextView) dialog.findViewById(R.id.textView_month_name);
        yearView = (TextView) dialog.findViewById(R.id.textView_year);
        leftArrow = (ImageView) dialog.findViewById(R.id.imageView_left);
        rightArrow = (ImageView) dialog.findViewById(R.id.imageView_right);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling selectListener.
                dismiss();
            }
        });

        setAppointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes selectedDay as it stands, which is null if nothing was preselected or
                // tapped.
                selectListener.onDateSelected(selectedDay);
                dismiss();
            }
        });
    }

    /**
     * Linear search. It returns null when no group has this month, which makes groupDates create
     * one.
     */
    public MonthGroup findGroup(int month) {
        for(int i = 0; i < monthGroups.size(); i++) {
            if(monthGroups.get(i).month == month)
                return monthGroups.get(i);
        }

        return null;
    }

    /**
     * Seven header cells, Sunday first, matching Calendar.DAY_OF_WEEK where Sunday is 1. A fresh
     * list is built on each call so pages don't share header objects.
     */
    public ArrayList<CalendarDay> createWeekdayHeaders() {
        ArrayList<CalendarDay> cells = new ArrayList<>();

        CalendarDay su = new CalendarDay();
        CalendarDay mo = new CalendarDay();
        CalendarDay tu = new CalendarDay();
        CalendarDay we = new CalendarDay();
        CalendarDay th = new CalendarDay();
        CalendarDay fr = new CalendarDay();
        CalendarDay sa = new CalendarDay();

        su.type = mo.type = tu.type = we.type = th.type = fr.type = sa.type = "CALANDER_DAYS_NAME";
        su.label = "SU";
        mo.label = "MO";
        tu.label = "TU";
        we.label = "WE";
        th.label = "TH";
        fr.label = "FR";
        sa.label = "SA";

        cells.add(su);
        cells.add(mo);
        cells.add(tu);
        cells.add(we);
        cells.add(th);
        cells.add(fr);
        cells.add(sa);

        return cells;
    }

    public void buildMonthPages() {
        for(int x = 0; x < monthGroups.size(); x++) {
            MonthGroup page = new MonthGroup();
            page.cells = new ArrayList<>();
            //create calendar
            MonthGroup monthGroup = monthGroups.get(x);
            // Calendar.getInstance() carries the current time. Only year, month and day 1 are set,
            // which is enough for DAY_OF_WEEK and the day count.
            Calendar firstDayOfMonth = Calendar.getInstance();
            firstDayOfMonth.set(monthGroup.year, monthGroup.month, 1);
            page.monthName = monthGroup.monthName;
            page.year = monthGroup.year;
            page.month = monthGroup.month;
            //add headers
            page.cells.addAll(createWeekdayHeaders());

            //add leading days
            for (int i = 1; i < firstDayOfMonth.get(Calendar.DAY_OF_WEEK); i++) {
                CalendarDay emptyDay = new CalendarDay();
                emptyDay.type = "CALANDER_DAYS_EMPTY";
                page.cells.add(emptyDay);
            }

            int daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= daysInMonth; day++) {
                CalendarDay eD = new CalendarDay();
                // Days with an entry reuse the group's cell object, keeping its notes, and are
                // enabled. The selected flag is set on that same object, which the adapter
                // receives.
                if (monthGroup.dayLabels.contains("" + day)) {
                    eD = findDay("" + day, monthGroup.cells);
                    eD.type = "CALANDER_DAYS_ENABLE";
                    // The preselected day is matched by month and day. If more than one cell
                    // matches, the later page built overwrites selectedDay.
                    if(selectedDate != null &&
                            selectedDate.getMonth() == monthGroup.month &&
                            selectedDate.getDay() == day) {
                        eD.selected = true;
                        selectedDay = eD;
                    }
                } else {
                    // Days without an entry get a fresh disabled cell.
                    eD.type = "CALANDER_DAYS_DISABLE";
                }

                eD.label = day + "";
                page.cells.add(eD);
            }

            monthPages.add(page);
        }
    }

    public void setupPager() {
        // With no pages the header keeps its layout text.
        if(monthPages.size() > 0) {
            MonthGroup firstGroup = monthPages.get(0);
            monthNameView.setText("" + firstGroup.monthName);
            yearView.setText("" + firstGroup.year);
        }

        // Arrow visibility is set up front only when there is more than one page; a single page
        // leaves both arrows as the layout declares them.
        if(monthPages.size() > 1) {
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The header and arrows follow the page being scrolled, so they change during a
                // swipe and not only after it settles.
                MonthGroup firstGroup = monthPages.get(position);
                monthNameView.setText(firstGroup.monthName);
                yearView.setText("" + firstGroup.year);

                if(position == 0) {
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                } else if(position == monthPages.size()-1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.GONE);
                } else {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monthPages.size() > 0) {
                    // ViewPager clamps an out-of-range index, so tapping at either end stays on
                    // the current page.
                    pager.setCurrentItem(pager.getCurrentItem()-1);
                }
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monthPages.size() > 1) {
                    pager.setCurrentItem(pager.getCurrentItem()+1);
                }
            }
        });
    }

    public void setupAdapter() {
        // Sorting by year then month keeps a December then January span in calendar order.
        Collections.sort(monthPages);

        String groupCount = "##size -->"+monthGroups.size();
        String pageCount = "##size -->"+monthPages.size();

        // The adapter's tap callback only records the day. Nothing reaches selectListener until
        // the set-appointment button is pressed.
        adapter = new CalendarPagerAdapter(activity, monthPages, new DateSelectListener() {
            @Override
            public void onDateSelected(CalendarDay day) {
                selectedDay = day;
            }
        });

        pager.setAdapter(adapter);

        pageIndicator.setViewPager(pager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        showDialog();

        return dialog;
    }

    /**
     * Serves both as a group of days with entries (dayLabels plus the matching cells) and as a
     * display page (cells only, with dayLabels left null).
     */
    public class MonthGroup implements Comparable {
        public ArrayList<String> dayLabels;
        public ArrayList<CalendarDay> cells;
        public String monthName;
        public int month;
        public int year;

        @Override
        public int compareTo(Object o) {
            // Ordering is by year, then by month number.
            if (year != ((MonthGroup)o).year) {
                // Raw Comparable: the cast throws ClassCastException if compared with anything but
                // a MonthGroup.
                return year - ((MonthGroup)o).year;
            }
            return month - ((MonthGroup)o).month;
        }
    }

    /**
     * One grid cell. type is one of the CALANDER_DAYS_* strings set in this class, and notes is
     * set only on cells built from entries.
     */
    public class CalendarDay {
        public String type;
        public String label;
        public List<String> notes;
        public boolean selected;
    }
}
