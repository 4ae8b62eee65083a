/*
 * Lets the user view and edit notification preferences: a contact email and mobile number,
 * per-category email and text opt-ins shown in a list, and payment-reminder and AutoPay alert
 * settings. onCreate reads the preferences from the tracker, applies billing-system rules, copies
 * them into the view model's settings object, builds a live option list and a baseline copy, and
 * then snapshots the reminder fields. View-model LiveData events and text watchers feed checks
 * that compare current values with savedEmail, savedPhone, originalSettings and originalOptions to
 * turn the Save button on or off. Saving validates the contact details, posts a JSON request built
 * alongside pendingPreferences, and hands pendingPreferences to the tracker only after the user
 * dismisses the success message.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.NotificationOptionAdapter;
import com.galnodex.ctl_droid_wrap.binding.NotificationsBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.NotificationOption;
import com.galnodex.ctl_droid_wrap.model.NotificationPreferences;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsActivity extends BaseActivity implements NotificationListener, NotificationOptionAdapter.OptionsChangeListener {

  private static final String TAG = NotificationsActivity.class.getSimpleName();

  NotificationsBinding binding;
  private BillingAddressViewModel viewModel;
  private Header header;
  private NotificationOptionAdapter optionAdapter;
  /**
   * Starts as four null placeholders; buildOptions clears and refills it before the adapter is
   * built over this same list, and if no preferences were loaded it stays as placeholders and no
   * adapter exists.
   */
  private List<NotificationOption> options = new ArrayList<>(Arrays.asList(null, null, null, null));
  /**
   * Baseline built by the same rules as options, so onOptionsChanged can compare the two index by
   * index; rebuilt after a successful save.
   */
  private List<NotificationOption> originalOptions = new ArrayList<>();
  /**
   * Preferences read from the tracker at creation; applyBillingSystemRules may change flags on
   * this object, and it feeds the contact fields, both option lists and the settings copy.
   */
  private NotificationPreferences eligibility;
  /**
   * Loaded values the change checks compare against; savedEmail stays null when no valid email was
   * loaded, while savedPhone becomes "Not Available" when no valid number was loaded.
   */
  private String savedEmail;
  private String savedPhone;
  private String billingSystem;
  /**
   * Reminder and AutoPay values as loaded, used by hasSettingsChanged and onAttachedToWindow;
   * contact fields are not part of it.
   */
  private AddressEvent originalSettings;
  private NotificationPreferences savedPreferences;
  /**
   * Filled by buildRequestJson, cleared on every failed save and handed to the tracker only when
   * the success message is dismissed.
   */
  private NotificationPreferences pendingPreferences;
  /**
   * Set by onOptionsChanged; when true, Cancel finishes without restoring the contact fields.
   */
  private boolean hasOptionChanges = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both values must be read before initViews, which uses eligibility to decide what to build.
    eligibility = tracker.getNotificationPreferences();
    billingSystem = tracker.getAccount().getBillingSystem();
    initViews(savedInstanceState);
    Footer footer = findViewById(R.id.footer);
    footer.setMySettings(true);
    viewModel.getSettings().setLoading(false);
    // The snapshot is taken after copyEligibilityToSettings, so it records the loaded values that
    // hasSettingsChanged compares against (after recreation, the values the view model kept).
    snapshotSettings();
    // Save starts disabled; onAttachedToWindow re-evaluates it against the snapshot afterwards.
    viewModel.getSettings().setSaveButtonEnabled(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    tracker.trackState("my_settings|notifications");
    if (header != null) {
      header.hideTutorialIcon();
      header.hideSignInView();
      header.refreshAccountNumber();
    }
  }

  private void initViews(Bundle state) {
    binding = DataBindingUtil.setContentView(this, R.layout.notifications);
    viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);

    // A retained view model keeps its settings across recreation, so init and the billing rules
    // run only when there is nothing to keep.
    boolean fresh = state == null || viewModel.getSettings() == null;
    if (fresh) {
      viewModel.init();

      if (eligibility != null && tracker.getAccount() != null) {
        // Runs before copyEligibilityToSettings, so the reminder visibility set here is later
        // overwritten on this path.
        applyBillingSystemRules();
      }
    }

    if (eligibility != null) {
      // Runs on every creation, so savedEmail and savedPhone are always re-derived from the loaded
      // preferences.
      populateContactFields(eligibility.getNotificationPhone(), eligibility.getNotificationEmail());

      // The typed email and number come back with the fields' own saved state; the kept
      // reminder and AutoPay choices are not overwritten with the loaded ones.
      if (fresh)
        copyEligibilityToSettings();
    }

    binding.setViewModel(viewModel);
    header = binding.header;
    header.setNotificationListener(this);

    observeBackEvent();
    observeSettingsEvents();
    observeViewModelEvents();
    addContactWatchers();
    addPhoneWatcher();

    ListView listView = findViewById(R.id.notificationsList);
    // Both lists are built from the same eligibility data, so they start equal and Save stays off
    // until an option differs.
    if (eligibility != null && options != null && originalOptions != null) {
      buildOptions(options);
      buildOptions(originalOptions);

      optionAdapter = new NotificationOptionAdapter(this, options);
      listView.setAdapter(optionAdapter);
    }
  }

  /**
   * Decides per contact whether a usable value was loaded, and sets the Edit or Add label, the
   * view-model fields and the input text to match. For example, an invalid loaded email with a
   * valid profile email gives notification email "Not Available", label Add and the profile email
   * prefilled in the input.
   */
  private void populateContactFields(String phone, String email) {
    String fallbackEmail = "";

    if (viewModel.getSettings().isValidEmail(email)) {
      savedEmail = email;
      binding.emailActionText.setText(getResources().getString(R.string.edit));
      viewModel.getSettings().setNotificationEmail(savedEmail);
    } else {
      viewModel.getSettings().setNotificationEmail("Not Available");
      // The profile email only prefills the input; savedEmail is not set, so hasEmailChanged
      // treats that text as a change.
      fallbackEmail = getDefaultContact();
      binding.emailActionText.setText(getResources().getString(R.string.add));
    }

    binding.emailInput.setText(AccountNumberUtil.hasValue(savedEmail) ? savedEmail : fallbackEmail);
    viewModel.getSettings().setEmailText(AccountNumberUtil.hasValue(savedEmail) ? savedEmail : fallbackEmail);
    viewModel.getSettings().setEmailReset(true);

    if (viewModel.getSettings().isValidPhone(phone)) {
      savedPhone = phone;
      binding.phoneActionText.setText(getResources().getString(R.string.edit));
      viewModel.getSettings().setPhoneText(savedPhone);
      binding.phoneDetailsView.setVisibility(View.VISIBLE);
    } else {
      // The "Not Available" marker, not an empty string, is what the save checks and the add/edit
      // tracking look for.
      savedPhone = "Not Available";
      binding.phoneActionText.setText(getResources().getString(R.string.add));
      viewModel.getSettings().setPhoneText("");
      binding.phoneDetailsView.setVisibility(View.GONE);
    }

    viewModel.getSettings().setNotificationPhone(savedPhone);
    // In the invalid branch savedPhone is the non-empty "Not Available", so hasPhone is set true
    // there as well.
    viewModel.getSettings().setHasPhone(!TextUtils.isEmpty(savedPhone));
  }

  /**
   * Copies the five fields hasSettingsChanged compares into a separate object, so later edits to
   * the live settings do not alter the baseline.
   */
  private void snapshotSettings() {
    AddressEvent settings = viewModel.getSettings();
    originalSettings = new AddressEvent();
    originalSettings.setPaymentReminders(settings.isPaymentReminders());
    originalSettings.setFirstReminderDay(settings.getFirstReminderDay());
    originalSettings.setSecondReminderDay(settings.getSecondReminderDay());
    originalSettings.setAutoPayBillExceeds(settings.isAutoPayBillExceeds());
    originalSettings.setAutoPayAmount(settings.getAutoPayAmount());
  }

  private void copyEligibilityToSettings() {
    viewModel.getSettings().setAutoPayBillExceeds(eligibility.isAutoPayBillExceeds());
    viewModel.getSettings().setPaymentReminders(eligibility.isPaymentReminders());
    viewModel.getSettings().setAutoPayDetails(eligibility.getAutoPayDetails());
    // Both the saved and the current amount start as the loaded value.
    viewModel.getSettings().setSavedAutoPayAmount(eligibility.getAutoPayAmount());
    viewModel.getSettings().setAutoPayAmount(eligibility.getAutoPayAmount());
    // Reminders show only for CRIS accounts not enrolled in auto-pay.
    int visibility = !tracker.getAutoPayInfo().isEnrolled() && tracker.getAccount() != null && tracker.getAccount().getBillingSystem().equalsIgnoreCase("CRIS") ? View.VISIBLE : View.GONE;
    viewModel.getSettings().setPaymentRemindersVisibility(visibility);
  }

  private void observeBackEvent() {
    viewModel.getBackEvent().observe(this, this::onBackClicked);
  }

  private void onBackClicked(AddressEvent addressEvent) {
    tracker.trackAction("my_settings|notifications|icon|back");
    finish();
  }

  /**
   * Only BACK changes anything beyond analytics; saving itself is driven by the save-event
   * observer, and the EDIT cases only choose between add and edit tags by the "Not Available"
   * marker.
   */
  private void handleSettingsAction(AddressEvent addressEvent) {
    AddressEvent.Action action = addressEvent.getAction();

    if (action == AddressEvent.Action.SAVE_CHANGES) {
      tracker.trackAction("my_settings|notifications|button|save");
    } else if (action == AddressEvent.Action.BACK) {
      tracker.trackAction("my_settings|notifications|icon|back");
      finish();
    } else if (action == AddressEvent.Action.EDIT_EMAIL) {
      if (viewModel.getSettings().getNotificationEmail().equalsIgnoreCase("Not Available")) {
        tracker.trackAction("my_settings|notifications|email_address|link|add");
      } else {
        tracker.trackAction("my_settings|notifications|email_address|link|edit");
      }
    } else if (action == AddressEvent.Action.EDIT_PHONE) {
      if (viewModel.getSettings().getNotificationPhone().equalsIgnoreCase("Not Available")) {
        tracker.trackAction("my_settings|notifications|mobile_number|link|add");
      } else {
        tracker.trackAction("my_settings|notifications|mobile_number|link|edit");
      }
    }
  }

  private void observeSettingsEvents() {
    viewModel.getActionEvent().observe(this, this::handleSettingsAction);

    viewModel.getSaveEvent().observe(this, new Observer<AddressEvent>() {
      @Override
      public void onChanged(AddressEvent addressEvent) {
        tracker.trackAction("my_settings|notifications|button|save");
        // Enabled first so that every rejected attempt leaves Save clickable; it is disabled only
        // just before a request goes out. For example, billing text selected with phone "Not
        // Available" skips both checks and shows the mobile-required dialog.
        addressEvent.setSaveButtonEnabled(true);

        // Text options need a mobile number, email options need an email address
        if (!TextUtils.isEmpty(addressEvent.getNotificationPhone()) && !addressEvent.getNotificationPhone().equalsIgnoreCase("Not Available")
          || optionAdapter == null || !optionAdapter.hasSmsSelected()) {

          if (!TextUtils.isEmpty(addressEvent.getNotificationEmail()) && !addressEvent.getNotificationEmail().equalsIgnoreCase("Not Available")
            || optionAdapter == null || !optionAdapter.hasEmailSelected()) {
            addressEvent.setSaveButtonEnabled(false);
            saveNotificationPreferences();
          } else {
            showAlert(getResources().getString(R.string.email_should_be_present), false);
          }

        } else {
          showMobileRequiredDialog();
        }
      }
    });

    // Adding a reminder hides the add-reminder control.
    viewModel.getAddReminderEvent().observe(this, new Observer<AddressEvent>() {
      @Override
      public void onChanged(AddressEvent addressEvent) {
        addressEvent.setAddReminderVisibility(View.GONE);
      }
    });

    // Any error message from the view model is shown in a dialog and tracked as an error state.
    viewModel.getErrorEvent().observe(this, new Observer<String>() {
      @Override
      public void onChanged(String value) {
        tracker.trackState("my_settings|notifications|error");
        showDialog("", value, new ResultCallback() {
          @Override
          public void onResult(int buttonIndex, String label) {
            tracker.trackAction("my_settings|notifications|error|button|ok");
          }
        });
      }
    });
  }

  private void observeViewModelEvents() {
    viewModel.getDeletePhoneEvent().observe(this, new Observer<AddressEvent>() {
      @Override
      public void onChanged(AddressEvent addressEvent) {
        confirmDeleteMobile();
      }
    });

    viewModel.getCancelEvent().observe(this, new Observer<AddressEvent>() {
      @Override
      public void onChanged(AddressEvent addressEvent) {
        tracker.trackAction("my_settings|notifications|link|cancel");

        // A change in the list options or in the reminder/AutoPay fields ends the screen; only
        // when the unsaved change is in the contact fields does it stay and roll those back.
        if (!addressEvent.hasUnsavedChanges()) {
          finish();
        } else if (hasOptionChanges) {
          finish();
        } else {
          // Set before the comparison, so the email field is reset even when the screen finishes.
          addressEvent.setEmailReset(true);
          if (hasSettingsChanged(addressEvent)) {
            finish();
          } else {
            // Restore the contact fields to their saved values
            viewModel.getSettings().setEmailText(
              addressEvent.getNotificationEmail().equalsIgnoreCase("Not Available")
                ? getDefaultContact()
                : addressEvent.getNotificationEmail()
            );
            
            viewModel.getSettings().setNewEmailText("");
            binding.emailInput.setText(viewModel.getSettings().getEmailText());
            binding.newEmailInput.setText("");

            // A typed number is kept only if it was verified; otherwise the phone text is cleared.
            if (TextUtils.isEmpty(addressEvent.getPhoneText()) || !addressEvent.isPhoneVerified()) {
              addressEvent.setPhoneText("");
            } else {
              addressEvent.setHasPhone(true);
            }
            addressEvent.setSaveButtonEnabled(false);
          }
        }
      }
    });

    viewModel.getEmailEvent().observe(this, value -> onEmailChanged(value));

    // Settings and toggle changes both re-run the full Save check in updateSaveState.
    viewModel.getSettingsChangeEvent().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean changed) {
        updateSaveState();
      }
    });

    viewModel.getToggleChangeEvent().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean changed) {
        updateSaveState();
      }
    });
  }

  private void addContactWatchers() {
    binding.emailInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Clearing the field is not forwarded, so emailText keeps its last non-empty value.
        if (charSequence != null && !charSequence.toString().isEmpty()) {
          viewModel.getSettings().setEmailText(charSequence.toString());
          viewModel.onEmailTextChanged(charSequence);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    binding.newEmailInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The second email field can enable Save only while no email is saved;
        // setSaveEnabled(true) enables it whatever the contact checks return.
        if (charSequence != null && !charSequence.toString().isEmpty() && viewModel.getSettings().getNotificationEmail().equalsIgnoreCase("Not Available")) {
          setSaveEnabled(true);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  private void addPhoneWatcher() {
    binding.phoneInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // As with email, an emptied phone field leaves the last non-empty phone text in the
        // settings.
        if (charSequence != null && !charSequence.toString().isEmpty()) {
          viewModel.getSettings().setPhoneText(charSequence.toString());
          viewModel.onPhoneTextChanged(charSequence, start, before, count);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  private void onEmailChanged(String value) {
    // Skipped until the option list exists, that is until preferences were loaded.
    if (optionAdapter != null) {
      viewModel.getSettings().setSaveButtonEnabled(hasEmailChanged() || viewModel.getSettings().isDeleteNumber() || (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("Not Available")));
    }
  }

  /**
   * Passing false still leaves Save enabled while the email or phone differs from the loaded
   * value; the reminder/AutoPay snapshot is not consulted here.
   */
  private void setSaveEnabled(boolean enabled) {
    viewModel.getSettings().setSaveButtonEnabled(enabled || hasEmailChanged() || hasPhoneChanged());
  }

  private boolean hasEmailChanged() {
    String currentEmail = viewModel.getSettings().useSavedEmail() ? viewModel.getSettings().getNotificationEmail() : viewModel.getSettings().getEmailText();

    return !TextUtils.isEmpty(currentEmail)
      && !currentEmail.equalsIgnoreCase(savedEmail)
      && !currentEmail.equalsIgnoreCase("Not Available");
  }

  /**
   * No marker check is needed here because savedPhone itself is "Not Available" when none was
   * loaded, so any typed number differs from it.
   */
  private boolean hasPhoneChanged() {
    String currentPhone = viewModel.getSettings().useSavedPhone() ? viewModel.getSettings().getNotificationPhone() : viewModel.getSettings().getPhoneText();
    return !TextUtils.isEmpty(currentPhone) && !currentPhone.equalsIgnoreCase(savedPhone);
  }

  private void saveNotificationPreferences() {
    if (tracker.getNotificationPreferences() == null) {
      showAlert(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
      return;
    }

    // An AutoPay-exceeds alert needs an amount; Save is re-enabled because the save observer had
    // just disabled it.
    if (viewModel.getSettings().isAutoPayBillExceeds() && (viewModel.getSettings().getAutoPayAmount() == null || viewModel.getSettings().getAutoPayAmount().isEmpty())) {
      showAlert(getResources().getString(R.string.select_how_many_days_before), false);
      viewModel.getSettings().setSaveButtonEnabled(true);
      return;
    }

    // Proceeds when neither reminders nor AutoPay alerts are on, or when a real notification email
    // is set; for example, reminders on with email "Not Available" falls to the alert below.
    if ((!viewModel.getSettings().isPaymentReminders() && !viewModel.getSettings().isAutoPayBillExceeds()) || (viewModel.getSettings().getNotificationEmail() != null && !viewModel.getSettings().getNotificationEmail().isEmpty() && !viewModel.getSettings().getNotificationEmail().equalsIgnoreCase("Not Available"))) {

      JSONObject requestJson = new JSONObject();

      // A JSONException is only printed, and the request below is still sent with whatever fields
      // were added before it.
      try {
        buildRequestJson(requestJson);
        String request = requestJson.toString();
      } catch (JSONException e) {
        e.printStackTrace();
      }

      showLoading();
      sendRequest("POST", "https://portal.example/eam/api/updateNotificationPreferences.do", requestJson.toString(), false, new ApiCallback() {
        @Override
        public void onSuccess(String response) {
          hideLoading();
          ApiResponse result = null;

          try {
            result = new Gson().fromJson(response, ApiResponse.class);

            if (result.getStatus().equalsIgnoreCase("success")) {
              tracker.trackState("my_settings|notifications|modal|success");
              // Rebuilt from eligibility, which still holds the values loaded at creation.
              buildOptions(originalOptions);
              String msg = getResources().getString(R.string.your_changes_have_been_successfully_saved);
              // The tracker is updated and the screen closed only when the user acknowledges the
              // success message.
              showMessage(msg, (buttonIndex, label) -> {
                  tracker.trackAction("my_settings|notifications|modal|success|link|ok");
                  commitPendingPreferences();
                  finish();
                }
              );

            } else {
              // Each failure path drops the pending copy so a later save starts from a newly built
              // one.
              pendingPreferences = null;

              if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                logError(result.getMessage());
              } else {
                logError(getResources().getString(R.string.response_string_is_null_from_api) + "updateNotificationPreferences.do");
              }
              showAlert(getString(R.string.something_went_wrong), true);
            }

          } catch (Exception e) {
            pendingPreferences = null;
            logError(e.getMessage());
            showAlert(getResources().getString(R.string.something_went_wrong), true);
          }
        }

        @Override
        public void onFailure(String error) {
          hideLoading();
          pendingPreferences = null;
          logError(error);
          showAlert(getString(R.string.something_went_wrong), true);
        }
      });

    } else {
      showAlert(getResources().getString(R.string.email_should_be_present), false);
      viewModel.getSettings().setSaveButtonEnabled(true);
    }
  }

  private void logError(String error) {
    tracker.trackError("my_settings|notifications:[" + error);
  }

  /**
   * Replaces the tracker's preferences with the copy that was sent, and marks preferences as
   * updated even if no copy exists.
   */
  private void commitPendingPreferences() {
    if (pendingPreferences != null) {
      savedPreferences = pendingPreferences;
      tracker.setNotificationPreferences(savedPreferences);
    }

    tracker.setPreferencesUpdated(true);
  }

  /**
   * Reminder days and amount go through isSameValue, so null equals "" and case is ignored; for
   * example, amount null against "" is unchanged, while first day "5" against "10" is a change.
   */
  private boolean hasSettingsChanged(AddressEvent settings) {
    return settings.isPaymentReminders() != originalSettings.isPaymentReminders()
      || !isSameValue(settings.getFirstReminderDay(), originalSettings.getFirstReminderDay())
      || !isSameValue(settings.getSecondReminderDay(), originalSettings.getSecondReminderDay()) ||
      settings.isAutoPayBillExceeds() != originalSettings.isAutoPayBillExceeds()
      || !isSameValue(settings.getAutoPayAmount(), originalSettings.getAutoPayAmount());
  }

  /**
   * Needs the adapter; deleting the number is refused while any text option is selected, because
   * text options need a mobile number.
   */
  private boolean canDeleteMobile() {
    if (optionAdapter.hasSmsSelected()) {
      showMobileRequiredDialog();
      return false;

    } else {
      return true;
    }
  }

  private void applyBillingSystemRules() {
    billingSystem = tracker.getAccount().getBillingSystem();

    // Bill-ready is marked active only when both the email flag and the eligibility flag are set.
    if (eligibility.isBillReadyEmail() && eligibility.isBillReadyEligible()) {
      eligibility.setBillReadyActive(true);
    }

    // Visibility rules apply only to the "CRIS" billing system; for others no visibility is set
    // here. For example, not enrolled with reminders off gives reminders visible and AutoPay
    // hidden.
    if (billingSystem.equalsIgnoreCase("CRIS")) {

      if (tracker.getAutoPayInfo().isEnrolled()) {
        viewModel.getSettings().setPaymentRemindersVisibility(View.GONE);
        viewModel.getSettings().setAutoPayVisibility(View.VISIBLE);
      } else {
        viewModel.getSettings().setAutoPayVisibility(View.GONE);
      }

      // The flags are already false in these branches, so only the visibility assignments change
      // anything.
      if (!eligibility.isPaymentReminders() && tracker.getAutoPayInfo().isEnrolled()) {
        viewModel.getSettings().setPaymentRemindersVisibility(View.GONE);
        eligibility.setPaymentReminders(false);
      } else if (!eligibility.isPaymentReminders() && !tracker.getAutoPayInfo().isEnrolled()) {
        eligibility.setPaymentReminders(false);
        viewModel.getSettings().setPaymentRemindersVisibility(View.VISIBLE);
      }

      if (!eligibility.isAutoPayBillExceeds() && tracker.getAutoPayInfo().isEnrolled()) {
        viewModel.getSettings().setAutoPayVisibility(View.VISIBLE);
        eligibility.setAutoPayBillExceeds(false);
      } else if (!eligibility.isAutoPayBillExceeds() && !tracker.getAutoPayInfo().isEnrolled()) {
        eligibility.setAutoPayBillExceeds(false);
        viewModel.getSettings().setAutoPayVisibility(View.GONE);
      }
    }
  }

  /**
   * Relies on the order buildOptions uses: 0 order status, 1 billing, 2 repair, 3 promotions
   * (email only), and 4 bill ready when present. pendingPreferences is filled with the same values
   * so the tracker can be updated without reloading.
   */
  private void buildRequestJson(JSONObject requestJson) throws JSONException {
    requestJson.put("accountNumber", tracker.getAccount().getAccountNumber());
    requestJson.put("billingSystem", billingSystem);
    JSONObject notifyOptions = new JSONObject();
    pendingPreferences = new NotificationPreferences();
    AddressEvent settings = viewModel.getSettings();

    pendingPreferences.setNotificationEmail(settings.getNotificationEmail());
    pendingPreferences.setNotificationPhone(settings.getNotificationPhone());

    List<NotificationOption> noti = optionAdapter.getOptions();
    String one = new Gson().toJson(noti);
    String dataLog = "Data =>" + one;

    NotificationOption orderStatus = noti.get(0);
    notifyOptions.put("orderStatusEmailOptin", orderStatus.isEmailSelected());
    notifyOptions.put("orderStatusSMSOptin", orderStatus.isSmsSelected());
    pendingPreferences.setOrderStatusEmailOptin(orderStatus.isEmailSelected());
    pendingPreferences.setOrderStatusSmsOptin(orderStatus.isSmsSelected());

    NotificationOption billing = noti.get(1);
    notifyOptions.put("billingSMSOptin", billing.isSmsSelected());
    notifyOptions.put("billingEmailOptin", billing.isEmailSelected());
    pendingPreferences.setBillingSmsOptin(billing.isSmsSelected());
    pendingPreferences.setBillingEmailOptin(billing.isEmailSelected());

    NotificationOption repair = noti.get(2);
    notifyOptions.put("repairEmailOptin", repair.isEmailSelected());
    notifyOptions.put("repairSMSOptin", repair.isSmsSelected());
    pendingPreferences.setRepairEmailOptin(repair.isEmailSelected());
    pendingPreferences.setRepairSmsOptin(repair.isSmsSelected());

    NotificationOption promo = noti.get(3);
    notifyOptions.put("promotionEmailOptin", promo.isEmailSelected());
    pendingPreferences.setPromotionEmailOptin(promo.isEmailSelected());

    // A fifth option exists only for "CRIS" accounts with the bill-ready feature flag, so
    // otherwise the request sends false.
    if (noti.size() > 4) {
      NotificationOption billReady = noti.get(4);
      notifyOptions.put("billReadyEmail", billReady.isEmailSelected());
      pendingPreferences.setBillReadyEmail(billReady.isEmailSelected());
    } else {
      notifyOptions.put("billReadyEmail", false);
    }

    // The request always sends false for this key.
    notifyOptions.put("expandedBillReadyEmail", false);
    pendingPreferences.setExpandedBillReadyEmail(repair.isEmailSelected());

    notifyOptions.put("autoPayBillExceedsEmail", settings.isAutoPayBillExceeds());
    pendingPreferences.setAutoPayBillExceeds(settings.isAutoPayBillExceeds());

    notifyOptions.put("paymentReminders", settings.isPaymentReminders());
    pendingPreferences.setPaymentReminders(settings.isPaymentReminders());

    notifyOptions.put("autoPayBillExceedsAmount", settings.getAutoPayAmount());
    pendingPreferences.setAutoPayAmount(settings.getAutoPayAmount());

    // Only non-empty days are sent, so the array holds zero to two entries; first "5" and second
    // "" gives ["5"].
    JSONArray reminderDays = new JSONArray();
    List<String> days = new ArrayList<>();

    if (!TextUtils.isEmpty(settings.getFirstReminderDay())) {
      reminderDays.put(settings.getFirstReminderDay());
      days.add(settings.getFirstReminderDay());
    }

    if (!TextUtils.isEmpty(settings.getSecondReminderDay())) {
      reminderDays.put(settings.getSecondReminderDay());
      days.add(settings.getSecondReminderDay());
    }

    notifyOptions.put("paymentReminderDays", reminderDays);
    pendingPreferences.setPaymentReminderDays(days);

    // Both invalid-contact indicators are always sent as false.
    notifyOptions.put("isInvalidEmailIndicator", false);
    notifyOptions.put("isInvalidSMSIndicator", false);

    notifyOptions.put("notificationEmailAddress", settings.getNotificationEmail());
    pendingPreferences.setNotificationEmail(settings.getNotificationEmail());

    // After a number is deleted the phone is null, and org.json's put with a null value removes
    // the key, so it is left out of the request.
    notifyOptions.put("notificationSMSNumber", settings.getNotificationPhone());
    pendingPreferences.setNotificationPhone(settings.getNotificationPhone());

    // Set by the delete dialog; the number is removed server-side only if this save succeeds.
    notifyOptions.put("deleteNumber", settings.isDeleteNumber());
    pendingPreferences.setDeleteNumber(settings.isDeleteNumber());

    requestJson.put("notifications", notifyOptions);
  }

  /**
   * Save is enabled by any one of a changed email, a pending number deletion, a changed phone or a
   * changed reminder/AutoPay field.
   */
  private void updateSaveState() {
    viewModel.getSettings().setSaveButtonEnabled(hasEmailChanged() || viewModel.getSettings().isDeleteNumber() || hasPhoneChanged() || hasSettingsChanged(viewModel.getSettings()));
  }

  private void confirmDeleteMobile() {
    tracker.trackAction("my_settings|notifications|mobile_number|link|delete");

    if (canDeleteMobile()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Delete Mobile Number");
      builder.setMessage(R.string.delete_phone_msg);

      builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletion only changes local state: text selections are cleared, the phone is emptied
          // and Save is enabled so the user can submit it.
          tracker.trackAction("my_settings|notifications|modal|mobile_number_delete|link|delete");
          viewModel.getSettings().setDeleteNumber(true);
          optionAdapter.clearSmsSelections();

          viewModel.getSettings().setNotificationPhone(null);
          viewModel.getSettings().setPhoneText(null);
          viewModel.getSettings().setHasPhone(false);
          viewModel.getSettings().setSaveButtonEnabled(true);
        }
      });

      builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          tracker.trackAction("my_settings|notifications|modal|mobile_number_delete|link|cancel");
        }
      });

      // The dialog is registered with setCurrentDialog after showing; any exception while showing
      // is ignored and the state is still tracked.
      try {
        AlertDialog dialog = builder.create();
        dialog.show();
        setCurrentDialog(dialog);

      } catch (Exception e) {
      }
      tracker.trackState("my_settings|notifications|modal|mobile_number_delete");
    }
  }

  /**
   * Treats null and "" as the same empty value, and compares non-empty values case-insensitively;
   * "5" against null returns false, "Five" against "five" returns true.
   */
  private boolean isSameValue(String first, String second) {
    if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
      return true;

    } else if ((TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) ||
      (!TextUtils.isEmpty(first) && TextUtils.isEmpty(second))) {
      return false;
    }
    return first.equalsIgnoreCase(second);
  }

  private void buildOptions(List<NotificationOption> optionList) {
    // Clearing first makes rebuilding an existing list safe; promotions and bill-ready carry
    // SMS_NOT_OFFERED since they are email only.
    optionList.clear();
    optionList.add(new NotificationOption(getString(R.string.order_status), eligibility.isOrderStatusEmail(), eligibility.getOrderStatusSms()));
    optionList.add(new NotificationOption(getString(R.string.billing_notifications), eligibility.isBillingEmail(), eligibility.getBillingSms()));
    optionList.add(new NotificationOption(getString(R.string.repair_notifications), eligibility.isRepairEmail(), eligibility.getRepairSms()));
    optionList.add(new NotificationOption(getString(R.string.promotions), eligibility.isPromotionEmail(), NotificationOption.SMS_NOT_OFFERED));
    String billSys = tracker.getAccount().getBillingSystem();

    if (billSys.equalsIgnoreCase("CRIS") && tracker.getFeatureFlags().isBillReadyEmailEnabled()) {
      optionList.add(new NotificationOption(getString(R.string.bill_ready_email), eligibility.isBillReadyEmail(), NotificationOption.SMS_NOT_OFFERED));
    }
  }

  public void showMobileRequiredDialog() {
    tracker.trackState("my_settings|notifications|modal|delete_mobile_exception");
    String message = getString(R.string.your_mobile_phone_number_is_needed);
    showMessage(message, new ResultCallback() {
      @Override
      public void onResult(int buttonIndex, String label) {
        tracker.trackAction("my_settings|notifications|modal|delete_mobile_exception|link|ok");
      }
    });
  }

  /**
   * Falls back to the profile email only when it passes the same email validation; otherwise the
   * field starts empty.
   */
  private String getDefaultContact() {
    if (tracker.getProfile() != null && viewModel.getSettings().isValidEmail(tracker.getProfile().getEmail())) {
      return tracker.getProfile().getEmail();
    }
    return "";
  }

  /**
   * Titles come from string resources, so only these five exact English titles map to a key; any
   * other title gives "" and an empty segment in the tag. For example, "Repair Notifications"
   * becomes "repair_status".
   */
  public String toAnalyticsKey(String notificationName) {
    String safeName = notificationName;
    String key = "";

    switch (safeName) {
      case "Order Status":
        key = "order_status";
        break;
      case "Billing Notifications":
        key = "billing_notifications";
        break;
      case "Bill Ready Email":
        key = "bill_ready_emails";
        break;
      case "Repair Notifications":
        key = "repair_status";
        break;
      case "Promotions":
        key = "promotions";
        break;
    }

    return key;
  }

  /**
   * For example, key "promotions" and state "email_selected" give
   * "my_settings|notifications|promotions|checkbox|email_selected".
   */
  public String buildCheckboxTag(String key, String state) {
    return "my_settings|notifications|" + key + "|checkbox|" + state;
  }

  public String buildSelectionTag(boolean checked, boolean isText) {
    if (isText) {
      return checked ? "text_selected" : "text_unselected";
    } else {
      return checked ? "email_selected" : "email_unselected";
    }
  }

  /**
   * Tags the text or email state of the option, depending on which box the adapter reports.
   */
  public void trackCheckboxChange(NotificationOption option, boolean isText) {
    String state = isText ? buildSelectionTag(option.isSmsSelected(), true) : buildSelectionTag(option.isEmailSelected(), false);
    String key = toAnalyticsKey(option.getTitle());
    String tag = buildCheckboxTag(key, state);
    tracker.trackAction(tag);
  }

  /**
   * Reads originalSettings, so it depends on snapshotSettings having run in onCreate. Save is
   * enabled when either reminder or AutoPay flag differs from the snapshot.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (Boolean.compare(originalSettings.isPaymentReminders(), viewModel.getSettings().isPaymentReminders()) == 0
      && Boolean.compare(originalSettings.isAutoPayBillExceeds(), viewModel.getSettings().isAutoPayBillExceeds()) == 0) {

      viewModel.getSettings().setSaveButtonEnabled(false);

    } else {
      viewModel.getSettings().setSaveButtonEnabled(true);
    }

    // With reminders on and a second day already saved, both reminder slots are used, so the add
    // control is hidden and Save disabled.
    if (originalSettings.isPaymentReminders() && originalSettings.getSecondReminderDay() != null && !originalSettings.getSecondReminderDay().isEmpty()) {
      viewModel.getSettings().setAddReminderVisibility(View.GONE);
      viewModel.getSettings().setSaveButtonEnabled(false);
    }
  }

  /**
   * Analytics only; change detection happens in onOptionsChanged.
   */
  @Override
  public void onOptionToggled(NotificationOption option, boolean isText) {
    trackCheckboxChange(option, isText);
  }

  /**
   * Compares each option with originalOptions at the same index, so originalOptions must be at
   * least as long as the list passed in. For example, toggling billing text on sets
   * hasOptionChanges; toggling it back clears it, but Save may stay on through setSaveEnabled's
   * contact checks.
   */
  @Override
  public void onOptionsChanged(List<NotificationOption> options) {
    hasOptionChanges = false;
    boolean enableSave = false;

    for (int i = 0; i < options.size(); i++) {
      if (options.get(i).isEmailSelected() != originalOptions.get(i).isEmailSelected() || options.get(i).isSmsSelected() != originalOptions.get(i).isSmsSelected()) {
        hasOptionChanges = true;
        enableSave = true;
      }
    }

    setSaveEnabled(enableSave);
  }

}
