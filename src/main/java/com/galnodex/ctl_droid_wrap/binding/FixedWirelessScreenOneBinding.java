/*
 * Binds a self-install question screen with yes and no buttons, a back icon and a help link, and
 * forwards each tap to the matching method of a SelfHelpIntroOneViewModel. Views are looked up
 * once in the constructor. setViewModel stores the model and requests a rebind, after which
 * bindViewModel sets the four click listeners. The model decides what yes and no lead to, not this
 * binding.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

/** Binding of layout activity_fixed_wireless_screen_one: a self-install step. */
public class FixedWirelessScreenOneBinding extends LegacyBinding {
    public final ScrollView scrollView;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView helpLink;
    public final Button yesButton;
    public final Button noButton;
    private SelfHelpIntroOneViewModel viewModel;

    public FixedWirelessScreenOneBinding(View root) {
        super(root);
        scrollView = root.findViewById(R.id.scrollView);
        backIcon = root.findViewById(R.id.backIcon);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        helpLink = root.findViewById(R.id.helpLink);
        yesButton = root.findViewById(R.id.yesButton);
        noButton = root.findViewById(R.id.noButton);
    }

    public void setViewModel(SelfHelpIntroOneViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public SelfHelpIntroOneViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final SelfHelpIntroOneViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        helpLink.setOnClickListener(view -> model.onHelpLinkClick());
        // Yes and no go to separate model methods; unlike the other self-install steps, this
        // screen has no next button.
        yesButton.setOnClickListener(view -> model.onYesClick());
        noButton.setOnClickListener(view -> model.onNoClick());
    }
}
