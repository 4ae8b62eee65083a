/*
 * Shows the account's phone products in one RecyclerView and turns taps into analytics events plus
 * a browser link, the dialer or in-app navigation. onAttach keeps the host if it is a
 * ScreenController, and onCreateView inflates the binding and logs the page. onViewCreated then
 * gets the shared view models, builds the ConcatAdapter with the product adapter first and asks
 * MyServiceViewModel for a PhoneProductInfoWrapper. The wrapper's profileType picks
 * populatePostPaid or populateConnectedVoice, which log page views, hand over the products and may
 * append an article adapter. Every listener first records a tracked action, then launches through
 * intentLauncher or sets a selected index and calls MainViewModel.fetchEcShopToken.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.base.ScreenController;
import app.databinding.MyServicePhoneBinding;
import app.ui.adapters.SupportArticleItemAdapter;
import app.ui.adapters.SupportArticlesAdapter;
import app.ui.list.ConnectedVoiceSupportArticlesAdapter;
import app.ui.list.PhoneProductAdapter;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ConnectedVoiceSupportArticles;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProductInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProductInfoWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesItem;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Phone tab of My Services; rows come from one ConcatAdapter with the product list first and
 * optional article sections after it.
 */
public class MyServicePhoneFragment extends ServiceSubHiltFragment<MyServiceViewModel> {

    /**
     * Set in onCreateView; onViewCreated attaches concatAdapter to its itemList.
     */
    private MyServicePhoneBinding binding;
    /**
     * Created fresh in onViewCreated; both populate methods append to it, so they may run only
     * after it exists.
     */
    private ConcatAdapter concatAdapter;
    /**
     * Obtained from the parent fragment in onViewCreated; listener callbacks use it, so they rely
     * on the view having been created.
     */
    private MyServiceViewModel myServiceViewModel;
    /**
     * Activity-scoped, so it is the same instance that other fragments of the host activity get.
     */
    private MainViewModel mainViewModel;
    /**
     * Used in onCreateView and in every listener, so injection must finish before the view is
     * created.
     */
    @Inject
    AnalyticsTracker analytics;

    /**
     * Created in onViewCreated before either populate method runs, and both of them call
     * setProducts on it.
     */
    private PhoneProductAdapter productAdapter;
    /**
     * The host activity cast in onAttach; every link, the dialer and the store page open through
     * its shareContent together with an R.string message.
     */
    private ScreenController intentLauncher;

