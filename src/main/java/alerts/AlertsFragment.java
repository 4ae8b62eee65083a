/*
 * Shows one alert as a card: newInstance packs the alert, its position and a page name into the
 * fragment arguments, onCreate reads them back, and onViewCreated binds the alert's text, click
 * handlers and a look chosen from its style value. The activity-scoped MainViewModel supplies the
 * account and outage state that decides which analytics event is sent while binding. Clicks go to
 * an AlertActionListener set from outside. The listener is not kept in the arguments, so it has to
 * be set again after the fragment is recreated.
 */
package alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.banner.BannerItem;
import app.databinding.FragmentHomeAlertsBinding;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import androidx.core.content.ContextCompat;

import listeners.AlertActionListener;

public class AlertsFragment extends BaseHiltFragment<MainViewModel> {

    private FragmentHomeAlertsBinding binding;
    private BannerItem alert;
    private MainViewModel mainViewModel;
    private int position;

    private String pageName = "";

    /**
     * Package-private so AnalyticsInjector can assign it; bindAlert calls it without a null check
     * for most styles, so it has to be set before the view is created.
     */
    AnalyticsTracker analytics;

    /**
     * Held only in memory, not in the arguments; while it is null, both click handlers do nothing.
     */
    private AlertActionListener listener;

    /**
     * The alert is passed in the fragment's own arguments, so each page, and a recreated
     * fragment, reads its own alert.
     */
    public static Fragment newInstance(BannerItem alert, int position, String pageName) {
        AlertsFragment alertsFragment = new AlertsFragment();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_DATA", alert);
        args.putInt("POSITION", position);
        args.putString("PAGE_NAME", pageName);
        alertsFragment.setArguments(args);
        return alertsFragment;
    }

    public void setListener(AlertActionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so every alert page of that activity shares one view model
        // instance with it.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        if (getArguments() != null) {
            position = getArguments().getInt("POSITION");
            pageName = getArguments().getString("PAGE_NAME");
        }

        // Null when there are no arguments, which makes bindAlert return without binding anything.
        alert = getArguments() == null ? null : (BannerItem) getArguments().getSerializable("BUNDLE_KEY_DATA");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeAlertsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a fresh measure and layout of the card each time the fragment resumes.
        binding.getRoot().requestLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindAlert();
    }

    /**
     * The title, message and action text are each checked with isEmpty(), so they must be
     * non-null. An empty message hides the icon and leaves titleView without a click handler. An
     * empty action text leaves applyButton without one.
     */
    private void bindAlert() {
        if (alert == null) return;

        binding.setIconUrl(alert.getKey());

        // The title both supplies the message text and decides whether the action part is shown.
        binding.setShowAction(!alert.getTitle().isEmpty());
        binding.setAlertMessage(alert.getTitle());

	if(!alert.getMessage().isEmpty()){
	    binding.setShowIcon(true);
	    binding.setActionLabel(alert.getMessage());
	    binding.titleView.setOnClickListener(this::onAlertClick);
	}else {
	    binding.setShowIcon(false);
	}

	if(!alert.getActionText().isEmpty()){
	    binding.setShowAlert(true);
	    binding.setAlertTitle(alert.getActionText());
	    binding.applyButton.setOnClickListener(this::onDismissClick);
	}else{
	    binding.setShowAlert(false);
	}

        // Each style picks one of four card looks, and some also send a page event named pageName
        // plus a fixed suffix; for example, pageName "home" with SHIPMENT_INFO sends
        // "home:alert_shipment".
        switch (alert.getStyle()) {

            case INFO_BORDER:
                applyDefaultStyle();
                break;

            case OUTAGE:
                // Exactly one of three content events is sent, checked in order, so an active
                // outage wins over the modem state; it is logged under the fixed screen "home"
                // rather than pageName.
                if (mainViewModel.hasActiveOutage()){
                    analytics.trackPageContent("home", "alert_service_outage:active_outage");
                } else if (mainViewModel.isModemOnline()) {
                    analytics.trackPageContent("home", "alert_service_outage:recent_outage_modem_online_with_reboot_option");
                } else {
                    analytics.trackPageContent("home", "alert_service_outage:recent_outage_modem_offline");
                }
                applyErrorStyle();
                break;
            case SUSPENDED:
                // Only the grace period is tracked, but every suspended alert still gets the error
                // style.
                if(mainViewModel.isInGracePeriod()){
                    analytics.trackPage(pageName + ":alert_failed_payment_grace_period");
                }
                applyErrorStyle();
                break;
            case VACATION_SUSPEND:
                // The account type only changes the event name; both branches use the error style.
                if(mainViewModel.isBlueMarbleAccount()){
                    analytics.trackPage(pageName + ":alert_notice_suspended_vacation_blue_marble");
                } else {
                    analytics.trackPage(pageName + ":alert_notice_suspended_vacation");
                }
                applyErrorStyle();
                break;

            case RECENT_RATE_INCREASE:
                analytics.trackPage(pageName + ":alert_rate_increase");
                // falls through to the info style
            case FINAL:
            case INFO_FILL:
                applyInfoStyle();
                break;
            case ALTERNATE_TN_UPDATE:
                analytics.trackPage(pageName + ":alert_add_alternate_phone_number");
                applyDefaultStyle();
                break;
            case EMAIL_UPDATE:
                analytics.trackPage(pageName + ":alert_add_email_address");
                applyDefaultStyle();
                break;
            case SHIPMENT_INFO:
                analytics.trackPage(pageName + ":alert_shipment");
                applyDefaultStyle();
                break;
            case PREPAID_CARD_EXPIRING_SOON:
                analytics.trackPage(pageName + ":alert_expiring_payment_method_account_notice");
                // falls through to the info style with action
            case CLOSED:
                // Besides the info colours, this shows applyButton and removes titleView from the
                // layout, so the alert click set on titleView can no longer be reached.
                applyInfoStyleWithAction();
                break;
            case PRODUCT_ORDER:
                analytics.trackPage(pageName + ":alert_pending_order");
                applyDefaultStyle();
                break;
            case CONVERSION:
                analytics.trackPage(pageName + ":alert_account_conversion_c2e");
                applyDefaultStyle();
                break;
            // Any other style leaves the background and icon as the layout defines them and sends
            // no event.
            default:
                break;
        }
    }

    private void applyInfoStyle() {
        binding.alertCard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cl_light_blue_variant_two));
        binding.alertIcon.setImageResource(R.drawable.ic_info);
    }

    private void applyErrorStyle() {
        binding.alertCard.setBackground(ContextCompat.getDrawable(requireActivity(),R.color.cl_pink));
        binding.alertIcon.setImageResource(R.drawable.ic_error);
    }

    private void applyInfoStyleWithAction() {
        binding.alertCard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cl_light_blue_variant_two));
        binding.alertIcon.setImageResource(R.drawable.ic_info);
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.GONE);
    }

    private void applyDefaultStyle() {
        binding.alertCard.setBackground(ContextCompat.getDrawable(requireActivity(),R.drawable.white_gray_alerts));
        binding.alertIcon.setImageResource(R.drawable.ic_info);

    }

    /**
     * Passes along the position the fragment was created with, together with the alert.
     */
    private void onAlertClick(View v) {
        if (listener != null && alert != null) {
            listener.onAlertClick(alert, position);
        }
    }

    /**
     * Unlike onAlertClick, reports only the alert, without its position.
     */
    private void onDismissClick(View v) {
        if (listener != null && alert != null) {
            listener.onDismiss(alert);
        }
    }
}
