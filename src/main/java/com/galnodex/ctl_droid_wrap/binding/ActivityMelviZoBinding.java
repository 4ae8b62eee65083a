/*
 * Looks up the schedule screen's views once from the root. When a MelviZoViewModel is set, it
 * sends taps on the close icon, the new schedule button and the two help links to that model. The
 * header, footer, schedule list and empty-state views are fields, but nothing here fills them.
 * getViewModel returns the model last set, or null.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.MelviZoViewModel;

/** Binding of layout activity_schedule_access: the member's schedules, new schedule, the help links and close. */
public class ActivityMelviZoBinding extends LegacyBinding {
    public final RelativeLayout rootLayout;
    /**
     * Named toolbar, but it holds the Header found at R.id.header.
     */
    public final Header toolbar;
    public final ImageView closeIcon;
    public final RecyclerView scheduleList;
    public final TextView emptyStateView;
    public final TextView emptyStateMessage;
    public final Button newScheduleButton;
    public final TextView getHelpLink;
    public final TextView helpLink;
    /**
     * Named bottomNavigation, but it holds the Footer found at R.id.footer.
     */
    public final Footer bottomNavigation;
    private MelviZoViewModel viewModel;

    public ActivityMelviZoBinding(View root) {
        super(root);
        rootLayout = root.findViewById(R.id.rootLayout);
        toolbar = root.findViewById(R.id.header);
        closeIcon = root.findViewById(R.id.closeIcon);
        scheduleList = root.findViewById(R.id.scheduleList);
        emptyStateView = root.findViewById(R.id.emptyStateView);
        emptyStateMessage = root.findViewById(R.id.emptyStateMessage);
        newScheduleButton = root.findViewById(R.id.newScheduleButton);
        getHelpLink = root.findViewById(R.id.getHelpLink);
        helpLink = root.findViewById(R.id.helpLink);
        bottomNavigation = root.findViewById(R.id.footer);
    }

    public void setViewModel(MelviZoViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public MelviZoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured in a final local so the listeners keep the model from this bind pass.
        final MelviZoViewModel model = viewModel;
        closeIcon.setOnClickListener(view -> model.onFinishClick());
        newScheduleButton.setOnClickListener(view -> model.onNewScheduleClick());
        // getHelpLink and helpLink are separate views that call separate methods, onGetHelpClick
        // and onHelpClick.
        getHelpLink.setOnClickListener(view -> model.onGetHelpClick());
        helpLink.setOnClickListener(view -> model.onHelpClick());
    }
}
