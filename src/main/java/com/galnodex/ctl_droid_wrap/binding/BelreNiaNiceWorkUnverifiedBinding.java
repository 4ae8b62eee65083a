/*
 * Finds the end-screen views used when another modem was found and, on each bind with a non-null
 * model, gives the personalize button, the manage-modem button and both links a listener. Each
 * listener sets a holder in the view model to true and does nothing more here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaNiceWorkUnverifiedViewModel;

/** Binding of layout activity_self_install_nice_work_unverified: the end screen for another modem than the ordered one. */
public class BelreNiaNiceWorkUnverifiedBinding extends LegacyBinding {
    public final Button personalizeWifiButton;
    public final TextView manageModemText;
    public final Button manageModemButton;
    public final LinearLayout exploreLinksLayout;
    public final View exploreAppLink;
    public final View howToConnectLink;
    private BelreNiaNiceWorkUnverifiedViewModel viewModel;

    public BelreNiaNiceWorkUnverifiedBinding(View root) {
        super(root);
        personalizeWifiButton = root.findViewById(R.id.personalizeWifiButton);
        manageModemText = root.findViewById(R.id.manageModemText);
        manageModemButton = root.findViewById(R.id.manageModemButton);
        exploreLinksLayout = root.findViewById(R.id.exploreLinksLayout);
        exploreAppLink = root.findViewById(R.id.exploreAppLink);
        howToConnectLink = root.findViewById(R.id.howToConnectLink);
    }

    /**
     * Stores the model and calls requestRebind. bindViewModel returns early while the field is
     * null.
     */
    public void setViewModel(BelreNiaNiceWorkUnverifiedViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so the listeners use the model current at this bind.
        final BelreNiaNiceWorkUnverifiedViewModel model = viewModel;
        personalizeWifiButton.setOnClickListener(view -> model.getPersonalizeWifiClicked().setValue(true));
        // The manage-modem button writes to getReturnOrSignInClicked, so its click is read through
        // that holder and not through one named after the button.
        manageModemButton.setOnClickListener(view -> model.getReturnOrSignInClicked().setValue(true));
        exploreAppLink.setOnClickListener(view -> model.getExploreAppClicked().setValue(true));
        howToConnectLink.setOnClickListener(view -> model.getHowToConnectClicked().setValue(true));
    }
}
