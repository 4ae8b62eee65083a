/*
 * Shows the account's past bills in a list and opens a detail screen for the tapped bill.
 * onCreateView inflates the binding and gets both view models and the nav controller.
 * onViewCreated logs the page, builds the adapter and starts observing the activity-shared bills
 * LiveData. Each result passes through handleBillsResult to updateBillsView, which refills the
 * shared list or shows an empty or error message chosen by profile type.
 */
package app.billing.bills;

import app.databinding.FragmentBillsBinding;
import app.repository.ApiResponse;
import app.repository.ResponseStatus;

import analytics.AnalyticsTracker;

import androidx.navigation.NavController;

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
import com.galnodex.ctl_droid_wrap.presentation.billing.bills_list.BillFragmentViewModel;

import java.util.ArrayList;

public class BillFragment extends BillHiltFragmentBase<BillFragmentViewModel> {
    /**
     * Package-visible so BillFragmentFieldInjector can set it during onAttach, before
     * onViewCreated first uses it.
     */
    AnalyticsTracker analyticsTracker;
    private FragmentBillsBinding binding;
    BillAndPaymentHistoryAdapter.PaymentType2 billType;
    private NavController navController;
    private BillFragmentViewModel billFragmentViewModel;
    private BillAndPaymentCommonViewModel commonViewModel;
    /**
     * The adapter holds this same list, so updateBillsView mutates it in place instead of
     * replacing it.
     */
    private final ArrayList<MyBill> bills = new ArrayList<>();
    private BillAndPaymentHistoryAdapter billAdapter;

    /**
     * position indexes the bills list as last filled by updateBillsView; an index outside it makes
     * bills.get throw.
     */
    private void openBillDetails(final int position, String billNumStr) {
        analyticsTracker.trackAction(getScreenName(), "billing|past_statements|link|bill_details");
        commonViewModel.setSelectedBill(bills.get(position));
        commonViewModel.setCancelInProgress(false);
        // Both prepaid profile types go to the prepaid detail screen; every other type, including
        // POST_PAID, opens the PDF screen.
        if (billFragmentViewModel.getProfileType() != ProfileType.PRE_PAID && billFragmentViewModel.getProfileType() != ProfileType.EARLY_LIFE_PREPAID) {
            navController.navigate(R.id.PDFFragment);
        } else {
            navController.navigate(R.id.BillingDetailPrePaidFragment);
        }
    }

    private void handleBillsResult(ApiResponse apiResponse) {
        updateBillsView(apiResponse);
    }

    public String getScreenName() {
        return "billing|past_statements";
    }

    public void setupAdapter() {
        // Only POST_PAID maps to BILL_POSTPAID; any other profile type, prepaid or not, gets
        // BILL_PREPAID.
        billType = billFragmentViewModel.getUserAccount().getProfileType() == ProfileType.POST_PAID ? BillAndPaymentHistoryAdapter.PaymentType2.BILL_POSTPAID : BillAndPaymentHistoryAdapter.PaymentType2.BILL_PREPAID;
        billAdapter = new BillAndPaymentHistoryAdapter(billType, bills, (position, billNumberStr) -> {
            openBillDetails(position, billNumberStr);
        });
        binding.billList.setAdapter(billAdapter);
    }

    public void observeBills() {
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed and
        // binding is nulled. setupAdapter must run first because results use billAdapter.
        commonViewModel.billsLiveData.observe(getViewLifecycleOwner(), this::handleBillsResult);
    }

    public void updateBillsView(ApiResponse<ArrayList<MyBill>> apiResponse) {
        final String messageText;
        if (apiResponse.getStatus() == ResponseStatus.SUCCESS) {

            // On success the list is reloaded from the shared view model's account bill data, not
            // from the response payload.
            bills.clear();
            bills.addAll(commonViewModel.getUserAccount().getBillData().getBills());
            billAdapter.notifyDataSetChanged();
            if (bills.size() != 0) {
                binding.billList.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.billList.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                // Only PRE_PAID gets the "no bills" text; EARLY_LIFE_PREPAID and the other types
                // get the "no detailed bills" text.
                if (billFragmentViewModel.getProfileType() != ProfileType.PRE_PAID) {
                    messageText = getString(R.string.noDetailedBillsAvailable);
                } else {
                    messageText =  getString(R.string.no_bills_available);
                }
                binding.emptyText.setText(messageText);
            }

        } else {
            // On any non-SUCCESS status the list is hidden. PRE_PAID shows a
            // technical-difficulties message, while other types show the same "no detailed bills"
            // text as an empty success.
            binding.billList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            if (billFragmentViewModel.getProfileType() != ProfileType.PRE_PAID) {
                messageText = getString(R.string.noDetailedBillsAvailable);
            } else {
                messageText = getString(R.string.sorry_technical_difficulties);
            }
            binding.emptyText.setText(messageText);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBillsBinding.inflate(inflater, container, false);
        // This view model is scoped to this fragment, while commonViewModel below is scoped to the
        // activity and so is shared with the screens navigated to from here.
        billFragmentViewModel = new ViewModelProvider(BillFragment.this).get(BillFragmentViewModel.class);
        commonViewModel = new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);
        navController = NavHostFragment.findNavController(BillFragment.this);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference once the view is gone; any later access to binding would
        // then hit null.
        binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsTracker.trackPage(getScreenName());
        // Must precede observeBills, since a LiveData value that is already set is delivered
        // straight to updateBillsView, which needs billAdapter.
        setupAdapter();
        observeBills();
    }
}
