package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoBlockWebContentViewModel;

/** Binding of layout activity_secure_wifi_block_web_content: the profile's web-content categories with select all, save changes, cancel and the help links. */
public class ValroVoBlockWebContentBinding extends LegacyBinding {
    /**
     * The field names are swapped against the ids: bottomNavigation holds the Header found by
     * R.id.header, and navigationBar holds the Footer found by R.id.footer.
     */
    public final Header bottomNavigation;
    public final TextView title;
    public final TextView description;
    public final ImageView selectAllIcon;
    public final TextView selectAllText;
    public final RecyclerView categoriesRecyclerView;
    public final Button saveChangesButton;
    public final TextView cancelLink;
    public final TextView helpLink;
    public final TextView moreHelpTopicsLink;
    public final Footer navigationBar;
    private ValroVoBlockWebContentViewModel viewModel;

    public ValroVoBlockWebContentBinding(View root) {
        super(root);
        bottomNavigation = root.findViewById(R.id.header);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        selectAllIcon = root.findViewById(R.id.selectAllIcon);
        selectAllText = root.findViewById(R.id.selectAllText);
        categoriesRecyclerView = root.findViewById(R.id.categoriesRecyclerView);
        saveChangesButton = root.findViewById(R.id.saveChangesButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        helpLink = root.findViewById(R.id.helpLink);
        moreHelpTopicsLink = root.findViewById(R.id.moreHelpTopicsLink);
        navigationBar = root.findViewById(R.id.footer);
    }

    public void setViewModel(ValroVoBlockWebContentViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ValroVoBlockWebContentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Nothing is wired until a view model is set. Each listener keeps the view model of this bind,
     * and a later bind replaces them. The recycler view and the text views get no data from this
     * binding.
     */
    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final ValroVoBlockWebContentViewModel model = viewModel;
        // The icon and the text both select all, so a tap on either one calls the same handler.
        selectAllIcon.setOnClickListener(view -> model.onSelectAllClick());
        selectAllText.setOnClickListener(view -> model.onSelectAllClick());
        saveChangesButton.setOnClickListener(view -> model.onSaveChangesClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        helpLink.setOnClickListener(view -> model.onHelpClick());
        moreHelpTopicsLink.setOnClickListener(view -> model.onMoreHelpTopicsClick());
    }
}
