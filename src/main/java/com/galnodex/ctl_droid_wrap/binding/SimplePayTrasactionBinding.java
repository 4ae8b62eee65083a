/*
 * Looks up the pay row, pay button, print row, message text and transaction list in the inflated
 * root, once, in the constructor, and holds a BillPayViewModel. setViewModel stores the model and
 * then requests a rebind. bindViewModel wires the pay button to the model's manage-payment handler
 * and returns without wiring anything while no model is set.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;

/** Binding of layout simple_pay_trasaction_fragment: the prepaid transaction history list, its message, and the pay and print rows. */
public class SimplePayTrasactionBinding extends LegacyBinding {
    public final View payLayout;
    public final View payButton;
    public final View printLayout;
    public final TextView messageText;
    public final RecyclerView transactionList;
    private BillPayViewModel viewModel;

    public SimplePayTrasactionBinding(View root) {
        super(root);
        payLayout = root.findViewById(R.id.payLayout);
        payButton = root.findViewById(R.id.payButton);
        printLayout = root.findViewById(R.id.printLayout);
        messageText = root.findViewById(R.id.messageText);
        transactionList = root.findViewById(R.id.transactionList);
    }

    public void setViewModel(BillPayViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BillPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // The final local lets the click lambda keep the model seen at this bind, so a model set
        // later reaches the button only when bindViewModel runs again.
        final BillPayViewModel model = viewModel;
        payButton.setOnClickListener(view -> model.onManagePaymentClick());
    }
}
