/*
 * Exposes the prepaid products screen and ties it to an InternetViewModel. bindViewModel wires the
 * speed test, test service, technician and support icons, each tap passing a freshly built
 * ActionCard. It fills the suspended notice's texts and the products area's visibility from the
 * model's UiState. It also sends both the payment button and the suspended link to the same
 * refresh call. The swipe refresh, inactive notice, no-products text and spacers are looked up but
 * not set here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;

/**
 * Binding of layout activity_simple_pay_my_products: the prepaid products screen's pages, its
 * suspended and inactive notices (texts from the view model's state) and its support icons.
 */
public class ActivitySimplePayMyProductsBinding extends LegacyBinding {
    public final Header header;
    public final SwipeRefreshLayout swipeRefresh;
    public final View suspendedLayout;
    public final TextView suspendedTitle;
    public final TextView suspendedMessage;
    public final View paymentButton;
    public final TextView suspendedLinkText;
    public final View inactiveLayout;
    public final TextView inactiveLinkText;
    public final View returnLabelLink;
    public final View productsLayout;
    public final TextView noProductsText;
    public final View callUsIcon;
    public final View chatIcon;
    public final View tabletSpacerStart;
    public final View tabletSpacerEnd;
    public final View spacerStart;
    public final View spacerEnd;
    public final View speedTestButton;
    public final View testServiceButton;
    public final View technicianButton;
    private InternetViewModel viewModel;

    public ActivitySimplePayMyProductsBinding(View root) {
        super(root);
        // The views are looked up in a different order from their declarations; each lookup only
        // reads from root, so the order has no effect.
        speedTestButton = root.findViewById(R.id.speedTestButton);
        testServiceButton = root.findViewById(R.id.testServiceButton);
        technicianButton = root.findViewById(R.id.technicianButton);
        header = root.findViewById(R.id.header);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        suspendedLayout = root.findViewById(R.id.suspendedLayout);
        suspendedTitle = root.findViewById(R.id.suspendedTitle);
        suspendedMessage = root.findViewById(R.id.suspendedMessage);
        paymentButton = root.findViewById(R.id.paymentButton);
        suspendedLinkText = root.findViewById(R.id.suspendedLinkText);
        inactiveLayout = root.findViewById(R.id.inactiveLayout);
        inactiveLinkText = root.findViewById(R.id.inactiveLinkText);
        returnLabelLink = root.findViewById(R.id.returnLabelLink);
        productsLayout = root.findViewById(R.id.productsLayout);
        noProductsText = root.findViewById(R.id.noProductsText);
        callUsIcon = root.findViewById(R.id.callUsIcon);
        chatIcon = root.findViewById(R.id.chatIcon);
        tabletSpacerStart = root.findViewById(R.id.tabletSpacerStart);
        tabletSpacerEnd = root.findViewById(R.id.tabletSpacerEnd);
        spacerStart = root.findViewById(R.id.spacerStart);
        spacerEnd = root.findViewById(R.id.spacerEnd);
    }

    public void setViewModel(InternetViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public InternetViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final InternetViewModel model = viewModel;
        // A new ActionCard is built with no arguments on each tap, so the model gets a fresh card
        // that is not taken from any product on screen.
        speedTestButton.setOnClickListener(view -> model.onSpeedTestClick(new ActionCard()));
        testServiceButton.setOnClickListener(view -> model.onTestServiceClick(new ActionCard()));
        technicianButton.setOnClickListener(view -> model.onTechnicianClick(new ActionCard()));
        // A null UiState leaves the notice texts and the products visibility untouched, while the
        // listeners before and after this block are still attached.
        InternetViewModel.UiState state = model.getUiState();
        if (state != null) {
            suspendedTitle.setText(state.getSuspendedTitle());
            suspendedMessage.setText(state.getSuspendedMessage());
            suspendedLinkText.setText(state.getSuspendedLinkText());
            // The value is passed straight to setVisibility, so UiState has to supply one of
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            productsLayout.setVisibility(state.getProductsVisibility());
        }
        // The payment button and the suspended link both call onRefreshAccountClick, so a tap on
        // either does the same thing.
        paymentButton.setOnClickListener(view -> model.onRefreshAccountClick());
        suspendedLinkText.setOnClickListener(view -> model.onRefreshAccountClick());
        returnLabelLink.setOnClickListener(view -> model.onReturnLabelClick());
        // The support icons go through onCallSupportClick and onChatSupportClick, each with its
        // own newly built ActionCard per tap.
        callUsIcon.setOnClickListener(view -> model.onCallSupportClick(new ActionCard()));
        chatIcon.setOnClickListener(view -> model.onChatSupportClick(new ActionCard()));
    }
}
