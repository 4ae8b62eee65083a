/*
 * Shows bills and payment history as two tabs in a full-window dialog, backed by a view model
 * scoped to the host activity. onCreateView reads the payment-history argument, builds the
 * toolbar, tabs and pager, and registers observers for tab state, error events and cancel results.
 * It then asks the view model to refresh bills. Error events drive the host ScreenController
 * (loading, retry, or dismiss and refresh), and a Boolean cancel result republishes the payment
 * history list and shows a success snackbar.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import app.databinding.BillAndPaymentsDialogBinding;
import app.databinding.ToolbarBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import app.base.ScreenController;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import app.repository.ApiResponse;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.FragmentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductWithFragmentNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import common.Resource;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillAndPaymentDialog extends BillAndPaymentBaseFragment<BillAndPaymentCommonViewModel> {

    /**
     * Tab order: index 0 is bills and 1 is payment history; the pager adapter and tab callbacks
     * index into this same list.
     */
    private final ArrayList<ProductWithFragmentNew> products = new ArrayList<>();

    private BillAndPaymentCommonViewModel viewModel;
    private BillAndPaymentsDialogBinding binding;
    private BillAndPaymentPagerAdapter pagerAdapter;
    private static final String TAG = BillAndPaymentDialog.class.getSimpleName();
    private AccountBillingNew accountBilling;
    private ScreenController listener;
    @Inject
    AnalyticsTracker analytics3;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A host that is not a ScreenController leaves listener null; each use of it below
            // checks for null first.
            listener = (ScreenController) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so other fragments under the same
        // activity can obtain this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BillAndPaymentsDialogBinding.inflate(inflater, container, false);
        // requireDialog means this fragment must be shown as a dialog; the transparent window lets
        // the layout draw its own background.
        Window window = requireDialog().getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Read before setupView, which uses the flag to open the payment history tab.
        if (getArguments() != null)
            viewModel.setShowPaymentHistory(getArguments().getBoolean("BUNDLE_SHOW_PAYMENT_HISTORY"));

        // Fetched before setupView, which reads its timely messaging for the subtitle.
        accountBilling = viewModel.getAccountBilling();
        setupView();


        observeUiState();
        observeViewModelState();
        observeCancelResult();

        // Runs after the observers are in place; with a cached list this posts the bills at once,
        // otherwise it starts the network load.
        viewModel.refreshBills();
        return binding.getRoot();
    }

    private void updateTab(TabLayout.Tab tab, int position) {
        ProductWithFragmentNew product = products.get(position);
        tab.setText(product.getTitle());
        tab.setIcon(product.getIcon());
    }

    private void handleViewModelState(Resource<BillAndPaymentState> resource) {
        // Returns null once the event has been handled, so a redelivered error is ignored.
        final BillAndPaymentState state = resource.getContentIfNotHandled();
        if (state == null) return;
        if (state instanceof BillAndPaymentState.ErrorState) {
            final BillAndPaymentState.ErrorState errorState = (BillAndPaymentState.ErrorState) state;
            if (listener != null) listener.setLoading(errorState.loading);
            if (state.cause != null) {
                // A response failure asks the host to retry; an I/O failure stops loading, closes
                // this dialog and refreshes the host.
                if (state.cause instanceof ResponseFailureException) {
                    if (listener != null) listener.retry();
                }
                if (state.cause instanceof ResponseIoException) {
                    if (listener != null) {
                        listener.setLoading(false);
                        dismiss();
                        listener.refresh();
                    }
                }
            }

        }

    }

    private void handleCancelResult(Resource<Boolean> resource) {
        final Object result = resource.getContentIfNotHandled();
        if (result instanceof Boolean) {
            ApiResponse<ArrayList<MyBill>> res = new ApiResponse<>();
            if (((Boolean) result)) {
                // A new list copy is posted so observers get a list separate from the account's
                // payment history.
                viewModel.getBillsLiveData().setValue(res.success(new ArrayList<>(viewModel.getPaymentHistory2())));
            } else { //on failure the selected bill is dropped from the local payment history
                viewModel.getUserAccount().getBillData().getPaymentHistory().remove(viewModel.getSelectedBill());
                viewModel.getBillsLiveData().setValue(res.success(new ArrayList<>(viewModel.getPaymentHistory2())));
            }
            // Tracking and the snackbar run for either result, once per event.
            analytics3.trackPage("billing|cancel_scheduled_payment|success");
            SnackBarData data = new SnackBarData(true, "Payment canceled successfully.");
            // Requires the host to be MainActivity; the snackbar anchors to the tabs container.
            Snackbar snackbarSuccess = ((MainActivity) requireActivity()).createCustomSnackbar(data, binding.tabsContainer, 0);
            snackbarSuccess.setAnchorView(binding.tabsContainer);
            snackbarSuccess.show();
        }
    }

    private void handleUiState(BillAndPaymentUiState state) {
        if (state instanceof BillAndPaymentUiState.TabState) {
            final BillAndPaymentUiState.TabState tabState = (BillAndPaymentUiState.TabState) state;
            // Mirrors the tab state's loading flag onto the host's loading indicator.
            if (listener != null) listener.setLoading(tabState.loading);
            int tabIndex = tabState.tabIndex;
        }
    }

    private void observeViewModelState() {
        // Observed with the fragment as owner, so this observer outlives view recreation, unlike
        // the two that use the view lifecycle.
        viewModel.getStateLiveData().observe(this, this::handleViewModelState);
    }

    private void observeUiState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleUiState);
    }

     public  void setupView() {

        ToolbarBinding tb = binding.itemBillingInclude;
        bindTitle(tb.appBar, tb.captionView, tb.titleView, getString(R.string.bill_and_payments));
        tb.subtitleView.setVisibility(View.VISIBLE);
        tb.subtitleView.setText(this.accountBilling.getTimelyMessaging());
        tb.subtitleView.setTextSize(16);
        // Cleared first so rebuilding the view does not append duplicate tabs.
        products.clear();
        products.add(new ProductWithFragmentNew(R.string.bills, R.drawable.ic_billing_settings, FragmentType.BILL_LIST));
        products.add(new ProductWithFragmentNew(R.string.payment_history, R.drawable.ic_menu_payment_methods, FragmentType.PAYMENT_HISTORY_LIST));


        pagerAdapter = new BillAndPaymentPagerAdapter(this, products);
        binding.viewPager.setAdapter(pagerAdapter);

        disableNestedScrolling(binding.viewPager);

        // The mediator labels each tab through updateTab, using the same position as the pager.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::updateTab).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Reaches into TabLayout's own views: child 0 is the tab strip, its child at the
                // tab's position is the tab view, and that view's child 1 is taken as the label.
                TextView tv = (TextView) ((LinearLayout)((ViewGroup)binding.tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                Typeface face = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold);
                tv.setTypeface(face);

                // Position 0 reports the bills tab and 1 the payment history tab, matching the
                // products order.
                switch (tab.getPosition()) {
                    case 0:
                        analytics3.trackAction("billing|past_statements|tab", "billing|past_statements|tab|link|bills");
                        break;
                    case 1:
                        analytics3.trackAction("billing|past_statements|tab", "billing|past_statements|tab|link|payment_history");
                        break;
                }

            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                TextView tv = (TextView) ((LinearLayout)((ViewGroup)binding.tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                Typeface face = ResourcesCompat.getFont(requireContext(), R.font.roboto_light);
                tv.setTypeface(face);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Smooth-scrolls to index 1, the payment history tab, when the arguments asked for it.
        if (this.viewModel.isShowPaymentHistory())
            binding.viewPager.setCurrentItem(1, true);
    }

    private void observeCancelResult() {
        // The loading stream carries the cancel result that handleCancelResult consumes.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::handleCancelResult);
    }

}
