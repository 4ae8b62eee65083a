/*
 * Caches the AutoPay screen's views and connects it to a BillingAddressViewModel: back and help
 * taps go to the model, and the title is chosen from the model's data each time bindViewModel
 * runs. The confirmation and error panels, web view and contact text are only looked up here;
 * filling and showing them is left to the code that holds this binding.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

/**
 * Binding of layout manage_auto_pay: the AutoPay page, its confirmation and error panels. The
 * title says "Manage" or "Set up" by the model's enrolment; back and help go to the view model.
 */
public class ManageAutoPayBinding extends LegacyBinding {
    public final Header header;
    public final View backArrow;
    public final TextView autoPayTitle;
    public final TextView helpLink;
    public final WebView webView;
    public final ViewGroup confirmationLayout;
    public final TextView confirmationTitle;
    public final View errorLayout;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final TextView contactText;
    /**
     * Set only through setViewModel; while it is null, bindViewModel leaves the title and taps
     * untouched.
     */
    private BillingAddressViewModel viewModel;

    public ManageAutoPayBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backArrow = root.findViewById(R.id.backArrow);
        autoPayTitle = root.findViewById(R.id.autoPayTitle);
        helpLink = root.findViewById(R.id.helpLink);
        webView = root.findViewById(R.id.webView);
        confirmationLayout = root.findViewById(R.id.confirmationLayout);
        confirmationTitle = root.findViewById(R.id.confirmationTitle);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorTitle = root.findViewById(R.id.errorTitle);
        errorMessage = root.findViewById(R.id.errorMessage);
        contactText = root.findViewById(R.id.contactText);
    }

    public void setViewModel(BillingAddressViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final BillingAddressViewModel model = viewModel;
        backArrow.setOnClickListener(view -> model.onBackClick());
        helpLink.setOnClickListener(view -> model.onHelpLinkClick());
        // While the model has no data, the title keeps its layout text. Once data is present, an
        // enrolled account gets the manage_autopay string and any other gets
        // set_up_autopay_legacy, both applied by resource id.
        if (model.getModel() != null) {
            autoPayTitle.setText(model.getModel().isAutoPayEnrolled() ? R.string.manage_autopay : R.string.set_up_autopay_legacy);
        }
    }
}
