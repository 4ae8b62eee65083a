/*
 * Looks up the views of the bill payment screen. These are the embedded payment web view, the
 * confirmation panel with its title, message, table and details, the error panel with its texts,
 * and the contact and notification settings buttons. Only the back arrow is wired, to the view
 * model's back handler; filling the web view and choosing which panel shows is left to the holder
 * of the binding.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewUtils.WebViewiFrameNestedScroll;
import com.galnodex.ctl_droid_wrap.viewmodel.PaymentHistoryViewModel;

/** Binding of layout activity_pay_my_bill: the payment page, its confirmation and its error panel. */
public class PayMyBillBinding extends LegacyBinding {
    public final Header header;
    public final View backArrow;
    public final WebViewiFrameNestedScroll payBillWebView;
    public final View confirmationLayout;
    public final TextView confirmationTitle;
    public final TextView confirmationMessage;
    public final TableLayout confirmationTable;
    public final LinearLayout confirmationDetails;
    public final View errorLayout;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final TextView errorDetail;
    public final View invalidEmailLayout;
    public final Button contactUsButton;
    public final Button notificationSettingsButton;
    /**
     * Null until setViewModel. There is no getter, so callers keep their own reference.
     */
    private PaymentHistoryViewModel viewModel;

    public PayMyBillBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backArrow = root.findViewById(R.id.backArrow);
        payBillWebView = root.findViewById(R.id.payBillWebView);
        confirmationLayout = root.findViewById(R.id.confirmationLayout);
        confirmationTitle = root.findViewById(R.id.confirmationTitle);
        confirmationMessage = root.findViewById(R.id.confirmationMessage);
        confirmationTable = root.findViewById(R.id.confirmationTable);
        confirmationDetails = root.findViewById(R.id.confirmationDetails);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorTitle = root.findViewById(R.id.errorTitle);
        errorMessage = root.findViewById(R.id.errorMessage);
        errorDetail = root.findViewById(R.id.errorDetail);
        invalidEmailLayout = root.findViewById(R.id.invalidEmailLayout);
        contactUsButton = root.findViewById(R.id.contactUsButton);
        notificationSettingsButton = root.findViewById(R.id.notificationSettingsButton);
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
        // Final copy captured by the back listener, so it calls the view model present at bind
        // time.
        final PaymentHistoryViewModel model = viewModel;
        backArrow.setOnClickListener(view -> model.onBackClick());
    }
}
