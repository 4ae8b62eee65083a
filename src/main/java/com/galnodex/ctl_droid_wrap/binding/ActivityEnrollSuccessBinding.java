/*
 * Shows the enrolled email from an EnrollViewModel's form and sends Back to sign in taps to that
 * model once setViewModel has supplied one.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

/** Binding of layout activity_enroll_success: the enrolled email and Back to sign in. */
public class ActivityEnrollSuccessBinding extends LegacyBinding {
    public final TextView emailText;
    public final View backToSignInButton;
    private EnrollViewModel viewModel;

    public ActivityEnrollSuccessBinding(View root) {
        super(root);
        emailText = root.findViewById(R.id.emailText);
        backToSignInButton = root.findViewById(R.id.backToSignInButton);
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
        final EnrollViewModel model = viewModel;
        // The email is read from the form only at bind time, so a later change to it shows only
        // after another rebind.
        emailText.setText(model.getForm().getEmail());
        backToSignInButton.setOnClickListener(view -> model.onBackToSignInClick());
    }
}
