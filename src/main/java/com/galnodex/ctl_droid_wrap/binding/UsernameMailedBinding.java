package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.ForgotViewModel;

/** Binding of layout username_mailed: the mailed notice and Back to sign in. */
public class UsernameMailedBinding extends LegacyBinding {
    public final View successIcon;
    public final TextView successTitle;
    public final TextView resetMessage;
    public final TextView emailText;
    public final View backToSignInButton;
    private ForgotViewModel viewModel;

    public UsernameMailedBinding(View root) {
        super(root);
        successIcon = root.findViewById(R.id.successIcon);
        successTitle = root.findViewById(R.id.successTitle);
        resetMessage = root.findViewById(R.id.resetMessage);
        emailText = root.findViewById(R.id.emailText);
        backToSignInButton = root.findViewById(R.id.backToSignInButton);
    }

    public void setViewModel(ForgotViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Only the email line and the back-to-sign-in button are touched here. The icon, title and
     * message are left as the layout has them.
     */
    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final ForgotViewModel model = viewModel;
        // The email line is written only when the model has an email. Otherwise it keeps whatever
        // text it already had.
        if (model.getModel() != null && model.getModel().getEmail() != null) {
            emailText.setText(model.getModel().getEmail());
        }
        backToSignInButton.setOnClickListener(view -> model.onBackToSignInClick());
    }
}
