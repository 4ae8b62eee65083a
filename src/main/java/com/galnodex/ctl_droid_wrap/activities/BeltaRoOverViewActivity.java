/*
 * Shows the overview screen for a new service order, filling a data-bound layout from the order
 * details held by the app object and switching between a technician-install layout and a
 * self-install layout. onCreate binds the layout and view model, writes the order text, then
 * registers observers on the view model's click events. Each observer logs an analytics action and
 * then opens another activity, a browser page or the dialer. The skipResumeRefresh flag ties the
 * delayed welcome banner to onResume, so the account reload runs after the banner instead of on
 * the first resume. Bold date ranges in the status texts all come from createBoldBlackStyle.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityBeltaRoBinding;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.viewmodel.BeltaRoViewModel;

import java.util.Calendar;
import java.util.Objects;

/**
 * Registers itself as the header's notification listener in onCreate. The header is released again
 * in onDestroy.
 */
public class BeltaRoOverViewActivity extends BaseActivity implements NotificationListener {
    private ActivityBeltaRoBinding binding;
    private Header header;
    private BeltaRoViewModel viewModel;
    /**
     * One-shot flag set by showWelcomeMessage. The next onResume clears it instead of reloading
     * account info, because the banner's delayed runnable performs that load itself.
     */
    private boolean skipResumeRefresh = false;

