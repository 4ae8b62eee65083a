/*
 * Holds the frame of the notify-me screen: the header, title, footer and the container where the
 * form fragment is placed. The only wiring is the back icon, which calls the view model's cancel
 * handler, the same handler the form's cancel button calls.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.NotifyMeViewModel;

/** Binding of layout activity_notify_me: the notify-me screen: a back icon over the container of the form fragment. */
public class NotifyMeBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView title;
    public final FrameLayout fragmentContainer;
    public final Footer footer;
    private NotifyMeViewModel viewModel;

    public NotifyMeBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        footer = root.findViewById(R.id.footer);
    }

    public void setViewModel(NotifyMeViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public NotifyMeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final NotifyMeViewModel model = viewModel;
        // Back goes to onCancelClick; no separate back handler is called.
        backIcon.setOnClickListener(view -> model.onCancelClick());
    }
}
