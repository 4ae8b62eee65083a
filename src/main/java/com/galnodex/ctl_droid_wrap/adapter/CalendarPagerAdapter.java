/*
 * Each page is built fresh from its month's cells in order, and one selected day is tracked across
 * all months. A tap clears the old day's flag, sets the new one and reports it to the listener.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged then rebuilds every page so
 * the colours follow the flags.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galnodex.ctl_droid_wrap.dialogs.DateSelector;
import com.galnodex.ctl_droid_wrap.listeners.DateSelectListener;

import java.util.ArrayList;

/**
 * The date selector's months, one page each: a seven-column grid of weekday names, blanks and
 * days. Only enabled days can be tapped; the tapped day is marked and reported.
 */
public class CalendarPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<DateSelector.MonthGroup> months;
    private final DateSelectListener listener;
    /**
     * Set while pages are built from any cell that arrives already selected, so the first tap can
     * clear that day's flag.
     */
    private DateSelector.CalendarDay selected;

    public CalendarPagerAdapter(Activity activity, ArrayList<DateSelector.MonthGroup> months, DateSelectListener listener) {
        this.activity = activity;
        this.months = months;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout grid = new GridLayout(activity);
        // One column per weekday; cells fill row by row in the order given.
        grid.setColumnCount(7);
        for (DateSelector.CalendarDay day : months.get(position).cells) {
            if (day.selected) {
                selected = day;
            }
            grid.addView(cell(day));
        }
        container.addView(grid);
        return grid;
    }

    private View cell(final DateSelector.CalendarDay day) {
        TextView cell = new TextView(activity);
        // Weight 1 with width 0 lets the seven cells share the row width equally.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        cell.setGravity(Gravity.CENTER);
        // 40 dp in pixels: a display density of 2.0 gives 80 px.
        cell.setMinHeight((int) (40 * activity.getResources().getDisplayMetrics().density));
        cell.setText(day.label == null ? "" : day.label);
        // The type strings must match exactly as spelled; a cell of any other type is shown as
        // plain text with no click.
        if ("CALANDER_DAYS_NAME".equals(day.type)) {
            cell.setTypeface(null, Typeface.BOLD);
        } else if ("CALANDER_DAYS_ENABLE".equals(day.type)) {
            cell.setTextColor(day.selected ? Color.WHITE : Color.rgb(0x00, 0x47, 0xBB));
            cell.setBackgroundColor(day.selected ? Color.rgb(0x00, 0x47, 0xBB) : Color.TRANSPARENT);
            // Only enabled days get a listener, so names, blanks and disabled days can never be
            // chosen.
            cell.setOnClickListener(view -> {
                if (selected != null) {
                    selected.selected = false;
                }
                day.selected = true;
                selected = day;
                listener.onDateSelected(day);
                // Rebuilds the pages so both the old and the new cell redraw with their colours.
                notifyDataSetChanged();
            });
        } else if ("CALANDER_DAYS_DISABLE".equals(day.type)) {
            cell.setTextColor(Color.GRAY);
        }
        return cell;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager destroy and recreate every page on notifyDataSetChanged, which is how a
        // tap's colour change reaches the screen.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are the grids returned by instantiateItem, matched by identity in
        // isViewFromObject.
        container.removeView((View) object);
    }
}