    /**
     * The observer ignores the emitted Boolean, so any emission from the view model opens the
     * settings screen.
     */
    private void setupSettingsLink() {
        viewModel.getSettingsClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("home|early_life|link|review_and_update_your_information");
                startActivity(new Intent(BeltaRoOverViewActivity.this, BeltaRoSettingsActivity.class));
            }
        });
    }

    /**
     * Expand and collapse state lives in the content view's string tag. "false" means currently
     * expanded and "true" means collapsed. The layout must give the view a string tag, because
     * getTag() is compared directly.
     */
    private void setupSectionToggle() {
        viewModel.getSectionToggleClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Tag "false" means the section is expanded, so it collapses: down arrow, GONE,
                // and tag flipped to "true". The else branch does the reverse.
                if (binding.sectionContent.getTag().equals("false")) {
                    binding.sectionArrow.setImageResource(R.drawable.ic_arrow_down);
                    binding.sectionContent.setVisibility(View.GONE);
                    binding.sectionContent.setTag("true");
                } else {
                    binding.sectionArrow.setImageResource(R.drawable.ic_arrow_up);
                    binding.sectionContent.setVisibility(View.VISIBLE);
                    binding.sectionContent.setTag("false");
                }
            }
        });
    }

    /**
     * Registered only from bindAccountDetails when the billing number starts with the PPB prefix.
     * For other accounts this link has no observer.
     */
    private void setupTransactionHistoryLink() {
        viewModel.getTransactionHistoryClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("home|early_life|link|view_your_transaction_history");
                startActivity(new Intent(BeltaRoOverViewActivity.this, BeltaRoTransactionHistoryActivity.class));
            }
        });
    }

    /**
     * onCreate registers this only for orders that are not technician installs. The help intent is
     * built only in that same case.
     */
    private void setupWifiHelpLink() {
        viewModel.getWifiHelpClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = null;
                if (!app.getBeltaRoResponse().getOrderDetails().isTechInstall()) {
                    app.trackAction("home|early_life|link|connecting_wifi_device_to_network");
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.provider.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network.html"));
                }
                openExternalIntent(intent);
            }
        });
    }

    /**
     * Displays the crisis notification when a crisis message is present and active.
     */
    private void showCrisisAlertIfPresent() {
        // All four conditions must hold: config present, alert present, non-empty message and
        // active flag. Otherwise the alert layout is left as the layout defines it.
        if (app.getAppConfig() != null && app.getAppConfig().getCrisisAlert() != null
                && !TextUtils.isEmpty(app.getAppConfig().getCrisisAlert().getMessage())
                && app.getAppConfig().getCrisisAlert().isActive()) {
            showCrisisAlert();
        }
    }

    /**
     * Updates Header
     */
    private void refreshHeader() {
        // Called from onResume and onNewIntent so notification state and header content are
        // re-read whenever the screen returns to the front.
        header.updateNotifications();
        header.refresh();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default back handling is replaced by the
        // end-session confirmation dialog.
        onBackNavigated();
        confirmLogout();
    }

    private void confirmLogout() {
        app.trackState("global_nav|native|button|back|dialog|end_session");
        // Arguments are title, message, positive label, then negative label. Only the positive
        // button logs out; cancel just records the analytics action and leaves the dialog's caller
        // on this screen.
        showConfirmDialog(getResources().getString(R.string.you_are_about_to_log_out),
                getResources().getString(R.string.would_you_like_to_end_your_session_now),
                getResources().getString(R.string.log_out_caps),
                getResources().getString(R.string.cancel_caps),
                new ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        app.trackAction("global_nav|native|button|back|dialog|end_session|button|cancel");
                    }

                    @Override
                    public void onPositiveClick() {
                        app.trackAction("global_nav|native|button|back|dialog|end_session|button|log_out");
                        logOut();
                    }
                });
    }

    private void bindFirstOverviewMessage(){
        // The null test precedes isEmpty, and both must pass. An absent or empty message leaves
        // the default text untouched. Any one of the three overview messages being present hides
        // the default text, because each bind method hides it independently.
        if(app.getBeltaRoResponse().getOrderDetails().getFirstOverviewMessage() != null
                && !TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getFirstOverviewMessage())){
            binding.defaultOverviewMessageText.setVisibility(View.GONE);
            binding.firstOverviewMessageText.setVisibility(View.VISIBLE);
            String message = app.getBeltaRoResponse().getOrderDetails().getFirstOverviewMessage();
            // The message is treated as HTML markup and rendered with Html.fromHtml, so tags in
            // the server text become formatting rather than literal text.
            binding.firstOverviewMessageText.setText(Html.fromHtml(message));
        }
    }

    private void bindSecondOverviewMessage(){
        if(app.getBeltaRoResponse().getOrderDetails().getSecondOverviewMessage() != null
                && !TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getSecondOverviewMessage())){
            binding.defaultOverviewMessageText.setVisibility(View.GONE);
            binding.secondOverviewMessageText.setVisibility(View.VISIBLE);
            String message = app.getBeltaRoResponse().getOrderDetails().getSecondOverviewMessage();
            binding.secondOverviewMessageText.setText(Html.fromHtml(message));
        }
    }

    private void bindThirdOverviewMessage(){
        if(app.getBeltaRoResponse().getOrderDetails().getThirdOverviewMessage() != null
                && !TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getThirdOverviewMessage())){
            binding.defaultOverviewMessageText.setVisibility(View.GONE);
            binding.thirdOverviewMessageText.setVisibility(View.VISIBLE);
            String message = app.getBeltaRoResponse().getOrderDetails().getThirdOverviewMessage();
            binding.thirdOverviewMessageText.setText(Html.fromHtml(message));
        }
    }

    private void showWelcomeMessage() {
        String customerFirstName = null;
        if (null != app.getCustomerProfile()) {
            customerFirstName = app.getCustomerProfile().getFirstName();
        }
        // Set before the banner shows so the onResume that follows onCreate skips its reload. The
        // delayed runnable below does that load instead.
        skipResumeRefresh = true;
        // Builds the banner text as welcome text, comma, space, then the first name. For example,
        // welcome text W and name Sam give "W, Sam". Without a profile or name, only the welcome
        // text is shown.
        if (customerFirstName != null && !TextUtils.isEmpty(customerFirstName)) {
            showBanner(getWelcomeText() + ", " + customerFirstName);
        } else {
            showBanner(getWelcomeText());
        }

        // Handler on the current looper, which is the main thread when reached from onCreate, so
        // the runnable can touch views. After 5000 ms it hides the banner, may show the biometrics
        // dialog, then loads account info with the result ignored.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hideBanner();
                showBiometricsPromptOnce();
                loadAccountInfo(0, 12, findViewById(R.id.constraint_layout_parentBeltaRo), true, new ResultCallback() {
                    @Override
                    public void onResult(int requestId, String result) {
                    }
                });
            }
        }, 5000L);

    }

    /**
     * Technician installs go to the appointment lookup page. The billing number is appended as the
     * phoneNumber query value when present (e.g. 5551234567 gives "?phoneNumber=5551234567"),
     * otherwise the plain lookup page opens. Every other order opens the modem setup help page.
     */
    private void setupServiceAppointmentLink() {
        viewModel.getServiceAppointmentClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent;
                if (app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null
                        && app.getBeltaRoResponse().getOrderDetails().isTechInstall()) {
                    app.trackAction("home|early_life|link|manage_my_service_appointment");
                    if (app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null
                            && !TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getBillingNumber())) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do"
                                        .concat("?phoneNumber=" + app.getBeltaRoResponse().getOrderDetails().getBillingNumber())));
                    } else {
                        intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://serviceassistance.provider.example/ticketing/residential/displayWheresMyTech.do"));
                    }
                } else {
                    app.trackAction("home|early_life|link|setup_your_modem_activate_service");
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help/internet/modems-and-routers/setup-your-modem-and-activate-internet-service.html"));
                }
                openExternalIntent(intent);
            }
        });
    }

    private boolean isOrderCancelled() {
        // Null-safe and case-insensitive, so a status of "Cancelled" or "cancelled" also counts. A
        // missing response, missing details or empty status give false.
        return null != app.getBeltaRoResponse() && null != app.getBeltaRoResponse().getOrderDetails()
                && !TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getOrderStatus()) &&
                app.getBeltaRoResponse().getOrderDetails().getOrderStatus().equalsIgnoreCase("CANCELLED");
    }

    private boolean isTechInstallOrder() {
        // Null-safe variant of the tech-install check, returning false when the response or its
        // order details are missing.
        return null != app.getBeltaRoResponse() && null != app.getBeltaRoResponse().getOrderDetails()
                && app.getBeltaRoResponse().getOrderDetails().isTechInstall();
    }

    private void openUrl(String url) {
        // Wraps any URL string in an ACTION_VIEW intent and hands it to openExternalIntent.
        Intent viewPlansIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        openExternalIntent(viewPlansIntent);
    }

    /**
     * Registered only for billing numbers with the PPB prefix; see bindAccountDetails.
     */
    private void setupPaymentMethodLink() {
        viewModel.getPaymentMethodClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("home|early_life|link|manage_your_payment_method");
                startActivity(new Intent(BeltaRoOverViewActivity.this, SimplePayUpdatePaymentActivity.class));
            }
        });
    }

    private void setupCallUsLink() {
        viewModel.getCallUsClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("home|early_life|icon|call_us");
                try {
                    // Starts with the default support contact. A billing number exactly 13
                    // characters long switches to the alternate contact.
                    String phoneNumber = "tel:" + app.getSupportContacts().getDefaultContact().getPhoneNumber();
                    if (!TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getBillingNumber())
                            && app.getBeltaRoResponse().getOrderDetails().getBillingNumber().length() == 13) {
                        phoneNumber = "tel:" + app.getSupportContacts().getAlternateContact().getPhoneNumber();
                    }
                    // ACTION_DIAL only pre-fills the number in a dialer chosen through the
                    // chooser; the call itself is not placed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
                    startActivity(Intent.createChooser(intent, "Call Us"));
                } catch (Exception e) {
                }
            }
        });
    }

    private void setupChatLink() {
        viewModel.getChatClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("home|early_life|icon|lets_chat");
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.provider.example/home/help/contact.html/?team=tech&team=care"));
                openExternalIntent(intent);
            }
        });
    }

    private void setupTrackShipmentLink() {
        viewModel.getTrackClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Technician installs reuse the same appointment lookup pages as the service
                // appointment link. Other orders open the shipment tracking page.
                Intent intent;
                if (app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null
                        && app.getBeltaRoResponse().getOrderDetails().isTechInstall()) {
                    app.trackAction("home|early_life|link|wheres_my_tech");
                    if (!TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getBillingNumber())) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do"
                                        .concat("?phoneNumber=" + app.getBeltaRoResponse().getOrderDetails().getBillingNumber())));
                        openExternalIntent(intent);
                    } else {
                        intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://serviceassistance.provider.example/ticketing/residential/displayWheresMyTech.do"));
                        openExternalIntent(intent);
                    }
                } else {
                    app.trackAction("home|early_life|link|track_my_shipment");
                    // The equalsIgnoreCase call is made on the literal, so a null tracking number
                    // does not throw there and is rejected by the null check that follows. A real
                    // number is appended as the tracknum value; otherwise a fixed query string is
                    // used.
                    if (app != null && app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null
                            && !"Not Available".equalsIgnoreCase(app.getBeltaRoResponse().getOrderDetails().getTrackingNumber()) &&
                            app.getBeltaRoResponse().getOrderDetails().getTrackingNumber() != null
                            && !TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getTrackingNumber())) {
                        openUrl("https://www.ups.com/track?loc=en_US&tracknum="
                                + app.getBeltaRoResponse().getOrderDetails().getTrackingNumber());
                    } else {
                        openUrl("https://www.ups.com/track?loc=en_US&tracknum=%02%03");
                    }
                }
            }
        });
    }

    /**
     * Same tag scheme as setupSectionToggle, applied to the billing section views.
     */
    private void setupBillingSectionToggle() {
        viewModel.getBillingSectionToggleClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (binding.billingSectionContent.getTag().equals("false")) {
                    binding.billingSectionArrow.setImageResource(R.drawable.ic_arrow_down);
                    binding.billingSectionContent.setVisibility(View.GONE);
                    binding.billingSectionContent.setTag("true");
                } else {
                    binding.billingSectionArrow.setImageResource(R.drawable.ic_arrow_up);
                    binding.billingSectionContent.setVisibility(View.VISIBLE);
                    binding.billingSectionContent.setTag("false");
                }
            }
        });
    }

    /**
     * Runs only when the response and its order details exist. Otherwise every view keeps its
     * layout defaults and the payment links stay unregistered.
     */
    private void bindAccountDetails() {
        if (app != null && app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null) {
            binding.orderNumberText.setText(app.getBeltaRoResponse().getOrderDetails().getOrderNumber());
            binding.orderStatusText.setText(app.getBeltaRoResponse().getOrderDetails().getOrderStatus());
            binding.shipmentInfoText.setText(app.getBeltaRoResponse().getOrderDetails().getShipmentInfo());
            binding.trackingNumberText.setText(app.getBeltaRoResponse().getOrderDetails().getTrackingNumber());
            String street = app.getBeltaRoResponse().getOrderDetails().getServiceAddress();
            binding.serviceAddressText.setText(street);

            // Self-install orders whose tracking number is "Not Available" (any case) have nothing
            // to track, so the track link is hidden.
            if (!app.getBeltaRoResponse().getOrderDetails().isTechInstall()
                    && "Not Available".equalsIgnoreCase(app.getBeltaRoResponse().getOrderDetails().getTrackingNumber())) {
                binding.trackLink.setVisibility(View.GONE);
            }

            // Exactly one of the two status binders runs. Each sets its own visibility for the
            // install note, tracking and shipment rows and the info layout.
            if (app.getBeltaRoResponse().getOrderDetails().isTechInstall()) {
                bindTechInstallStatus();
            } else {
                bindBelreNiaStatus();
            }
            // Prefix test is case-insensitive because the billing number is uppercased first. For
            // example, "ppb123" becomes "PPB123" and passes.
            if (!TextUtils.isEmpty(app.getBeltaRoResponse().getOrderDetails().getBillingNumber()) &&
                    app.getBeltaRoResponse().getOrderDetails().getBillingNumber().toUpperCase().startsWith("PPB".toUpperCase())) {
                binding.paymentMethodLink.setVisibility(View.VISIBLE);
                binding.transactionHistoryLink.setVisibility(View.VISIBLE);
                setupPaymentMethodLink();
                setupTransactionHistoryLink();
            }
        }
    }


    private void bindBelreNiaStatus() {
        if (app != null && app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null) {
            // Objects.toString maps a null date to "Not Available", so the comparisons below never
            // see null and a missing date behaves like the server's placeholder text.
            String serviceStartDate = Objects.toString(app.getBeltaRoResponse().getOrderDetails().getServiceStartDate(), "Not Available");
            String activationDeadlineDate = Objects.toString(app.getBeltaRoResponse().getOrderDetails().getActivationDeadlineDate(), "Not Available");
            String modemDeliveryDate = Objects.toString(app.getBeltaRoResponse().getOrderDetails().getModemDeliveryDate(), "Not Available");

            // Three cases: all dates known, start and deadline known without a modem date, or
            // anything else. If the start or deadline date is missing, the bold "Not Available"
            // text is shown even when the modem date exists.
            if (!serviceStartDate.equalsIgnoreCase("Not Available") &&
                    !activationDeadlineDate.equalsIgnoreCase("Not Available") && !modemDeliveryDate.equalsIgnoreCase("Not Available")) {
                //All three dates are present
                String serviceString = getResources().getString(R.string.your_service_will_be_turned_on) + serviceStartDate +
                        " by " + "\n" + activationDeadlineDate + getResources().getString(R.string.your_modem_should_arrive_by) +
                        modemDeliveryDate + ".";
                SpannableString str = new SpannableString(serviceString);
                // Each bold range starts where the date is first found and ends at the length of
                // the text built up to and including that date. For example, a 30-character prefix
                // and a 10-character start date give the range 30 to 40.
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(serviceStartDate),
                        (getResources().getString(R.string.your_service_will_be_turned_on) + serviceStartDate).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With the same numbers, " by " plus the newline adds 5 characters, so a
                // 10-character deadline date is bolded from 45 to 55.
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(activationDeadlineDate),
                        (getResources().getString(R.string.your_service_will_be_turned_on) + serviceStartDate +
                                " by " + "\n" + activationDeadlineDate).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search for the modem date starts at the last position of the start date, so
                // it lands after the earlier dates. The range runs to the end of the text and
                // includes the closing period.
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(modemDeliveryDate, serviceString.lastIndexOf(serviceStartDate)),
                        serviceString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.serviceStatusText.setText(str);
            } else if (!serviceStartDate.equalsIgnoreCase("Not Available") &&
                    !activationDeadlineDate.equalsIgnoreCase("Not Available") && modemDeliveryDate.equalsIgnoreCase("Not Available")) {
                //Service Start date & Activation Deadline date are PRESENT
                String serviceString = getResources().getString(R.string.your_service_will_be_turned_on) + serviceStartDate +
                        " by " + "\n" + activationDeadlineDate + ".";
                SpannableString str = new SpannableString(serviceString);
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(serviceStartDate),
                        (getResources().getString(R.string.your_service_will_be_turned_on) + serviceStartDate).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(activationDeadlineDate),
                        (getResources().getString(R.string.your_service_will_be_turned_on) + serviceStartDate +
                                " by " + "\n" + activationDeadlineDate).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.serviceStatusText.setText(str);
            } else {
                binding.serviceStatusText.setText("Not Available");
                binding.serviceStatusText.setTypeface(null, Typeface.BOLD);
            }
            // Set on every branch so the status text handles link spans the same way whichever
            // message was written.
            binding.serviceStatusText.setMovementMethod(LinkMovementMethod.getInstance());
            //Overview messages
            bindFirstOverviewMessage();
            bindSecondOverviewMessage();
            bindThirdOverviewMessage();
            // Reads the raw start date rather than the defaulted copy above, so null, empty and
            // "Not Available" are each checked explicitly.
            String startDate = app.getBeltaRoResponse().getOrderDetails().getServiceStartDate();
            if (startDate != null && !TextUtils.isEmpty(startDate) && !startDate.equalsIgnoreCase("Not Available")) {
                String orderScheduledString = getResources().getString(R.string.your_order_scheduled_to_be_tuned_on) +
                        startDate + ".\n\n" + getResources().getString(R.string.check_back_for_updates);
                SpannableString str2 = new SpannableString(orderScheduledString);
                // Bolds only the date. The span ends at the prefix plus date length and does not
                // reach the period or the check-back sentence.
                str2.setSpan(createBoldBlackStyle(), orderScheduledString.indexOf(startDate),
                        (getResources().getString(R.string.your_order_scheduled_to_be_tuned_on) + startDate).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.orderStatusMessageText.setText(str2);
            } else {
                String orderScheduledString = getResources().getString(R.string.your_order_for_new_service_is_scheduled) +
                        "\n\n" + getResources().getString(R.string.check_back_for_updates);
                binding.orderStatusMessageText.setText(orderScheduledString);
            }

            // Self-install shows the install note, the tracking and shipment rows and the info
            // layout. bindTechInstallStatus hides the same set of views.
            binding.installNoteText.setVisibility(View.VISIBLE);
            binding.installNoteText.setText(getResources().getString(R.string.your_service_must_turn_on_before_install_modem));

            binding.trackingNumberText.setVisibility(View.VISIBLE);
            binding.trackingNumberLabel.setVisibility(View.VISIBLE);
            binding.shipmentInfoLabel.setVisibility(View.VISIBLE);
            binding.shipmentInfoText.setVisibility(View.VISIBLE);
            binding.shipmentInfoDivider.setVisibility(View.VISIBLE);

            binding.belreNiaInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showBiometricsPromptOnce() {
        // Shown only when both preferences are true. Clearing bio_first_login right after makes
        // the dialog appear once until that flag is set true again.
        if (getAppPreferences().getBoolean("bio_first_login", false)
                && getAppPreferences().getBoolean("touch_id_enabled", false)) {
            app.trackAction("home|early_life|dialog|biometrics_confirmation");
            showInfoDialog(getString(R.string.acatoo_biometrics_overview), false);
            getAppPreferences().edit().putBoolean("bio_first_login", false).apply();
        }
    }

    private void bindTechInstallStatus() {
        if (app != null && app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null) {
            // A cancelled order gets a fixed message. Otherwise the text depends on whether a real
            // installation date exists, using the same null, empty and "Not Available" checks as
            // the self-install path.
            if (isOrderCancelled()) {
                binding.orderStatusMessageText.setText("Your order for new service has been cancelled.");
            } else {
                String installationDate = app.getBeltaRoResponse().getOrderDetails().getInstallationDate();
                if (installationDate != null && !TextUtils.isEmpty(installationDate) && !installationDate.equalsIgnoreCase("Not Available")) {
                    String orderScheduledString = getResources().getString(R.string.technician_order_installation) +
                            installationDate + ".\n\n" + getResources().getString(R.string.check_back_for_updates);
                    SpannableString str = new SpannableString(orderScheduledString);
                    str.setSpan(createBoldBlackStyle(), orderScheduledString.indexOf(installationDate),
                            (getResources().getString(R.string.technician_order_installation) + installationDate).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.orderStatusMessageText.setText(str);
                } else {
                    String orderScheduledString = getResources().getString(R.string.acatoo_tech_install_new_service_is_scheduled) +
                            "\n\n" + getResources().getString(R.string.check_back_for_updates);
                    binding.orderStatusMessageText.setText(orderScheduledString);
                }
            }

            // The cancelled branch rewrites the appointment title and status text and hides the
            // track link. The other branch builds the appointment sentence and renames the track
            // link.
            if (isOrderCancelled()) {
                binding.appointmentTitleText.setText("APPOINTMENT");
                String cancelledString = getResources().getString(R.string.installation_cancelled);
                SpannableString cancelStr = new SpannableString(cancelledString);
                // indexOf of a string within itself is always 0, so the span covers the whole
                // cancellation text.
                cancelStr.setSpan(createBoldBlackStyle(), cancelledString.indexOf(cancelledString),
                        cancelledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.serviceStatusText.setText(cancelStr);
                binding.serviceStatusText.setMovementMethod(LinkMovementMethod.getInstance());

                binding.trackLink.setVisibility(View.GONE);
            } else {
                String installationString = app.getBeltaRoResponse().getOrderDetails().getAppointmentDate();
                String installationTimeRange = app.getBeltaRoResponse().getOrderDetails().getInstallationTimeRange();
                String serviceString = getResources().getString(R.string.your_service_will_be_installed_on)
                        + installationString + getResources().getString(R.string.your_technician_will_arrive_between) +
                        installationTimeRange + ".";
                SpannableString str = new SpannableString(serviceString);
                // Bolds the appointment date. The range runs from its first position to the end of
                // the prefix plus date.
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(installationString),
                        (getResources().getString(R.string.your_service_will_be_installed_on) +
                                installationString).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search for the time range starts at the appointment date's last position so
                // it finds the range after the date. The bold range runs to the end, including the
                // period.
                str.setSpan(createBoldBlackStyle(), serviceString.indexOf(installationTimeRange, serviceString.lastIndexOf(installationString)),
                        serviceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.serviceStatusText.setText(str);
                binding.serviceStatusText.setMovementMethod(LinkMovementMethod.getInstance());

                binding.trackLink.setText(getResources().getString(R.string.wheres_my_tech));
            }

            //Overview messages
            bindFirstOverviewMessage();
            bindSecondOverviewMessage();
            bindThirdOverviewMessage();

            // Technician installs relabel the appointment link and hide the self-install rows
            // shown by bindBelreNiaStatus.
            binding.serviceAppointmentLink.setText(getResources().getString(R.string.manage_my_service_appointment));
            binding.installNoteText.setVisibility(View.GONE);
            binding.trackingNumberText.setVisibility(View.GONE);
            binding.trackingNumberLabel.setVisibility(View.GONE);
            binding.shipmentInfoLabel.setVisibility(View.GONE);
            binding.shipmentInfoText.setVisibility(View.GONE);
            binding.shipmentInfoDivider.setVisibility(View.GONE);
            binding.belreNiaInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike back press, this logs out immediately with no confirmation dialog.
     */
    private void setupSignOutLink() {
        viewModel.getSignOutClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("home|early_life|button|sign_out");
                logOut();
            }
        });
    }

    private void showCrisisAlert() {
        try {
            binding.crisisAlertLayout.setVisibility(View.VISIBLE);
            // The learn-more suffix is appended only when a learn-more URL is set. An empty URL
            // leaves just the message text.
            SpannableString spannableString = new SpannableString(app.getAppConfig().getCrisisAlert().getMessage() +
                    (TextUtils.isEmpty(app.getAppConfig().getCrisisAlert().getLearnMoreUrl())
                            ? "" : getString(R.string.learn_more_crisis)));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    app.trackAction("home|early_life|link|alert_learn_more");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(app.getAppConfig().getCrisisAlert().getLearnMoreUrl()));
                    openExternalIntent(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(BeltaRoOverViewActivity.this, R.color.my_ctl_blue));
                }
            };
            // The clickable range runs from the first occurrence of the suffix text to the end of
            // the string.
            if (spannableString.toString().contains(getString(R.string.learn_more_crisis))) {
                spannableString.setSpan(clickableSpan, spannableString.toString().indexOf(getString(R.string.learn_more_crisis)),
                        spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.crisisAlertText.setText(spannableString);
            binding.crisisAlertText.setMovementMethod(LinkMovementMethod.getInstance());
            // Transparent highlight stops the link area from flashing a highlight colour when
            // tapped.
            binding.crisisAlertText.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any failure while building the alert hides the whole alert layout instead of showing
            // partial text.
            binding.crisisAlertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Technician installs and all other orders open different help pages and log different
     * analytics labels.
     */
    private void setupSupportLink() {
        viewModel.getSupportClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = null;
                if (app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null
                        && app.getBeltaRoResponse().getOrderDetails().isTechInstall()) {
                    app.trackAction("home|early_life|link|support_center");
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help.html"));
                } else {
                    app.trackAction("home|early_life|link|support_center_home");
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help/"));
                }
                openExternalIntent(intent);
            }
        });
    }

    public String getGreeting() {
        String welcomeMessage;
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 give morning, 12–16 afternoon and 17–23 evening. For example, 16:xx returns
        // "Good afternoon," and 17:00 returns "Good evening,".
        if (timeOfDay < 12) {
            welcomeMessage = "Good morning,";
        } else if (timeOfDay < 17) {
            welcomeMessage = "Good afternoon,";
        } else if (timeOfDay <= 23) {
            welcomeMessage = "Good evening,";
        } else {
            welcomeMessage = "Hello";
        }
        return welcomeMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any other step, since every later call reads or writes
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_early_life);
        viewModel = new ViewModelProvider(this).get(BeltaRoViewModel.class);
        binding.setViewModel(viewModel);
        header = binding.header;
        header.setOverview(Boolean.TRUE);
        header.setNotificationListener(this);
        header.refresh();
        if (null != app.getCustomerProfile() && null != app.getCustomerProfile().getFirstName()) {
            binding.customerNameText.setText(app.getCustomerProfile().getFirstName());
        }
        binding.greetingText.setText(getGreeting());
        // A "Switch" extra equal to 1 triggers the welcome banner. A missing extra reads as 0 and
        // skips it.
        if (null != getIntent() && null != getIntent().getExtras() &&
                getIntent().getExtras().getInt("Switch", 0) == 1) {
            showWelcomeMessage();
        }
        // Text is bound before the observers are registered. The payment and transaction-history
        // observers are registered from inside this call.
        bindAccountDetails();
        showCrisisAlertIfPresent();
        setupBillingSectionToggle();
        setupSectionToggle();
        setupSettingsLink();
        setupTrackShipmentLink();
        setupSignOutLink();
        setupChatLink();
        setupCallUsLink();
        setupServiceAppointmentLink();
        setupSupportLink();
        // Registers the wifi help link only when the order details exist and the order is not a
        // technician install.
        if (app != null && app.getBeltaRoResponse() != null && app.getBeltaRoResponse().getOrderDetails() != null
                && !app.getBeltaRoResponse().getOrderDetails().isTechInstall()) {
            setupWifiHelpLink();
        }
        app.trackState("home|early_life");
        app.trackState(getAnalyticsPageName());
        // The session timeout and keep-alive events started here are stopped and destroyed in
        // onDestroy.
        startSessionTimeout();
        app.getKeepAliveHandler().handleEvent("KEEP_ALIVE_CONT");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the header set up in onCreate and ends the keep-alive and session timeout
        // started there.
        header.release();
        app.getKeepAliveHandler().handleEvent("KEEP_ALIVE_DESTROY");
        stopSessionTimeout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "Switch" extra is not read here, so a new intent refreshes the header but never
        // shows the welcome banner.
        header.setOverview(Boolean.TRUE);
        refreshHeader();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs fullScroll on the scroll view each time the activity returns from being stopped,
        // such as after coming back from a linked screen or the browser.
        binding.scrollView.fullScroll(33);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header refreshes on every resume, while the account reload depends on the one-shot
        // flag.
        refreshHeader();
        // The flag is consumed here. Only the first resume after the welcome banner skips the
        // reload, and later resumes reload normally.
        if (!skipResumeRefresh) {
            loadAccountInfo(0, 12, findViewById(R.id.constraint_layout_parentBeltaRo), true, new ResultCallback() {
                @Override
                public void onResult(int requestId, String result) {

                }
            });
        } else {
            skipResumeRefresh = false;
        }
    }

    public String getAnalyticsPageName() {
        // Four cases, three names. Cancelled and active self-install orders both report the same
        // self_install page name.
        if (isOrderCancelled()) {
            if (isTechInstallOrder()) {
                return "home|early_life:cancelled_order_tech_install";
            } else {
                return "home|early_life:self_install";
            }
        } else {
            if (isTechInstallOrder()) {
                return "home|early_life:tech_install";
            } else {
                return "home|early_life:self_install";
            }
        }
    }

    /**
     * Each call returns a new span object. Setting one span object again on the same text moves it
     * rather than adding a second range, so each bold range needs its own instance.
     */
    public CharacterStyle createBoldBlackStyle() {
        return new CharacterStyle() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BeltaRoOverViewActivity.this, R.color.my_ctl_black));
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        };
    }


}
