/*
 * Wires the back, create-group and pause-all controls of the group list screen to
 * ValroVoViewModel. setViewModel requests a rebind, and bindViewModel attaches three click
 * handlers to the model.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoViewModel;

/** Binding of layout activity_secure_wifi2_manage_profile: the groups, pause or unpause all, create a group, back. */
public class ManageProfileBinding extends LegacyBinding {
    public final Header headerView;
    public final ImageView backIcon;
    public final TextView createGroupLink;
    public final Button pauseAllAccessButton;
    public final TextView emptyStateTitle;
    public final TextView emptyStateMessage;
    public final RecyclerView profilesRecyclerView;
    public final Footer navigationBar;
    /**
     * Only setViewModel triggers a rebind, because this binding observes nothing. The empty-state
     * texts and the recycler are not touched by it.
     */
    private ValroVoViewModel viewModel;

    public ManageProfileBinding(View root) {
        super(root);
        headerView = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        createGroupLink = root.findViewById(R.id.createGroupLink);
        pauseAllAccessButton = root.findViewById(R.id.pauseAllAccessButton);
        emptyStateTitle = root.findViewById(R.id.emptyStateTitle);
        emptyStateMessage = root.findViewById(R.id.emptyStateMessage);
        profilesRecyclerView = root.findViewById(R.id.profilesRecyclerView);
        navigationBar = root.findViewById(R.id.footer);
    }

    public void setViewModel(ValroVoViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ValroVoViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Without a view model the controls keep the listeners they already had. With one, each click
     * goes to the model captured here; for example, pauseAllAccessButton calls onPauseClick.
     */
    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final ValroVoViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        createGroupLink.setOnClickListener(view -> model.onCreateClick());
        pauseAllAccessButton.setOnClickListener(view -> model.onPauseClick());
    }
}
