/*
 * Looks up the first tip page: scroll view, back icon, heading, description, modem image, next
 * button and return-to-start link, and holds a TroubleshootingViewModel. bindViewModel wires back,
 * return-to-start and next to the model's matching handlers. The text and image views are only
 * looked up and are not filled here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

/** Binding of layout fragment_troubleshooting_tips_screen_one: one troubleshooting tip with its paging buttons. */
public class TroubleshootingTipsOneBinding extends LegacyBinding {
    public final ScrollView scrollView;
    public final ImageView backIcon;
    public final TextView tipHeading;
    public final TextView tipDescription;
    public final ImageView modemImage;
    public final Button nextButton;
    public final TextView returnToStartLink;
    private TroubleshootingViewModel viewModel;

    public TroubleshootingTipsOneBinding(View root) {
        super(root);
        scrollView = root.findViewById(R.id.scrollView);
        backIcon = root.findViewById(R.id.backIcon);
        tipHeading = root.findViewById(R.id.tipHeading);
        tipDescription = root.findViewById(R.id.tipDescription);
        modemImage = root.findViewById(R.id.modemImage);
        nextButton = root.findViewById(R.id.nextButton);
        returnToStartLink = root.findViewById(R.id.returnToStartLink);
    }

    public void setViewModel(TroubleshootingViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public TroubleshootingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // With no model, no listeners are added on this pass; setViewModel with a model must run
        // first.
        if (viewModel == null) {
            return;
        }
        // A single captured reference, so the three buttons always call the same model from one
        // bind.
        final TroubleshootingViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        returnToStartLink.setOnClickListener(view -> model.onReturnToStartClick());
        nextButton.setOnClickListener(view -> model.onNextClick());
    }
}
