/*
 * Shows one year's group of past statements: the year, plus a date list that is shown or hidden by
 * the group's expanded flag, with an up or down arrow to match. setGroup moves a change callback
 * from the old group to the new one, so changes the group notifies redraw the row.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.StatementGroup;

/** Binding of layout past_statment_base_view: a year's heading and its statements, open or closed. */
public class PastStatmentBaseBinding extends LegacyBinding {
    public final View headerLayout;
    public final TextView yearText;
    public final ImageView expandArrow;
    public final View dateList;
    private StatementGroup group;
    /**
     * Shared instance, so it can be removed from a previous group by reference.
     */
    private final Observable.OnPropertyChangedCallback groupCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public PastStatmentBaseBinding(View root) {
        super(root);
        headerLayout = root.findViewById(R.id.headerLayout);
        yearText = root.findViewById(R.id.yearText);
        expandArrow = root.findViewById(R.id.expandArrow);
        dateList = root.findViewById(R.id.date_list);
    }

    /**
     * Unregisters from the old group before registering on the new one, so only the current group
     * triggers rebinds.
     */
    public void setGroup(StatementGroup group) {
        if (this.group != null) {
            this.group.removeOnPropertyChangedCallback(groupCallback);
        }
        this.group = group;
        if (group != null) {
            group.addOnPropertyChangedCallback(groupCallback);
        }
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (group == null) {
            return;
        }
        yearText.setText(String.valueOf(group.getYear()));
        // Expanded true shows the list with the up arrow; false hides the list and shows the down
        // arrow.
        dateList.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        expandArrow.setImageResource(group.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }
}
