/*
 * Shows the billing screen as one RecyclerView whose rows come from several list adapters joined
 * in a ConcatAdapter, with each row's model built by MainBillViewModel. onCreate gets the view
 * model. onViewCreated then sets navController, logs the page view and builds the adapters and the
 * list. The listeners and the activity-result callback read navController, analytics and the
 * adapters, so they rely on that order. Only the EARLY_LIFE_PREPAID profile gets the
 * payment-method and statements rows. Tapping the payment method starts another activity; an OK
 * result carrying the post-paid extra rebuilds the list, after first asking the host to retry if
 * the session expired.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoComingSoon;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoMostRecentStatements;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoPaymentMethod;
import com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MainBillViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.databinding.GuidelineRecyclerBindingBase;
import billing.list.ComingSoonAdapter;
import billing.list.BeltaRoHeaderAdapter;
import billing.list.MostRecentStatementsAdapter;
import billing.list.PaymentMethodAdapter;

/**
 * BeltaRo Billing View
 */
public class BeltaRoBillingFragment extends InjectableFragmentBase<MainBillViewModel> {
    /**
     * Logs the tap under the current tracking page, then starts the payment activity through
     * resultLauncher so its outcome reaches the callback registered below.
     */
    private final PaymentMethodAdapter.PaymentMethodListener paymentMethodListener = new PaymentMethodAdapter.PaymentMethodListener() {
        @Override
        public void onPaymentMethodSelected(BeltaRoPaymentMethod uiModel) {
            analytics.trackAction(getTrackingPage(), getTrackingPage() + "|button|manage_your_payment_method");
            resultLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(), getTrackingPage(), getString(R.string.payment_type_manage_payment_method)));
        }
    };
    /**
     * Both callbacks open the same BillAndPaymentDialog destination and differ only in the boolean
     * argument: false for viewing bills, true to show payment history. They need navController,
     * which is only set in onViewCreated.
     */
    private final MostRecentStatementsAdapter.StatementListener statementsListener = new MostRecentStatementsAdapter.StatementListener() {
        @Override
        public void onViewStatement(BeltaRoMostRecentStatements uiModel) {
            analytics.trackAction(getTrackingPage(), getTrackingPage() + "|link|view_all_bills");
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", false);
            navController.navigate(R.id.BillAndPaymentDialog, bundle);
        }

        @Override
        public void onDownloadStatement(BeltaRoMostRecentStatements uiModel) {
            analytics.trackAction(getTrackingPage(), getTrackingPage() + "|button|view_payment_history");
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
            navController.navigate(R.id.BillAndPaymentDialog, bundle);
        }
    };
    /**
     * Null until onViewCreated assigns it.
     */
    NavController navController;
    private GuidelineRecyclerBindingBase binding;
    private BeltaRoHeaderAdapter headerAdapter;
    private PaymentMethodAdapter paymentMethodAdapter;
    private MostRecentStatementsAdapter statementsAdapter;
    private ComingSoonAdapter comingSoonAdapter;
    /**
     * A new instance replaces this on every setupRecyclerView call, including the rebuild after a
     * payment result.
     */
    private ConcatAdapter concatAdapter;
    /**
     * Obtained in onCreate, which must run before getTrackingPage or any setup method reads it.
     */
    private MainBillViewModel viewModel;

    /**
     * Set by BeltaRoBillingFragmentMembersInjector during attach, so it must not be read before
     * onAttach.
     */
    AnalyticsTracker analytics;

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed; the Activity Result API requires this to happen before the fragment is created.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result whose data carries the post-paid payment-type extra is
                    // handled; any other result leaves the list as it is.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid)) != null) {
                            String resultString = data.getStringExtra(getString(R.string.nav_arg_payment_result));
                            // A payment result equal to the session-expiry string asks the host to
                            // retry. The list is rebuilt whether or not that happens.
                            if (resultString != null && resultString.equals(getString(R.string.payment_result_session_expiry))) {
                                // host is null when the attaching context was not a
                                // ScreenController, and then the retry is skipped.
                                if (host != null)
                                    host.retry();
                            }
                            setupRecyclerView();
                        }
                    }

                }
            });
    /**
     * Set in onAttach from the attaching context.
     */
    private ScreenController host;

    /**
     * Sets up the Adapters according to the profile type
     */
    private void setupAdapters() {
        // Header and coming-soon adapters are created for every profile type. The payment-method
        // and statements adapters are created only for EARLY_LIFE_PREPAID, so for other types they
        // stay null and the bind methods skip them.
        ProfileType type = viewModel.getProfileType();
        headerAdapter = new BeltaRoHeaderAdapter(BeltaRoHeader.DIFF_CALLBACK);
        if (type == ProfileType.EARLY_LIFE_PREPAID) {
            paymentMethodAdapter = new PaymentMethodAdapter(BeltaRoPaymentMethod.DIFF_CALLBACK, paymentMethodListener);
            statementsAdapter = new MostRecentStatementsAdapter(BeltaRoMostRecentStatements.DIFF_CALLBACK, statementsListener);
        }
        // getContext() here returns the component-wrapped context supplied by
        // InjectableFragmentBase.
        comingSoonAdapter = new ComingSoonAdapter(getContext(), BeltaRoComingSoon.DIFF_CALLBACK);
    }

    /**
     * Each bind method first checks its adapter for null, because setupAdapters may leave the
     * prepaid-only adapters null. It then hands the adapter a freshly built model from the view
     * model.
     */
    private void bindComingSoon() {
        if (comingSoonAdapter != null)
            comingSoonAdapter.addComingSoon(viewModel.createComingSoon());
    }

    private void bindHeader() {
        if (headerAdapter != null) headerAdapter.addHeader(viewModel.createHeader());
    }

    private void bindPaymentMethod() {
        if (paymentMethodAdapter != null)
            paymentMethodAdapter.addPaymentMethod(viewModel.createPaymentMethod());
    }

    private void bindStatements() {
        if (statementsAdapter != null)
            statementsAdapter.addStatements(viewModel.createStatements());
    }


    //region SETUP
    private void setupRecyclerView() {
        // Isolated view types keep each child adapter's view-type ids separate, so two adapters
        // using the same id never share view holders.
        ConcatAdapter.Config config =
                new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        ProfileType type = viewModel.getProfileType();
        concatAdapter = new ConcatAdapter(config);
        // Adapters are added in display order: header, then the payment method and statements for
        // EARLY_LIFE_PREPAID, then coming soon. The profile type is read again here and must match
        // what setupAdapters saw, since the prepaid adapters exist only for that type.
        concatAdapter.addAdapter(headerAdapter);
        if (type == ProfileType.EARLY_LIFE_PREPAID) {
            concatAdapter.addAdapter(paymentMethodAdapter);
            concatAdapter.addAdapter(statementsAdapter);
        }
        concatAdapter.addAdapter(comingSoonAdapter);
        binding.recyclerView.setAdapter(concatAdapter);
        // Models are rebuilt from the view model on every call, so the rows reflect the source
        // data at that moment.
        bindHeader();
        bindPaymentMethod();
        bindStatements();
        bindComingSoon();
    }

    @Override
    public void onAttach(Context context) {
        // The super call runs the base class injection first, so analytics is set before the host
        // cast below.
        super.onAttach(context);
        // A context that is not a ScreenController throws a ClassCastException, which is caught
        // and printed, and host is left unchanged.
        try {
            host = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider uses this fragment's default factory, which the base class routes
        // through Hilt's fragment factory.
        viewModel = new ViewModelProvider(this).get(MainBillViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GuidelineRecyclerBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // navController must be set here, before any list tap can reach the listeners.
        this.navController = NavHostFragment.findNavController(this);
        analytics.trackPage(getTrackingPage());
        // Adapters must exist before setupRecyclerView adds them to the ConcatAdapter.
        setupAdapters();
        setupRecyclerView();
    }

    /**
     * Builds the analytics page name. An early-life profile with both internet and BYOM gives
     * "billing:early_life_byom", any other early-life profile gives "billing:early_life_non-byom",
     * and every other profile gives "billing". Listeners append a suffix, for example
     * "billing|link|view_all_bills". It reads viewModel, so it must not run before onCreate.
     */
    public String getTrackingPage() {
        if (viewModel.isBeltaRo()) {
            if (viewModel.isByomEligible()) {
                return "billing:early_life_byom";
            } else {
                return "billing:early_life_non-byom";
            }
        } else {
            return "billing";
        }
    }
}
