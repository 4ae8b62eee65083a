/*
 * Looks up the notice screen's views by id and wires its two actions, learn more and sign out, to
 * a C2EPreMigrationViewModel once one is set and a rebind runs.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.C2EPreMigrationViewModel;

/** Binding of layout activity_c2_e_pre_migration: the notice before the account changes. */
public class ActivityC2EPreMigrationBinding extends LegacyBinding {
    public final Header header;
    public final TextView greetingText;
    public final TextView userNameText;
    public final TextView maintenanceText;
    /**
     * The alert container and its text are only looked up here; nothing in this class fills or
     * shows them.
     */
    public final View crisisAlertLayout;
    public final TextView crisisAlertText;
    /**
     * Typed as View, so the layout may use any kind of view for these two tap targets.
     */
    public final View learnMoreLink;
    public final View signOutButton;
    private C2EPreMigrationViewModel viewModel;

    public ActivityC2EPreMigrationBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        greetingText = root.findViewById(R.id.greetingText);
        userNameText = root.findViewById(R.id.userNameText);
        maintenanceText = root.findViewById(R.id.maintenanceText);
        crisisAlertLayout = root.findViewById(R.id.crisisAlertLayout);
        crisisAlertText = root.findViewById(R.id.crisisAlertText);
        learnMoreLink = root.findViewById(R.id.learnMoreLink);
        signOutButton = root.findViewById(R.id.signOutButton);
    }

    public void setViewModel(C2EPreMigrationViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        // A null model simply skips the wiring, with the same result as an early return.
        if (viewModel != null) {
            final C2EPreMigrationViewModel model = viewModel;
            learnMoreLink.setOnClickListener(view -> model.onLearnMoreClick());
            signOutButton.setOnClickListener(view -> model.onSignOutClick());
        }
    }
}
