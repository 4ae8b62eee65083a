/*
 * Looks up the back icon and browse-all link and holds a SupportOptionsViewModel; bindViewModel
 * wires both to the model's back and browse-all handlers.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportOptionsViewModel;

/** Binding of layout support_options_layout: the help topics list with its back icon and browse-all link. */
public class SupportOptionsBinding extends LegacyBinding {
    public final ImageView backIcon;
    public final TextView browseAllLink;
    private SupportOptionsViewModel viewModel;

    public SupportOptionsBinding(View root) {
        super(root);
        backIcon = root.findViewById(R.id.backIcon);
        browseAllLink = root.findViewById(R.id.browseAllLink);
    }

    public void setViewModel(SupportOptionsViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final SupportOptionsViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        browseAllLink.setOnClickListener(view -> model.onBrowseAllClick());
        // The link's visibility follows the support data: hidden when isSelfHelpVideos is true,
        // shown when it is false. With no support data the visibility is left as it was.
        if (model.getSupportData() != null) {
            browseAllLink.setVisibility(model.getSupportData().isSelfHelpVideos() ? View.GONE : View.VISIBLE);
        }
    }
}
