/*
 * Finds the Continue view of the account-number success screen and, once a view model is set,
 * sends its taps to onContinueClick.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.RetrieveAccountNumberViewModel;

/** Binding of layout activity_retrieve_account_number_success: the sent notice and Continue. */
public class RetrieveAccountNumberSuccessBinding extends LegacyBinding {
    public final View continueButton;
    private RetrieveAccountNumberViewModel viewModel;

    public RetrieveAccountNumberSuccessBinding(View root) {
        super(root);
        continueButton = root.findViewById(R.id.continueButton);
    }

    public void setViewModel(RetrieveAccountNumberViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        // With no model the button keeps its earlier listener; with one, the local copy ties taps
        // to the model current at this bind.
        if (viewModel != null) {
            final RetrieveAccountNumberViewModel model = viewModel;
            continueButton.setOnClickListener(view -> model.onContinueClick());
        }
    }
}
