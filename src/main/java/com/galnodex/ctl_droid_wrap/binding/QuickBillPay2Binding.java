/*
 * Holds the views of the quick bill pay second step: the payment page container, the error and
 * result panels and the confirmation table. It shares QuickBillPayViewModel with the first-step
 * binding. The only thing bindViewModel wires is the close button, so the panels' visibility and
 * texts are never set by this class.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.QuickBillPayViewModel;

/**
 * Binding of layout activity_quick_bill_pay2: the payment page, its error and result panels and
 * the confirmation table.
 */
public class QuickBillPay2Binding extends LegacyBinding {
    public final Header header;
    public final TextView accountChangedText;
    /**
     * Only looked up here; the page shown inside it is not created by this binding.
     */
    public final View webViewLayout;
    public final View errorLayout;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final View resultLayout;
    public final TextView resultTitle;
    public final TextView confirmationTitle;
    /**
     * The table and details layout are never filled here; they stay as inflated.
     */
    public final TableLayout confirmationTable;
    public final LinearLayout confirmationDetails;
    public final View closeButton;
    private QuickBillPayViewModel viewModel;

    public QuickBillPay2Binding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        accountChangedText = root.findViewById(R.id.accountChangedText);
        webViewLayout = root.findViewById(R.id.webViewLayout);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorTitle = root.findViewById(R.id.errorTitle);
        errorMessage = root.findViewById(R.id.errorMessage);
        resultLayout = root.findViewById(R.id.resultLayout);
        resultTitle = root.findViewById(R.id.resultTitle);
        confirmationTitle = root.findViewById(R.id.confirmationTitle);
        confirmationTable = root.findViewById(R.id.confirmationTable);
        confirmationDetails = root.findViewById(R.id.confirmationDetails);
        closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * The close button gets its listener at the next rebind.
     */
    public void setViewModel(QuickBillPayViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        // Without a model the close button gets no listener from this pass.
        if (viewModel != null) {
            final QuickBillPayViewModel model = viewModel;
            // The lambda holds the model captured in this pass.
            closeButton.setOnClickListener(view -> model.onCloseClick());
        }
    }
}
