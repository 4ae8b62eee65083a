/*
 * Finds the early-life settings views, gives the list a vertical LinearLayoutManager at
 * construction, and on bind sends back and sign-out clicks to the view model. No adapter or data
 * is set on the list here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.BeltaRoViewModel2;

/** Binding of layout activity_early_life_settings: the early-life settings list, back and sign out. */
public class BeltaRoSettingsBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final RecyclerView recyclerView;
    public final Button signOutButton;
    private BeltaRoViewModel2 viewModel;

    public BeltaRoSettingsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        recyclerView = root.findViewById(R.id.recyclerView);
        signOutButton = root.findViewById(R.id.signOutButton);
        // Set in the constructor so the RecyclerView already has a layout manager before any
        // adapter is attached. LinearLayoutManager lays items out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    /**
     * Stores the model and calls requestRebind. Until the model is non-null, neither button has a
     * listener from this binding.
     */
    public void setViewModel(BeltaRoViewModel2 viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final BeltaRoViewModel2 model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        signOutButton.setOnClickListener(view -> model.onSignOutClick());
    }
}
