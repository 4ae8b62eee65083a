/*
 * Holds the success screen's one button and, once a non-null view model is bound, sends each of
 * its clicks to onViewAccountInfoClick on that model.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.AddAccountViewModel;

/** Binding of layout activity_add_account_success: the confirmation and its "view account info" button. */
public class AddAccountSuccessBinding extends LegacyBinding {
    public final Button viewAccountInfoButton;
    private AddAccountViewModel viewModel;

    public AddAccountSuccessBinding(View root) {
        super(root);
        viewAccountInfoButton = root.findViewById(R.id.viewAccountInfoButton);
    }

    /**
     * Stores the model and calls requestRebind. Until a non-null model is bound, this binding
     * gives the button no click listener.
     */
    public void setViewModel(AddAccountViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public AddAccountViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so the listener calls the model of this bind.
        final AddAccountViewModel model = viewModel;
        viewAccountInfoButton.setOnClickListener(view -> model.onViewAccountInfoClick());
    }
}
