/*
 * Finds the network spinner, its info icon and the tab layout once and holds a view model. No data
 * or listener is attached to these views by this class, so the screen wires them through the
 * public fields.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.WifiPasswordViewModel;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout change_mywifi_password_activity: the network picker with its help icon, the tabs and the page under them. */
public class ChangeMywifiPasswordActivityBinding extends LegacyBinding {
    public final Spinner ssidSpinner;
    public final ImageView ssidInfoIcon;
    public final TabLayout tabLayout;
    private WifiPasswordViewModel viewModel;

    public ChangeMywifiPasswordActivityBinding(View root) {
        super(root);
        ssidSpinner = root.findViewById(R.id.ssidSpinner);
        ssidInfoIcon = root.findViewById(R.id.ssidInfoIcon);
        tabLayout = root.findViewById(R.id.tabLayout);
    }

    /**
     * Stores the model and calls requestRebind. The model is read back through getViewModel.
     */
    public void setViewModel(WifiPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public WifiPasswordViewModel getViewModel() {
        return viewModel;
    }
}
