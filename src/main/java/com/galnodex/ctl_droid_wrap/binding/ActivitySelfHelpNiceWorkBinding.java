/*
 * Shows the installed modem's Wi-Fi details and connects the success screen's buttons and links to
 * a BelreNiaNiceWorkUnverifiedViewModel. setViewModel moves a property-changed callback from the
 * old model's NetworkDetails to the new one's, so any change in the details calls requestRebind.
 * bindViewModel copies the SSIDs, passkey and support text into the on-screen views and sets the 5
 * GHz and passkey row visibility. Each tap sets a value on one of the model's event holders; there
 * are no direct method calls. The print* views are looked up but not written to here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.PrintRequest;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaNiceWorkUnverifiedViewModel;

/**
 * Binding of layout activity_self_help_nice_work: the installed modem's network details (shown
 * from the view model's details, redrawn when they change), their printable copy, and the
 * screen's buttons and links.
 */
public class ActivitySelfHelpNiceWorkBinding extends LegacyBinding {
    public final View networkDetailsCard;
    public final LinearLayout ssidRow;
    public final TextView ssidValue;
    public final LinearLayout ssid5GhzLayout;
    public final LinearLayout ssid5GhzRow;
    public final TextView ssid5GhzValue;
    public final LinearLayout passkeyRow;
    public final TextView passkeyValue;
    public final ImageView qrCodeImage;
    public final TextView qrCodeLabel;
    public final TextView supportText;
    public final ImageView printIcon;
    public final Button personalizeWifiButton;
    public final Button returnHomeButton;
    public final TextView signInText;
    public final View setupAccessLayout;
    public final LinearLayout exploreAppLayout;
    public final LinearLayout howToConnectLayout;
    /**
     * Holds the print copy of the details; bindViewModel writes nothing into it or its print*
     * children.
     */
    public final HorizontalScrollView printScrollView;
    public final TextView printDateText;
    public final TextView printSsidValue;
    public final LinearLayout print5GhzLayout;
    public final TextView printSsid5GhzValue;
    public final TextView printPasskeyValue;
    public final ImageView printQrCodeImage;
    public final TextView printQrCodeLabel;
    /**
     * The current model; while it is set, its NetworkDetails carries detailsChanged.
     */
    private BelreNiaNiceWorkUnverifiedViewModel viewModel;
    /**
     * One shared instance, so the same object added to a model's details can later be removed from
     * them. Any property change on the details calls requestRebind, whatever property id it
     * reports.
     */
    private final Observable.OnPropertyChangedCallback detailsChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public ActivitySelfHelpNiceWorkBinding(View root) {
        super(root);
        networkDetailsCard = root.findViewById(R.id.networkDetailsCard);
        ssidRow = root.findViewById(R.id.ssidRow);
        ssidValue = root.findViewById(R.id.ssidValue);
        ssid5GhzLayout = root.findViewById(R.id.ssid5GhzLayout);
        ssid5GhzRow = root.findViewById(R.id.ssid5GhzRow);
        ssid5GhzValue = root.findViewById(R.id.ssid5GhzValue);
        passkeyRow = root.findViewById(R.id.passkeyRow);
        passkeyValue = root.findViewById(R.id.passkeyValue);
        qrCodeImage = root.findViewById(R.id.qrCodeImage);
        qrCodeLabel = root.findViewById(R.id.qrCodeLabel);
        supportText = root.findViewById(R.id.supportText);
        printIcon = root.findViewById(R.id.printIcon);
        personalizeWifiButton = root.findViewById(R.id.personalizeWifiButton);
        returnHomeButton = root.findViewById(R.id.returnHomeButton);
        signInText = root.findViewById(R.id.signInText);
        setupAccessLayout = root.findViewById(R.id.setupAccessLayout);
        exploreAppLayout = root.findViewById(R.id.exploreAppLayout);
        howToConnectLayout = root.findViewById(R.id.howToConnectLayout);
        printScrollView = root.findViewById(R.id.printScrollView);
        printDateText = root.findViewById(R.id.printDateText);
        printSsidValue = root.findViewById(R.id.printSsidValue);
        print5GhzLayout = root.findViewById(R.id.print5GhzLayout);
        printSsid5GhzValue = root.findViewById(R.id.printSsid5GhzValue);
        printPasskeyValue = root.findViewById(R.id.printPasskeyValue);
        printQrCodeImage = root.findViewById(R.id.printQrCodeImage);
        printQrCodeLabel = root.findViewById(R.id.printQrCodeLabel);
    }

    public void setViewModel(BelreNiaNiceWorkUnverifiedViewModel viewModel) {
        // Detaches the callback from the previous model's details first, so changes there stop
        // causing rebinds of this binding.
        if (this.viewModel != null && this.viewModel.getNetworkDetails() != null) {
            this.viewModel.getNetworkDetails().removeOnPropertyChangedCallback(detailsChanged);
        }
        this.viewModel = viewModel;
        // A null model, or a model with null details, gets no callback, and the screen then
        // refreshes only through the requestRebind below.
        if (viewModel != null && viewModel.getNetworkDetails() != null) {
            viewModel.getNetworkDetails().addOnPropertyChangedCallback(detailsChanged);
        }
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final BelreNiaNiceWorkUnverifiedViewModel model = viewModel;
        // With null details the texts and visibilities below are left as they were, but the click
        // listeners after this block are still attached.
        BelreNiaNiceWorkUnverifiedViewModel.NetworkDetails details = model.getNetworkDetails();
        if (details != null) {
            ssidValue.setText(details.getSsid());
            ssid5GhzValue.setText(details.getSsid5Ghz());
            // The 5 GHz block shows only when more than one network is counted. A count of 2 makes
            // it VISIBLE, while 1 or 0 makes it GONE and frees its space.
            ssid5GhzLayout.setVisibility(details.getNetworkCount() > 1 ? View.VISIBLE : View.GONE);
            passkeyValue.setText(details.getPasskey());
            // The passkey row is hidden when the passcode is off, even though passkeyValue was
            // already set just above.
            passkeyRow.setVisibility(details.isPasscodeEnabled() ? View.VISIBLE : View.GONE);
            supportText.setText(details.getSupportText());
        }
        // Each tap sets a newly built PrintRequest, so two taps give two distinct request objects.
        printIcon.setOnClickListener(view -> model.getPrintEvent().setValue(new PrintRequest()));
        // These taps only set true on the model's event holders; this class does not navigate by
        // itself.
        personalizeWifiButton.setOnClickListener(view -> model.getPersonalizeWifiEvent().setValue(true));
        returnHomeButton.setOnClickListener(view -> model.getReturnHomeEvent().setValue(true));
        signInText.setOnClickListener(view -> model.getSignInEvent().setValue(true));
        setupAccessLayout.setOnClickListener(view -> model.getSetupAccessEvent().setValue(true));
        exploreAppLayout.setOnClickListener(view -> model.getExploreAppEvent().setValue(true));
        howToConnectLayout.setOnClickListener(view -> model.getHowToConnectEvent().setValue(true));
    }
}
