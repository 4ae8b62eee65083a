/*
 * Shows the user's payment history in a list and opens a payment detail screen on tap.
 * onCreateView inflates the binding and obtains a fragment-scoped PaymentHistoryViewModel, an
 * activity-scoped BillAndPaymentCommonViewModel and the NavController. onViewCreated builds the
 * adapter before observing billsLiveData, because every emission ends with
 * adapter.notifyDataSetChanged. Each emission refills the payments list from the user account's
 * bill data, not from the response body; the response is used only for its status. A click records
 * analytics, stores the chosen bill in the shared view model and navigates by profile type.
 */
package billing.paymenthistory;

import app.databinding.FragmentBillsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentHistoryAdapter;
import com.galnodex.ctl_droid_wrap.presentation.billing.payment_history.PaymentHistoryViewModel;

import analytics.AnalyticsTracker;

import app.repository.ApiResponse;
import app.repository.ResponseStatus;

import java.util.ArrayList;

import androidx.navigation.NavController;

public class PaymentHistoryFragment extends HiltFragmentBase<PaymentHistoryViewModel> {
    private FragmentBillsBinding binding;
    /**
     * The same list instance is given to the adapter and refilled in place, never replaced.
     */
    private final ArrayList<MyBill> payments = new ArrayList<>();
    private BillAndPaymentHistoryAdapter adapter;
    private NavController navController;
    private BillAndPaymentCommonViewModel sharedViewModel;
    private PaymentHistoryViewModel paymentHistoryViewModel;

    BillAndPaymentHistoryAdapter.PaymentType2 billingMode = null;

    /**
     * Package-visible so PaymentHistoryFieldInjector can set it; it must be set before any click
     * handler runs.
     */
    AnalyticsTracker analytics;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentBillsBinding.inflate(inflater, container, false);
        paymentHistoryViewModel = new ViewModelProvider(this)
                .get(PaymentHistoryViewModel.class);
        // Scoped to the activity, so the selected bill set here is shared with other fragments in
        // that activity.
        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(BillAndPaymentCommonViewModel.class);
        navController = NavHostFragment.findNavController(PaymentHistoryFragment.this);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases view references once the view is gone; observer callbacks stop first because
        // they are tied to the view lifecycle.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
        setupOptions();
        observePayments();
    }

    public String getScreenName() {
        return "billing|payment_history";
    }

    public void setupAdapter() {

        // Only POST_PAID gets the postpaid mode; every other profile type falls through to
        // prepaid.
        if (paymentHistoryViewModel.getUserAccount().getProfileType() == ProfileType.POST_PAID) {
            billingMode = BillAndPaymentHistoryAdapter.PaymentType2.PAYMENT_POSTPAID;
        } else {
            billingMode = BillAndPaymentHistoryAdapter.PaymentType2.PAYMENT_PREPAID;
        }

        adapter = new BillAndPaymentHistoryAdapter(billingMode, payments, this::onPaymentClicked);
        binding.billList.setAdapter(adapter);
    }

    public void setupOptions() {
    }

    public void observePayments() {
        // Observing with the view lifecycle owner keeps callbacks from running once the binding
        // has been nulled.
        sharedViewModel.billsLiveData.observe(getViewLifecycleOwner(), apiResponseResponse -> {
            onPaymentsLoaded(apiResponseResponse);
        });
    }

    /**
     * An empty history hides the list and shows the no-payments text. For example, zero payments
     * leaves the list GONE and emptyText VISIBLE.
     */
    public void updatePayments(ApiResponse<ArrayList<MyBill>> apiResponse) {
        payments.clear();
        payments.addAll(paymentHistoryViewModel.getUserAccount().getBillData().getPaymentHistory());
        if (payments.size() == 0) {
            binding.billList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(getString(R.string.no_payments_available));
        } else {
            binding.billList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }

        // Runs after the empty check so it overrides it. For example, a prepaid account with 3
        // payments and an ERROR status still hides the list and shows the technical-difficulties
        // text.
        if (paymentHistoryViewModel.getUserAccount().getProfileType() == ProfileType.PRE_PAID && apiResponse.getStatus() == ResponseStatus.ERROR) {
            binding.billList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(getString(R.string.sorry_technical_difficulties));
        }
        adapter.notifyDataSetChanged();
    }

    private void onPaymentClicked(int position, String id) {
        analytics.trackAction(getScreenName(), "billing|payment_history|link|payment_details");
        // position indexes the payments list directly, so it must match the adapter's row order.
        sharedViewModel.setSelectedBill(payments.get(position));
        sharedViewModel.setCancelInProgress(false);
        // PRE_PAID and EARLY_LIFE_PREPAID go to the prepaid detail screen; every other profile
        // type goes to the postpaid one.
        if (paymentHistoryViewModel.getProfileType() == ProfileType.PRE_PAID
                || paymentHistoryViewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
            navController.navigate(R.id.BillingDetailPrePaidFragment);
        } else {
            navController.navigate(R.id.PaymentDetailPostPaidFragment);
        }
    }

    private void onPaymentsLoaded(ApiResponse<ArrayList<MyBill>> apiResponse) {
        updatePayments(apiResponse);
    }
}
