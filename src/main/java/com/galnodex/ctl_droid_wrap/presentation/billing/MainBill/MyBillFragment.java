/*
 * Draws the billing screen and routes its actions, choosing summary text, button labels and
 * visible sections from the profile type (prepaid or postpaid) and account status held in the view
 * models. refreshBillingState is the central redraw. It runs when the view is created, when a
 * Failed outcome arrives, and when a payment flow started through nonConfigLauncher returns OK.
 * Click and alert handlers follow the same profile and status branches as the redraw, so each
 * button does what its label says. Each handler either navigates in-app, starts a
 * NonConfigActivity payment flow, or hands a view intent to the host ScreenController. Dialogs
 * report back under the request key "MyBillFragment" with an identifier that onFragmentResult
 * dispatches on.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

import ui.list.PageStateAdapter;

import listeners.AlertActionListener;

import analytics.AnalyticsTracker;

import app.banner.BannerItem;

import app.base.ScreenController;

import common.Resource;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.databinding.MyBillFooterBinding;

import androidx.navigation.NavController;

import app.ui.Outcome;

import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.PairHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.SupportArticlesEnum;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements AlertActionListener so that the PageStateAdapter built in setupAlerts can call
 * onItemSelected and onItemUpdated on this fragment when an alert banner or its link is used.
 */
