/*
 * Finds the billing screen's back arrow and preferences list once and, with a non-null view model,
 * sends back-arrow clicks to onBackClick. The list is exposed without an adapter.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ListView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingPaymentViewModel;

/** Binding of layout activity_billing: the billing and payment preferences list and its back link. */
public class BillingPaymentBinding extends LegacyBinding {
    public final View backArrow;
    /**
     * No adapter is set here, so the list shows nothing until one is attached elsewhere.
     */
    public final ListView settingsList;
    private BillingPaymentViewModel viewModel;

    public BillingPaymentBinding(View root) {
        super(root);
        backArrow = root.findViewById(R.id.backArrow);
        settingsList = root.findViewById(R.id.settingsList);
    }

    /**
     * Stores the model and calls requestRebind.
     */
    public void setViewModel(BillingPaymentViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final BillingPaymentViewModel model = viewModel;
        backArrow.setOnClickListener(view -> model.onBackClick());
    }
}
