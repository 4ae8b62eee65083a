/*
 * Looks up the views of the new-schedule screen and, on each rebind, points their taps at
 * NewScheduleViewModel. It writes nothing into the views: the check images, overlap markers, time
 * texts and error line are never set by this class. Day views are numbered 0 to 6, and each day
 * check calls the matching onDayNClick. Nothing happens on a tap until setViewModel has been
 * called and a rebind has run.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.NewScheduleViewModel;

/** Binding of layout activity_new_schedule: the new access schedule: the seven day checks with their overlap markers, select all, start and end time, the error line, save and cancel. */
public class NewScheduleBinding extends LegacyBinding {
    public final Header header;
    public final TextView title;
    public final TextView selectAllText;
    /**
     * Day views come in pairs indexed 0 to 6; the binding assigns no weekday to an index.
     */
    public final ImageView day0Check;
    public final View day0Marker;
    public final ImageView day1Check;
    public final View day1Marker;
    public final ImageView day2Check;
    public final View day2Marker;
    public final ImageView day3Check;
    public final View day3Marker;
    public final ImageView day4Check;
    public final View day4Marker;
    public final ImageView day5Check;
    public final View day5Marker;
    public final ImageView day6Check;
    public final View day6Marker;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView errorText;
    public final Button saveButton;
    public final Button cancelButton;
    /**
     * Null until setViewModel; bindViewModel then leaves every view without a listener.
     */
    private NewScheduleViewModel viewModel;

    public NewScheduleBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        title = root.findViewById(R.id.title);
        selectAllText = root.findViewById(R.id.selectAllText);
        day0Check = root.findViewById(R.id.day0Check);
        day0Marker = root.findViewById(R.id.day0Marker);
        day1Check = root.findViewById(R.id.day1Check);
        day1Marker = root.findViewById(R.id.day1Marker);
        day2Check = root.findViewById(R.id.day2Check);
        day2Marker = root.findViewById(R.id.day2Marker);
        day3Check = root.findViewById(R.id.day3Check);
        day3Marker = root.findViewById(R.id.day3Marker);
        day4Check = root.findViewById(R.id.day4Check);
        day4Marker = root.findViewById(R.id.day4Marker);
        day5Check = root.findViewById(R.id.day5Check);
        day5Marker = root.findViewById(R.id.day5Marker);
        day6Check = root.findViewById(R.id.day6Check);
        day6Marker = root.findViewById(R.id.day6Marker);
        startTimeText = root.findViewById(R.id.startTimeText);
        endTimeText = root.findViewById(R.id.endTimeText);
        errorText = root.findViewById(R.id.errorText);
        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public void setViewModel(NewScheduleViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public NewScheduleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model no listeners are set, so taps do nothing.
        if (viewModel == null) {
            return;
        }
        // Captured so each lambda calls the model bound in this pass.
        final NewScheduleViewModel model = viewModel;
        // Only the select-all text is tappable for that action; the title and header get no
        // listener here.
        selectAllText.setOnClickListener(view -> model.onSelectAllClick());
        // Only the check images take taps; the marker views beside them get no listener.
        day0Check.setOnClickListener(view -> model.onDay0Click());
        day1Check.setOnClickListener(view -> model.onDay1Click());
        day2Check.setOnClickListener(view -> model.onDay2Click());
        day3Check.setOnClickListener(view -> model.onDay3Click());
        day4Check.setOnClickListener(view -> model.onDay4Click());
        day5Check.setOnClickListener(view -> model.onDay5Click());
        day6Check.setOnClickListener(view -> model.onDay6Click());
        // The time texts only forward taps; their shown values are not set by this class.
        startTimeText.setOnClickListener(view -> model.onStartTimeClick());
        endTimeText.setOnClickListener(view -> model.onEndTimeClick());
        // Save and cancel simply forward; any check of the chosen days or times is up to the
        // model.
        saveButton.setOnClickListener(view -> model.onSaveClick());
        cancelButton.setOnClickListener(view -> model.onCancelClick());
    }
}
