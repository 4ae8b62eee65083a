/*
 * Looks up the saved payment methods screen's views once from the inflated root and sends two
 * navigation taps to a PaymentHistoryViewModel. The back arrow and the error panel's action both
 * call the model's onBackClick, so leaving by either path runs the same handler. No tap listeners
 * are attached until a model is set.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewUtils.WebViewiFrameNestedScroll;
import com.galnodex.ctl_droid_wrap.viewmodel.PaymentHistoryViewModel;

/** Binding of layout activity_manage_saved_payment_methods: the wallet page and its error panel. */
public class ActivityManageSavedPaymentMethodsBinding extends LegacyBinding {
    public final View backArrow;
    public final TextView payingBillsText;
    public final View paymentMethodsLayout;
    public final WebViewiFrameNestedScroll webView;
    public final View errorLayout;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final View errorAction;
    /**
     * Null until setViewModel is called; bindViewModel reads it and does nothing while it is null.
     */
    private PaymentHistoryViewModel viewModel;

    public ActivityManageSavedPaymentMethodsBinding(View root) {
        super(root);
        backArrow = root.findViewById(R.id.backArrow);
        payingBillsText = root.findViewById(R.id.payingBillsText);
        paymentMethodsLayout = root.findViewById(R.id.paymentMethodsLayout);
        webView = root.findViewById(R.id.webView);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorTitle = root.findViewById(R.id.errorTitle);
        errorMessage = root.findViewById(R.id.errorMessage);
        errorAction = root.findViewById(R.id.errorAction);
    }

    public void setViewModel(PaymentHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Copied to a final local so the listeners keep the model that was current when binding
        // ran; a later setViewModel reaches them only when bindViewModel runs again.
        final PaymentHistoryViewModel model = viewModel;
        backArrow.setOnClickListener(view -> model.onBackClick());
        errorAction.setOnClickListener(view -> model.onBackClick());
    }
}
