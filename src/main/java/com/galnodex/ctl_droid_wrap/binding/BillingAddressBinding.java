/*
 * Finds the mailing-address screen's header, back arrow and content container once and, with a
 * non-null view model, sends back-arrow clicks to onBackClick. The container is only exposed;
 * nothing is placed in it here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

/** Binding of layout billingaddress_billing_info: the mailing address form's host and its back link. */
public class BillingAddressBinding extends LegacyBinding {
    public final Header header;
    public final View backArrow;
    /**
     * Typed as plain View and left empty by this binding.
     */
    public final View fragmentContainer;
    private BillingAddressViewModel viewModel;

    public BillingAddressBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backArrow = root.findViewById(R.id.backArrow);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }

    /**
     * Stores the model and calls requestRebind. No listener is set while it is null.
     */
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
    }
}
