/*
 * Finds each view of the early-life overview by id once, in the constructor, and keeps it in a
 * public field for the screen code to fill. setViewModel stores a BeltaRoViewModel and calls the
 * inherited requestRebind. bindViewModel then attaches one click listener per link, header or
 * button, and each listener forwards to its own method on that model. The two collapsible sections
 * are tapped through their header views, not their arrows or content, and the display views get no
 * listeners here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.BeltaRoViewModel;

/**
 * Binding of layout activity_early_life: the early-life overview (order, shipment, service
 * status, billing, crisis alert) and its links, whose taps go to the view model.
 */
public class ActivityBeltaRoBinding extends LegacyBinding {
    public final Header header;
    public final TextView appointmentTitleText;
    public final View belreNiaInfoLayout;
    /**
     * Arrow and content of the billing section, whose tap target is billingSectionHeader. Nothing
     * in this class changes them when it is tapped.
     */
    public final ImageView billingSectionArrow;
    public final View billingSectionContent;
    /**
     * The alert container and its text are only looked up here; no code in this class shows, hides
     * or fills them.
     */
    public final View crisisAlertLayout;
    public final TextView crisisAlertText;
    public final TextView customerNameText;
    public final TextView defaultOverviewMessageText;
    public final TextView firstOverviewMessageText;
    public final TextView greetingText;
    public final TextView installNoteText;
    public final TextView orderNumberText;
    public final TextView orderStatusMessageText;
    public final TextView orderStatusText;
    /**
     * Unlike the text fields around it, this view is a link, wired to onPaymentMethodClick.
     */
    public final TextView paymentMethodLink;
    public final ScrollView scrollView;
    public final TextView secondOverviewMessageText;
    /**
     * Arrow and content of the other collapsible section, whose tap target is sectionHeader.
     */
    public final ImageView sectionArrow;
    public final View sectionContent;
    public final TextView serviceAddressText;
    public final TextView serviceAppointmentLink;
    public final TextView serviceStatusText;
    public final View shipmentInfoDivider;
    public final TextView shipmentInfoLabel;
    public final TextView shipmentInfoText;
    public final TextView thirdOverviewMessageText;
    public final TextView trackLink;
    public final TextView trackingNumberLabel;
    public final TextView trackingNumberText;
    /**
     * These links and the sign-out view below each get one listener in bindViewModel.
     */
    public final TextView transactionHistoryLink;
    public final TextView settingsLink;
    public final TextView wifiHelpLink;
    public final TextView callUsLink;
    public final TextView chatLink;
    public final TextView supportLink;
    public final View signOutButton;
    /**
     * Tap targets for the two collapsible sections. They are typed as View, so any view with these
     * ids in the layout will do.
     */
    public final View sectionHeader;
    public final View billingSectionHeader;
    /**
     * Null until setViewModel is called, and while it is null bindViewModel wires nothing.
     */
    private BeltaRoViewModel viewModel;

    public ActivityBeltaRoBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        appointmentTitleText = root.findViewById(R.id.appointmentTitleText);
        belreNiaInfoLayout = root.findViewById(R.id.belreNiaInfoLayout);
        billingSectionArrow = root.findViewById(R.id.billingSectionArrow);
        billingSectionContent = root.findViewById(R.id.billingSectionContent);
        crisisAlertLayout = root.findViewById(R.id.crisisAlertLayout);
        crisisAlertText = root.findViewById(R.id.crisisAlertText);
        customerNameText = root.findViewById(R.id.customerNameText);
        defaultOverviewMessageText = root.findViewById(R.id.defaultOverviewMessageText);
        firstOverviewMessageText = root.findViewById(R.id.firstOverviewMessageText);
        greetingText = root.findViewById(R.id.greetingText);
        installNoteText = root.findViewById(R.id.installNoteText);
        orderNumberText = root.findViewById(R.id.orderNumberText);
        orderStatusMessageText = root.findViewById(R.id.orderStatusMessageText);
        orderStatusText = root.findViewById(R.id.orderStatusText);
        paymentMethodLink = root.findViewById(R.id.paymentMethodLink);
        scrollView = root.findViewById(R.id.scrollView);
        secondOverviewMessageText = root.findViewById(R.id.secondOverviewMessageText);
        sectionArrow = root.findViewById(R.id.sectionArrow);
        sectionContent = root.findViewById(R.id.sectionContent);
        serviceAddressText = root.findViewById(R.id.serviceAddressText);
        serviceAppointmentLink = root.findViewById(R.id.serviceAppointmentLink);
        serviceStatusText = root.findViewById(R.id.serviceStatusText);
        shipmentInfoDivider = root.findViewById(R.id.shipmentInfoDivider);
        shipmentInfoLabel = root.findViewById(R.id.shipmentInfoLabel);
        shipmentInfoText = root.findViewById(R.id.shipmentInfoText);
        thirdOverviewMessageText = root.findViewById(R.id.thirdOverviewMessageText);
        trackLink = root.findViewById(R.id.trackLink);
        trackingNumberLabel = root.findViewById(R.id.trackingNumberLabel);
        trackingNumberText = root.findViewById(R.id.trackingNumberText);
        transactionHistoryLink = root.findViewById(R.id.transactionHistoryLink);
        settingsLink = root.findViewById(R.id.settingsLink);
        wifiHelpLink = root.findViewById(R.id.wifiHelpLink);
        callUsLink = root.findViewById(R.id.callUsLink);
        chatLink = root.findViewById(R.id.chatLink);
        supportLink = root.findViewById(R.id.supportLink);
        signOutButton = root.findViewById(R.id.signOutButton);
        sectionHeader = root.findViewById(R.id.sectionHeader);
        billingSectionHeader = root.findViewById(R.id.billingSectionHeader);
    }

    public void setViewModel(BeltaRoViewModel viewModel) {
        this.viewModel = viewModel;
        // Asks the inherited binding for a rebind so the new model's listeners get attached.
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        // The early return keeps listeners from being bound to a null model.
        if (viewModel == null) {
            return;
        }
        // Each lambda captures this model, so a later setViewModel reaches the views only after
        // bindViewModel runs again.
        final BeltaRoViewModel model = viewModel;
        // Twelve views are wired, each to one method: the two section headers, nine links and the
        // sign-out button.
        billingSectionHeader.setOnClickListener(view -> model.onBillingSectionToggleClick());
        callUsLink.setOnClickListener(view -> model.onCallUsClick());
        chatLink.setOnClickListener(view -> model.onChatClick());
        paymentMethodLink.setOnClickListener(view -> model.onPaymentMethodClick());
        sectionHeader.setOnClickListener(view -> model.onSectionToggleClick());
        serviceAppointmentLink.setOnClickListener(view -> model.onServiceAppointmentClick());
        settingsLink.setOnClickListener(view -> model.onSettingsClick());
        signOutButton.setOnClickListener(view -> model.onSignOutClick());
        supportLink.setOnClickListener(view -> model.onSupportClick());
        trackLink.setOnClickListener(view -> model.onTrackClick());
        transactionHistoryLink.setOnClickListener(view -> model.onTransactionHistoryClick());
        wifiHelpLink.setOnClickListener(view -> model.onWifiHelpClick());
    }
}
