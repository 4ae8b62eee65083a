/*
 * Connects the unfinished-profile screen's action button, cancel link and call and chat buttons to
 * an EnrollViewModel once one is set. The title, message and contact options are fields here, but
 * this class sets no text or visibility on them.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

/**
 * Binding of layout activity_enroll_shell_profile: the unfinished-profile notice, its action
 * button (resend email, then back to sign in), cancel and the call/chat options.
 */
public class ActivityEnrollShellProfileBinding extends LegacyBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final Button actionButton;
    public final View cancelLink;
    public final View contactOptions;
    public final View callButton;
    public final View chatButton;
    /**
     * Set by setViewModel; while it is null, bindViewModel attaches no listeners.
     */
    private EnrollViewModel viewModel;

    public ActivityEnrollShellProfileBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        actionButton = root.findViewById(R.id.actionButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        contactOptions = root.findViewById(R.id.contactOptions);
        callButton = root.findViewById(R.id.callButton);
        chatButton = root.findViewById(R.id.chatButton);
    }

    public void setViewModel(EnrollViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Held in a final local so each listener keeps calling the model it was bound with.
        final EnrollViewModel model = viewModel;
        // In this class the action button is wired only to onResendClick, whatever its label says.
        actionButton.setOnClickListener(view -> model.onResendClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        callButton.setOnClickListener(view -> model.onCallClick());
        chatButton.setOnClickListener(view -> model.onChatClick());
    }
}
