package com.galnodex.ctl_droid_wrap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs; the selected one is highlighted and a tap reports its position.
 */
public class Tab extends LinearLayout {

    /** Told the position of the tab the user taps. */
    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    /** The tab views, in order (the bill screen points its tips at them). */
    public final List<TextView> tabViews = new ArrayList<>();

    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces any earlier tabs. The first tab is selected without calling the listener; the
     * listener hears only taps.
     */
    public void setTabs(List<String> labels, TabSelectListener listener) {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(labels.get(i));
            tab.setGravity(Gravity.CENTER);
            // 48dp in pixels, e.g. 144 px at density 3.0.
            tab.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            tab.setOnClickListener(view -> {
                setCurrentTabSelected(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabViews.add(tab);
        }
        setCurrentTabSelected(0);
    }

    /** The same as setTabs. */
    public void setupTabs(List<String> labels, TabSelectListener listener) {
        setTabs(labels, listener);
    }

    /**
     * Every child is cast to TextView, which holds because setTabs adds only those. A position
     * outside the range leaves all tabs unselected.
     */
    public void setCurrentTabSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.my_ctl_blue : R.color.my_ctl_dark_gray));
        }
    }
}