    /**
     * Handles taps on product rows; each callback that receives row data returns at once, with
     * nothing logged, when that data is null.
     */
    private final PhoneProductAdapter.PhoneProductListener productListener = new PhoneProductAdapter.PhoneProductListener() {
        @Override
        public void onInfoClick(@Nullable PhoneProductInfo data) {
            if (data == null) {
                return;
            }
            String page;
            String action;
            String url;

            // Conditional-cancel eligibility wins over the cvoip/pots split, so such accounts
            // always get the online cancel link and a pots page view.
            if (data.isConditionalCancelServiceEligible) {
                analytics.trackPage("my_services|phone:pots");
                action = "my_services|phone:pots|section|current_plan|link|cancel_service_online";
                analytics.trackAction("my_services|phone:pots", action);
                url = "https://dh.provider.example/cancel-services";
            } else {
                // Outside the conditional-cancel case the page name follows ownership, cvoip-owned
                // products reporting under cvoip and all others under pots, and both open the same
                // help page.
                if (data.isCvoipOwned) {
                    page = "my_services|phone:cvoip";
                    action = "my_services|phone:cvoip|section|current_plan|link|cancel_service";
                } else {
                    page = "my_services|phone:pots";
                    action = "my_services|phone:pots|section|current_plan|link|cancel_service";
                }

                analytics.trackAction(page, action);
                url = "https://www.provider.example/home/help/account/how-to-cancel-your-service.html";
            }

            // intentLauncher stays null when the host activity is not a ScreenController; clicks
            // are then tracked but open nothing.
            if (intentLauncher != null) {
                intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onAddClick() {
            // This button passes no row data, so its page and action are fixed strings.
            analytics.trackAction("my_services|phone:cvoip_not_added", "my_services|phone:cvoip_not_added|button|add_connected_voice");

            // Index 8 is handed to the view model before navigating, so navigateToSelectedService
            // sees the new selection.
            myServiceViewModel.setSelectedIndex(8);
            mainViewModel.fetchEcShopToken();
        }

        @Override
        public void onPrimaryClick(@Nullable PhoneProductInfo data) {
            if (data == null) {
                return;
            }
            // Two flags choose one of three actions per page: blue marble with an upgrade, blue
            // marble without one, or non blue marble, where the upgrade flag is ignored. For
            // example, cvoip owned with isC2eAccount true and isHsiUpgradeAvailable false gives
            // the cvoip page and the blue_marble_maxed_out chat action.
            boolean hsiUpgradeEligible = data.isHsiUpgradeAvailable;
            boolean blueMarbleAccount = data.isC2eAccount;
            String page;
            String action;

            if (data.isCvoipOwned) {
                page = "my_services|phone:cvoip";
                if (blueMarbleAccount) {
                    action = hsiUpgradeEligible ? "my_services|phone:cvoip:blue_marble_upgrade_eligible|button|change_plan" : "my_services|phone:cvoip:blue_marble_maxed_out|button|chat_to_change_plan";
                } else {
                    action = "my_services|phone:cvoip:non_blue_marble|button|chat_to_change_plan";
                }
            } else {
                page = "my_services|phone:pots";
                if (blueMarbleAccount) {
                    action = hsiUpgradeEligible ? "my_services|phone:pots:blue_marble_upgrade_eligible|button|change_plan" : "my_services|phone:pots:blue_marble_maxed_out|button|chat_to_change_plan";
                } else {
                    action = "my_services|phone:pots:non_blue_marble|button|chat_to_change_plan";
                }
            }

            // Logged before any branch below runs, so the same event fires whether the tap dials,
            // navigates or opens chat.
            analytics.trackAction(page, action);

            // Without a ScreenController host intentLauncher is null and the connected check is
            // skipped.
            if (intentLauncher != null && intentLauncher.isConnected()) {
                // When isConnected is true, dialing takes priority over both the upgrade screen
                // and chat, whatever the account flags.
                Intent callIntent = Intent.createChooser(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-555-0100")), "Call Us");
                if (intentLauncher != null) {
                    intentLauncher.shareContent(callIntent, getString(R.string.no_application_found));
                }
            } else if (blueMarbleAccount && hsiUpgradeEligible) {
                myServiceViewModel.setSelectedIndex(9);
                mainViewModel.fetchEcShopToken();
            } else {
                if (intentLauncher != null) {
                    intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/chat.html")), getString(R.string.your_device_needs_web_browser));
                }
            }
        }

        @Override
        public void onSecondaryAction() {
            // Logged under the not-added page with a fixed action, then a fixed web page opens.
            analytics.trackAction("my_services|phone:cvoip_not_added", "my_services|phone:cvoip_not_added|link|learn_more");
            if (intentLauncher != null) {
                intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://provider.example/phone/voip-solutions/")),
                        getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onSupportClick() {
            // Logged under the connected-voice page, then the app's Google Play listing opens.
            analytics.trackAction("my_services|phone:cvoip_connected_voice", "my_services|phone:cvoip_connected_voice|link|use_the_connected_voice_softphone_app");
            if (intentLauncher != null) {
                intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.provider.softphone")),
                        getString(R.string.your_device_needs_web_browser));
            }
        }
    };

    /**
     * A method reference, so every tap in the connected-voice article adapter reaches
     * onConnectedVoiceArticleClick.
     */
    private final ConnectedVoiceSupportArticlesAdapter.OnArticleClickListener articleListener = this::onConnectedVoiceArticleClick;

    /**
     * Serves the phone support article section that populatePostPaid adds.
     */
    private final SupportArticleItemAdapter.SupportArticleListener supportArticleListener = new SupportArticleItemAdapter.SupportArticleListener() {
        @Override
        public void onItemClick(@Nullable SupportArticlesItem data) {
            if (data == null) {
                return;
            }

            String action;
            // Unknown identifiers send no analytics but still open the article URL below.
            switch (data.getIdentifier()) {
                case "PHONE_ISNT_WORKING":
                    action = "my_services|phone:phone_support_articles|link|1_what_to_do_when_phone_not_working";
                    // These actions are logged under getPageName(), the bare tab page, not under
                    // the pots or cvoip page.
                    analytics.trackAction(getPageName(), action);
                    break;
                case "HARASSING_CALLS_TRACE":
                    action = "my_services|phone:phone_support_articles|link|4_how_to_identify_harassing_calls_using_call_trace";
                    analytics.trackAction(getPageName(), action);
                    break;
                case "VOICEMAIL_USER_GUIDE":
                    action = "my_services|phone:phone_support_articles|link|3_voicemail_user_guide";
                    analytics.trackAction(getPageName(), action);
                    break;
                case "BLOCK_UNWANTED_CALLS":
                    action = "my_services|phone:phone_support_articles|link|2_how_to_block_unwanted_calls";
                    analytics.trackAction(getPageName(), action);
                    break;
                case "LEARN_CALL_FEATURES":
                    action = "my_services|phone:phone_support_articles|link|5_learn_about_calling_features";
                    analytics.trackAction(getPageName(), action);
                    break;
            }
            if (intentLauncher != null) {
                // The link comes from the tapped item, so each article opens its own URL whether
                // or not its identifier was tracked.
                intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())), getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onMoreClick() {
            // The view-all button logs under the tab page and then opens one fixed help page.
            String action = "my_services|phone:phone_support_articles|button|view_all_phone_support";
            analytics.trackAction(getPageName(), action);

            if (intentLauncher != null) {
                intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone.html")), getString(R.string.your_device_needs_web_browser));
            }
        }
    };


    /**
     * Used only when profileType is POST_PAID. For example, caseIdentifier 2 logs just the pots
     * page; then the products are set and, for an owned phone, the article section is appended.
     */
    private void populatePostPaid(@NonNull PhoneProductInfoWrapper data) {
        // Case 3 records both the pots and the cvoip page; any value other than 1, 2 or 3 records
        // no product page.
        switch (data.caseIdentifier) {
            case 3:
                analytics.trackPage("my_services|phone:pots");
                analytics.trackPage("my_services|phone:cvoip");
                break;
            case 2:
                analytics.trackPage("my_services|phone:pots");
                break;
            case 1:
                analytics.trackPage("my_services|phone:cvoip");
                break;
        }

        // The wrapper's list is passed as it is, after the page views are logged.
        productAdapter.setProducts(data.productInfoList);

        // The support article section is added only for owned phones and is appended after the
        // product adapter.
        if (data.isPhoneOwned) {
            analytics.trackPage("my_services|phone:phone_support_articles");
            SupportArticlesAdapter articleAdapter = new SupportArticlesAdapter(supportArticleListener);
            articleAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            concatAdapter.addAdapter(articleAdapter);
            // The row index is taken after addAdapter, so the size already counts this adapter;
            // with only the product adapter before it, 2 + 1 = 3.
            articleAdapter.setRowIndex(concatAdapter.getAdapters().size() + 1);

            // The content is set only after the adapter is in the ConcatAdapter and has its row
            // index.
            articleAdapter.setUiModel(myServiceViewModel.buildPhoneSupportArticles());
        }

    }

    /**
     * Used for every profile other than POST_PAID; it appends at most one adapter, the
     * connected-voice article list, and only when hasConnectedVoice is true.
     */
    private void populateConnectedVoice(@NonNull PhoneProductInfoWrapper data) {

        if (data.hasConnectedVoice) {
            analytics.trackPage("my_services|phone:cvoip_connected_voice");
        } else {
            // A customer without connected voice who can order it gets the not-added page;
            // otherwise the plain cvoip page.
            analytics.trackPage(data.connectedVoiceOrderingEligibility ? "my_services|phone:cvoip_not_added" : "my_services|phone:cvoip");
        }

        productAdapter.setProducts(data.productInfoList);

        if (data.hasConnectedVoice) {
            // Unlike the post-paid article section, this adapter gets no row index; its articles
            // are set last, after its page view is logged.
            List<ConnectedVoiceSupportArticles> articles = myServiceViewModel.buildConnectedVoiceArticles();
            ConnectedVoiceSupportArticlesAdapter articlesAdapter = new ConnectedVoiceSupportArticlesAdapter(articleListener);
            articlesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            concatAdapter.addAdapter(articlesAdapter);
            analytics.trackPage("my_services|phone:support_articles_connected_voice");
            articlesAdapter.setArticles(articles);
        }
    }

    /**
     * Every tracked action here uses the cvoip page, whichever article was tapped.
     */
    private void onConnectedVoiceArticleClick(@Nullable ConnectedVoiceSupportArticles articleInfo) {
        if (articleInfo == null) {
            return;
        }
        String action;
        String page = "my_services|phone:cvoip";

        // Only ids 1 to 4 are tracked; other ids still open their URL.
        switch (articleInfo.id) {
            case 1:
                action = "my_services|phone:cvoip|link|how_to_set_up_and_activate_connected_voice_basic_service";
                analytics.trackAction(page, action);
                break;
            case 2:
                action = "my_services|phone:cvoip|link|how_to_set_up_and_activate_connected_voice_professional_service";
                analytics.trackAction(page, action);
                break;
            case 3:
                action = "my_services|phone:cvoip|link|connected_voice_user_guide";
                analytics.trackAction(page, action);
                break;
            case 4:
                action = "my_services|phone:cvoip|link|why_you_might_want_battery_backup_units_for_digital_phone_services";
                analytics.trackAction(page, action);
                break;
        }

        if (intentLauncher != null) {
            intentLauncher.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(articleInfo.url)),
                    getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * The base page name; onCreateView logs it and the phone support article actions are tracked
     * under it.
     */
    public String getPageName() {
        return "my_services|phone";
    }

    /**
     * Runs before onCreateView, so intentLauncher is already set or left null before any click can
     * arrive.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController leaves intentLauncher null, and every launcher use
        // checks for that.
        try {
            // A host of another type throws ClassCastException here, which the catch below
            // absorbs.
            intentLauncher = (ScreenController) context;
        } catch (Exception error) {
            // nothing to do
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = MyServicePhoneBinding.inflate(inflater, container, false);

        // Page tracking runs on each view creation, so recreating the view records the page again.
        analytics.trackPage(getPageName());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the parent fragment so this tab shares state and selection with its container.
        myServiceViewModel = new ViewModelProvider(requireParentFragment()).get(MyServiceViewModel.class);
        // Scoped to the activity, so it outlives this tab and is shared with the host.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Isolated view types keep each child adapter's type ids from clashing inside the shared
        // RecyclerView.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        concatAdapter = new ConcatAdapter(config);

        binding.itemList.setItemAnimator(new DefaultItemAnimator());
        binding.itemList.setAdapter(concatAdapter);

        productAdapter = new PhoneProductAdapter(productListener);
        // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the adapter has rows;
        // the article adapters use the same policy.
        productAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // The product adapter is added first, so it always stays the top section ahead of any
        // article adapter.
        concatAdapter.addAdapter(productAdapter);

        // Built once per view creation; its profileType, flags and product list decide everything
        // that follows.
        PhoneProductInfoWrapper data = myServiceViewModel.buildPhoneProductInfo();

        // Any profile other than POST_PAID, including null, takes the connected voice layout.
        if (data.profileType == ProfileType.POST_PAID) {
            populatePostPaid(data);
        } else {
            populateConnectedVoice(data);
        }
    }
}
