/*
 * Caches the older overview's alert, bill-amount, payment and settings views and forwards six taps
 * to an OverviewViewModel. The pay-bill button and the pay-bill text both call onPayMyBillClick,
 * so either one reaches the same handler. The crisis alert, overlays, amount container and due
 * date are looked up for the hosting screen to fill or toggle; this class sets no text or
 * visibility itself.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.OverviewViewModel;

/**
 * Binding of layout over_view1: the older overview. The side, services and account panels exist
 * only in the XLARGE variant (null here). Its buttons and alert report to the view model.
 */
public class OverView1Binding extends LegacyBinding {
    public final View accountPanel;
    public final View servicesPanel;
    public final View sidePanel;
    public final View contentLayout;
    public final View crisisAlertLayout;
    public final TextView crisisAlertText;
    public final View alertLayout;
    public final TextView alertText;
    public final TextView alertDetailsText;
    public final View amountContainer;
    public final TextView dueDateText;
    public final View payBillLayout;
    public final Button payBillButton;
    public final TextView payBillText;
    public final Button autoPayButton;
    public final Button billActionButton;
    public final Button accountActionButton;
    public final View settingsLayout;
    public final View settingsOverlay;
    public final View bottomOverlay;
    public final View tipOverlay;
    private OverviewViewModel viewModel;

    public OverView1Binding(View root) {
        super(root);
        // Fields for views that a layout variant omits stay null, so code that uses them must
        // check first. This class itself touches only the six tapped views below.
        accountPanel = root.findViewById(R.id.accountPanel);
        servicesPanel = root.findViewById(R.id.servicesPanel);
        sidePanel = root.findViewById(R.id.sidePanel);
        contentLayout = root.findViewById(R.id.contentLayout);
        crisisAlertLayout = root.findViewById(R.id.crisisAlertLayout);
        crisisAlertText = root.findViewById(R.id.crisisAlertText);
        alertLayout = root.findViewById(R.id.alertLayout);
        alertText = root.findViewById(R.id.alertText);
        alertDetailsText = root.findViewById(R.id.alertDetailsText);
        amountContainer = root.findViewById(R.id.amountContainer);
        dueDateText = root.findViewById(R.id.dueDateText);
        payBillLayout = root.findViewById(R.id.payBillLayout);
        payBillButton = root.findViewById(R.id.payBillButton);
        payBillText = root.findViewById(R.id.payBillText);
        autoPayButton = root.findViewById(R.id.autoPayButton);
        billActionButton = root.findViewById(R.id.billActionButton);
        accountActionButton = root.findViewById(R.id.accountActionButton);
        settingsLayout = root.findViewById(R.id.settingsLayout);
        settingsOverlay = root.findViewById(R.id.settingsOverlay);
        bottomOverlay = root.findViewById(R.id.bottomOverlay);
        tipOverlay = root.findViewById(R.id.tipOverlay);
    }

    public void setViewModel(OverviewViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Returns the model from the latest setViewModel call, or null before any call.
     */
    public OverviewViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Every view given a listener below must exist in each variant this binding is used with,
        // since setOnClickListener is called on it without a null check.
        final OverviewViewModel model = viewModel;
        alertLayout.setOnClickListener(view -> model.onAlertClick());
        payBillButton.setOnClickListener(view -> model.onPayMyBillClick());
        payBillText.setOnClickListener(view -> model.onPayMyBillClick());
        autoPayButton.setOnClickListener(view -> model.onAutoPayClick());
        // billActionButton and accountActionButton each map to a single model call with no
        // arguments; their labels are not set in this class.
        billActionButton.setOnClickListener(view -> model.onViewBillClick());
        accountActionButton.setOnClickListener(view -> model.onSelectAccountClick());
    }
}
