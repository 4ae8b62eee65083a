/*
 * Binds the internet product page and routes its buttons to an InternetViewModel, keyed on the
 * model's internet ActionCard. bindViewModel labels the make-changes button from that card and
 * sets five click listeners. Every listener except give-permission calls getInternetCard at tap
 * time rather than reusing the card seen during binding. The speed, Assia message, modem menu and
 * legacy-modem views are only looked up, and other code sets their content and visibility.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;

/**
 * Binding of layout fragment_simple_pay_internet_fragment_secure_wifi: the products internet page:
 * the speed, the secure Wi-Fi (Assia) message with its permission, call and chat buttons, the
 * modem menu, the legacy modem card and the help link.
 */
public class FragmentValroVoBinding extends LegacyBinding {
    public final TextView speedText;
    public final TextView changeSpeedText;
    public final Button makeChangesButton;
    public final View assiaMessageLayout;
    public final TextView assiaMessageHeading;
    public final TextView assiaMessageText;
    public final View modemRequirementView;
    public final Button givePermissionButton;
    public final View assiaErrorView;
    public final Button callUsButton;
    public final Button chatButton;
    public final View valroVoLayout;
    public final RecyclerView menuRecyclerView;
    public final View legacyModemLayout;
    public final TextView modemModelText;
    public final TextView modemTypeText;
    public final TextView deviceCountText;
    public final View legacyDivider;
    public final View legacyActionsLayout;
    public final TextView moreHelpLink;
    private InternetViewModel viewModel;

    public FragmentValroVoBinding(View root) {
        super(root);
        speedText = root.findViewById(R.id.speedText);
        changeSpeedText = root.findViewById(R.id.changeSpeedText);
        makeChangesButton = root.findViewById(R.id.makeChangesButton);
        assiaMessageLayout = root.findViewById(R.id.assiaMessageLayout);
        assiaMessageHeading = root.findViewById(R.id.assiaMessageHeading);
        assiaMessageText = root.findViewById(R.id.assiaMessageText);
        modemRequirementView = root.findViewById(R.id.modemRequirementView);
        givePermissionButton = root.findViewById(R.id.givePermissionButton);
        assiaErrorView = root.findViewById(R.id.assiaErrorView);
        callUsButton = root.findViewById(R.id.callUsButton);
        chatButton = root.findViewById(R.id.chatButton);
        valroVoLayout = root.findViewById(R.id.valroVoLayout);
        menuRecyclerView = root.findViewById(R.id.menuRecyclerView);
        legacyModemLayout = root.findViewById(R.id.legacyModemLayout);
        modemModelText = root.findViewById(R.id.modemModelText);
        modemTypeText = root.findViewById(R.id.modemTypeText);
        deviceCountText = root.findViewById(R.id.deviceCountText);
        legacyDivider = root.findViewById(R.id.legacyDivider);
        legacyActionsLayout = root.findViewById(R.id.legacyActionsLayout);
        moreHelpLink = root.findViewById(R.id.moreHelpLink);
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
        // The label is read once per bind, so a new card label shows only after the next rebind,
        // while the listener below uses the card that is current at tap time.
        makeChangesButton.setText(model.getInternetCard().getLabel());
        makeChangesButton.setOnClickListener(view -> model.onServiceActionClick(model.getInternetCard()));
        // Give permission reports a granted result directly; this binding has no path that reports
        // false.
        givePermissionButton.setOnClickListener(view -> model.onPermissionResult(true));
        // Call, chat and help all pass the same card, and the model picks the action for each
        // method.
        callUsButton.setOnClickListener(view -> model.onCallClick(model.getInternetCard()));
        chatButton.setOnClickListener(view -> model.onChatClick(model.getInternetCard()));
        moreHelpLink.setOnClickListener(view -> model.onHelpClick(model.getInternetCard()));
    }
}