public class MyBillFragment
      extends InjectableMyBillFragment<MainBillViewModel>
      implements AlertActionListener
{
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree after it is gone. Every drawing and click method here assumes it is non-null, so those
     * methods must only run while the view exists.
     */
    private MyBillFooterBinding binding;
    /**
     * The host activity seen as a ScreenController. It stays null when the context does not
     * implement that type, because the failed cast is caught in onAttach. This is why every
     * browser or retry call checks it first.
     */
    private ScreenController webBrowserHost;
    /**
     * Activity-scoped, so it is shared with other screens of the host. It supplies the account
     * billing data, alerts, account status and the outcomes stream observed here.
     */
    private MainViewModel mainViewModel;
    /**
     * Scoped to this fragment. It holds the profile type, account status, autopay and paperless
     * flags, and the vacation position read by openVacationPage.
     */
    private MainBillViewModel billViewModel;
    /**
     * Activity-scoped. The recent bill is stored here before navigating to a bill detail or PDF
     * destination.
     */
    private BillAndPaymentCommonViewModel billAndPaymentViewModel;
    private NavController navController;
    /**
     * Holds the alert data and the list taken from it. Both are replaced on every setupAlerts
     * call, so they always match the adapter currently set on the pager.
     */
    private HomeAlertDataModelNew homeAlertData;
    private List<BannerItem> alerts;
    private PageStateAdapter alertsAdapter;

    /**
     * Injected by the dependency framework. It receives page views through trackPage and button or
     * link actions through trackAction, which takes the page name plus an action tag.
     */
    @Inject AnalyticsTracker analytics;

    /**
     * Registered as a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created. Every payment, autopay and wallet flow is launched through
     * it, so all their results arrive in this one callback.
     */
    ActivityResultLauncher<Intent> nonConfigLauncher = registerForActivityResult(
          new StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
              @Override
              public void onActivityResult(ActivityResult activityResult) {
                  // Only an OK result whose data carries a postpaid or prepaid payment-type extra
                  // is handled. Cancelled results, missing data and results from other flows
                  // change nothing.
                  if (activityResult.getResultCode() == Activity.RESULT_OK) {
                      Intent data = activityResult.getData();
                      if (data != null) {
                          if(data.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid))!= null ||
                                data.getStringExtra(getString(R.string.nav_arg_payment_type_pre_paid))!= null)
                          {
                              String paymentResult = data.getStringExtra(getString(R.string.nav_arg_payment_result));
                              // When the payment flow reports that the session expired, the host
                              // is asked to retry and the method returns early. In that case the
                              // screen is not redrawn with stale data and the host is not
                              // finished.
                              if(paymentResult != null && paymentResult.equals(getString(R.string.payment_result_session_expiry))) {
                                  if (webBrowserHost != null){
                                      webBrowserHost.retry();
                                  }
                                  return;
                              }

                              /* Refresh UI */
                              refreshBillingState();

                              // After the redraw, the host activity is closed only when the main
                              // view model asks for it and a host is present.
                              if (mainViewModel.shouldFinishHost() && webBrowserHost != null){
                                  webBrowserHost.onFinish();
                              }
                          }
                      }

                  }
              }
          });


    /**
     * Used as the analytics page name, passed to the alert adapter, and used as the prefix of the
     * closed-account action tag in onItemSelected.
     */
    public String getPageName() {
        return "billing";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast throws ClassCastException when the activity is not a ScreenController. The
            // exception is caught and only printed, leaving webBrowserHost null.
            webBrowserHost = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MyBillFooterBinding.inflate(inflater, container, false);
        // This fragment-scoped instance is kept across configuration changes of this fragment. The
        // two instances below come from requireActivity(), so they are the same objects other
        // fragments of the host receive.
        billViewModel = new ViewModelProvider(this).get(MainBillViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        billAndPaymentViewModel = new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);
        // Resolved once per view creation. All in-app navigation in the click handlers goes
        // through this controller.
        navController = NavHostFragment.findNavController(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: listeners and the outcomes observer are in place before the first redraw.
        // The binding and view models set in onCreateView must already exist for
        // refreshBillingState to run.
        bindClickListeners();
        observeUiState();
        refreshBillingState();
        // Registered after the first draw. Results from the paperless and mailing-address dialogs
        // are then delivered to onFragmentResult while this fragment is at least started.
        registerFragmentResultListener();
    }

    /**
     * buttonThree and buttonFive are the two summary actions whose labels updateBillSummary picks.
     * Their handlers repeat the same profile and status branches, so the action matches the label
     * shown.
     */
    private void bindClickListeners() {
        binding.buttonThree.setOnClickListener(this::onPaymentClick);
        binding.buttonFive.setOnClickListener(this::onViewHistoryClick);
        binding.buttonOne.setOnClickListener(this::onPaymentMethodClick);
        binding.cardOne.setOnClickListener(this::onCardCellClick);
        binding.gridField1.setCustomButtonViewClickListener(this::onAutopayEditClick);
        binding.gridField2.setCustomButtonViewClickListener(this::onPaperlessEditClick);
        binding.cardTwo.setOnClickListener(this::onRecentBillClick);
        binding.buttonFour.setOnClickListener(this::onViewAllBillsClick);
        binding.buttonSix.setOnClickListener(this::onPaymentHistoryClick);
        binding.buttonTwo.setOnClickListener(this::onViewAllArticlesClick);

    }
    /**
     * Handles buttonThree. For example, a postpaid INACTIVE account with amount 0 gets payment
     * history, while one with amount 25.0 and no autopay gets the payment flow. A postpaid active
     * account on autopay opens the current bill PDF. Unknown profile types do nothing.
     */
    private void onPaymentClick(View view) {
        switch (billViewModel.getProfileType()) {
            case PRE_PAID:
                if(billViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    // The grace-period flag only changes the analytics tag. Both branches launch
                    // the same prepaid make-payment flow.
                    if (mainViewModel.isPrepaidGracePeriod()) {
                        analytics.trackAction(getPageName(), "billing:billing_section|button|make_payment");
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing|button|make_payment_to_restore_service");
                    }
                    nonConfigLauncher.launch(NonConfigActivity.prePaidIntent(
                            requireActivity(), "billing",
                            getString(R.string.payment_type_make_payment)));
                }
                else {
                    // A closed prepaid account gets the bills-and-payments dialog with the history
                    // flag set. An active one gets the prepaid statement detail for the recent
                    // bill.
                    if(mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                        analytics.trackAction(getPageName(), "billing:most_recent_bill|link|view_payment_history");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                        navController.navigate(R.id.BillAndPaymentDialog, bundle);
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing_prepaid|button|view_statement");
                        billAndPaymentViewModel.setSelectedBill(billViewModel.getBillData().getRecentBill());
                        navController.navigate(R.id.BillingDetailPrePaidFragment);
                    }
                }
                break;
            case POST_PAID:
                if (billViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    analytics.trackAction(
                          getPageName(), "billing:billing|suspend_post_paid|button|make_payment");
                    nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                          "billing", getString(R.string.payment_type_make_payment)));
                } else if(billViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                    // The negated greater-than test counts a zero or negative amount as nothing
                    // owed. Nothing owed, or autopay already on, leads to history instead of a
                    // payment.
                    if (!(mainViewModel.getAccountBilling().getBillData().getAmount() > 0) || billViewModel.hasAutoPay()) {
                        analytics.trackAction(getPageName(), "billing:billing|button|view_payment_history");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                        navController.navigate(R.id.BillAndPaymentDialog, bundle);
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing|button|make_payment");
                        nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                              "billing", getString(R.string.payment_type_make_payment)));
                    }
                }
                else {
                    if (billViewModel.hasAutoPay()) {
                        analytics.trackAction(getPageName(), "billing:billing_on_autopay|button|view_current_bill");
                        billAndPaymentViewModel.setSelectedBill(billViewModel.getBillData().getRecentBill());
                        // Every route to PDFFragment in this class first sets the selected bill
                        // and then sets cancel-in-progress to true. Keep that pairing when adding
                        // another route.
                        billAndPaymentViewModel.setCancelInProgress(true);
                        navController.navigate(R.id.PDFFragment);
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing_not_autopay|button|make_payment");
                        nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                              "billing", getString(R.string.payment_type_make_payment)));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens one of two help pages through the host, chosen by whether the profile is postpaid.
     * Without a host nothing is tracked and nothing opens.
     */
    private void  onViewAllArticlesClick(View view) {
        if (webBrowserHost != null) {
            if (billViewModel.getProfileType() == ProfileType.POST_PAID) {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|button|view_all_billing_articles");
                webBrowserHost.shareContent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help/account.html")),
                            getString(R.string.your_device_needs_web_browser));
            } else {
                analytics.trackAction(getPageName(), "billing:billing_prepaid_support_articles|button|view_all_billing_articles");
                webBrowserHost.shareContent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help/account/simplepay.html")),
                            getString(R.string.your_device_needs_web_browser));
            }
        }
    }

    /**
     * Handles buttonFive, mirroring its labels in updateBillSummary. The history flag passed to
     * BillAndPaymentDialog is true from the history actions and false from the all-bills or
     * all-statements actions. Active prepaid opens payment-method management, and active postpaid
     * opens autopay management or the current bill depending on autopay.
     */
    private void onViewHistoryClick(View view) {
        switch (billViewModel.getProfileType()) {
            case PRE_PAID:
                // Suspended prepaid opens history directly. Unlike the other branches, it records
                // no analytics action.
                if(billViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                    navController.navigate(R.id.BillAndPaymentDialog, bundle);
                }
                else {
                    if(billViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                        analytics.trackAction(getPageName(), "billing:most_recent_bill|button|view_all_bills");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", false);
                        navController.navigate(R.id.BillAndPaymentDialog, bundle);
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing|link|manage_payment_method");
                        nonConfigLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                            "billing", getString(R.string.payment_type_manage_payment_method)));
                    }
                }
                break;
            case POST_PAID:
                if (billViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    analytics.trackAction(
                          getPageName(), "billing:billing|link|view_history");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                    navController.navigate(R.id.BillAndPaymentDialog, bundle);
                } else if(billViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                    // Uses the same amount-or-autopay test as onPaymentClick and
                    // updateBillSummary. If one copy changes, the label and the action can stop
                    // matching.
                    if (!(mainViewModel.getAccountBilling().getBillData().getAmount() > 0) || billViewModel.hasAutoPay()) {
                        analytics.trackAction(getPageName(), "billing:billing|link|view_all_bills");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", false);
                        navController.navigate(R.id.BillAndPaymentDialog, bundle);
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing|link|view_current_bill");
                        billAndPaymentViewModel.setSelectedBill(billViewModel.getBillData().getRecentBill());
                        billAndPaymentViewModel.setCancelInProgress(true);
                        navController.navigate(R.id.PDFFragment);
                    }
                }
                else {
                    if (billViewModel.hasAutoPay()) {
                        analytics.trackAction(getPageName(), "billing:billing_on_autopay|link|manage_autopay");
                        nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                            "billing", getString(R.string.payment_type_manage_auto_pay)));
                    }
                    else {
                        analytics.trackAction(getPageName(), "billing:billing_on_autopay|link|view_current_bill");
                        billAndPaymentViewModel.setSelectedBill(billViewModel.getBillData().getRecentBill());
                        billAndPaymentViewModel.setCancelInProgress(true);
                        navController.navigate(R.id.PDFFragment);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles buttonOne. Its label comes from updatePaymentMethodSection: postpaid opens the
     * wallet flow, and any other profile opens prepaid payment-method management.
     */
    private void onPaymentMethodClick(View view) {
        if (billViewModel.getProfileType() == ProfileType.POST_PAID) {
            analytics.trackAction(getPageName(), "billing:postpaid_payment_methods|button|manage_payment_method");
            nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                  "billing", getString(R.string.payment_type_manage_wallet)));
        } else {
            analytics.trackAction(getPageName(), "billing:prepaid_payment_method|button|change_payment_method");
            nonConfigLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                  "billing", getString(R.string.payment_type_manage_payment_method)));
        }
    }

    /**
     * cardOne is shown only for non-postpaid profiles, and this handler also acts only for
     * prepaid. A tap under any other profile does nothing.
     */
    private void onCardCellClick(View view) {
        if (billViewModel.getProfileType() == ProfileType.PRE_PAID) {
            analytics.trackAction(getPageName(), "billing:prepaid_payment_method|card_cell|button|manage_payment_method");
            nonConfigLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                  "billing", getString(R.string.payment_type_manage_payment_method)));
        }
    }

    /**
     * gridField1 lives in buttonContainer, which updateAutoPayState shows only for postpaid. The
     * guard keeps the action postpaid-only as well: enrolled accounts manage autopay, others start
     * enrolment.
     */
    private void onAutopayEditClick(View view) {
        if (billViewModel.getProfileType() == ProfileType.POST_PAID) {
            if (billViewModel.hasAutoPay()){
                analytics.trackAction(getPageName(), "billing:on_autopay|button|edit");
                nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                      "billing", getString(R.string.payment_type_manage_auto_pay)));
                } else {
                analytics.trackAction(getPageName(), "billing:not_on_autopay|button|edit");
                nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                        "billing", getString(R.string.payment_type_auto_pay)));
            }
        }
    }

    /**
     * The analytics tag reflects the current paperless flag. The dialog is opened with request key
     * "MyBillFragment" and identifier 114, the same pair onFragmentResult matches to refresh the
     * paperless subtitle.
     */
    private void onPaperlessEditClick(View view) {
        if (billViewModel.isPaperLessEnabled()){
            analytics.trackAction(getPageName(), "billing:paperless|button|edit");
        }
        else {
            analytics.trackAction(getPageName(), "billing:paper_bill|button|edit");
        }
        DialogLauncher.showPaperDialog(
              getParentFragmentManager(), "MyBillFragment", 114);
    }

    /**
     * cardTwo is visible only when updateRecentBill found both a recent date and a recent amount.
     * The recent bill is stored before either navigation.
     */
    private void onRecentBillClick(View view) {
        analytics.trackAction(getPageName(), "billing:most_recent_bill|link|view_bill_details");

        billAndPaymentViewModel.setSelectedBill(billViewModel.getBillData().getRecentBill());

        if (billViewModel.getProfileType() == ProfileType.PRE_PAID) {
            navController.navigate(R.id.BillingDetailPrePaidFragment);
        }
        else {
            billAndPaymentViewModel.setCancelInProgress(true);
            navController.navigate(R.id.PDFFragment);
        }
    }

    /**
     * Always opens the dialog with the history flag false, whatever the profile or status.
     */
    private void onViewAllBillsClick(View view) {
        analytics.trackAction(getPageName(), "billing:most_recent_bill|button|view_all_bills");
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", false);
        navController.navigate(R.id.BillAndPaymentDialog, bundle);
    }

    /**
     * Always opens the dialog with the history flag true.
     */
    private void onPaymentHistoryClick(View view) {
        analytics.trackAction(getPageName(), "billing:most_recent_bill|link|view_payment_history");
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
        navController.navigate(R.id.BillAndPaymentDialog, bundle);
    }

    /**
     * Tied to the view lifecycle owner, so the observer stops when the view is destroyed. A new
     * one is registered on each onViewCreated, which avoids duplicate callbacks across view
     * recreation.
     */
    public void observeUiState() {
        mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), this::onUiStateChanged);
    }

    /**
     * The Resource payload is cast to Outcome. A Failed outcome triggers a full redraw. An Empty
     * outcome carries a pair of success flag and encrypted user name and opens the vacation page.
     * Any other outcome is ignored.
     */
    private void onUiStateChanged(Resource event) {
        Outcome outcome = (Outcome) event.getData();
        if (outcome instanceof Outcome.Failed) {
            refreshBillingState();
        }
        else if ((outcome instanceof Outcome.Empty)) {
            PairHolder<Boolean, String> data2 = (PairHolder<Boolean, String>) ((Outcome.Empty) outcome).value;
            openVacationPage(data2);
        }
    }

    /**
     * The link is chosen by the position set just before fetchEcShopToken: 3 from the vacation
     * alert for restore, 4 from the get-started button for suspend. With success and a name, the
     * login link carries the name and the matching flow. Otherwise the redirect link names only
     * the target. For example, position 4 with a pair of true and a name gives the suspend login
     * link with that name.
     */
    private void openVacationPage(PairHolder<Boolean, String> pairHolder) {
        String vacationLink= "";
        if (pairHolder != null && pairHolder.second != null && pairHolder.first) {
            // Request success
            switch (billViewModel.getPosition()) {
                case 3:
                    vacationLink = "https://shop.provider.example/customer/login?encryptedusername="
                          + pairHolder.second + "&flow=vacationRestore&source=consmobile";
                    break;
                case 4:
                    vacationLink = "https://shop.provider.example/customer/login?encryptedusername="
                          + pairHolder.second + "&flow=vacationSuspend&source=consmobile";
                    break;
            }
        }
        else {
            // Request failed or no encrypted user name
            switch (billViewModel.getPosition()) {
                case 3:
                    vacationLink = "https://eam.provider.example/eam/redirectEntry.do?"
                            + "target=vacationRestore&source=consmobile";
                    break;
                case 4:
                    vacationLink= "https://eam.provider.example/eam/redirectEntry.do?"
                            + "target=vacationSuspend&source=consmobile";
                    break;
            }
        }
        // The link is opened only through the host, which also receives the message shown when no
        // web browser can handle it.
        if(webBrowserHost != null){
            webBrowserHost.shareContent(
                  new Intent(Intent.ACTION_VIEW, Uri.parse(vacationLink)),
                  getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * The key "MyBillFragment" matches the request key given to every DialogLauncher call here.
     * Registering on the parent FragmentManager with this fragment as lifecycle owner replaces any
     * earlier listener for the same key.
     */
    private void registerFragmentResultListener() {
        getParentFragmentManager()
              .setFragmentResultListener(
                    "MyBillFragment",
                    this,
                    (requestKey, bundle) -> {
                        onFragmentResult(requestKey, bundle);
                    });
    }

    /**
     * Builds one list by passing it to screenNavigator for six containers in a fixed order, then
     * hands it to applyAlternatingBackground. It runs last in refreshBillingState, so it sees the
     * visibility set by every earlier step.
     */
    public void hideEmptyCards() {
        ArrayList<View> views = new ArrayList<>();
        screenNavigator.collectVisibleViews(views, binding.clCard);
        screenNavigator.collectVisibleViews(views, binding.clSupportList);
        screenNavigator.collectVisibleViews(views, binding.buttonContainer);
        screenNavigator.collectVisibleViews(views, binding.clSupportCard);
        screenNavigator.collectVisibleViews(views, binding.marketingContent.getRoot());
        screenNavigator.collectVisibleViews(views, binding.llParent);
        screenNavigator.applyAlternatingBackground(requireActivity(), views);
    }

    private void onFragmentResult(String requestKey, Bundle bundle) {
        // getInt returns 0 when the key is absent, which matches no case and is ignored. 113 comes
        // from the mailing-address dialogs and 114 from the paperless dialog.
        int identifier = bundle.getInt("identifier-key");
        switch (identifier) {
            case 113:
                // Mailing address saved: show the SnackBar with message
                SnackBarData data = new SnackBarData(true, getResources().getString(R.string.your_changes_have_been_saved));
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, data, null);
                break;
            case 114:
                updatePaperlessState();
                break;
        }
    }

    /**
     * TabLayoutMediator requires a configuration strategy. This one leaves each tab as created.
     */
    private static void onAlertTabSelected(TabLayout.Tab tab, int position) {
    }

    /**
     * Rebuilt on every refresh: a new adapter is set on the pager and a new mediator links the tab
     * strip to it, so tab count follows page count. The tab strip is made visible only for two or
     * more alerts; with one alert it is not shown by this method.
     */
    private void setupAlerts() {
        homeAlertData = mainViewModel.getHomeAlerts();

        alerts = homeAlertData.showBillingAlerts();

        alertsAdapter = new PageStateAdapter(this, alerts, getPageName());
        alertsAdapter.setListener(this);
        if (alerts.size() > 1) {
            binding.planTabs.setVisibility(View.VISIBLE);
        }
        binding.viewPager.setAdapter(alertsAdapter);
        TabLayoutMediator mediator =
              new TabLayoutMediator(
                    binding.planTabs,
                    binding.viewPager,
                    (tab, position) -> onAlertTabSelected(tab, position));
        mediator.attach();
    }

    /**
     * rightArrow shows the amount, labelTwo the date or status line, and subLabel is shown or
     * hidden per state. Postpaid INACTIVE uses the same amount-over-zero and autopay test as the
     * click handlers. For example, amount 40.0 without autopay gives "make payment" and "view
     * current bill".
     */
    private void updateBillSummary() {
        binding.offerPrice.setText(mainViewModel.getAccountBilling().getTimelyMessaging());

        switch (billViewModel.getProfileType()) {
            case PRE_PAID:
                if(billViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    binding.rightArrow.setText(mainViewModel.getAccountBilling().getAmount());
                    binding.labelTwo.setVisibility(View.VISIBLE);
                    binding.subLabel.setVisibility(View.VISIBLE);
                    // In the grace period the label shows the failed payment date appended to its
                    // prefix. Otherwise it says payment is due now to restore service. The button
                    // labels differ only in the first button.
                    if (mainViewModel.isPrepaidGracePeriod()) {
                        binding.labelTwo.setText(getResources().getString(R.string.failed_payment_on) + mainViewModel.getCurrentAccount().getFailedPaymentDate());
                        binding.buttonThree.setText(getResources().getString(R.string.make_payment));
                        binding.buttonFive.setText(getResources().getString(R.string.view_history));
                    }
                    else {
                        binding.labelTwo.setText(getResources().getString(R.string.to_restore_payment_due_now));
                        binding.buttonThree.setText(getResources().getString(R.string.make_payment_to_restore_service));
                        binding.buttonFive.setText(getResources().getString(R.string.view_history));

                    }
                }
                else {
                    // A closed prepaid account shows fixed due-amount and due-date strings instead
                    // of live values, and hides subLabel.
                    if(mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                        binding.subLabel.setVisibility(View.GONE);
                        binding.rightArrow.setText(getString(R.string.closed_account_due_amount));
                        binding.labelTwo.setText(getString(R.string.closed_account_due_date));
                        binding.buttonThree.setText(getResources().getString(R.string.view_payments_history));
                        binding.buttonFive.setText(getResources().getString(R.string.view_all_statements));
                    }
                    else {
                        binding.rightArrow.setText(mainViewModel.getAccountBilling().getAmount());
                        binding.labelTwo.setText(mainViewModel.getAccountBilling().getDueDate());
                        binding.subLabel.setVisibility(View.VISIBLE);
                        binding.buttonThree.setText(getResources().getString(R.string.view_statement));
                        binding.buttonFive.setText(getResources().getString(R.string.manage_payment_method));
                    }
                }
                break;
            case POST_PAID:

                boolean accountStatus = billViewModel.getAccountStatus() == AccountStatus.SUSPENDED ? true : false;

                if(accountStatus) {
                    binding.rightArrow.setText(mainViewModel.getAccountBilling().getAmount());
                    binding.labelTwo.setText(getResources().getString(R.string.to_restore_make_full_payment));
                    binding.buttonThree.setText(getResources().getString(R.string.make_payment));
                    binding.buttonFive.setText(getResources().getString(R.string.view_history));
                }
                else {
                    if(billViewModel.getAccountStatus() == AccountStatus.INACTIVE) { // cancelled account
                        binding.rightArrow.setText(mainViewModel.getAccountBilling().getAmount());
                        binding.labelTwo.setText(mainViewModel.getAccountBilling().getDueDate());
                        binding.subLabel.setVisibility(View.GONE);
                        boolean cancelledToolTip = mainViewModel.getAccountBilling().getBillData().getAmount() > 0;
                        if (!cancelledToolTip || billViewModel.hasAutoPay()) {
                            binding.buttonThree.setText(getResources().getString(R.string.view_payments_history));
                            binding.buttonFive.setText(getResources().getString(R.string.view_all_bill));
                        }
                        else {
                            binding.buttonThree.setText(getResources().getString(R.string.make_payment));
                            binding.buttonFive.setText(getResources().getString(R.string.view_current_bill));
                        }

                    }
                    else {
                        binding.rightArrow.setText(mainViewModel.getAccountBilling().getAmount());
                        binding.labelTwo.setText(mainViewModel.getAccountBilling().getDueDate());
                        binding.subLabel.setVisibility(View.GONE);
                        if(billViewModel.hasAutoPay()) {
                            // Only the active postpaid state records a page view from this method,
                            // tagged by autopay status.
                            analytics.trackPage("billing:billing_on_autopay");
                            binding.buttonThree.setText(getResources().getString(R.string.view_current_bill));
                            binding.buttonFive.setText(getResources().getString(R.string.manage_autopay));
                        }
                        else {
                            analytics.trackPage("billing:billing_not_autopay");
                            binding.buttonThree.setText(getResources().getString(R.string.make_payment));
                            binding.buttonFive.setText(getResources().getString(R.string.view_current_bill));
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Postpaid shows the autopay and paperless rows with their current subtitles. Every other
     * profile hides the whole container, including when called from the active prepaid path of
     * refreshBillingState.
     */
    private void updateAutoPayState() {
        if (billViewModel.getProfileType() == ProfileType.POST_PAID) {
            binding.buttonContainer.setVisibility(View.VISIBLE);
            binding.gridField1.setCustomSubTitle(mainViewModel.getAccountBilling().getAutoPayForBillingSettings());
            updatePaperlessState();
        } else {
            binding.buttonContainer.setVisibility(View.GONE);
        }
    }

    private void updatePaperlessState() {
        binding.gridField2.setCustomSubTitle(mainViewModel.getAccountBilling().getPaperLessBillingSettings());
    }

    /**
     * Postpaid shows only the manage-payment-methods button. Prepaid shows the card cell with the
     * card type. The PayPal check ignores case, so "PayPal" and "paypal" both get the PayPal icon.
     */
    private void updatePaymentMethodSection() {
        if (billViewModel.getProfileType() == ProfileType.POST_PAID) {
            binding.labelFour.setText(R.string.menu_payment_methods);
            binding.cardOne.setVisibility(View.GONE);
            binding.buttonOne.setText(R.string.manage_payment_methods);
        } else {
            binding.labelFour.setText(R.string.menu_payment_method);
            binding.cardOne.setVisibility(View.VISIBLE);
            binding.titleOffer.setText(mainViewModel.getAccountBilling().getCreditCardType());
            if (mainViewModel.getAccountBilling().getCreditCardType().equalsIgnoreCase("paypal")) {
                binding.imageOne.setImageResource(R.drawable.ic_card_paypal);
            }
            else{
                binding.imageOne.setImageResource(R.drawable.ic_card);
            }
            binding.buttonOne.setText(R.string.change_payment_method);
        }
    }

    /**
     * A closed postpaid account hides the support card and marketing block. It keeps the support
     * list and shows the inner divider.
     */
    private void showClosedPostpaidState()
    {
        analytics.trackPage("billing:closed_postpaid_account");
        binding.clSupportCard.setVisibility(View.GONE);
        binding.marketingContent.getRoot().setVisibility(View.GONE);
        binding.innerDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Like the closed postpaid state, but the support list is hidden too.
     */
    private void showInactivePrepaidState() {

        analytics.trackPage("billing:inactive_prepaid_account");
        binding.clSupportCard.setVisibility(View.GONE);
        binding.clSupportList.setVisibility(View.GONE);
        binding.marketingContent.getRoot().setVisibility(View.GONE);
        binding.innerDivider.setVisibility(View.VISIBLE);
    }

    /**
     * clSupportList is made INVISIBLE rather than GONE, so it keeps its space in the layout. The
     * other sections, including the quick-links menu, are removed.
     */
    private void showSuspendedPrepaidState()
    {
        analytics.trackPage("billing:suspended_prepaid_account");
        binding.clSupportList.setVisibility(View.INVISIBLE);
        binding.buttonContainer.setVisibility(View.GONE);
        binding.clSupportCard.setVisibility(View.GONE);
        binding.llParent.setVisibility(View.GONE);
        binding.customMenu.setVisibility(View.GONE);
        binding.marketingContent.getRoot().setVisibility(View.GONE);
    }

    /**
     * The list order fixes the menu order. SETUP_AUTO_PAY is added only without autopay, so the
     * menu has five items without autopay and four with it. The click handler therefore resolves
     * items from this same list rather than by fixed index.
     */
    private void setupQuickLinksMenu(){
        analytics.trackPage("billing:quick_links_menu");
        ArrayList<CustomMenuEnum> menuArray = new ArrayList<>();
        binding.customMenu.setVisibility(View.VISIBLE);
        menuArray.add(CustomMenuEnum.MAKE_A_PAYMENT);
        if(!billViewModel.hasAutoPay()){
            analytics.trackPage("billing:quick_links_menu|with_setup_autopay");
            menuArray.add(CustomMenuEnum.SETUP_AUTO_PAY);
        }
        else {
            analytics.trackPage("billing:quick_links_menu|without_setup_autopay");
        }
        menuArray.add(CustomMenuEnum.UPDATE_MAILING_ADDRESS);
        menuArray.add(CustomMenuEnum.VIEW_PAYMENT_HISTORY);
        menuArray.add(CustomMenuEnum.MORE_BILL_SUPPORT);
        binding.customMenu.setMenuItems(menuArray, (position, text) -> onQuickLinkSelected(menuArray, position, text));
    }

    /**
     * Without autopay, the enrolment, partial-payment and prepay articles are added. The paperless
     * signup article appears only when paperless billing is off. For example, autopay on and
     * paperless on leaves four articles: billing address, payment plan, due date and vacation
     * hold.
     */
    private void setupPostpaidSupportArticles(){
        binding.llParent.setVisibility(View.VISIBLE);
        ArrayList<SupportArticlesEnum> supportArticles = new ArrayList<>();
        analytics.trackPage("billing:billing_postpaid_support_articles");
        supportArticles.add(SupportArticlesEnum.HOW_TO_CHANGE_BILLING_ADDRESS);
        if(!billViewModel.hasAutoPay()){
            supportArticles.add(SupportArticlesEnum.HOW_TO_ENROLL_AUTOPAY);
            supportArticles.add(SupportArticlesEnum.HOW_TO_MAKE_PARTIAL_PAYMENT);
        }
        supportArticles.add(SupportArticlesEnum.HOW_TO_MAKE_PAYMENT_PLAN);
        if(!billViewModel.hasAutoPay())
        {
            supportArticles.add(SupportArticlesEnum.HOW_TO_PREPAY_BILL);
        }
        supportArticles.add(SupportArticlesEnum.CHANGE_YOUR_BILL_DUE_DATE);
        supportArticles.add(SupportArticlesEnum.LEARN_ABOUT_VACATION_HOLD);
        if(!billViewModel.getPaperLessBilling().isPaperlessBilling()){
            supportArticles.add(SupportArticlesEnum.SIGNUP_FOR_PAPERLESS);
        }
        binding.supportArticles.setArticles(supportArticles, (position, text) -> onPostpaidArticleSelected(supportArticles, position, text));

    }

    /**
     * The prepaid list is fixed at four articles in this order. Positions reported by the view
     * index into this same list.
     */
    private void setupPrepaidSupportArticles()
    {
        binding.llParent.setVisibility(View.VISIBLE);
        ArrayList<SupportArticlesEnum> supportArticles = new ArrayList<>();
        supportArticles.add(SupportArticlesEnum.MAKE_CHANGE_TO_PAYMENT_INFORMATION);
        supportArticles.add(SupportArticlesEnum.UPDATE_YOUR_ACCOUNT_NOTIFICATION);
        supportArticles.add(SupportArticlesEnum.MOVING_YOUR_SERVICE);
        supportArticles.add(SupportArticlesEnum.CANCEL_CTL_SERVICE);
        binding.supportArticles.setArticles(supportArticles, (position, text) -> onPrepaidArticleSelected(supportArticles, position, text));
    }

    /**
     * The position indexes the menu list captured when the menu was built. The switch uses the
     * item's string resource id. A null entry returns early, and an unknown id does nothing. The
     * bundle is only filled in the payment history case.
     */
    private void onQuickLinkSelected(ArrayList<CustomMenuEnum> menuArray,int position,String text) {
        final Bundle bundle = new Bundle();
        CustomMenuEnum linkMenu = menuArray.get(position);
        if(linkMenu == null){
            return;
        }
        switch (linkMenu.getMName()) {
            case R.string.menu_make_payment:
                analytics.trackAction(getPageName(), "billing:quick_links_menu|button|make_a_payment");
                nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                    "billing", getString(R.string.payment_type_make_payment)));
                break;
            case R.string.menu_setup_autopay:
                analytics.trackAction(getPageName(), "billing:quick_links_menu|button|set_up_autopay");
                nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                    "billing", getString(R.string.payment_type_auto_pay)));
                break;
            case R.string.menu_update_mailing_address:
                analytics.trackAction(getPageName(), "billing:quick_links_menu|button|update_mailing_address");
                // Both dialogs use identifier 113, so a save from either one reaches the snackbar
                // case in onFragmentResult.
                if (billViewModel.getBillingType() == BillingType.ENSEMBLE){
                    DialogLauncher.showGenericDialog(
                        getParentFragmentManager(), "MyBillFragment", 113);
                } else {
                    DialogLauncher.showMailingAddressDialog(
                        getParentFragmentManager(), "MyBillFragment", 113);
                }
                break;
            case R.string.menu_view_payment_history:
                analytics.trackAction(getPageName(), "billing:quick_links_menu|button|view_payment_history");
                bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                navController.navigate(R.id.BillAndPaymentDialog, bundle);
                break;
            case R.string.menu_more_bill_support:
                analytics.trackAction(getPageName(), "billing:quick_links_menu|button|more_billing_payment_support");
                if (webBrowserHost != null) {
                    webBrowserHost.shareContent(
                        new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help/account.html")),
                        getString(R.string.your_device_needs_web_browser));
                }
                break;
            default:
                // Do nothing
                break;
        }
    }

    /**
     * The number in each analytics tag is fixed per article, not the list position. With autopay
     * on, the payment-plan article sits second in the list but is still tagged 4. The article link
     * opens after the switch, whichever case matched.
     */
    private void onPostpaidArticleSelected(ArrayList<SupportArticlesEnum> supportArticles,int position,String text){
        SupportArticlesEnum supportArticle = supportArticles.get(position);
        switch (supportArticle.getArticleName()){
            case "HOW_TO_CHANGE_BILLING_ADDRESS" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|1_how_to_change_billing_address");
                break;
            }
            case "HOW_TO_ENROLL_AUTOPAY" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|2_how_to_enroll_in_autopay");
                break;
            }
            case "HOW_TO_MAKE_PARTIAL_PAYMENT" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|3_how_to_make_a_partial_payment");
                break;
            }
            case "HOW_TO_MAKE_PAYMENT_PLAN" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|4_how_to_make_a_payment_plan");
                break;
            }
            case "HOW_TO_PREPAY_BILL" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|5_how_to_prepay_your_bill");
                break;
            }
            case "CHANGE_YOUR_BILL_DUE_DATE" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|6_can_you_change_your_bill_due_date");
                break;
            }
            case "LEARN_ABOUT_VACATION_HOLD" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|7_learn_about_vacation_hold");
                break;
            }
            case "SIGNUP_FOR_PAPERLESS" : {
                analytics.trackAction(getPageName(), "billing:billing_postpaid_support_articles|link|8_how_to_sign_up_for_paperless_billing");
                break;
            }
            default:{
                // Do nothing
            }
        }
        if (webBrowserHost != null) {
            webBrowserHost.shareContent(
                    new Intent(Intent.ACTION_VIEW,
                          Uri.parse(supportArticle.getmLink())),
                    getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Same pattern as the postpaid handler: a fixed-number analytics tag per article name, then
     * the article's own link opened through the host.
     */
    private void onPrepaidArticleSelected(ArrayList<SupportArticlesEnum> supportArticles,int position,String text)
    {
        SupportArticlesEnum supportArticle = supportArticles.get(position);
        switch (supportArticle.getArticleName()){
            case "MAKE_CHANGE_TO_PAYMENT_INFORMATION" : {
                analytics.trackAction(getPageName(), "billing:billing_prepaid_support_articles|link|1_making_changes_to_payment_info");
                break;
            }
            case "UPDATE_YOUR_ACCOUNT_NOTIFICATION" : {
                analytics.trackAction(getPageName(), "billing:billing_prepaid_support_articles|link|2_how_to_update_your_account_notifications");
                break;
            }
            case "MOVING_YOUR_SERVICE" : {
                analytics.trackAction(getPageName(), "billing:billing_prepaid_support_articles|link|3_moving_your_provider_service");
                break;
            }
            case "CANCEL_CTL_SERVICE" : {

                analytics.trackAction(getPageName(), "billing:billing_prepaid_support_articles|link|4_how_to_cancel_provider_service");
                break;
            }
            default:{
                // Do nothing
            }
        }
        if (webBrowserHost != null) {
            webBrowserHost.shareContent(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(supportArticle.getmLink())),
                    getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Shows the marketing block. Its primary label depends on the same isBlueMarbleAccount flag
     * that onVacationGetStartedClick checks again on tap. Listeners are reattached on every call,
     * replacing earlier ones.
     */
    private void showVacationService() {

        binding.marketingContent.getRoot().setVisibility(View.VISIBLE);
        if (mainViewModel.isBlueMarbleAccount()) {
            binding.marketingContent.primaryButton.setText(getResources().getString(R.string.get_started));
        }
        else {
            binding.marketingContent.primaryButton.setText(getResources().getString(R.string.chat_with_us_to_get_started));
        }

        binding.marketingContent.primaryButton.setOnClickListener(this::onVacationGetStartedClick);
        binding.marketingContent.secondaryButton.setOnClickListener(this::onVacationLearnMoreClick);
    }

    private void onVacationGetStartedClick(View view){
        if (mainViewModel.isBlueMarbleAccount()) {
            analytics.trackAction(getPageName(), "billing:vacation_service|button|get_started");
            // The position is set before the token request because openVacationPage, run when an
            // Empty outcome arrives, reads it to pick the suspend link.
            billViewModel.setPosition(4);
            mainViewModel.fetchEcShopToken();
        }
        else {
            analytics.trackAction(getPageName(), "billing:vacation_service|button|chat_with_us_to_get_started");
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.provider.example/home/help/chat.html"));
            if (webBrowserHost != null) {
                webBrowserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
        }
    }

    /**
     * Always opens the vacation-hold help page through the host, whatever the account type.
     */
    private void onVacationLearnMoreClick(View view){
        analytics.trackAction(getPageName(), "billing:vacation_service|link|learn_more");
        Intent intent = new Intent(
              Intent.ACTION_VIEW,
              Uri.parse(
                    "https://www.provider.example/home/help/account/put-your-services-on-hold-while-youre-away.html"));
        if (webBrowserHost != null) {
            webBrowserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    public void updateRecentBill() {
        // The card needs both the recent date and the recent amount to be non-null and non-empty.
        // For example, a date with an empty amount hides the card.
        if (mainViewModel.getAccountBilling().getRecentDate() != null &&
              !mainViewModel.getAccountBilling().getRecentDate().isEmpty() &&
              mainViewModel.getAccountBilling().getRecentAmount() != null &&
              !mainViewModel.getAccountBilling().getRecentAmount().isEmpty()) {
            binding.cardTwo.setVisibility(View.VISIBLE);
            binding.textOne.setText(mainViewModel.getAccountBilling().getRecentDate());
            binding.labelFive.setText(mainViewModel.getAccountBilling().getRecentAmount());
        }
        else {
            binding.cardTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Summary, recent bill and alerts are drawn for every state first. Then the profile and status
     * branch shows or hides sections. hideEmptyCards runs last because it depends on the final
     * visibility.
     */
    public void refreshBillingState() {
        analytics.trackPage(getPageName());
        setupAlerts();
        updateBillSummary();
        updateRecentBill();

        switch (billViewModel.getProfileType()) {
            case PRE_PAID:
                if(billViewModel.getAccountStatus() == AccountStatus.SUSPENDED)
                {
                    showSuspendedPrepaidState();
                }
                else if(billViewModel.getAccountStatus() == AccountStatus.INACTIVE)
                {
                    showInactivePrepaidState();
                }
                else {

                    analytics.trackPage("billing:billing_prepaid");
                    binding.clSupportList.setVisibility(View.VISIBLE);
                    binding.clSupportCard.setVisibility(View.VISIBLE);
                    binding.llParent.setVisibility(View.VISIBLE);
                    updateAutoPayState();
                    showExpiringPaymentNotice();
                    updatePaymentMethodSection();
                    // The vacation block is shown only for VACATION_SUSPEND_ELIGIBLE. Otherwise
                    // the marketing block keeps whatever visibility it already had.
                    if (billViewModel.getAccountStatus() == AccountStatus.VACATION_SUSPEND_ELIGIBLE) {
                        showVacationService();
                    }
                    setupPrepaidSupportArticles();
                }
                break;
            case POST_PAID:

                // INACTIVE and non-INACTIVE are complementary tests. Exactly one of the two blocks
                // runs for each postpaid refresh.
                if(billViewModel.getAccountStatus() == AccountStatus.INACTIVE)
                {
                    showClosedPostpaidState();
                }

                if(billViewModel.getAccountStatus() != AccountStatus.INACTIVE)
                {
                    updateAutoPayState();
                    updatePaymentMethodSection();
                    setupQuickLinksMenu();
                    setupPostpaidSupportArticles();
                    if (billViewModel.getAccountStatus() == AccountStatus.VACATION_SUSPEND_ELIGIBLE) {
                                showVacationService();
                    }
                }
                break;
            default:
                break;
        }

        hideEmptyCards();
    }

    @Override
    public void onItemSelected(@NonNull BannerItem alert) {
        // Only a CLOSED alert acts on selection, opening the provider site through
        // AppUtils.startActivitySafely. All other styles do nothing.
        switch (alert.getStyle()) {
            case CLOSED:
                analytics.trackAction(getPageName(), getPageName() + ":inactive_account_notice|button|order_new_service");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/"));
                AppUtils.startActivitySafely(getActivity(), intent);
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void onItemUpdated(@NonNull BannerItem alert, int position) {
        switch (alert.getStyle()) {
            case SUSPENDED:
                // The suspended branch decides postpaid versus prepaid from the main view model's
                // profile type, not this fragment's.
                if (mainViewModel.getProfileType() == ProfileType.POST_PAID) { // postpaid
                    analytics.trackAction("suspended_postpaid_account_notice",
                          "suspended_postpaid_account_notice|link|make_a_payment_to_restore_your_service");
                    nonConfigLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                          "billing", getString(R.string.payment_type_make_payment)));
                } else {
                    if(mainViewModel.isPrepaidGracePeriod()) {
                        analytics.trackAction(getPageName(), "billing:alert_notice|prepaid_grace_period|link|make_a_payment");
                    }
                    else {
                        analytics.trackAction("suspended_prepaid_account_notice",
                              "suspended_prepaid_account_notice|link|restore_your_service");
                    }
                    nonConfigLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                          "billing", getString(R.string.payment_type_make_payment)));
                }
                break;
            case VACATION_SUSPEND:
                // Sets position 3 before requesting the token, so openVacationPage picks the
                // restore link. Otherwise it opens the chat page through the host when one is
                // present.
                if (mainViewModel.isBlueMarbleVacation()) {
                    analytics.trackAction(getPageName(), "billing:alert_notice_suspended_vacation_blue_marble|link|restore_your_service");
                    billViewModel.setPosition(3);
                    mainViewModel.fetchEcShopToken();
                }
                else {
                    analytics.trackAction(getPageName(), "billing:alert_notice_suspended_vacation|link|chat_with_us_to_restore_your_service");
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.provider.example/home/help/chat.html"));
                    if (webBrowserHost != null){
                        webBrowserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
                break;
            case PREPAID_CARD_EXPIRING_SOON:
                analytics.trackAction(getPageName(), "billing:expiring_payment_method_account_notice|button|update_payment_method");
                // Unlike the other launches, the source argument here is getPageName(), which
                // returns the same "billing" text.
                nonConfigLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                      getPageName(), getString(R.string.payment_type_manage_payment_method)));
                break;
            default:
                // Do nothing
                break;
        }
    }

    /**
     * Records a page view only for prepaid profiles with payment-method text. TextUtils.isEmpty
     * treats both null and "" as empty.
     */
    private void showExpiringPaymentNotice() {
        if (billViewModel.getProfileType() != null &&
              billViewModel.getProfileType() == ProfileType.PRE_PAID &&
              !TextUtils.isEmpty(billViewModel.getPaymentMethodText())) {
            analytics.trackPage("billing:expiring_payment_method_account_notice");
        }
    }
}
