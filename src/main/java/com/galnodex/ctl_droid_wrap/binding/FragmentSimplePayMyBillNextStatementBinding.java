/*
 * Keeps the next-statement page in step with the UiState of a BillPayViewModel. bindViewModel
 * wires five links and buttons to the model, then registers stateCallback on the current UiState
 * so any property change requests a rebind. It then copies texts and visibility flags from the
 * state into the views. Only one UiState is observed at a time: when the model hands out a
 * different one, the callback moves from the old state to the new. Many section layouts are only
 * looked up here, and other code sets their visibility.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;

/**
 * Binding of layout fragment_simple_pay_my_bill_next_statement: the prepaid next-statement page,
 * its status, intro, suspended, expiring-card, next-payment, payment-method and inactive sections.
 * The texts and the sections the view model's state decides follow that state.
 */
public class FragmentSimplePayMyBillNextStatementBinding extends LegacyBinding {
    public final View activeLayout;
    public final View statusLayout;
    public final TextView statusTitle;
    public final TextView statusMessage;
    public final TextView introText;
    public final View refreshLayout;
    public final View refreshLink;
    public final View suspendedLayout;
    public final View suspendedActionLayout;
    public final View suspendedPaymentButton;
    public final View expiringSoonLayout;
    public final View expiringPaymentLayout;
    public final TextView expiringPaymentText;
    public final View makePaymentButton;
    public final View paymentInfoLayout;
    public final View nextStatementLayout;
    public final View nextPaymentHeader;
    public final TextView nextPaymentAmount;
    public final RecyclerView nextStatementList;
    public final TextView errorText;
    public final View paymentPreferenceLayout;
    public final TextView subscriptionText;
    public final View managePaymentLink;
    public final View inactiveLayout;
    public final View inactivePhoneImage;
    public final View inactiveTabletImage;
    public final View returnLabelLink;
    public final TextView inactiveLinkText;
    private BillPayViewModel viewModel;
    /**
     * The UiState that stateCallback is registered on, kept so the callback can be removed when
     * the model returns a different state.
     */
    private BillPayViewModel.UiState boundState;
    /**
     * Any property change on the observed state triggers a full rebind, not an update of just that
     * property, so bindViewModel must stay safe to run again and again.
     */
    private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public FragmentSimplePayMyBillNextStatementBinding(View root) {
        super(root);
        activeLayout = root.findViewById(R.id.activeLayout);
        statusLayout = root.findViewById(R.id.statusLayout);
        statusTitle = root.findViewById(R.id.statusTitle);
        statusMessage = root.findViewById(R.id.statusMessage);
        introText = root.findViewById(R.id.introText);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLink = root.findViewById(R.id.refreshLink);
        suspendedLayout = root.findViewById(R.id.suspendedLayout);
        suspendedActionLayout = root.findViewById(R.id.suspendedActionLayout);
        suspendedPaymentButton = root.findViewById(R.id.suspendedPaymentButton);
        expiringSoonLayout = root.findViewById(R.id.expiringSoonLayout);
        expiringPaymentLayout = root.findViewById(R.id.expiringPaymentLayout);
        expiringPaymentText = root.findViewById(R.id.expiringPaymentText);
        makePaymentButton = root.findViewById(R.id.makePaymentButton);
        paymentInfoLayout = root.findViewById(R.id.paymentInfoLayout);
        nextStatementLayout = root.findViewById(R.id.nextStatementLayout);
        nextPaymentHeader = root.findViewById(R.id.nextPaymentHeader);
        nextPaymentAmount = root.findViewById(R.id.nextPaymentAmount);
        nextStatementList = root.findViewById(R.id.nextStatementList);
        errorText = root.findViewById(R.id.errorText);
        paymentPreferenceLayout = root.findViewById(R.id.paymentPreferenceLayout);
        subscriptionText = root.findViewById(R.id.subscriptionText);
        managePaymentLink = root.findViewById(R.id.managePaymentLink);
        inactiveLayout = root.findViewById(R.id.inactiveLayout);
        inactivePhoneImage = root.findViewById(R.id.inactivePhoneImage);
        inactiveTabletImage = root.findViewById(R.id.inactiveTabletImage);
        returnLabelLink = root.findViewById(R.id.returnLabelLink);
        inactiveLinkText = root.findViewById(R.id.inactiveLinkText);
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
        final BillPayViewModel model = viewModel;
        refreshLink.setOnClickListener(view -> model.onRefreshClick());
        suspendedPaymentButton.setOnClickListener(view -> model.onSuspendedPaymentClick());
        makePaymentButton.setOnClickListener(view -> model.onMakePaymentClick());
        managePaymentLink.setOnClickListener(view -> model.onManagePaymentClick());
        returnLabelLink.setOnClickListener(view -> model.onReturnLabelClick());
        // Compared by identity, so rebinding with the same state object registers nothing twice;
        // ten rebinds from property changes still leave exactly one callback on it.
        BillPayViewModel.UiState state = model.getUiState();
        if (state != boundState) {
            // Null only before the first state has been observed, when there is nothing to
            // unregister.
            if (boundState != null) {
                boundState.removeOnPropertyChangedCallback(stateCallback);
            }
            boundState = state;
            state.addOnPropertyChangedCallback(stateCallback);
        }
        statusTitle.setText(state.getStatusTitle());
        statusMessage.setText(state.getStatusMessage());
        // A null message hides the line entirely, so no empty gap is left under the title.
        statusMessage.setVisibility(state.getStatusMessage() == null ? View.GONE : View.VISIBLE);
        // A null intro keeps whatever text the view already shows, such as the layout's own text,
        // instead of clearing it.
        if (state.getIntroText() != null) {
            introText.setText(state.getIntroText());
        }
        subscriptionText.setText(state.getSubscriptionText());
        expiringPaymentText.setText(state.getExpiringPaymentText());
        nextPaymentAmount.setText(state.getNextPaymentAmount());
        // One flag drives both the header and the list, so they appear and vanish together.
        nextPaymentHeader.setVisibility(state.isNextStatementHidden() ? View.GONE : View.VISIBLE);
        nextStatementList.setVisibility(state.isNextStatementHidden() ? View.GONE : View.VISIBLE);
        // The active and inactive layouts are set as opposites, so exactly one of them is visible;
        // the phone and tablet images below follow isTablet the same way.
        activeLayout.setVisibility(state.isInactive() ? View.GONE : View.VISIBLE);
        inactiveLayout.setVisibility(state.isInactive() ? View.VISIBLE : View.GONE);
        inactivePhoneImage.setVisibility(state.isTablet() ? View.GONE : View.VISIBLE);
        inactiveTabletImage.setVisibility(state.isTablet() ? View.VISIBLE : View.GONE);
    }
}
