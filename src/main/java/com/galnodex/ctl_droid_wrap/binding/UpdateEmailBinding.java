/*
 * Looks up the header, back icon, title and message texts and the update button, and holds an
 * UpdateEmailViewModel. bindViewModel wires the back icon and the update button to the model's
 * back and update-email handlers. The title and message are left for callers to fill.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.UpdateEmailViewModel;

/** Binding of layout email_update_alert: the email-update alert. */
public class UpdateEmailBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView updateEmailTitle;
    public final TextView updateEmailMessage;
    public final Button updateEmailButton;
    private UpdateEmailViewModel viewModel;

    public UpdateEmailBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        updateEmailTitle = root.findViewById(R.id.updateEmailTitle);
        updateEmailMessage = root.findViewById(R.id.updateEmailMessage);
        updateEmailButton = root.findViewById(R.id.updateEmailButton);
    }

    public void setViewModel(UpdateEmailViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public UpdateEmailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model, no listeners are added on this pass.
        if (viewModel == null) {
            return;
        }
        // Both listeners call the instance captured here, so a replaced model reaches them only
        // after another bind.
        final UpdateEmailViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        updateEmailButton.setOnClickListener(view -> model.onUpdateEmailClick());
    }
}
