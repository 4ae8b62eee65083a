/*
 * Drives the home overview screen by building one RecyclerView from a ConcatAdapter of section
 * adapters, whose set and order depend on account status and customer type, and keeping those
 * sections current from view-model LiveData and dialog results. Each section's click listener logs
 * an analytics action and then does one of four things: opens a web page through the host
 * activity, navigates with the NavController, launches a payment activity whose result refreshes
 * the sections, or opens a dialog. Every dialog is launched with REQUEST_KEY and an identifier, so
 * its answer returns to handleFragmentResult for routing. A biometric enrollment flow runs
 * alongside, and a refreshing flag in OverViewViewModel holds maybeNavigateHome back while a
 * biometric dialog or authentication is open. onCreate must obtain the view models before
 * onViewCreated builds the adapters, because setupRecyclerView attaches those adapters and reads
 * both view models.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import app.databinding.FragmentFooterOverviewExtBinding;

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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;

import app.adapter.BillingAdapter;
import app.adapter.ContactMitigationItemAdapter;
import app.adapter.HeaderAdapter;
import app.adapter.InternetSpeedAdapter;
import app.adapter.InternetSupportClickAdapter;
import app.adapter.QuickLinksAdapter;
import app.adapter.QuickLinksMenuAdapter;
import app.adapter.ReturnEquipmentAdapter;
import app.adapter.TipsAdapter;
import app.adapter.VacationServiceAdapter;
import app.alerts.NavActions;
import app.banner.BannerItem;
import common.Resource;
import app.dialog.ConfirmationDialogFragment;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.helpers.BrowserLauncher;
import app.helpers.NavigationHelper;
import app.base.ScreenController;
import app.prefs.PrefsStore;
import app.ui.Outcome;
import app.ui.adapters.WiFiNetworksAdapter;
import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.PairHolder;
import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinks;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;
import com.galnodex.ctl_droid_wrap.model.uiModel.VacationService;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Billing;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.ContactMitigationItem;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Header;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.InternetSupport;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.ReturnEquipment;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.HomeAlertFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.fragments.PayBillBase;
import com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.OverViewViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworkDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;
import com.galnodex.ctl_droid_wrap.utils.biometrics.BiometricPromptDialog;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManagerImpl;

/**
 * As an AlertListener it receives banner button presses in onPrimaryAction and onSecondaryAction,
 * and both mark the banner dismissed before acting on it.
 */
