/*
 * Builds and drives the support screen: a quick-links menu, four topic tiles chosen by profile
 * type, account status and product lists, an alert banner pager, a popular-articles list, a search
 * box, and moving and feedback buttons. Data comes from a fragment-scoped SupportViewModel and an
 * activity-scoped MainViewModel. refreshContent rebuilds the tabs, menu and tiles, and runs again
 * when the main outcome is Loaded or Failed, when the view state reaches step 2, and after a
 * successful payment result. Most taps become ACTION_VIEW intents handed to the host's
 * ScreenController, and each such tap does nothing when the host is not one. onViewCreated must
 * fetch both view models before any setup, because every setup step reads them.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import app.databinding.FragmentFooterSupportBinding;

import app.util.PairHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ScreenController;
import app.banner.BannerItem;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.Outcome;
import app.ui.popular.PopularArticleListener;
import analytics.AnalyticsTracker;
import ui.list.PageStateAdapter;
import listeners.AlertActionListener;
import app.helpers.BrowserLauncher;
import app.support.ui.PopularArticlesAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class SupportFragment extends SupportFragmentBase<SupportViewModel>
implements PopularArticleListener, AlertActionListener {


  /**
   * Set in onAttach by casting the host context. It stays null when the host does not implement
   * ScreenController, and every guarded action then does nothing.
   */
  private ScreenController screenController;
  /**
   * Assigned in onViewCreated from a provider scoped to this fragment, so its state survives
   * configuration changes but is not shared with other screens.
   */
  SupportViewModel viewModel;
  /**
   * Valid only between onCreateView and onDestroyView. Outside that window it is null, so any code
   * that touches views must run while the view exists.
   */
  FragmentFooterSupportBinding binding;
  NavController navController;
  AnalyticsTracker analytics;

  /**
   * Replaced each time setupSupportTabs runs, with the alert data the main view model currently
   * holds.
   */
  private HomeAlertDataModelNew alertData;
  /**
   * Banner list taken from alertData. Its size decides whether the tab strip is shown.
   */
  private List<BannerItem> banners;
  /**
   * A new adapter is created on every refresh and set on the pager, replacing the previous one.
   */
  PageStateAdapter pageStateAdapter;
  /**
   * Shared with the host activity through an activity-scoped provider, so profile, alerts and
   * outcomes match what other screens see.
   */
  MainViewModel mainViewModel;

  /**
   * Launcher for speed test, feedback and payment screens; refreshes content after a payment result.
   */
  ActivityResultLauncher<Intent> launcher =
    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      (result) -> {
        // Only RESULT_OK with non-null data that carries either payment-type extra is handled.
        // Speed-test and feedback results without those extras fall through and change nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
          Intent data = result.getData();
          if (data != null) {
            if (data.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid)) != null
              || data.getStringExtra(getString(R.string.nav_arg_payment_type_pre_paid)) != null) {
              String stringExtra = data.getStringExtra(getString(R.string.nav_arg_payment_result));
              // A result equal to the session-expiry string asks the host to retry instead of
              // redrawing. Any other value, including a missing result extra, rebuilds the screen.
              // For example, a post-paid extra with result "done" leads to refreshContent.
              if (stringExtra != null && stringExtra.equals(getString(R.string.payment_result_session_expiry))) {
                if (screenController != null) {
                  screenController.retry();
                }
              } else {
                refreshContent();
              }
            }
          }
        }
      });

  /**
   * Hands the menu list and a click callback to the menu view. Every branch records an analytics
   * action before it acts, so tracking happens even when screenController is null and nothing
   * opens.
   */
  private void setupQuickLinksMenu() {
    analytics.trackPage("support:quick_links_menu");
    binding.menu.setMenuItems(viewModel.getSupportMenu(), (position, item) -> {
      // Looks the entry up again by position in the view model's list rather than using the passed
      // item. A null entry at that position makes the tap do nothing.
      final CustomMenuEnum menu = viewModel.getSupportMenu().get(position);
      if (menu == null) {
        return;
      }
      Uri uri;
      Intent shareIntent;
      // getMName holds a string resource id, so each case is matched against R.string constants.
      // Ids that no case lists fall to default and do nothing.
      switch (menu.getMName()) {

        case R.string.menu_run_speed_test:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|run_speed_test");
          // Started through the shared launcher, so its result reaches the payment check above and
          // is ignored unless payment extras come back.
          launcher.launch(NonConfigActivity.speedTestIntent(requireActivity(), "support"));
          break;
        case R.string.menu_check_email:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|check_email");
          if (screenController != null) {
            uri = Uri.parse("https://mail.provider.example/");
            shareIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The second argument is the message resource passed along with the intent for the
            // case where no browser is available.
            screenController.shareContent(shareIntent, getString(R.string.your_device_needs_web_browser));
          }
          break;
        case R.string.menu_check_appointment:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|check_appointment");
          openAppointmentPage();
          break;

        case R.string.menu_call_customer_service:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|call_customer_service");
          callCustomerService();
          // return ends the callback in the same way break would, because no code follows the
          // switch.
          return;
        case R.string.menu_install_modem:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|install_modem");
          // Navigation goes through the base-class helper using the controller found in
          // onViewCreated, not through an external intent.
          navigateToBelreNia(navController);
          break;

        case R.string.menu_payment_options:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|payment_options");
          if (screenController != null) {
            uri = Uri.parse("https://www.provider.example/home/help/account/pay-bill/different-ways-to-pay-your-bill.html");
            shareIntent = new Intent(Intent.ACTION_VIEW, uri);
            screenController.shareContent(shareIntent, getString(R.string.your_device_needs_web_browser));
          }
          break;
        case R.string.menu_test_your_service:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|test_your_service");
          // Nothing opens here. The only branch in this class that uses a token is status 3 in
          // observeSupportUiState, which builds a care login URL from it.
          viewModel.loadTestToken();
          break;

        case R.string.menu_chat_with_agent:
          analytics.trackAction(getPageName(), "support:quick_links_menu|button|chat_with_agent");
          // Opened through BrowserLauncher with the fragment's context instead of
          // screenController, so this entry works even when the host is not a ScreenController.
          BrowserLauncher.open(requireContext(), "https://www.provider.example/home/help/chat.html");
          break;
        default:
          break;
      }
    });
  }

  /**
   * Setup list of popular articles.
   */
  private void setupPopularArticles() {
    analytics.trackPage("support:popular_articles");
    // Passing this fragment as the listener routes article taps to onArticleSelected.
    PopularArticlesAdapter popularArticlesAdapter = new PopularArticlesAdapter(viewModel.getPopularArticles(), SupportFragment.this);
    binding.recyclerView.setAdapter(popularArticlesAdapter);
  }

  /**
   * Called from onViewCreated, from the main-outcome observer, from the view-state observer and
   * from the payment result. Each call rebuilds the tab adapter, the menu callback and the tile
   * click listeners, which replace the previous ones.
   */
  private void refreshContent() {
    setupSupportTabs();
    setupQuickLinksMenu();
    // A profile type other than POST_PAID or PRE_PAID leaves the tiles as they were inflated or
    // last drawn.
    switch (viewModel.getProfileType()) {
      case POST_PAID:
        final AccountStatus status = viewModel.getAccountStatus();
        // An INACTIVE post-paid account gets the closed layout, and any other status gets
        // product-based tiles. The two checks exclude each other as long as the status does not
        // change between the two reads.
        if (status == AccountStatus.INACTIVE)
          setupClosedPostpaidTiles();
        if (viewModel.getAccountStatus() != AccountStatus.INACTIVE)
          setupPostpaidTiles();
        break;
      case PRE_PAID:
        // A suspended pre-paid account keeps its current tiles and only hides text2. An inactive
        // one hides most sections. Every other status draws tiles and shows text2.
        if (viewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
          setupSuspendedPrepaidState();
        } else if (viewModel.getAccountStatus() == AccountStatus.INACTIVE) {
          setupInactivePrepaidState();
        } else {
          setupPrepaidTiles();
          // text2 is made visible again because the suspended and inactive branches hide it, and a
          // later refresh with an active status has to bring it back.
          binding.text2.setVisibility(View.VISIBLE);
        }
        break;
      default:
        break;

    }
    analytics.trackPage("support:feedback_section");
  }

  /**
   * Setup post-paid internet only user layout.
   */
  private void setupHsiOnlyPostpaidTiles() {

    // Each tile slot N is driven by iconN, text(N+5) and sectionNLayout, so slot 2 is icon2, text7
    // and section2Layout. Setting a listener replaces the earlier one, so only the most recent
    // layout's target responds to taps.
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cloud_gray_internet));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.internet));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|internet");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Slot 4 shows the wifi topic in this internet-only layout, while the combined layouts put
    // billing there.
    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.wifi));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|wifi");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/wireless.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Billing takes slot 3 here because no phone product is present to fill it.
    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.title_billing));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|billing");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/billing.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Slot 1 opens the general account help page in every post-paid layout.
    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_account));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.account));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });
  }

  /**
   * Setup post-paid internet and phone user layout.
   */
  private void setupHsiAndPhonePostpaidTiles() {

    // Chosen when both product lists are non-empty. Slot 2 merges internet and wifi into one topic
    // so that slot 3 is free for phone.
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.internet_and_wifi));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|internet_and_wifi");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.title_billing));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|billing");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/billing.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Slot 3 opens the home-phone help page for accounts that have a phone product.
    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_phone));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.phone));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|phone");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_account));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.account));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });
  }

  /**
   * Used when both product lists are empty. The four tiles it draws match those of
   * setupHsiAndPhonePostpaidTiles, so an account whose products are unknown sees the combined
   * layout.
   */
  private void setupDefaultPostpaidTiles() {

    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.internet_and_wifi));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|internet_and_wifi");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.title_billing));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|billing");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/billing.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_phone));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.phone));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|phone");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_account));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.account));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

  }

  /**
   * Setup post-paid phone only user layout.
   */
  private void setupPhoneOnlyPostpaidTiles() {

    // Slot 2 becomes the phone topic and slot 3 calling features, because there is no internet
    // product to show.
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.phone));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|phone");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.title_billing));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|billing");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/billing.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_ons));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.calling_features));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|calling_features");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone/calling-features.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_account));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.account));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });
  }

  /**
   * Setup post-paid account is closed layout.
   */
  private void setupClosedPostpaidTiles() {
    // Hides slots 1 and 3 and the top layout, leaving only slots 2 and 4, which are rewired to
    // billing and account.
    analytics.trackPage("support:closed_postpaid_account");
    binding.section3Layout.setVisibility(View.GONE);
    binding.section1Layout.setVisibility(View.GONE);
    binding.topLayout.setVisibility(View.GONE);

    // Billing screen
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text7.setText(getString(R.string.title_billing));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|billing");
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/billing.html"));
      if (screenController != null)
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    });

    // Slot 4 points to the account help page so that a closed account can still reach account
    // help.
    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_account));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text9.setText(getString(R.string.account));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account");
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account.html"));
      if (screenController != null)
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    });
  }

  /**
   * Open move post/pre paid flow based on provided pair.
   *
   * @param pair Contains boolean state and nullable encrypted user name for movers flow.
   */
  private void openMoveFlow(PairHolder<Boolean, String> pair) {
    String moverUrl;
    // Falls back to the generic movers entry unless a pair is present with a non-null second value
    // and a first value of true. For example, (true, "abc") opens the shop login with "abc"
    // appended as the encrypted user name, while (false, "abc") and (true, null) both use the
    // generic entry.
    if (pair == null || pair.second == null || !pair.first) {
      moverUrl = "https://eam.provider.example/eam/redirectEntry.do?target=movers&source=consmobile";
    } else {
      moverUrl = "https://shop.provider.example/customer/login?flow=move&encryptedusername=" + pair.second + "&source=consmobile";
    }

    // The URL is chosen before this check, but nothing opens when the host is not a
    // ScreenController.
    if (screenController != null) {
      screenController.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(moverUrl)),
        getString(R.string.your_device_needs_web_browser));
    }
  }

  /**
   * Checks run in a fixed order: both product kinds, then internet only, then phone only, then
   * neither. Each case records its own page name before drawing. For example, internet=[x] and
   * phone=[] logs the internet-only page and draws that layout.
   */
  private void setupPostpaidTiles() {
    if (!viewModel.getInternetProducts().isEmpty() && !viewModel.getPhoneProducts().isEmpty()) {
      analytics.trackPage("support:topic_tiles|hsi_and_phone_postpaid");
      setupHsiAndPhonePostpaidTiles();
    } else if (!viewModel.getInternetProducts().isEmpty()) {
      analytics.trackPage("support:topic_tiles|hsi_only_postpaid");
      setupHsiOnlyPostpaidTiles();
    } else if (!viewModel.getPhoneProducts().isEmpty()) {
      analytics.trackPage("support:topic_tiles|phone_only_postpaid");
      setupPhoneOnlyPostpaidTiles();
    } else {
      analytics.trackPage("support:topic_tiles|default_products_unknown_postpaid");
      setupDefaultPostpaidTiles();
    }

  }

  /**
   * Setup pre-paid internet only user layout.
   */
  private void setupHsiOnlyPrepaidTiles() {
    // Slots 2 and 4 split internet and wifi, as in the post-paid internet-only layout. Slot 3
    // becomes security and slot 1 opens the pre-paid account help page.
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cloud_gray_internet));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.internet));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|internet");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.wifi));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|wifi");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/wireless.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Security is offered in slot 3 because an internet-only pre-paid account has no phone topic.
    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_padlock_black));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.security));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|security");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/security.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Uses the billing icon with the account label and leads to the pre-paid account help page
    // rather than the general account page.
    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.account));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account_simplepay");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/simplepay.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });
  }

  /**
   * Setup pre-paid internet and phone user layout.
   */
  private void setupHsiAndPhonePrepaidTiles() {
    // Same internet and wifi slots as the internet-only pre-paid layout. Slot 3 changes to the
    // digital phone topic because a phone product exists.
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cloud_gray_internet));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.internet));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|internet");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.wifi));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|wifi");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/wireless.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Opens the digital-phone help page rather than the home-phone page used for post-paid
    // accounts.
    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_phone));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.digital_phone));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|digital_phone");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone/connected-voice.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.account));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|account_simplepay");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/simplepay.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });
  }

  /**
   * Default layout for pre-paid user.
   */
  private void setupDefaultPrepaidTiles() {
    // Used for pre-paid accounts with no internet product, including phone-only ones, because
    // setupPrepaidTiles has no phone-only branch.
    binding.icon2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cloud_gray_internet));
    binding.icon2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text7.setText(getString(R.string.internet));
    binding.section2Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|internet");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_my_service));
    binding.icon4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_wifi_circle));
    binding.text9.setText(getString(R.string.wifi));
    binding.section4Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|wifi");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/wireless.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.icon3.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_support_phone));
    binding.icon3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.support_phone_circle));
    binding.text8.setText(getString(R.string.digital_phone));
    binding.section3Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|digital_phone");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone/connected-voice.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });

    // Unlike the other pre-paid layouts, slot 1 is labelled and tracked as billing, yet it opens
    // the same pre-paid account help page.
    binding.icon1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_footer_billing));
    binding.icon1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.light_blue_circle));
    binding.text6.setText(getString(R.string.title_billing));
    binding.section1Layout.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:topic_tiles|link|billing");
      if (screenController != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/simplepay.html"));
        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
      }
    });
  }

  /**
   * Setup layout for inactive pre-paid user.
   */
  private void setupInactivePrepaidState() {
    // Hides both tile rows, the top layout, the articles list and both texts, and shows the
    // divider, leaving only the remaining controls on screen.
    analytics.trackPage("support:inactive_prepaid_account");
    binding.text2.setVisibility(View.GONE);
    binding.row1.setVisibility(View.GONE);
    binding.row2.setVisibility(View.GONE);
    binding.topLayout.setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.GONE);
    binding.text1.setVisibility(View.GONE);
    binding.divider.setVisibility(View.VISIBLE);
  }

  /**
   * Setup pre-paid suspended presentation.
   */
  private void setupSuspendedPrepaidState() {
    // Records the page and hides only text2. The tiles and every other section keep whatever the
    // last refresh drew.
    analytics.trackPage("support:suspended_prepaid_account");
    binding.text2.setVisibility(View.GONE);
  }

  /**
   * Works like setupPostpaidTiles but has no phone-only case. For example, internet=[] and
   * phone=[y] draws the default pre-paid tiles.
   */
  private void setupPrepaidTiles() {
    if (!viewModel.getInternetProducts().isEmpty() && !viewModel.getPhoneProducts().isEmpty()) {
      analytics.trackPage("support:topic_tiles|hsi_and_phone_prepaid");
      setupHsiAndPhonePrepaidTiles();
    } else if (!viewModel.getInternetProducts().isEmpty()) {
      analytics.trackPage("support:topic_tiles|hsi_only_prepaid");
      setupHsiOnlyPrepaidTiles();
    } else {
      analytics.trackPage("support:topic_tiles|default_products_unknown_prepaid");
      setupDefaultPrepaidTiles();
    }
  }

  /**
   * Dial customer service number to get assistance.
   */
  private void callCustomerService() {
    // The number is whatever getBillingAddress returns, with the tel scheme in front. ACTION_DIAL
    // opens a dialer with the number filled in and does not place the call.
    String url = "tel:" + viewModel.getBillingAddress();
    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
    // Wrapped in a chooser titled "Call Us", and passed with the no-application message instead of
    // the browser one, because the target is a dialer.
    Intent intent = Intent.createChooser(dialIntent, "Call Us");
    if (screenController != null) {
      screenController.shareContent(intent, getString(R.string.no_application_found));
    }
  }

  private void observeSupportViewState() {
    // Bound to the view lifecycle, so delivery stops at onDestroyView. Only a DefaultSupportState
    // at step 2 rebuilds the screen, and every other state or step is ignored.
    viewModel.getLiveData().observe(getViewLifecycleOwner(), supportViewModelState -> {
      if (supportViewModelState instanceof SupportViewModelState.DefaultSupportState) {
        if (((SupportViewModelState.DefaultSupportState) supportViewModelState).step == 2) {
          refreshContent();
        }
      }
    });
  }

  private void observeSupportUiState() {
    viewModel.getEvents().observe(getViewLifecycleOwner(), supportViewModelPagedResource -> {
      // Events without data are skipped before any cast.
      SupportUiState supportUiState = supportViewModelPagedResource.getData();
      if (supportUiState == null) {
        return;
      }
      // Only the mutable state kind carries the flags, status and token used below. Any other
      // state kind is ignored.
      if (supportUiState instanceof SupportUiState.MutableSupportUiState) {
        SupportUiState.MutableSupportUiState mutableSupportUiState = (SupportUiState.MutableSupportUiState) supportUiState;
        // The enabled state follows the dismissed flag and the loading indicator follows the
        // loading flag. Both are pushed to the host on every event that carries this state.
        if (screenController != null)
          screenController.setEnabled(mutableSupportUiState.dismissed);
        if (screenController != null)
          screenController.setLoading(mutableSupportUiState.loading);
        // Errors are routed by exception type: a response failure asks the host to retry, an I/O
        // failure asks it to refresh, and any other cause only hides loading. The status switch
        // below still runs whether or not an error is present.
        final Throwable cause = supportUiState.cause;
        if (cause != null) {
          if (screenController != null) {
            if (cause instanceof ResponseFailureException) {
              screenController.retry();
            } else if (cause instanceof ResponseIoException) {
              screenController.refresh();
            } else {
              screenController.hideLoading();
            }
          }
        }
        // Status 3 opens a care login URL built from the event's token and encoded SSO info, and
        // status 4 opens the STS link. Any other status does nothing.
        switch (mutableSupportUiState.status) {
          case 3:
            String url = "https://care.provider.example/digicustcare/stsMobileLogIn?token="
              + mutableSupportUiState.token + "&ssoEncInfo=" + mutableSupportUiState.ssoEncInfo;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (screenController != null) {
              screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
            break;
          case 4:
            openStsLink();
            break;
        }
      }
    });
  }

  private void registerFragmentResultListener() {
    // Listens on the parent fragment manager under the key "SupportFragment". Because the listener
    // is tied to the view lifecycle owner, results are delivered only while this view is at least
    // started.
    getParentFragmentManager().setFragmentResultListener("SupportFragment",
      getViewLifecycleOwner(), (key, bundle) -> {
        // Only identifier 802 is handled. A missing action type reads as 0, so it is tracked as a
        // close.
        final int identifier = bundle.getInt("identifier-key");
        final int type = bundle.getInt("action-type", 0);
        switch (identifier) {
          case 802:
            // Type 1002 opens the chat page through BrowserLauncher. Any other type only records
            // the close action.
            if (type == 1002) {
              analytics.trackAction(getPageName(), getPageName() + "|button|chat_with_us");
              BrowserLauncher.open(requireContext(), "https://www.provider.example/home/help/chat.html");
            } else {
              analytics.trackAction(getPageName(), getPageName() + "|button|close");
            }
            break;
        }
      });
  }

  /**
   * Setup alert banner pager with its tabs.
   */
  private void setupSupportTabs() {
    // Alerts are read again from the main view model on every refresh, so the pager reflects the
    // latest home-alert data.
    alertData = mainViewModel.getHomeAlerts();
    banners = this.alertData.getSuspendedInactiveBrightspeedAlerts();
    pageStateAdapter = new PageStateAdapter(this, banners, getPageName());
    pageStateAdapter.setListener(this);
    // The tab strip is shown only when there are two or more banners. With zero or one banner it
    // stays as the layout left it, because nothing here hides it.
    if (banners.size() > 1) {
      binding.tabLayout.setVisibility(View.VISIBLE);
    }
    binding.pager.setAdapter(pageStateAdapter);
    // The tab configurer is empty, so tabs get no text and serve only as page indicators. A new
    // mediator is attached to the pager each time this runs.
    new TabLayoutMediator(binding.tabLayout, binding.pager,
      (tab, position) -> {
      }
    ).attach();
  }

  /**
   * Open appointment page for support.
   */
  public void openAppointmentPage() {
    // TextUtils.isEmpty treats null and "" alike, so either value opens the base appointment URL.
    // A non-empty query is appended directly to the base path.
    if (!TextUtils.isEmpty(viewModel.getPhoneQuery())) {
      String uriString = "https://care.provider.example/digicustcare/sam" + viewModel.getPhoneQuery();
      if (screenController == null) {
        return;
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
      screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    } else {
      if (screenController == null) {
        return;
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://care.provider.example/digicustcare/sam"));
      screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    }
  }

  // region Listeners
  @Override
  public void onArticleSelected(PopularArticlesEnum item) {
    // The analytics action name and the link both come from the selected enum entry, so adding an
    // article needs no change here.
    analytics.trackAction(getPageName(), item.getTrackAction());
    if (screenController != null) {
      screenController.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getmLink())),
        getString(R.string.your_device_needs_web_browser));
    }
  }

  @Override
  public void onItemUpdated(BannerItem t, int style) {
    // Branches on the banner's own style and ignores the style argument. Styles other than the two
    // listed do nothing.
    switch (t.getStyle()) {

      case SUSPENDED:
        ActivityResultLauncher<Intent> result;
        Intent intent;
        // A post-paid profile launches the post-paid payment screen. Any other profile launches
        // the pre-paid one and is tracked differently depending on the grace-period flag.
        if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
          analytics.trackAction("suspended_postpaid_account_notice", "suspended_postpaid_account_notice|link|make_a_payment_to_restore_your_service");
          result = launcher;
          intent = NonConfigActivity.postPaidIntent(requireActivity(), "support", getString(R.string.payment_type_make_payment));
        } else {
          if (mainViewModel.isPrepaidGracePeriod()) {
            analytics.trackAction(getPageName(), "support:alert_notice|prepaid_grace_period|link|make_a_payment");
          } else
            analytics.trackAction("suspended_prepaid_account_notice", "suspended_prepaid_account_notice|link|restore_your_service");
          result = launcher;
          intent = NonConfigActivity.prePaidIntent(requireActivity(), "support", getString(R.string.payment_type_make_payment));
        }
        // Both payment screens go through the shared launcher, so a successful payment result
        // refreshes this screen or, on session expiry, asks the host to retry.
        result.launch(intent);
        break;
      case VACATION_SUSPEND:
        // When the main view model's account check is true, navigation stays in the app through
        // the base-class helper. Otherwise the chat page is opened.
        if (mainViewModel.isBlueMarbleAccount()) {
          analytics.trackAction("support:alert_notice_suspended_vacation_blue_marble", "support:alert_notice_suspended_vacation_blue_marble|link|restore_your_service");
          navigateToBelreNia(navController);
        } else {
          analytics.trackAction("support:alert_notice_suspended_vacation", "support:alert_notice_suspended_vacation|link|chat_with_us_to_restore_your_service");
          if (screenController != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/chat.html"));
            screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
          }
        }
        break;
    }
  }

  @Override
  public void onAlertClick(BannerItem t) {
    // Only CLOSED banners react to a click, and they open the main site home page for ordering new
    // service.
    switch (t.getStyle()) {
      case CLOSED:
        analytics.trackAction(getPageName(), getPageName() + ":inactive_account_notice|button|order_new_service");
        if (screenController != null) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/"));
          screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
        break;
    }
  }

  // endregion

  // region Life Cycle
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement ScreenController throws ClassCastException here. The
      // exception is caught and printed, and screenController stays null.
      screenController = (ScreenController) context;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentFooterSupportBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the binding is dropped here. The observers registered
    // with the view lifecycle owner stop at the same point, so they do not reach a null binding.
    binding = null;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both view models and the nav controller must be set before the calls below, because
    // refreshContent and the observers read them straight away.
    navController = NavHostFragment.findNavController(this);
    mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    viewModel = new ViewModelProvider(this).get(SupportViewModel.class);

    analytics.trackPage(getPageName());
    observeMainOutcome();
    bindClickListeners();
    // Drawn once directly, so content appears before any observer fires. Observers registered next
    // may trigger further refreshes as soon as they receive a current value.
    refreshContent();
    observeSupportViewState();
    observeSupportUiState();
    registerFragmentResultListener();
    setupPopularArticles();

    // The reload is started after observeMainOutcome is registered, so its Loaded or Failed
    // outcome is caught and redraws this screen.
    if (mainViewModel.isRefreshNeeded()) {
      mainViewModel.reloadHome();
    }

  }
  // endregion

  public String getPageName() {
    // Used as the analytics page name and as a prefix for action names, and passed to the banner
    // adapter.
    return "support";
  }

  public void openStsLink() {
    if (screenController != null) {
      // String.concat needs a non-null argument, so getAuthQuery must return a string (possibly
      // empty) for this link to be built.
      String uriString = "https://care.provider.example/digicustcare/sts".concat(viewModel.getAuthQuery());
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
      screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    }
  }

  public void observeMainOutcome() {
    mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), resource -> {
      Outcome outcome = resource.getData();
      // Failed and Loaded both rebuild the screen, so tiles are redrawn from whatever data the
      // view models hold even after a failure. Other outcome kinds do nothing apart from Empty.
      if (outcome instanceof Outcome.Failed || outcome instanceof Outcome.Loaded) {
        refreshContent();
      } else if (outcome instanceof Outcome.Empty) {
        // The cast is unchecked. The Empty value must be a PairHolder of Boolean and String, or
        // null, which openMoveFlow treats as the generic move case.
        PairHolder<Boolean, String> pair = (PairHolder<Boolean, String>) ((Outcome.Empty) outcome).value;
        openMoveFlow(pair);
      }
    });
  }

  public void bindClickListeners() {
    // Suspended or inactive accounts always get the public moving page and stop there. Otherwise
    // an active broadband account navigates in the app. For example, an active account with
    // broadband off picks the partner shop URL when isConnected is true and the moving page with a
    // tracking parameter when it is false.
    binding.secondaryButton.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:moving|button|get_started");
      if (viewModel.getAccountStatus() == AccountStatus.SUSPENDED ||
        viewModel.getAccountStatus() == AccountStatus.INACTIVE) {
        if (screenController != null) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/moving/"));
          screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
        return;
      }
      if (viewModel.isBroadbandActive()) {
        navigateToBelreNia(navController);
      } else if (screenController != null) {
        Uri uri;
        Intent shareIntent;
        if (screenController.isConnected()) {
          uri = Uri.parse("https://shop.partner.example/uas/");
          shareIntent = new Intent(Intent.ACTION_VIEW, uri);
        } else {
          uri = Uri.parse("https://provider.example/moving/?rid=app_moverscta");
          shareIntent = new Intent(Intent.ACTION_VIEW, uri);
        }
        screenController.shareContent(shareIntent, getString(R.string.your_device_needs_web_browser));
      }
    });

    binding.actionButton.setOnClickListener(v -> {
      analytics.trackAction(getPageName(), "support:feedback|button|give_us_feedback");
      // Launched through the shared launcher. Its result matters only if it carries payment
      // extras, which the callback checks for.
      launcher.launch(NonConfigActivity.feedbackIntent(requireActivity(), "support"));
    });

    binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
      String query = binding.searchInput.getText().toString().trim();
      // && binds tighter than ||, so this fires on an Enter key event or on the DONE action, and
      // on DONE even when event is null.
      if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
        analytics.trackAction(getPageName(), "support|search_form|button|submit");
        // The query is lowercased only for analytics. The URL uses the trimmed text as typed,
        // placed between the search path and ".html", so "Wi Fi" is tracked as "[wi fi]" but
        // placed in the URL unchanged.
        analytics.trackAction(getPageName(), "support:search_form|value:[" + query.toLowerCase() + "]");
        String uriString = "https://www.provider.example/home/search" + "." + query + ".html";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        if (screenController != null) {
          screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
        // The field is cleared after the intent is handed off, so the next search starts empty.
        binding.searchInput.getText().clear();
      }
      // Returning false reports the action as not consumed, so the editor still applies its
      // default handling for the action.
      return false;
    });
  }
}
