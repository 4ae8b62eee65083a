/*
 * Holds the account list, its three controls and a view model. On each bind with a non-null model
 * it routes select, add-account and cancel clicks to that model. A static inflate creates the
 * layout without a parent.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.AccountSwitchViewModel;

/** Binding of layout change_account_number: the account list with select, add-account and cancel. */
public class ChangeAccountNumberBinding extends LegacyBinding {
    public final ListView accountList;
    public final View selectAccountButton;
    public final View addAccountLink;
    public final View cancelLink;
    private AccountSwitchViewModel viewModel;

    public ChangeAccountNumberBinding(View root) {
        super(root);
        accountList = root.findViewById(R.id.accountList);
        selectAccountButton = root.findViewById(R.id.selectAccountButton);
        addAccountLink = root.findViewById(R.id.addAccountLink);
        cancelLink = root.findViewById(R.id.cancelLink);
    }

    /**
     * The view is inflated with a null parent and not attached, so the root's layout_ attributes
     * are not resolved against any parent and the caller must add the returned binding's root to a
     * window or view itself.
     */
    public static ChangeAccountNumberBinding inflate(LayoutInflater inflater) {
        return new ChangeAccountNumberBinding(inflater.inflate(R.layout.change_account_number, null, false));
    }

    /**
     * Stores the model and calls requestRebind. The account list gets no adapter from this
     * binding.
     */
    public void setViewModel(AccountSwitchViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so the three listeners call the model of this bind.
        final AccountSwitchViewModel model = viewModel;
        selectAccountButton.setOnClickListener(view -> model.onSelectAccountClick());
        addAccountLink.setOnClickListener(view -> model.onAddAccountClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
    }
}