public class OverViewFragmentExt extends HiltOverViewFragmentBase<OverViewViewModel>
    implements HomeAlertFragment.AlertListener {
  public static final String TAG = OverViewFragmentExt.class.getSimpleName();
  /**
   * Every dialog here is launched with this key, and observeAlertFlow listens on it, so all dialog
   * answers reach handleFragmentResult. It equals the class's simple name.
   */
  static final String REQUEST_KEY = TAG;
  private FragmentFooterOverviewExtBinding binding;
  private NavController navController;
  private MainViewModel mainViewModel;
  private OverViewViewModel overViewViewModel;
  private BillAndPaymentCommonViewModel billAndPaymentViewModel;
  private QuickLinksAdapter quickLinksAdapter;
  private InternetSpeedAdapter internetSupportAdapter;
  private InternetSupportClickAdapter supportAdapter;
  private TipsAdapter tipsAdapter;
  private ReturnEquipmentAdapter returnEquipmentAdapter;
  private VacationServiceAdapter vacationAdapter;
  private WiFiNetworksAdapter wifiNetworksAdapter;
  private HeaderAdapter headerAdapter;
  private BillingAdapter billingAdapter;
  private ConcatAdapter concatAdapter;
  /**
   * Set by the cast in onAttach and left null when the host activity does not implement
   * ScreenController, which is why most uses check it first.
   */
  private ScreenController browserHost;
  /**
   * Left null when the cast in onAttach fails, and also when the ScreenController cast before it
   * already failed, because the exception skips the remaining assignment.
   */
  private HomeNavigationListener homeHost;
  AnalyticsTracker analytics;
  /**
   * Taken from OverViewViewModel.getListener in onCreate and handed to the biometric manager, so
   * the fragment and the manager read and write the same enrollment state.
   */
  ClBiometricManager.StatusCallback biometricPrefs;

  /**
   * The value -2 means onViewCreated has not yet copied the account state from MainViewModel, and
   * maybeNavigateHome does nothing while it holds this value.
   */
  private int lastAccountState = -2;

  /**
   * Registered as a field initializer so registration happens while the fragment is constructed,
   * as the Activity Result API requires before the fragment is created. Every payment launch in
   * this class returns here.
   */
  ActivityResultLauncher<Intent> paymentLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) return;

                // Only an OK result whose data carries a post-paid or pre-paid type extra is
                // handled. The extras' keys are themselves string resources, so they must match
                // what the payment activity writes.
                if (data.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid)) != null
                    || data.getStringExtra(getString(R.string.nav_arg_payment_type_pre_paid))
                        != null) {
                  String result1 = data.getStringExtra(getString(R.string.nav_arg_payment_result));
                  // A session-expiry result asks the host to retry. Any other result re-reads the
                  // header, quick links, billing and host state so they show the state after
                  // payment.
                  if (result1 != null
                      && result1.equals(getString(R.string.payment_result_session_expiry))) {
                    browserHost.retry();
                  } else {
                    updateHeader();
                    updateQuickLinks();
                    updateBilling();
                    refreshHostState();
                  }
                }
              }
            }
          });

  /**
   * Created in onCreate and added as a lifecycle observer. Its auth-result LiveData feeds
   * handleBiometricResult once the view exists.
   */
  private ClBiometricManager biometricManager;
  /**
   * Reset to false in onViewCreated. While it is false, every onBiometricResume also calls
   * maybeNavigateHome.
   */
  private boolean initialLoadDone;
  private final HeaderAdapter.HeaderListener headerListener =
      new HeaderAdapter.HeaderListener() {
        @Override
        public void onGlobalMessageAction(String globalMessageUrl, String messageBoardType) {
          // The action label includes the view model's global-message action label, so it changes
          // with the message shown.
          analytics.trackAction(
              getScreenName(),
              getScreenName() + ":psa_message|link|" + overViewViewModel.getGlobalMessageActionLabel());
          // Opens the message URL outside the app through the host's shareContent, passing the
          // browser-missing text. Without a host the click is only logged.
          if (browserHost != null) {
            browserHost.shareContent(
                new Intent("android.intent.action.VIEW", Uri.parse(globalMessageUrl)),
                getString(R.string.your_device_needs_web_browser));
          }
        }

        @Override
        public void onAlertPageSelected(int position) {
          // The page index is kept in the fragment-scoped view model and passed to the
          // HeaderAdapter constructor in onViewCreated, so a recreated view reopens on the same
          // alert page.
          overViewViewModel.setRefreshCount(position);
        }
      };

  /**
   * Dispatches on the menu entry's string resource id. Each case logs an action and then opens a
   * dialog, navigates, launches payment or opens a page. A null entry, a null customMenuEnum or an
   * id with no case does nothing.
   */
  private final QuickLinksMenuAdapter.QuickLinksMenuListener quickLinksListener =
      new QuickLinksMenuAdapter.QuickLinksMenuListener() {
        @Override
        public void onMenuItemClick(QuickLinksMenu quickLinksMenu) {
          Bundle bundle = new Bundle();
          if (quickLinksMenu == null) return;
          if (quickLinksMenu.customMenuEnum == null) return;

          switch (quickLinksMenu.customMenuEnum.getMName()) {
            case R.string.menu_give_nickname:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format("{0}:quick_links_menu|button|give_account_a_nickname",
                      "home"));
              // The answer returns under REQUEST_KEY with identifier 110. handleFragmentResult has
              // no case for 110, so only the event post at its end runs.
              DialogLauncher.showUpdateNickNameDialog(
                  getParentFragmentManager(),
                  DialogType.NICK_NAME,
                  mainViewModel.getAccountNickname(),
                  REQUEST_KEY,
                  110);
              break;

            case R.string.menu_update_email_address:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|update_email_address", getScreenName()));
              // Prefilled with the current contact email and sent with identifier 107, which, like
              // 110, reaches only the final event post in handleFragmentResult.
              DialogLauncher.showUpdateEmailDialog(
                  getParentFragmentManager(),
                  DialogType.SERVICE_INFO_EMAIL,
                  mainViewModel.getContactEmail(),
                  REQUEST_KEY,
                  107,
                  false);
              break;

            case R.string.menu_view_payment_history:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|view_payment_history", getScreenName()));
              // True opens the bill-and-payment dialog on payment history. The history links below
              // pass true as well, and the view-all-bills links pass false.
              bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
              navController.navigate(R.id.BillAndPaymentDialog, bundle);
              break;

            case R.string.menu_setup_autopay:
              analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format(
                              "{0}:quick_links_menu|button|set_up_autopay", getScreenName()));

              // The result of the autopay setup activity comes back to paymentLauncher's callback,
              // which refreshes the header, quick links and billing.
              paymentLauncher.launch(
                      NonConfigActivity.createPostPaidPaymentIntent(
                              requireActivity(),
                              getScreenName(),
                              getString(R.string.payment_type_auto_pay)));
              break;

            case R.string.menu_change_notif_pref:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|change_notification_preferences",
                      getScreenName()));
              navController.navigate(R.id.NotificationPreference);
              break;

            case R.string.menu_chat_with_agent:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format("{0}:quick_links_menu|button|chat_with_agent", getScreenName()));
              BrowserLauncher.openUrl(getActivity(), "https://www.isp.example/home/help/chat.html");
              break;

            case R.string.menu_change_to_paperless:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|change_to_paperless_billing", getScreenName()));

              // Identifier 109 makes handleFragmentResult rebuild the quick links when the
              // paperless dialog answers.
              DialogLauncher.showPaperDialog(getParentFragmentManager(), REQUEST_KEY, 109);
              break;

            case R.string.menu_test_your_service:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|test_your_service", getScreenName()));
              // Only requests a token here. Nothing opens until the view model reports back
              // through its UI state.
              overViewViewModel.loadTestMyServiceToken();
              break;
            case R.string.menu_improve_your_speed:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|improve_your_speed", getScreenName()));
              if (browserHost != null) {
                browserHost.shareContent(
                    new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.isp.example/home/help/internet/internet-connection.html")),
                    getString(R.string.your_device_needs_web_browser));
              }
              break;
            case R.string.menu_check_email:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format("{0}:quick_links_menu|button|check_email", getScreenName()));
              if (browserHost != null) {
                browserHost.shareContent(
                    new Intent("android.intent.action.VIEW", Uri.parse("https://mail.isp.example/")),
                    getString(R.string.your_device_needs_web_browser));
              }
              break;
            case R.string.menu_check_appointment:
              analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                      "{0}:quick_links_menu|button|check_appointment", getScreenName()));
              // Opens the phone-support page, whose query depends on the account number and
              // billing type (see openPhoneSupport).
              openPhoneSupport();
              break;
          }
        }
      };

  /**
   * Both buttons branch on profile type and then on account status: suspended, inactive, or
   * otherwise active. The post-paid branches read MainViewModel's bill data, so a missing BillData
   * stops those paths early.
   */
  private final BillingAdapter.BillingListener billingListener =
      new BillingAdapter.BillingListener() {
        @Override
        public void onPayClick(Billing billing) {
          Bundle bundle;
          // Post-paid: suspended shows payment history; inactive opens the latest bill PDF when an
          // amount is owed and autopay is off, otherwise the bill list; active opens autopay
          // management on autopay, otherwise the latest bill PDF. Pre-paid: suspended shows
          // history, inactive the statement list, and active the payment-method flow.
          switch (mainViewModel.getProfileType()) {
            case POST_PAID:
              BillData postPaidData = mainViewModel.getBillData();
              if (postPaidData == null) return;
              if (mainViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:billing|link|view_history", getScreenName()));
                bundle = new Bundle();
                bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                navController.navigate(R.id.BillAndPaymentDialog, bundle);
              } else if (mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                // The amount is a string parsed as a double, so "12.50" counts as owed while
                // "0.00" falls to the bill list. A string parseDouble cannot read makes it throw
                // NumberFormatException.
                if ((Double.parseDouble(mainViewModel.getAccountBilling().getAmount()) > 0)
                    && !postPaidData.isAutoPay()) {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing|link|view_current_bill", getScreenName()));
                  if (postPaidData.getRecentBill() == null) {
                    return;
                  }
                  // The bill is stored on the activity-scoped view model before navigating to the
                  // PDF screen, not passed in a bundle, and cancelInProgress is set true alongside
                  // it.
                  billAndPaymentViewModel.setSelectedBill(postPaidData.getRecentBill());
                  billAndPaymentViewModel.setCancelInProgress(true);
                  navController.navigate(R.id.PDFFragment);
                } else {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing|link|view_all_bills", getScreenName()));
                  bundle = new Bundle();
                  bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", false);
                  navController.navigate(R.id.BillAndPaymentDialog, bundle);
                }

              } else {
                // Active account: being on autopay decides between managing autopay and viewing
                // the latest bill.
                if (postPaidData.isAutoPay()) {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing_on_autopay|link|manage_autopay", getScreenName()));

                  paymentLauncher.launch(
                      NonConfigActivity.createPostPaidPaymentIntent(
                              requireActivity(),
                              getScreenName(),
                              getString(R.string.payment_type_manage_auto_pay)));
                } else {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing_not_autopay|link|view_current_bill", getScreenName()));

                  if (postPaidData.getRecentBill() == null) {
                    return;
                  }
                  // Same handoff as the inactive branch: the recent bill goes onto the shared view
                  // model before navigating, and a missing recent bill stops the click.
                  billAndPaymentViewModel.setSelectedBill(postPaidData.getRecentBill());
                  billAndPaymentViewModel.setCancelInProgress(true);
                  navController.navigate(R.id.PDFFragment);
                }
              }
              break;
            case PRE_PAID:
              if (mainViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:billing|link|view_history", getScreenName()));
                bundle = new Bundle();
                bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                navController.navigate(R.id.BillAndPaymentDialog, bundle);

              } else if (mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:billing|link|view_all_statements", getScreenName()));
                bundle = new Bundle();
                bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", false);
                navController.navigate(R.id.BillAndPaymentDialog, bundle);
              } else {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:billing|link|manage_payment_method", getScreenName()));

                // An active pre-paid account goes to the payment-method flow, not to a bill,
                // because no BillData is read on the pre-paid side of this button.
                paymentLauncher.launch(
                        NonConfigActivity.createPrePaidPaymentIntent(
                                requireActivity(),
                                getScreenName(),
                                getString(R.string.payment_type_manage_payment_method)));
              }
          }
        }

        @Override
        public void onHistoryClick(Billing billing) {
          Bundle bundle;
          switch (mainViewModel.getProfileType()) {
            case POST_PAID:
              // A suspended account may go on without bill data, because that branch only launches
              // a payment. Every other status reads BillData below and returns when it is absent.
              if (mainViewModel.getAccountStatus() != AccountStatus.SUSPENDED
                  && mainViewModel.getBillData() == null) return;
              if (mainViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format(
                        "{0}:billing|suspend_post_paid|button|make_payment", getScreenName()));

                // Passes the literal "billing" as the payment source, where most launches pass
                // getScreenName().
                paymentLauncher.launch(
                        NonConfigActivity.createPostPaidPaymentIntent(
                                requireActivity(),
                                "billing",
                                getString(R.string.payment_type_make_payment)));
              } else if (mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                // Same owed-and-not-on-autopay test as in onPayClick, but here it leads to making
                // a payment rather than opening the bill PDF.
                if ((Double.parseDouble(mainViewModel.getAccountBilling().getAmount()) > 0)
                    && !mainViewModel.getBillData().isAutoPay()) {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing|button|make_payment", getScreenName()));

                  paymentLauncher.launch(
                          NonConfigActivity.createPostPaidPaymentIntent(
                                  requireActivity(),
                                  getScreenName(),
                                  getString(R.string.payment_type_make_payment)));

                }  else {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing|button|view_payment_history", getScreenName()));
                  bundle = new Bundle();
                  bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                  navController.navigate(R.id.BillAndPaymentDialog, bundle);
                }
              } else {
                // Active
                if (mainViewModel.getBillData().isAutoPay()) {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing_on_autopay|button|view_current_bill", getScreenName()));

                  billAndPaymentViewModel.setSelectedBill(mainViewModel.getBillData().getRecentBill());
                  billAndPaymentViewModel.setCancelInProgress(true);
                  navController.navigate(R.id.PDFFragment);

                } else {
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing_not_autopay|button|make_payment", getScreenName()));
                  paymentLauncher.launch(
                          NonConfigActivity.createPostPaidPaymentIntent(
                                  requireActivity(),
                                  getScreenName(),
                                  getString(R.string.payment_type_make_payment)));
                }
              }

              break;
            case PRE_PAID:
              if (mainViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                // The grace period changes only the analytics label. Both cases launch the same
                // pre-paid payment.
                if(mainViewModel.isInGracePeriod())
                  analytics.trackAction(
                          getScreenName(),
                          MessageFormat.format("{0}:billing_section|button|make_payment", getScreenName()));
                else
                  analytics.trackAction(
                      getScreenName(),
                      MessageFormat.format("{0}:billing|button|make_payment_to_restore_service", getScreenName()));
                paymentLauncher.launch(
                        NonConfigActivity.createPrePaidPaymentIntent(
                                requireActivity(),
                                "billing",
                                getString(R.string.payment_type_make_payment)));
              } else if (mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:billing|button|view_payment_history", getScreenName()));

                bundle = new Bundle();
                bundle.putBoolean("BUNDLE_SHOW_PAYMENT_HISTORY", true);
                navController.navigate(R.id.BillAndPaymentDialog, bundle);
              } else {
                analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:billing_prepaid|button|view_statement", getScreenName()));

                // An active pre-paid account opens the pre-paid statement screen, and unlike the
                // post-paid PDF path it leaves cancelInProgress unset.
                billAndPaymentViewModel.setSelectedBill(mainViewModel.getBillData().getRecentBill());
                navController.navigate(R.id.BillingDetailPrePaidFragment);
              }

              break;
          }
        }
      };

  private final InternetSpeedAdapter.InternetSpeedListener internetSupportListener =
      new InternetSpeedAdapter.InternetSpeedListener() {
        @Override
        public void onItemClick(InternetSupport internet) {
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format(
                  "{0}:hsi_current_plan|button|my_services_internet", getScreenName()));
          // Switches the host's footer tab instead of navigating. Without a HomeNavigationListener
          // host the click is only logged.
          if (homeHost != null) homeHost.showPage(R.id.footer_my_services);
        }
      };

  private final InternetSupportClickAdapter.InternetSupportClickListener supportListener =
      new InternetSupportClickAdapter.InternetSupportClickListener() {
        @Override
        public void onItemClick(InternetSupport phoneServiceClick) {
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format("{0}:support|button|go_to_support_center", getScreenName()));
          // Like the speed card, it hands off to a footer tab, here the support tab.
          if (homeHost != null) homeHost.showPage(R.id.footer_support);
        }
      };

  private final VacationServiceAdapter.VacationServiceListener vacationListener =
      new VacationServiceAdapter.VacationServiceListener() {
        @Override
        public void onDismiss(VacationService data) {
          // The dismiss callback opens the vacation-hold help page rather than hiding the card.
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format("{0}:vacation_service|link|learn_more", getScreenName()));
          Intent intent =
              new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("https://www.isp.example/home/help/account/put-your-services-on-hold-while-youre-away.html"));
          if (browserHost != null) {
            browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
          }
        }

        @Override
        public void onAction(VacationService data) {
          // Order count 4 is what launchVacationFlow later reads to build the suspend link when an
          // Empty outcome carrying the token pair arrives. An account that cannot enable vacation
          // service is sent to chat instead.
          if (overViewViewModel.getVacationServiceData().canVacationServiceEnable) {
            analytics.trackAction(
                getScreenName(),
                MessageFormat.format("{0}:vacation_service|button|get_started", getScreenName()));
            overViewViewModel.setOrderCount(4);
            mainViewModel.fetchEcShopToken();
          } else {
            analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:vacation_service|button|chat_with_us_to_get_started", getScreenName()));
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/chat.html"));
            if (browserHost != null) {
              browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
          }
        }
      };

  private final ContactMitigationItemAdapter.ContactMitigationListener contactMitigationListener =
      new ContactMitigationItemAdapter.ContactMitigationListener() {
        @Override
        public void onItemClick(ContactMitigationItem phoneServiceClick) {
          // Both the analytics label and the target URL come from the item, so each tip card
          // supplies its own destination.
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format(
                  "{0}:{1}", getScreenName(), phoneServiceClick.getAnalytics()));
          if (browserHost != null) {
            browserHost.shareContent(
                new Intent("android.intent.action.VIEW", Uri.parse(phoneServiceClick.getUrl())),
                getString(R.string.your_device_needs_web_browser));
          }
        }
      };

  private final ReturnEquipmentAdapter.ReturnEquipmentListener returnEquipmentListener =
      new ReturnEquipmentAdapter.ReturnEquipmentListener() {
        @Override
        public void onEquipmentSelected(ReturnEquipment returnEquipment) {
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format(
                  "{0}:equipment|button|get_a_free_return_shipping_label", getScreenName()));
          // The return-label button always opens the same help page, whatever ReturnEquipment item
          // was selected.
          Intent intent =
              new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("https://www.isp.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"));
          if (browserHost != null) {
            browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
          }
        }
      };

  /**
   * Used as the prefix of the analytics labels here and as the page name logged in onViewCreated.
   */
  public String getScreenName() {
    return "home";
  }

  /**
   * Called from onResume. When the stored state says the prompt was dismissed, authentication
   * starts directly if the device can authenticate, and otherwise the enrollment dialog is shown.
   * The enabled flag is then cleared on every resume, so the true that case 5 of
   * handleBiometricAction sets before opening security settings lasts only until the user returns.
   */
  void onBiometricResume() {
    if (biometricPrefs.isDismissed()) {
      if (biometricManager.canAuthenticate()) startBiometricSetup();
      else showBiometricPrompt();
    }

    biometricPrefs.setEnabled(false);
    if (!initialLoadDone) {
      maybeNavigateHome();
    }
  }

  /**
   * Routes each dialog answer by the identifier it was launched with. 100 to 103 (outage, order,
   * conversion and shipment alerts) forward the unique identifier as a text event. 104 and 106
   * (email and alternate-number updates) also refresh the header. 118 refreshes host state and the
   * Wi-Fi list, 109 rebuilds quick links, 117 answers the modem offer, 125 switches to My
   * Services, and 105 feeds the biometric flow.
   */
  private void handleFragmentResult(String requestKey, Bundle bundle) {
    int dialogId = bundle.getInt("identifier-key");
    String uniqueIdentifier = bundle.getString("unique-identifier");
    // Defaults to 0 when the dialog put no action type in the bundle.
    int actionType = bundle.getInt("action-type", 0);

    HomeEvent.TextEvent event = new HomeEvent.TextEvent();

    switch (dialogId) {
      case 100:
      case 101:
      case 102:
      case 103:
        event.setText(uniqueIdentifier);
        mainViewModel.postHomeEvent(event);
        break;

      case 104:
      case 106:
        event.setText(uniqueIdentifier);
        updateHeader();
        mainViewModel.postHomeEvent(event);
        break;

      case 118:
        refreshHostState();
        updateWifiNetworks();
        break;
      case 109:
        updateQuickLinks();
        break;

      case 117:
        // Action type 1001 accepts modem offer type 1, the same type NBA_MODEM_ELIGIBLE declines
        // in onPrimaryAction. Any other value opens chat instead.
        if (actionType == 1001) {
          analytics.trackAction(
              "home:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address",
              "home:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address|button|yes_send_modem_here");
          mainViewModel.sendOfferResponse(1, "Accepted", 1);
        } else {
          analytics.trackAction(
              "home:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address",
              "home:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address|link|chat_with_us_to_use_different_address");
          if (browserHost != null) {
            browserHost.shareContent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/chat.html")),
                getString(R.string.your_device_needs_web_browser));
          }
        }
        break;
      case 125:
        PrefsStore.getInstance().put("scroll-to-connected-device", Boolean.TRUE);
        homeHost.showPage(R.id.footer_my_services);
        break;
      case 105: {
        int status = bundle.getInt("action-type");
        // A positive answer is logged and remapped to status 7, which handleBiometricAction treats
        // like 3. Other statuses pass through unchanged.
        if (status == ConfirmationDialogFragment.ACTION_POSITIVE) {
          analytics.trackAction(
              "post-auth|modal|enable_app_biometrics|no_thanks_turn_on_under_my_settings_later",
              "post-auth|modal|enable_app_biometrics|no_thanks_turn_on_under_my_settings_later|link|ok");

          status = 7;
        }
        handleBiometricAction(status);
        break;
      }
    }

    // Identifiers 105 and 108 post nothing here. Every other identifier, whether handled above or
    // not, posts the event, whose text is set only for 100 to 104 and 106.
    if (dialogId != 105 && dialogId != 108) mainViewModel.postHomeEvent(event);
  }

  /**
   * Builds the list once per view. The header always comes first. Suspended accounts then get
   * billing and support; inactive accounts get billing, return equipment and support; other
   * statuses get quick links, billing and support, followed by whatever updateSections adds.
   */
  private void setupRecyclerView() {
    // With isolated view types each child adapter keeps its own view-type space, so two adapters
    // using the same type number never share ViewHolders.
    ConcatAdapter.Config config =
        new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
    concatAdapter = new ConcatAdapter(config);

    // add header
    headerAdapter.setStripe(concatAdapter.getAdapters().size());
    concatAdapter.addAdapter(headerAdapter);
    switch (overViewViewModel.getAccountStatus()) {
      case SUSPENDED:
        analytics.trackPage("home:" + "suspended_prepaid_account");
        // update active billing
        billingAdapter.setStripe(concatAdapter.getAdapters().size());
        concatAdapter.addAdapter(billingAdapter);

        // add Support
        supportAdapter.setStripe(concatAdapter.getAdapters().size());
        concatAdapter.addAdapter(supportAdapter);

        break;

      case INACTIVE:
        analytics.trackPage("home:" + "inactive_prepaid_account");

        // update active billing
        billingAdapter.setStripe(concatAdapter.getAdapters().size());
        concatAdapter.addAdapter(billingAdapter);

        // add return equipment
        returnEquipmentAdapter = new ReturnEquipmentAdapter(returnEquipmentListener);
        returnEquipmentAdapter.setStripe(concatAdapter.getAdapters().size());
        concatAdapter.addAdapter(returnEquipmentAdapter);

        supportAdapter.setStripe(concatAdapter.getAdapters().size());
        concatAdapter.addAdapter(supportAdapter);

        updateReturnEquipment();
        break;
      default:
        // add Quicks links
        quickLinksAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(quickLinksAdapter);

        // update active billing
        billingAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(billingAdapter);

        supportAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(supportAdapter);

        updateQuickLinks();
        // updateSections removes support and re-adds it after the internet, Wi-Fi and tips
        // sections, so support ends up below them.
        updateSections();

    }

    binding.overviewList.setItemAnimator(new DefaultItemAnimator());
    binding.overviewList.setAdapter(concatAdapter);

    // Header and billing are filled for every status, after all adapters are attached to the list.
    updateHeader();
    updateBilling();
    supportAdapter.submitInternetSupport(mainViewModel.getInternetSupport());
  }

  /**
   * Shows the enrollment prompt at most once per MainViewModel lifetime. The shown flag is set
   * whether or not the dialog appeared, and the dialog is considered only when biometrics are not
   * yet marked available and the stored status is -1 or 1.
   */
  private void checkBiometricPrompt() {
    int status = biometricPrefs.getStatus();
    if (!mainViewModel.isBiometricPromptShown() && !biometricPrefs.isAvailable()) {
      if ((status == -1 || status == 1)) {
        showBiometricPrompt();
      }
    }

    mainViewModel.setBiometricPromptShown(true);
  }

  /**
   * Handles OverViewViewModel's UI state. A cause on the payload first makes the host retry on a
   * response failure or refresh on an I/O error. A PayBillArgs payload then sets the host's
   * enabled state and its input or progress, and position 1 or 2 opens a web page; other positions
   * change only that state.
   */
  private void handleHomeEvent(Resource uiState) {
    PayBillBase payBillBase = (PayBillBase) uiState.getData();

    if (payBillBase == null) {
      return;
    }
    // We use this to know why was an error set
    if (payBillBase.cause != null) {
      if (payBillBase.cause instanceof ResponseFailureException) {
        browserHost.retry();
      }

      if (payBillBase.cause instanceof ResponseIoException) {
        browserHost.refresh();
      }
    }

    if (payBillBase instanceof PayBillBase.PayBillArgs) {
      PayBillBase.PayBillArgs payBill = (PayBillBase.PayBillArgs) payBillBase;

      browserHost.setEnabled(payBill.isEnabled);

      if (payBill.isVisible) browserHost.clearInput();
      else browserHost.showProgress();

      switch (payBill.position) {
        case 1:
          browserHost.showProgress();
          if (browserHost != null) {
            // The token and encrypted info are appended unencoded, taken from the payload's
            // subtitle and message fields.
            browserHost.shareContent(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://dssr.isp.example/digicustcare/stsMobileLogIn"
                            + "?token="
                            + payBill.subtitle
                            + "&ssoEncInfo="
                            + payBill.message)),
                getString(R.string.your_device_needs_web_browser));
          }

          break;
        case 2:
          browserHost.showProgress();
          // Position 2 opens the support page built from the session token and billing ZIP (see
          // openSupportUrl).
          openSupportUrl();
          break;
      }
    }
  }

  /**
   * Codes 1 to 3 clear the refreshing flag, and only 1 records the user as authenticated. Any
   * other code leaves the flag as it is. maybeNavigateHome runs for every non-null code.
   */
  private void handleBiometricResult(Resource uiState) {
    Integer statusCode = (Integer) uiState.getData();
    if (statusCode == null) {
      return;
    }

    if (statusCode == 1) {
      overViewViewModel.setRefreshing(false);
      biometricPrefs.setAuthenticated(true);
    }

    if (statusCode == 2) {
      overViewViewModel.setRefreshing(false);
      biometricPrefs.setAuthenticated(false);
    }

    if (statusCode == 3) {
      overViewViewModel.setRefreshing(false);
      biometricPrefs.setAuthenticated(false);
    }

    maybeNavigateHome();
  }

  /**
   * Calls the host's showError(0) at most once while the quick-links flag stays set. It never runs
   * before onViewCreated has assigned lastAccountState, or while a biometric dialog or
   * authentication holds the refreshing flag.
   */
  private void maybeNavigateHome() {
    if (lastAccountState != -2) {
      if (!overViewViewModel.isQuickLinksFlag() && !overViewViewModel.isRefreshing()) {
        overViewViewModel.setQuickLinksFlag(true);
        browserHost.showError(0);
      }
    }
  }

  /**
   * Loaded and Failed outcomes both refresh header and quick links, and they rebuild the sections
   * only for an active account. Empty carries the token pair for launchVacationFlow. Message
   * refreshes only the header.
   */
  private void handleAccountState(@NonNull Resource uiState) {
    Outcome account = (Outcome) uiState.getData();
    if (account instanceof Outcome.Loaded) {
      updateHeader();
      updateQuickLinks();
      if (overViewViewModel.isAccountActive()) updateSections();
    } else if (account instanceof Outcome.Empty) {
      // A value that is not a PairHolder throws ClassCastException here. The Boolean and String
      // type arguments are not checked at runtime.
      launchVacationFlow((PairHolder<Boolean, String>) ((Outcome.Empty) account).value);
    } else if (account instanceof Outcome.Failed) {
      updateHeader();
      updateQuickLinks();
      if (overViewViewModel.isAccountActive()) updateSections();
    } else if (account instanceof Outcome.Message) updateHeader();
  }


  /**
   * Does nothing until MainViewModel reports ready. Removing the earlier section adapters first
   * lets each call add them again in a fixed order below header, quick links and billing without
   * duplicates. For a customer type other than the three listed nothing is re-added, so those
   * sections, support included, stay removed.
   */
  private void updateSections() {
    if (!mainViewModel.isReady()) return;

    // keep a fresh addition order
    if (internetSupportAdapter != null)
      concatAdapter.removeAdapter(internetSupportAdapter);

    if (supportAdapter != null) concatAdapter.removeAdapter(supportAdapter);

    if (tipsAdapter != null) concatAdapter.removeAdapter(tipsAdapter);

    if (wifiNetworksAdapter != null)
      concatAdapter.removeAdapter(wifiNetworksAdapter);

    if (vacationAdapter != null) concatAdapter.removeAdapter(vacationAdapter);

    // With HSI: internet speed (only when hasHsi holds), Wi-Fi (only when data exists), tips,
    // support and vacation. Without HSI: tips, support and vacation. Without product: support and
    // vacation.
    switch (overViewViewModel.getCustomerType()) {
      case "customerWithHSI":
        if (hasHsi()) {
          analytics.trackPage("home:with_hsi");
          internetSupportAdapter = new InternetSpeedAdapter(internetSupportListener);
          // New adapters are built on each call. For example, with header, quick links and billing
          // already attached, the count is 3 and the speed card's stripe is 4.
          internetSupportAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
          concatAdapter.addAdapter(internetSupportAdapter);
        }


        if (overViewViewModel.getWifiNetworksData() != null) {
          // add WiFi networks
          wifiNetworksAdapter = new WiFiNetworksAdapter(wifiListener);
          // Scroll state is restored only once the adapter has items, so a list whose data arrives
          // late is not restored against an empty adapter.
          wifiNetworksAdapter.setStateRestorationPolicy(
              RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
          concatAdapter.addAdapter(wifiNetworksAdapter);
          // Unlike the others, this index is set after adding, so it counts the Wi-Fi adapter
          // itself. With four adapters before it, the count becomes 5 and the index is 6.
          wifiNetworksAdapter.setAlternationIndex(concatAdapter.getAdapters().size() + 1);
          updateWifiNetworks();
        }

        analytics.trackPage("home:tips_popular_topics_hsi");
        tipsAdapter = new TipsAdapter(contactMitigationListener);
        tipsAdapter.setStripeIndex(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(tipsAdapter);

        supportAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(supportAdapter);

        vacationAdapter =
            new VacationServiceAdapter(overViewViewModel.getVacationServiceData(), vacationListener);
        vacationAdapter.setColorIndex(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(vacationAdapter);
        break;

      case "customerWithoutHSI":
        analytics.trackPage("home:with_phone");
        analytics.trackPage("home:tips_popular_topics_phone");
        tipsAdapter = new TipsAdapter(contactMitigationListener);
        tipsAdapter.setStripeIndex(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(tipsAdapter);

        supportAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(supportAdapter);

        vacationAdapter =
            new VacationServiceAdapter(overViewViewModel.getVacationServiceData(), vacationListener);
        vacationAdapter.setColorIndex(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(vacationAdapter);
        analytics.trackPage("home:without_phone");
        break;

      case "customerWithoutProduct":
        analytics.trackPage("home:no_hsi_no_phone-pots");

        supportAdapter.setStripe(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(supportAdapter);

        vacationAdapter =
            new VacationServiceAdapter(overViewViewModel.getVacationServiceData(), vacationListener);
        vacationAdapter.setColorIndex(concatAdapter.getAdapters().size() + 1);
        concatAdapter.addAdapter(vacationAdapter);
        break;
    }

    // Data is pushed only after every adapter is attached, and the speed card is filled only while
    // hasHsi holds.
    if (internetSupportAdapter != null) {
      if (hasHsi()) internetSupportAdapter.submitInternetSupport(mainViewModel.getInternetSupport());
    }

    // add Support
    if (supportAdapter != null)
      supportAdapter.submitInternetSupport(mainViewModel.getInternetSupport());

    if (tipsAdapter != null) tipsAdapter.setModel(overViewViewModel.getContactMitigation());

    // Only a vacation-suspend-eligible account gets an item, a new empty VacationService.
    // Otherwise the vacation adapter receives nothing here.
    if (mainViewModel.getAccountStatus() == AccountStatus.VACATION_SUSPEND_ELIGIBLE) {
      if (vacationAdapter != null) vacationAdapter.submitService(new VacationService());
    }
  }

  /**
   * True only when internet support data exists and its layout-visibility flag is set. A null
   * payload counts as no HSI.
   */
  private boolean hasHsi() {
    InternetSupport data = mainViewModel.getInternetSupport();
    return (data != null && data.internetLayoutVisibility);
  }

  /**
   * Payload events refresh the header unless their code matches the marker, compared without
   * regard to case. Navigate and retry events rebuild the sections.
   */
  private void handleAlertState(HomeEvent uiState) {
    if (uiState instanceof HomeEvent.PayloadEvent) {
      HomeEvent.PayloadEvent event = (HomeEvent.PayloadEvent) uiState;
      if (!event.getPayload().getCode().equalsIgnoreCase("HSI_OUTAGE_DATA_NOT_SAME_AS_LOCAL")) {
        // skip HSI outage data that differs from the local data
        updateHeader();
      }
    }
    if (uiState instanceof HomeEvent.NavigateEvent || uiState instanceof HomeEvent.RetryEvent) {
      updateSections();
    }
  }

  /**
   * Does nothing before onViewCreated creates the billing adapter. Otherwise it logs the billing
   * message key as a page and submits a freshly built Billing from MainViewModel.
   */
  private void updateBilling() {
    if (billingAdapter != null) {
      analytics.trackPage(overViewViewModel.getBillingMessageKey());
      billingAdapter.submitBilling(mainViewModel.buildBilling());
    }
  }

  /**
   * Logs the public-service message page only when the header has the global message enabled and
   * non-empty, and then submits the header. buildHeader is called for each use rather than once.
   */
  private void updateHeader() {
    if (headerAdapter != null) {
      if (overViewViewModel.buildHeader().isGlobalMessageEnabled
          && !overViewViewModel.buildHeader().globalMessage.isEmpty())
        analytics.trackPage(getScreenName() + ":psa_message");
      headerAdapter.submitHeader(overViewViewModel.buildHeader());
    }
  }

  /**
   * The quick-links adapter is created for every status but attached only on the default path, so
   * on suspended or inactive accounts this fills an adapter that is not on screen.
   */
  private void updateQuickLinks() {
    if (quickLinksAdapter != null)
      quickLinksAdapter.submitQuickLinks(overViewViewModel.buildQuickLinks());
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Not attached to the container here, because the fragment manager adds the returned root
    // itself.
    binding = FragmentFooterOverviewExtBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared because the fragment can outlive its view, and the binding holds references to those
    // views.
    binding = null;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    try {
      browserHost = (ScreenController) context;
      homeHost = (HomeNavigationListener) context;
    } catch (Exception x) {
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Found in onCreate so the self-install deep link can navigate before any view exists.
    navController = NavHostFragment.findNavController(this);
    //deep link for self install flow
    String flow = PrefsStore.getInstance().getString("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW");
    // The redirect runs only when the stored preference equals its own key. A null or any other
    // value skips it.
    if (null != flow && flow.equals("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW")) {
      navController.navigate(R.id.AddAccountStep1New);
    }

    // MainViewModel and BillAndPaymentCommonViewModel are activity-scoped and shared with other
    // screens, while OverViewViewModel is scoped to this fragment and survives view recreation but
    // not the fragment.
    mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

    overViewViewModel = new ViewModelProvider(this).get(OverViewViewModel.class);
    billAndPaymentViewModel =
        new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);

    biometricPrefs = overViewViewModel.getListener();
    biometricManager = new ClBiometricManagerImpl(this, biometricPrefs);
    // Added as an observer so the manager receives this fragment's lifecycle events.
    getLifecycle().addObserver(this.biometricManager);
  }

  @Override
  public void onResume() {
    super.onResume();
    onBiometricResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Order matters here. The four always-present adapters are created first because
    // setupRecyclerView attaches them, and lastAccountState is copied before the observers so
    // maybeNavigateHome can act on their first callbacks. The observers use the view lifecycle
    // owner, so they stop at onDestroyView and are registered again for each new view.
    super.onViewCreated(view, savedInstanceState);
    headerAdapter =
        new HeaderAdapter(
            getChildFragmentManager(),
            getLifecycle(),
            Header.DIFF_CALLBACK,
            headerListener,
            overViewViewModel.getRefreshCount());
    quickLinksAdapter = new QuickLinksAdapter(quickLinksListener, QuickLinks.DIFF_CALLBACK);
    billingAdapter = new BillingAdapter(getContext(), Billing.DIFF_CALLBACK, billingListener);
    supportAdapter = new InternetSupportClickAdapter(supportListener);
    initialLoadDone = false;
    analytics.trackPage(getScreenName());
    lastAccountState = mainViewModel.getAccountStateValue();
    setupRecyclerView();
    observeServiceState();
    observeAlertState();
    observeHeader();
    observeAlertFlow();
    observeBiometrics();
    checkBiometricPrompt();

    // Runs last so the host is told it has finished only after the list and observers are in
    // place.
    refreshHostState();
  }

  /**
   * Tells the host it has finished only while MainViewModel reports a pending state and a host is
   * attached.
   */
  private void refreshHostState() {
    if (mainViewModel.isPending() && browserHost != null) {
      browserHost.onFinish();
    }
  }

  /**
   * LiveData hands the latest value to a newly active observer, so each new view at once gets the
   * current account outcome.
   */
  public void observeServiceState() {
    mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), this::handleAccountState);
  }

  /**
   * Home events drive handleAlertState, which refreshes the header or rebuilds the sections.
   */
  public void observeAlertState() {
    mainViewModel.getHomeEvents().observe(getViewLifecycleOwner(), this::handleAlertState);
  }

  private void observeHeader() {
    // Handles OverViewViewModel's UI state, which carries the PayBillBase payload handled in
    // handleHomeEvent.
    overViewViewModel.getUiState().observe(getViewLifecycleOwner(), this::handleHomeEvent);
  }

  /** launch the vacation service flow */
  private void launchVacationFlow(PairHolder<Boolean, String> pair) {
    // Builds the vacation link from the order count set before fetchEcShopToken: 3 targets restore
    // and 4 targets suspend. The single-sign-on form, carrying the encrypted username from the
    // pair, is used only when the pair exists, its Boolean is true and its String is non-null;
    // otherwise the plain redirect link is used.
    boolean isSsoFlow = (pair != null && pair.first && pair.second != null);
    StringBuilder builder;
    String url = "";

    switch (overViewViewModel.getOrderCount()) {
      case 3:
        if (!isSsoFlow) {
          url = "https://eam.isp.example/eam/redirectEntry.do?target=vacationRestore&source=consmobile";
        } else {
          builder = new StringBuilder();
          builder.append("https://shop.isp.example/ecmanage/login?encryptedusername=");
          // The encrypted username is appended as is, without URL encoding.
          builder.append(pair.second);
          builder.append("&flow=vacationRestore");
          builder.append("&source=consmobile");
          url = builder.toString();
        }
        break;

      case 4:
        if (!isSsoFlow) {
          url = "https://eam.isp.example/eam/redirectEntry.do?target=vacationSuspend&source=consmobile";
        } else {
          builder = new StringBuilder();
          builder.append("https://shop.isp.example/ecmanage/login?encryptedusername=");
          builder.append(pair.second);
          builder.append("&flow=vacationSuspend");
          builder.append("&source=consmobile");
          url = builder.toString();
        }
        break;
    }

    if (browserHost != null)
      browserHost.shareContent(
          new Intent("android.intent.action.VIEW", Uri.parse(url)),
          getString(R.string.your_device_needs_web_browser));
  }

  @Override
  public void onSecondaryAction(BannerItem item) {
    // Marks the banner dismissed before acting, even for an ordinal that has no case below.
    if (item == null) return;
    item.setDismissed(true);
    Intent intent;
    // banner types are matched by their ordinal
    switch (item.getStyle().ordinal()) {
      case 10:
        analytics.trackAction(
            getScreenName(),
            MessageFormat.format("{0}:inactive_account_notice|button|order_new_service", getScreenName()));

        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/"));
        if (browserHost != null) {
          browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
        break;

      case 17:
        analytics.trackAction(
                getScreenName(),
                "alert_nba_out_of_service_credit_offer|button|accept_bill_credit");
        // Accepts offer type 2, the same type that NBA_CREDIT_OFFER declines in onPrimaryAction.
        mainViewModel.sendOfferResponse(2, "Accepted", 1);
        break;

      case 2:
        // Loads the session and then shows a one-button dialog with identifier 124, for which
        // handleFragmentResult has no case.
        mainViewModel.loadSession();
        analytics.trackPage("home|modal|recent_outage_reboot_success");
        analytics.trackAction(
            getScreenName(),
            MessageFormat.format(
                    "alert_message|recent_outage_modem_online|button|restart_modem_now",
                    getScreenName()));

        DialogLauncher.showMaterialOneActionDialog(
            getParentFragmentManager(),
            REQUEST_KEY,
            124,
            getString(R.string.str_restart_modem_modal_title),
            getString(R.string.str_restart_modem_modal_message),
            getString(R.string.ok));
        break;

      case 16:
        analytics.trackAction(
                getScreenName(),
            MessageFormat.format(
                "{0}:alert_nba_modem_replacement_offer|button|replace_my_modem", getScreenName()));
        analytics.trackPage(
                "home:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address");
        // The dialog body is the offer's name and service address on two lines. Its answer returns
        // as identifier 117 and is accepted or sent to chat in handleFragmentResult.
        NbmModemOfferInfo info = overViewViewModel.getModemOfferInfo();
        DialogLauncher.showMaterialTwoActionsDialog(
            getParentFragmentManager(),
            REQUEST_KEY,
            117,
            getString(R.string.str_nba_modal_title),
            info.getName() + "\n" + info.getServiceAddress(),
            getResources().getString(R.string.str_send_modem_here),
            getResources().getString(R.string.str_chat_to_use_diff_address));
    }
  }

  @Override
  public void onPrimaryAction(BannerItem item) {
    if (item == null) return;
    item.setDismissed(true);
    Intent intent;

    // Switches on the banner's style enum directly. A style with no case is only marked dismissed.
    switch (item.getStyle()) {
      case EMAIL_UPDATE:
        analytics.trackAction(
                getScreenName(),
                MessageFormat.format(
                        "{0}:alert_message|missing_email_address|link|add_email_address",
                        getScreenName()));

        // Opened with an empty prefill and identifier 104, so when it answers,
        // handleFragmentResult refreshes the header and posts the returned identifier.
        DialogLauncher.showUpdateEmailDialog(
            getParentFragmentManager(),
            DialogType.SERVICE_INFO_EMAIL,
            "",
            REQUEST_KEY,
            104,
            true);
        break;

      case ALTERNATE_TN_UPDATE:
        analytics.trackAction(
                getScreenName(),
                MessageFormat.format(
                        "{0}:alert_message|alternate_phone_number|link|add_phone_number",
                        getScreenName()));

        // Identifier 106 gives the same header refresh and event post as 104 when the dialog
        // answers.
        DialogLauncher.showUpdateAlternateTnDialog(
            getParentFragmentManager(), REQUEST_KEY, 106, true);
        break;

      case OUTAGE:
        // An active outage opens the notification sign-up dialog (identifier 100). A past outage
        // sends the user to the manual modem-restart page instead.
        if (mainViewModel.hasActiveOutage()) {
          analytics.trackAction(
                  getScreenName(),
                  "alert_message|service_outage_active|link|sign_up_for_notification");
          DialogLauncher.showOutageDialog(
                  getParentFragmentManager(), REQUEST_KEY, 100, item.getIcon());
        } else {
          analytics.trackAction(
                  getScreenName(),
                  "alert_message|recent_outage_modem_offline|link|how_to_manually_restart_your_modem");
          BrowserLauncher.openUrl(
              requireContext(),
              "https://www.isp.example/home/help/internet/modems-and-routers/reboot-your-modem.html#manual-reboot");
        }

        break;

      case SUSPENDED:
        // Post-paid and pre-paid differ only in the payment intent and the analytics label, and
        // the grace period changes only the label.
        if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
          analytics.trackAction(
                  "suspended_postpaid_account_notice",
                  MessageFormat.format(
                          "{0}|link|make_a_payment_to_restore_your_service",
                          "suspended_postpaid_account_notice"));

          paymentLauncher.launch(
                  NonConfigActivity.createPostPaidPaymentIntent(
                          requireActivity(),
                          getScreenName(),
                          getString(R.string.payment_type_make_payment)));
        } else {
          if (mainViewModel.isInGracePeriod()) {

            analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format(
                            "{0}:alert_notice|prepaid_grace_period|link|make_a_payment",
                            getScreenName()));

          } else
            analytics.trackAction(
              "suspended_prepaid_account_notice",
              MessageFormat.format(
                  "{0}|link|restore_your_service", "suspended_prepaid_account_notice"));
          paymentLauncher.launch(
              NonConfigActivity.createPrePaidPaymentIntent(
                  requireActivity(),
                  getScreenName(),
                  getString(R.string.payment_type_make_payment)));
        }
        break;
      case NBA_CREDIT_OFFER:
          analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format(
                          "alert_nba_out_of_service_credit_offer|link|decline_bill_credit",
                          getScreenName()));

          mainViewModel.sendOfferResponse(2, "Declined", 1);
        break;
      case NBA_MODEM_ELIGIBLE:
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format(
                  "{0}:alert_nba_modem_replacement_offer|link|no_thanks", getScreenName()));

          mainViewModel.sendOfferResponse(1, "Declined", 1);
        break;

      case RECENT_RATE_INCREASE:
        analytics.trackAction(
                "home:alert_rate_increase",
                MessageFormat.format(
                        "{0}|link|learn_more",
                        "home:alert_rate_increase"));
        intent =
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.isp.example/home/help/notices/rate-increase.html"));
        if (browserHost != null)
          browserHost.shareContent(intent, getResources().getString(R.string.your_device_needs_web_browser));
        break;

      case PRODUCT_ORDER:
        // The order status only chooses the analytics label. Values other than 1, 2 and 3 log
        // nothing, yet the alert data is still saved and navigation still happens.
        int status = mainViewModel.getOrderStatus(item.getIcon());
        switch (status) {
                    case 1:
                      analytics.trackAction(
                              getScreenName(),
                              MessageFormat.format(
                                      "{0}:alert_message|recent_order:change_order_in_progress|link|view_or_manage_your_order_details",
                                      getScreenName()));
                      break;
                  case 3:
                    analytics.trackAction(
                            getScreenName(),
                            MessageFormat.format(
                                    "{0}:alert_message|recent_order:change_order_completed|link|review_order_details",
                                    getScreenName()));
                    break;
                  case 2:
                        analytics.trackAction(
                                getScreenName(),
                                MessageFormat.format(
                                        "{0}:alert_message|recent_order:change_order_canceled|link|view_details",
                                        getScreenName()));
                        break;

        }
        // The request key, identifier 101 and the banner's icon are saved under ALERTS_DATA in
        // PrefsStore before navigating, rather than passed in a bundle.
        PrefsStore.getInstance()
            .put(
                "ALERTS_DATA",
                new AlertsInfo(REQUEST_KEY, 101, item.getIcon()));
        NavigationHelper.navigate(navController, NavActions.newOrderDetailAction());
        break;

      case VACATION_SUSPEND:
        // Accounts where isBlueMarbleAccount is true restore through the token flow with order
        // count 3, which launchVacationFlow reads later. Other accounts go to chat.
        if (mainViewModel.isBlueMarbleAccount()) {
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format("{0}:alert_notice_suspended_vacation_blue_marble|link|restore_your_service", getScreenName()));
          overViewViewModel.setOrderCount(3);
          mainViewModel.fetchEcShopToken();
        } else {
          analytics.trackAction(
              getScreenName(),
              MessageFormat.format("{0}:alert_notice_suspended_vacation|link|chat_with_us_to_restore_your_service", getScreenName()));
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/chat.html"));
          if (browserHost != null) {
            browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
          }
        }
        break;

        case PREPAID_CARD_EXPIRING_SOON:
            analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:expiring_payment_method_account_notice|button|update_payment_method", getScreenName()));
            paymentLauncher.launch(
                    NonConfigActivity.createPrePaidPaymentIntent(
                            requireActivity(),
                            getScreenName(),
                            getString(R.string.payment_type_manage_payment_method)));
            break;

        case SHIPMENT_INFO:
            analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:alert_message|recent_shipment|link|view_shipment_details", getScreenName()));
            // Same handoff as the product-order case, with identifier 103 for the shipment details
            // screen.
            PrefsStore.getInstance()
                    .put(
                            "ALERTS_DATA",
                            new AlertsInfo(
                                    REQUEST_KEY, 103, item.getIcon()));
            NavigationHelper.navigate(navController, NavActions.newShipmentDetailsAction());
            break;

        case CONVERSION:
            analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format("{0}:alert_message|account_conversion_c2e|link|view_details", getScreenName()));
            // Same handoff again, with identifier 102 for the conversion screen.
            PrefsStore.getInstance()
                    .put(
                            "ALERTS_DATA",
                            new AlertsInfo(REQUEST_KEY, 102, item.getIcon()));
            NavigationHelper.navigate(navController, NavActions.newC2EConversionAction());
            break;

        case SETUP_DOT_NET_EMAIL:
            analytics.trackAction(
                    getScreenName(),
                    MessageFormat.format(
                            "{0}:message_carousel|net_email_address_onboarding|link|set_up_email_account",
                            getScreenName()));
            if (browserHost != null) {
              // The target comes from MainViewModel's webmail URL, not from a constant.
              browserHost.shareContent(
                      new Intent("android.intent.action.VIEW", Uri.parse(mainViewModel.getWebmailSignatureUrl())),
                      getString(R.string.your_device_needs_web_browser));
            }
            break;
    }
  }

  /**
   * Chooses the support link from the account number and billing type. When the number is empty or
   * the account is not ENSEMBLE, a number longer than ten characters is cut to its first ten
   * ("123456789012" becomes "1234567890"), and a shorter, empty or null number sends no number at
   * all. An ENSEMBLE account with a number sends it whole.
   */
  public void openPhoneSupport() {
    Intent intent = null;

    if (TextUtils.isEmpty(mainViewModel.getUserAccount().getNumber())
        || mainViewModel.getUserAccount().getBillingType() != BillingType.ENSEMBLE) {
      if (mainViewModel.getUserAccount().getNumber() != null
          && mainViewModel.getUserAccount().getNumber().length() > 10) {
        intent =
            new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://dssr.isp.example/digicustcare/sam"
                        + "?phoneNumber="
                        + mainViewModel.getUserAccount().getNumber().substring(0, 10)));
      } else {
        intent =
            new Intent(Intent.ACTION_VIEW, Uri.parse("https://dssr.isp.example/digicustcare/sam"));
      }
    } else
      intent =
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse(
                  "https://dssr.isp.example/digicustcare/sam"
                      + "?phoneNumber="
                      + mainViewModel.getUserAccount().getNumber()));

    if (browserHost != null) {
      browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    }
  }

  public void openSupportUrl() {
    // Token and ZIP are concatenated without encoding. A null from either getter appears as the
    // text null, as Java string concatenation does.
    String authString = mainViewModel.getSessionToken();
    String billingZipCode = mainViewModel.getBillingZipCode();

    Intent intent = null;

    String url = "https://dssr.isp.example/digicustcare/sts";
    intent =
        new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                url + "?authString=" + authString + "&billingZipCode=" + billingZipCode));

    if (browserHost != null) {
      browserHost.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    }
  }

  private void observeAlertFlow() {
    // Listens on the parent fragment manager because every dialog here is shown with
    // getParentFragmentManager(). Answers are delivered only while this fragment is at least
    // started, and setting the listener again on a new view replaces the earlier one for the same
    // key.
    getParentFragmentManager().setFragmentResultListener(REQUEST_KEY, this, this::handleFragmentResult);
  }

  public void showBiometricPrompt() {
    // Asks the manager which dialog fits the current availability at the overview placement, and
    // shows nothing for NONE. Otherwise refreshing is set first, so maybeNavigateHome waits until
    // the answer comes back as identifier 105.
    BiometricPromptDialog.DialogType type =
        biometricManager.getDialogType(
            biometricPrefs.isAvailable(), ClBiometricManagerImpl.Placement.OVERVIEW);
    if (type != BiometricPromptDialog.DialogType.NONE) {
      overViewViewModel.setRefreshing(true);
      DialogLauncher.showBiometricsDialog(
          getParentFragmentManager(), REQUEST_KEY, 105, type);
    }
  }

  private void observeBiometrics() {
    // Tied to the view lifecycle, so authentication results arriving while no view exists are held
    // by LiveData until the next view observes.
    biometricManager.getAuthResult().observe(getViewLifecycleOwner(), this::handleBiometricResult);
  }

  /**
   * Maps a dialog status to an action. 1 and 2 report error 1, and 3 and 7 report error 0; both
   * then clear refreshing and call maybeNavigateHome. 4 shows a follow-up prompt with the same
   * identifier 105, so its answer comes back here (a positive one as 7) while refreshing stays
   * set. 5 marks enabled and opens security settings, 6 starts authentication, and any other
   * status returns unchanged.
   */
  private void handleBiometricAction(int statusCode) {
    switch (statusCode) {
      case 1:
      case 2:
        biometricPrefs.onError(1);
        break;

      case 3:
      case 7:
        biometricPrefs.onError(0);
        break;

      case 4:
        overViewViewModel.setRefreshing(true);
        analytics.trackPage(
            "post-auth|modal|enable_app_biometrics|no_thanks_turn_on_under_my_settings_later");
        DialogLauncher.showPromptDialog(
            getParentFragmentManager(),
            REQUEST_KEY,
            105,
            getString(R.string.got_it_with_exclaimation),
            getString(R.string.change_mind_turn_on_in_settins),
            getString(R.string.ok),
            null,
            false);
        return;

      case 5:
        biometricPrefs.setEnabled(true);
        Intent intent = AppUtils.createSecuritySettingsIntent();
        requireActivity().startActivity(intent);
        return;

      case 6:
        startBiometricSetup();
        return;

      default:
        return;
    }
    overViewViewModel.setRefreshing(false);
    maybeNavigateHome();
  }

  private void startBiometricSetup() {
    // Refreshing is set before authenticating so that maybeNavigateHome waits until
    // handleBiometricResult clears it.
    overViewViewModel.setRefreshing(true);
    biometricManager.authenticate();
  }

  private void updateWifiNetworks() {
    // Needs both an attached adapter and data. updateSections creates the adapter only when data
    // exists, so otherwise this returns at once.
    WiFiNetworksUiDataWrapper wrapper = overViewViewModel.getWifiNetworksData();
    if (wifiNetworksAdapter == null || wrapper == null) {
      return;
    }
    analytics.trackPageContent(getScreenName(), "section|wifi_networks");
    wifiNetworksAdapter.setWifiNetworks(wrapper);
  }

  private void updateReturnEquipment() {
    // Submits a new default ReturnEquipment. The adapter exists only after setupRecyclerView took
    // the inactive path.
    if (returnEquipmentAdapter != null) {
      ReturnEquipment data = new ReturnEquipment();
      returnEquipmentAdapter.submitEquipment(data);
    }
  }

  private final WiFiNetworksAdapter.WiFiNetworksListener wifiListener =
      new WiFiNetworksAdapter.WiFiNetworksListener() {
        @Override
        public void onAddNetworkClick() {
        }

        @Override
        public void onSmartNidClick() {
        }

        @Override
        public void onThirdPartyWifiClick() {
        }

        @Override
        public void onNetworkItemClick(NetworkInfo network) {
          analytics.trackAction(
                  getScreenName(),
                  MessageFormat.format("{0}:wifi_network|link|network_details", getScreenName()));

          // Identifier 118 makes handleFragmentResult refresh host state and the Wi-Fi list when
          // the network details dialog answers.
          DialogLauncher.showNetworkDetailsDialog(
                  getParentFragmentManager(),
                  REQUEST_KEY,
                  118,
                  NetworkDetailsFragment.OVERVIEW_FLOW_KEY,
                  network.getNetworkName(),
                  network.getFrequencyBand());
        }

        @Override
        public void onLearnMoreClick() {
        }

        @Override
        public void onSmartNidInfoClick() {
        }
      };
}
