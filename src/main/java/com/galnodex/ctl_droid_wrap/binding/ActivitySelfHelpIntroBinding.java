/*
 * Exposes the views of a self-install step. Once a SelfHelpIntroOneViewModel is set, it sends back
 * icon, tip link and Get started taps to that model. The title and description text are not set by
 * this class, and getViewModel returns the model last set, or null.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

/** Binding of layout activity_self_help_intro: a self-install step. */
public class ActivitySelfHelpIntroBinding extends LegacyBinding {
    public final ScrollView scrollView;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView tipLink;
    public final Button getStartedButton;
    /**
     * Null until setViewModel is called; bindViewModel returns early while it is null, so no taps
     * are wired.
     */
    private SelfHelpIntroOneViewModel viewModel;

    public ActivitySelfHelpIntroBinding(View root) {
        super(root);
        scrollView = root.findViewById(R.id.scrollView);
        backIcon = root.findViewById(R.id.backIcon);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        tipLink = root.findViewById(R.id.tipLink);
        getStartedButton = root.findViewById(R.id.getStartedButton);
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
        // Held in a final local so each lambda calls the model bound in this pass even if the
        // field changes later.
        final SelfHelpIntroOneViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        tipLink.setOnClickListener(view -> model.onTipClick());
        getStartedButton.setOnClickListener(view -> model.onGetStartedClick());
    }
}
