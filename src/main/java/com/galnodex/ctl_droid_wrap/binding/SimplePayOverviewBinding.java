/*
 * Drives the prepaid overview screen from the SettingsViewModel's OverviewState. Each bind routes
 * the action taps to the view model, moves a property-change observer onto the current state, then
 * sets the account name and shows or hides the active, inactive, suspended, payment alert, payment
 * method and services sections from that state. Any change on the observed state requests another
 * bind, so the sections follow it. The inactive section is a nested holder over an included
 * layout, toggled through its root. The notice, crisis alert and payment method texts and the
 * services list are looked up but not filled here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.SettingsViewModel;

/**
 * Binding of layout activity_simplepay_overview: the prepaid overview with its notice, payment
 * method, suspended and inactive sections, services list and links. The sections follow the view
 * model's overview state.
 */
public class SimplePayOverviewBinding extends LegacyBinding {
    public final Header header;
    public final Footer bottomNavigation;
    public final LinearLayout crisisAlertLayout;
    public final TextView crisisAlertText;
    public final TextView accountNameText;
    public final View activeLayout;
    public final ImageView welcomeImage;
    public final ImageView noticeIcon;
    public final TextView noticeText;
    public final Button noticeButton;
    public final View suspendedLayout;
    public final TextView paymentFailedTitle;
    public final TextView restoreMessage;
    public final View restoreServiceButton;
    public final View viewHistoryLink;
    public final View paymentAlertLayout;
    public final View updatePaymentMethodButton;
    public final View paymentMethodLayout;
    public final TextView paymentMethodLabel;
    public final ImageView paymentUpdatedIcon;
    public final TextView paymentMethodText;
    public final TextView paymentMethodInfo;
    public final TextView paymentUpdatedNote;
    public final View paymentMethodDivider;
    public final TextView paymentAccountLink;
    public final View paymentMethodActions;
    public final View changePaymentMethodButton;
    public final View viewStatementButton;
    public final View servicesLayout;
    public final ListView servicesList;
    public final View refreshLink;
    /**
     * A plain holder, not a LegacyBinding, so it has no bind step of its own; its views are set
     * from this class's bindViewModel.
     */
    public final InactiveAccountBinding inactiveLayout;
    private SettingsViewModel viewModel;
    private SettingsViewModel.OverviewState boundState;
    /**
     * Any property id leads to a full rebind; the same instance is kept so it can be removed from
     * an old state by reference.
     */
    private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public SimplePayOverviewBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
        crisisAlertLayout = root.findViewById(R.id.crisisAlertLayout);
        crisisAlertText = root.findViewById(R.id.crisisAlertText);
        accountNameText = root.findViewById(R.id.accountNameText);
        activeLayout = root.findViewById(R.id.activeLayout);
        welcomeImage = root.findViewById(R.id.welcomeImage);
        noticeIcon = root.findViewById(R.id.noticeIcon);
        noticeText = root.findViewById(R.id.noticeText);
        noticeButton = root.findViewById(R.id.noticeButton);
        suspendedLayout = root.findViewById(R.id.suspendedLayout);
        paymentFailedTitle = root.findViewById(R.id.paymentFailedTitle);
        restoreMessage = root.findViewById(R.id.restoreMessage);
        restoreServiceButton = root.findViewById(R.id.restoreServiceButton);
        viewHistoryLink = root.findViewById(R.id.viewHistoryLink);
        paymentAlertLayout = root.findViewById(R.id.paymentAlertLayout);
        updatePaymentMethodButton = root.findViewById(R.id.updatePaymentMethodButton);
        paymentMethodLayout = root.findViewById(R.id.paymentMethodLayout);
        paymentMethodLabel = root.findViewById(R.id.paymentMethodLabel);
        paymentUpdatedIcon = root.findViewById(R.id.paymentUpdatedIcon);
        paymentMethodText = root.findViewById(R.id.paymentMethodText);
        paymentMethodInfo = root.findViewById(R.id.paymentMethodInfo);
        paymentUpdatedNote = root.findViewById(R.id.paymentUpdatedNote);
        paymentMethodDivider = root.findViewById(R.id.paymentMethodDivider);
        paymentAccountLink = root.findViewById(R.id.paymentAccountLink);
        paymentMethodActions = root.findViewById(R.id.paymentMethodActions);
        changePaymentMethodButton = root.findViewById(R.id.changePaymentMethodButton);
        viewStatementButton = root.findViewById(R.id.viewStatementButton);
        servicesLayout = root.findViewById(R.id.servicesLayout);
        servicesList = root.findViewById(R.id.servicesList);
        refreshLink = root.findViewById(R.id.refreshLink);
        // The layout must contain the inactiveLayout id: the nested constructor calls findViewById
        // on the found view, so a null lookup throws NullPointerException here.
        inactiveLayout = new InactiveAccountBinding(root.findViewById(R.id.inactiveLayout));
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a view model the method returns before any listener or observer changes, so an
        // already observed state keeps its callback.
        if (viewModel == null) {
            return;
        }
        final SettingsViewModel model = viewModel;
        // Listeners are set before the state check, so taps work even while the state is null;
        // setOnClickListener replaces the previous listener on each bind.
        noticeButton.setOnClickListener(view -> model.onNotificationClick());
        restoreServiceButton.setOnClickListener(view -> model.onRestoreServiceClick());
        viewHistoryLink.setOnClickListener(view -> model.onViewHistoryClick());
        updatePaymentMethodButton.setOnClickListener(view -> model.onUpdatePaymentMethodClick());
        // The change button and the update button lead to the same onUpdatePaymentMethodClick.
        changePaymentMethodButton.setOnClickListener(view -> model.onUpdatePaymentMethodClick());
        viewStatementButton.setOnClickListener(view -> model.onViewStatementClick());
        refreshLink.setOnClickListener(view -> model.onRefreshClick());
        inactiveLayout.returnLabelLink.setOnClickListener(view -> model.onReturnLabelClick());
        SettingsViewModel.OverviewState state = model.getOverviewState();
        // Reference comparison keeps one registration per state object: an unchanged state is left
        // alone, a new one takes the callback over from the old, and a null state only detaches.
        if (state != boundState) {
            if (boundState != null) {
                boundState.removeOnPropertyChangedCallback(stateCallback);
            }
            boundState = state;
            if (state != null) {
                state.addOnPropertyChangedCallback(stateCallback);
            }
        }
        // With no state every section keeps its last text and visibility.
        if (state == null) {
            return;
        }
        accountNameText.setText(state.getAccountName());
        // The active and inactive sections are exact opposites: inactive true hides activeLayout
        // and shows the included root, false does the reverse.
        activeLayout.setVisibility(state.isInactive() ? View.GONE : View.VISIBLE);
        inactiveLayout.getRoot().setVisibility(state.isInactive() ? View.VISIBLE : View.GONE);
        // The suspended section is read from its own flag, independent of the inactive flag.
        suspendedLayout.setVisibility(state.isSuspended() ? View.VISIBLE : View.GONE);
        paymentFailedTitle.setText(state.getPaymentFailedTitle());
        restoreMessage.setText(state.getRestoreMessage());
        // Both conditions are needed: alert true with suspended false shows the alert, while alert
        // true with suspended true hides it.
        paymentAlertLayout.setVisibility(state.isAlertVisible() && !state.isSuspended() ? View.VISIBLE : View.GONE);
        paymentMethodLayout.setVisibility(state.isPaymentMethodVisible() ? View.VISIBLE : View.GONE);
        servicesLayout.setVisibility(state.isHasServices() ? View.VISIBLE : View.GONE);
        // A null link leaves the previous text in place rather than clearing it.
        if (state.getPaymentAccountLink() != null) {
            paymentAccountLink.setText(state.getPaymentAccountLink());
        }
    }

    /** The included inactive-account section (layout sp_inactive_account). */
    public static class InactiveAccountBinding {
        /**
         * Kept so the outer binding can toggle the whole section through getRoot; the
         * package-private constructor limits creation to this package.
         */
        private final View root;
        public final ImageView phoneImage;
        public final ImageView tabletImage;
        public final TextView phoneDescription;
        public final TextView tabletDescription;
        public final View returnLabelLink;
        public final TextView visitHomeText;

        /**
         * Lookups are scoped to the included root, so views with the same ids elsewhere on the
         * screen are not picked up.
         */
        InactiveAccountBinding(View root) {
            this.root = root;
            phoneImage = root.findViewById(R.id.phoneImage);
            tabletImage = root.findViewById(R.id.tabletImage);
            phoneDescription = root.findViewById(R.id.phoneDescription);
            tabletDescription = root.findViewById(R.id.tabletDescription);
            returnLabelLink = root.findViewById(R.id.returnLabelLink);
            visitHomeText = root.findViewById(R.id.visitHomeText);
        }

        public View getRoot() {
            return root;
        }
    }
}
