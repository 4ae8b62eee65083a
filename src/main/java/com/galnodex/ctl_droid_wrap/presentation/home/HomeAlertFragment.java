/*
 * Shows one home-screen alert card built from a BannerItem. newInstance stores the item in
 * PrefsStore under "home-alert-model", and onCreate reads it back and fetches the activity-scoped
 * MainViewModel. onViewCreated then calls bindAlert, which copies the item's texts into
 * data-binding variables, wires the two buttons, and picks a card style and analytics event from
 * the item's style. Button taps go to the parent fragment when it implements AlertListener.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import app.databinding.FragmentHomeAlertsBinding;
import app.banner.BannerItem;
import app.prefs.PrefsStore;
import analytics.AnalyticsTracker;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

public class HomeAlertFragment extends BaseHiltFragment<MainViewModel> {

    /**
     * Set in onAttach from the parent fragment. It stays null when there is no parent or the
     * parent is not an AlertListener, and clicks are then ignored.
     */
    private @Nullable AlertListener listener;

    private @Nullable BannerItem alertModel;

    private @Nullable FragmentHomeAlertsBinding binding;

    /**
     * Package-private so that AlertFragmentFields in this package can assign it. bindAlert calls
     * it, so it must be set before onViewCreated.
     */
    AnalyticsTracker analytics;

    private MainViewModel viewModel;

    /**
     * Used for CLOSED and PREPAID_CARD_EXPIRING_SOON: a flat light-blue card with the apply button
     * shown and the title view hidden.
     */
    private void applyClosedStyle() {
        binding.alertCard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cl_light_blue_variant_two));
        binding.alertIcon.setImageResource(R.drawable.ic_info);
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.GONE);
    }

    /**
     * NBA offers show both the apply button and the title view. The title moves 70 pixels in from
     * the left, since layout-param margins are measured in pixels.
     */
    private void applyNbaStyle() {
        binding.alertCard.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.white_gray_alerts));
        binding.alertIcon.setImageResource(R.drawable.ic_info);
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams toptextParams = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
        toptextParams.leftMargin = 70;
        binding.titleView.setLayoutParams(toptextParams);
    }

    /**
     * Changes only the background and icon; the visibility of the button and title view stays as
     * it was.
     */
    private void applyErrorStyle() {
        binding.alertCard.setBackground(ContextCompat.getDrawable(requireActivity(), R.color.cl_pink));
        binding.alertIcon.setImageResource(R.drawable.ic_error);
    }

    private void applyInfoStyle() {
        binding.alertCard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cl_light_blue_variant_two));
        binding.alertIcon.setImageResource(R.drawable.ic_info);
    }

    private void applyDefaultStyle() {
        binding.alertCard.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.white_gray_alerts));
        binding.alertIcon.setImageResource(R.drawable.ic_info);
    }

    /**
     * Relies on binding being non-null, which holds because onViewCreated runs after onCreateView.
     * A null alertModel leaves the card untouched.
     */
    private void bindAlert() {
        if (alertModel != null) {

            if (!alertModel.getKey().isEmpty()) {
                binding.setIconUrl(alertModel.getKey());
            }

            // The show flags are set for every item, but texts and click listeners are set only
            // when the text is non-empty. For example, an empty action text sets showAlert to
            // false and leaves applyButton without a listener. The four getters must not return
            // null.
            binding.setShowIcon(!alertModel.getTitle().isEmpty());
            if (!alertModel.getTitle().isEmpty()) {
                binding.setAlertMessage(alertModel.getTitle());
            }

            binding.setShowAction(!alertModel.getMessage().isEmpty());
            if (!alertModel.getMessage().isEmpty()) {
                binding.setActionLabel(alertModel.getMessage());
                binding.titleView.setOnClickListener(this::onPrimaryButtonClick);
            }

            binding.setShowAlert(!alertModel.getActionText().isEmpty());
            if (!alertModel.getActionText().isEmpty()) {
                binding.setAlertTitle(alertModel.getActionText());
                binding.applyButton.setOnClickListener(this::onSecondaryButtonClick);
            }

            // getStyle must be non-null, since switching on a null enum throws. A style with no
            // case below gets no analytics and keeps the inflated look.
            switch (alertModel.getStyle()) {

                case INFO_FILL:
                case FINAL:
                    applyInfoStyle();
                    break;

                case INFO_BORDER:
                    applyDefaultStyle();
                    break;
                case CLOSED:
                    applyClosedStyle();
                    break;
                case OUTAGE:
                    // Picks one of three content tags, checked in this order: active outage first,
                    // then modem online, else modem offline.
                    if (viewModel.hasActiveOutage()) {
                        analytics.trackPageContent("home", "alert_service_outage:active_outage");
                    } else if (viewModel.isModemOnline()) {
                        analytics.trackPageContent("home", "alert_service_outage:recent_outage_modem_online_with_reboot_option");
                    } else {
                        analytics.trackPageContent("home", "alert_service_outage:recent_outage_modem_offline");
                    }
                    applyErrorStyle();
                    break;
                case PRODUCT_ORDER:
                    // The order status is looked up from the item's getIcon value. Values 1, 2 and
                    // 3 map to the in-progress, canceled and completed tags; any other value
                    // tracks nothing but still gets the default style.
                    switch (viewModel.getOrderStatus(alertModel.getIcon())) {
                        case 1:
                            analytics.trackPage("home:alert_recent_order:change_order_in_progress");
                            break;
                        case 2:
                            analytics.trackPage("home:alert_recent_order:change_order_canceled");
                            break;
                        case 3:
                            analytics.trackPage("home:alert_recent_order:change_order_completed");
                            break;
                    }
                    applyDefaultStyle();
                    break;
                case SHIPMENT_INFO:
                    analytics.trackPage("home:alert_recent_shipment");
                    applyDefaultStyle();
                    break;
                case PREPAID_CARD_EXPIRING_SOON:
                    analytics.trackPage("home:alert_expiring_payment_method_account_notice");
                    applyClosedStyle();
                    break;
                case RECENT_RATE_INCREASE:
                    analytics.trackPage("home:alert_rate_increase");
                    applyInfoStyle();
                    break;
                case EMAIL_UPDATE:
                    analytics.trackPage("home:alert_add_email_address");
                    applyDefaultStyle();
                    break;
                case SUSPENDED:
                    // Both branches apply the error style; only the grace-period branch records a
                    // page view.
                    if (viewModel.isInGracePeriod()) {
                        analytics.trackPage("home:alert_failed_payment_grace_period");
                        applyErrorStyle();
                    } else {
                        applyErrorStyle();
                    }
                    break;
                case VACATION_SUSPEND:
                    // When isBlueMarbleAccount is true, a separate page tag is sent; the style is
                    // the same either way.
                    if (viewModel.isBlueMarbleAccount()) {
                        analytics.trackPage("home:alert_notice_suspended_vacation_blue_marble");
                        applyErrorStyle();
                    } else {
                        analytics.trackPage("home:alert_notice_suspended_vacation");
                        applyErrorStyle();
                    }
                    break;
                case CONVERSION:
                    analytics.trackPage("home:alert_account_conversion_c2e");
                    applyDefaultStyle();
                    break;
                case SETUP_DOT_NET_EMAIL:
                    analytics.trackPage("home:message_carousel|net_email_address_onboarding");
                    applyDefaultStyle();
                    break;
                case ALTERNATE_TN_UPDATE:
                    analytics.trackPage("home:alert_add_alternate_phone_number");
                    applyDefaultStyle();
                    break;
                case NBA_MODEM_ELIGIBLE:
                    analytics.trackPage("home:alert_nba_modem_replacement_offer");
                    applyNbaStyle();
                    break;
                case NBA_CREDIT_OFFER:
                    analytics.trackPageContent("home", "alert_nba_out_of_service_credit_offer");
                    applyNbaStyle();
                    break;
            }
        }
    }

    /**
     * Bound to titleView only when the item has a message. It forwards the current item to the
     * listener's primary action.
     */
    private void onPrimaryButtonClick(View view) {
        if (listener!=null && alertModel!=null) {
            listener.onPrimaryAction(alertModel);
        }
    }

    private void onSecondaryButtonClick(View view) {
        if (listener!=null && alertModel!=null) {
            listener.onSecondaryAction(alertModel);
        }
    }

    public HomeAlertFragment() {
        //empty constructor
    }

    /**
     * The model goes into PrefsStore rather than into the arguments Bundle, which stays empty.
     * onCreate later reads whatever is stored under the same key.
     */
    public static HomeAlertFragment newInstance(BannerItem model) {
        Bundle args = new Bundle();
        PrefsStore.getInstance().put("home-alert-model", model);
        HomeAlertFragment fragment = new HomeAlertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A null parent casts to null without error. A parent of another type throws
            // ClassCastException, which is swallowed here.
            listener = (AlertListener)getParentFragment();
        } catch (Exception e) {
            //parent fragment is not a listener;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one MainViewModel instance with
        // everything else that requests it from the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        alertModel = (BannerItem) PrefsStore.getInstance().get("home-alert-model");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeAlertsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new layout pass on every resume. binding is set in onCreateView and never
        // cleared in this class, so it is non-null here.
        binding.getRoot().requestLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindAlert();
    }

    public interface AlertListener {
        void onPrimaryAction(BannerItem model);
        void onSecondaryAction(BannerItem model);
    }
}
