/*
 * Finds the reboot screen's views once and, on each bind, routes the back icon and both reboot
 * buttons to the RebootModemViewModel; the title, description and scheduled-time text are not set
 * here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.RebootModemViewModel;

/** Binding of layout reboot_modem_activity: reboot now or schedule a reboot, with the scheduled time once set. */
public class RebootModemBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView title;
    public final TextView description;
    public final Button rebootNowButton;
    public final Button scheduleRebootButton;
    public final TextView rebootScheduledText;
    public final Footer footer;
    private RebootModemViewModel viewModel;

    public RebootModemBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        rebootNowButton = root.findViewById(R.id.rebootNowButton);
        scheduleRebootButton = root.findViewById(R.id.scheduleRebootButton);
        rebootScheduledText = root.findViewById(R.id.rebootScheduledText);
        footer = root.findViewById(R.id.footer);
    }

    /**
     * The model is stored first because bindViewModel reads this field.
     */
    public void setViewModel(RebootModemViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Returns the last model set, or null before any.
     */
    public RebootModemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model the buttons keep whatever listeners they already had.
        if (viewModel == null) {
            return;
        }
        // The lambdas capture this local copy, so each tap goes to the model current at bind time;
        // setOnClickListener replaces a view's earlier listener, so binding again does not stack
        // handlers.
        final RebootModemViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        rebootNowButton.setOnClickListener(view -> model.onRebootNowClick());
        scheduleRebootButton.setOnClickListener(view -> model.onRebootScheduleClick());
    }
}
