/*
 * Finds the end screen's sections and its link once from the root. On each bind with a non-null
 * model, six of them get a click listener that sets the model's matching holder to true. The
 * binding reads nothing back from the model and sets no text or visibility, so the screen's look
 * comes entirely from the layout and from other code.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaNiceWorkEmptySsidViewModel;

/** Binding of layout activity_self_install_nice_work_empt_ssidactivity: the end screen's sections, each a click to the view model. */
public class BelreNiaNiceWorkEmptySsidBinding extends LegacyBinding {
    public final LinearLayout returnHomeLayout;
    public final LinearLayout manageAccountLayout;
    public final LinearLayout setupAccessLayout;
    public final LinearLayout signInLayout;
    public final LinearLayout signedOutInfoLayout;
    public final LinearLayout exploreAppLayout;
    public final View howToConnectLink;
    private BelreNiaNiceWorkEmptySsidViewModel viewModel;

    public BelreNiaNiceWorkEmptySsidBinding(View root) {
        super(root);
        returnHomeLayout = root.findViewById(R.id.returnHomeLayout);
        manageAccountLayout = root.findViewById(R.id.manageAccountLayout);
        setupAccessLayout = root.findViewById(R.id.setupAccessLayout);
        signInLayout = root.findViewById(R.id.signInLayout);
        signedOutInfoLayout = root.findViewById(R.id.signedOutInfoLayout);
        exploreAppLayout = root.findViewById(R.id.exploreAppLayout);
        howToConnectLink = root.findViewById(R.id.howToConnectLink);
    }

    /**
     * Stores the model and calls requestRebind. While the model is null, bindViewModel returns at
     * once and no click listeners are attached by this binding.
     */
    public void setViewModel(BelreNiaNiceWorkEmptySsidViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so every lambda below writes to the model of this bind, not to one set later.
        final BelreNiaNiceWorkEmptySsidViewModel model = viewModel;
        // A click only writes true into the holder; nothing else happens in this class. A second
        // click writes true again, so any reaction to the value lives wherever the holder is read.
        returnHomeLayout.setOnClickListener(view -> model.getReturnToHomeClicked().setValue(true));
        manageAccountLayout.setOnClickListener(view -> model.getManageAccountClicked().setValue(true));
        setupAccessLayout.setOnClickListener(view -> model.getSetupAccessClicked().setValue(true));
        signInLayout.setOnClickListener(view -> model.getSignInClicked().setValue(true));
        exploreAppLayout.setOnClickListener(view -> model.getExploreAppClicked().setValue(true));
        howToConnectLink.setOnClickListener(view -> model.getHowToConnectClicked().setValue(true));
    }
}
