/*
 * Looks up the header, footer, back icon, speed-test web view and troubleshoot button, and holds a
 * SupportViewModel. bindViewModel wires the back icon and the troubleshoot button to the model and
 * returns without wiring anything while no model is set.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportViewModel;

/** Binding of layout speed_test: the speed-test page in a web view, a back icon and a troubleshooting button. */
public class SpeedTestBinding extends LegacyBinding {
    public final Header header;
    public final Footer footer;
    public final ImageView backIcon;
    public final WebView webView;
    public final Button troubleshootButton;
    private SupportViewModel viewModel;

    public SpeedTestBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        footer = root.findViewById(R.id.footer);
        backIcon = root.findViewById(R.id.backIcon);
        webView = root.findViewById(R.id.webView);
        troubleshootButton = root.findViewById(R.id.troubleshootButton);
    }

    public void setViewModel(SupportViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public SupportViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured once per bind, so both listeners call the same model instance.
        final SupportViewModel model = viewModel;
        // The back icon calls onSpeedTestClick, the same handler the support screen's speed-test
        // tile uses, not a back handler.
        backIcon.setOnClickListener(view -> model.onSpeedTestClick());
        troubleshootButton.setOnClickListener(view -> model.onTroubleshootClick());
    }
}
