/*
 * Lets a user edit which notifications reach them by email and by text. It also covers the contact
 * email and mobile number and, for postpaid CRIS accounts, payment-reminder and autopay fields.
 * onCreateView wires listeners, fills the controls from the view model's AccountNotifications and
 * observes two LiveData streams: load/error events and save status. Each edit runs
 * updateSaveButton, which disables Save and re-enables it only when the controls differ from the
 * snapshot in the accountNotifications field. Save validates every field, then sends a rebuilt
 * AccountNotifications for postpaid or an UpdatePrepaidNotificationRequest for prepaid. Dialogs
 * answer through one fragment-result key and are told apart by integer ids.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import app.databinding.FragmentNotificationPreferenceBinding;

import app.databinding.ToolbarBinding;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import app.util.DialogLauncher;
import app.util.TextHelper;

import app.helpers.BrowserLauncher;

import textwatcher.SimpleTextWatcher;

import common.Resource;

import app.base.ScreenController;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.ContactMediumProfileInfo;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.ContactPreferenceInfo;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.CustomerData;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.PartyInfo;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePrepaidNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.PrePaidPreference;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Marked for Hilt so the analytics field is injected. The view model itself is fetched by hand in
 * onCreate.
 */
@AndroidEntryPoint
public class NotificationPreferenceFragment extends HiltBaseFragment<NotificationPreferenceViewModel> {
    /**
     * Receives every page and action event of the screen. The literal strings passed to it are the
     * names that get reported, so editing them changes the tracked data.
     */
    @Inject
    AnalyticsTracker analytics;

    /**
     * Set in onCreateView. Every handler reads and writes views through it, so none of them may
     * run before the view exists.
     */
    FragmentNotificationPreferenceBinding binding;
    /**
     * Created in onCreate. It holds the data and also the mutable flags orderSubscriptionSaving,
     * prepaidSaving, repairSubscriptionSaving and paymentFailureSaving, which this class reads and
     * sets directly.
     */
    NotificationPreferenceViewModel viewModel;
    /**
     * The host activity, cast in onAttach. It stays null when the host is not a ScreenController,
     * so each use in this class checks for null first.
     */
    ScreenController listener;

    /**
     * Bound to emailSwitch. The save state is recomputed first, then smsLayout is shown only while
     * the switch is on. Both postpaid change checks weigh the autopay amount only while smsLayout
     * is visible, so hiding it drops that field from change detection.
     */
    private void onAutoPayToggled(CompoundButton buttonView, boolean isChecked) {
        updateSaveButton();
        binding.smsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Reveals faxLayout, the second reminder field, and hides cancelButton, which starts this
     * action. onHideSecondReminderClicked reverses both, so these two handlers keep exactly one of
     * the pair on screen.
     */
    private void onAddSecondReminderClicked(View v) {
        binding.faxLayout.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Toggle for editing an existing email, bound to iconPhone. The section's tag holds the toggle
     * state as a String: "false" means the section is open, so that branch closes it, restores the
     * edit icon, clears the confirmation field and stores "true". The other branch does the
     * reverse. The section must carry a String tag from the layout before the first click, because
     * getTag() is compared with equals.
     */
    private void onEmailEditClicked(View v) {
        analytics.trackAction("settings|notifications", "settings|notifications:email_address|link|edit");

        if (binding.emailSection.getTag().equals("false")) {
            binding.iconPhone.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit));
            binding.emailSection.setVisibility(View.GONE);
            // Clearing the confirmation drops any half-typed address, so reopening the section
            // starts with an empty confirmation field.
            binding.altEmailInput.setText("");
            binding.emailSection.setTag("true");
        } else {
            binding.iconPhone.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close));
            // The prefill is lower-cased to match how refreshContactInfo shows the stored address
            // in mobileLabel.
            if (binding.iconPhone.getVisibility() == View.VISIBLE)
                binding.emailInput.setText(viewModel.getAccountNotifications().getNotificationEmailAddress().toLowerCase());
            binding.emailSection.setVisibility(View.VISIBLE);
            binding.emailSection.setTag("false");
        }
    }

    /**
     * The same tag-driven toggle as onEmailEditClicked, for phoneSection, bound to iconPush. Here
     * the analytics action depends on the branch: cancel is logged when closing and edit when
     * opening.
     */
    private void onMobileEditClicked(View v) {
        if (binding.phoneSection.getTag().equals("false")) {
            analytics.trackAction("settings|notifications", "settings|notifications:mobile_number|link|cancel");
            binding.iconPush.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit));
            binding.phoneSection.setVisibility(View.GONE);
            binding.phoneSection.setTag("true");
        } else {
            analytics.trackAction("settings|notifications", "settings|notifications:mobile_number|link|edit");
            binding.iconPush.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close));
            // The stored number is written back raw. Writing it triggers phoneTextWatcher, which
            // rewrites mobileInput in formatted form.
            if (binding.iconPush.getVisibility() == View.VISIBLE)
                binding.mobileInput.setText(viewModel.getAccountNotifications().getNotificationSMSNumber());
            binding.phoneSection.setVisibility(View.VISIBLE);
            binding.phoneSection.setTag("false");
        }
    }

    /**
     * Toggle for adding an email when none is on file, bound to iconEmail. It shares emailSection
     * and its tag with onEmailEditClicked. Closing shows mobileLabel again. Opening prefills from
     * the notification address if one is set, else from the profile email, else leaves the field
     * as it is.
     */
    private void onEmailAddClicked(View v) {
        analytics.trackAction("settings|notifications", "settings|notifications|email_address|link|add");

        if (binding.emailSection.getTag().equals("false")) {
            binding.iconEmail.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_add));
            binding.mobileLabel.setVisibility(View.VISIBLE);
            binding.emailSection.setVisibility(View.GONE);
            binding.emailSection.setTag("true");
        } else {
            binding.iconEmail.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close));
            if (binding.iconEmail.getVisibility() == View.VISIBLE) {
                if(!TextUtils.isEmpty(viewModel.getAccountNotifications().getNotificationEmailAddress())) {
                    binding.emailInput.setText(viewModel.getAccountNotifications().getNotificationEmailAddress());
                }else if(!TextUtils.isEmpty(viewModel.getProfile().getProfileEmail())){
                    binding.emailInput.setText(viewModel.getProfile().getProfileEmail());
                }

            }
            binding.emailSection.setVisibility(View.VISIBLE);
            binding.emailSection.setTag("false");
        }
    }

    /**
     * Counterpart of onEmailAddClicked for phoneSection, bound to iconSms. Closing re-shows
     * phoneDescription. Opening prefills the stored number, which refreshContactInfo leaves empty
     * when this icon is shown, unless a deletion is pending.
     */
    private void onMobileAddClicked(View v) {
        analytics.trackAction("settings|notifications", "settings|notifications|mobile_number|link|add");

        if (binding.phoneSection.getTag().equals("false")) {
            binding.iconSms.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_add));
            binding.phoneDescription.setVisibility(View.VISIBLE);
            binding.phoneSection.setVisibility(View.GONE);
            binding.phoneSection.setTag("true");
        } else {
            binding.iconSms.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close));
            if (binding.iconSms.getVisibility() == View.VISIBLE)
                binding.mobileInput.setText(viewModel.getAccountNotifications().getNotificationSMSNumber());
            binding.phoneSection.setVisibility(View.VISIBLE);
            binding.phoneSection.setTag("false");
        }
    }

    /**
     * Validates only the field that just lost focus: with all set to false, validateInputs checks
     * only the block that matches view.getId(). It still first clears the error text on every
     * field.
     */
    private void onInputFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) validateInputs(false, view.getId());
    }

    /**
     * Shared by all five email check boxes. isPressed() filters out changes made in code, such as
     * setChecked in the bind methods or clearSmsOptions, so only a user tap recomputes Save and
     * logs analytics. The event name is built from the box's content description; for example,
     * prepaid orderStatusEmail gives
     * "settings|notifications|order_status|checkbox|email_selected".
     */
    private void onEmailOptionChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.isPressed()){
            updateSaveButton();
            if(isChecked) {
                analytics.trackAction("settings|notifications",
                    "settings|notifications|"+buttonView.getContentDescription()+"_selected");
            } else {
                analytics.trackAction("settings|notifications",
                    "settings|notifications|"+buttonView.getContentDescription()+"_unselected");
            }
        }
    }

    /**
     * Applies the same isPressed filter and the same naming scheme as onEmailOptionChanged, for
     * the five text boxes, through their own shared listener.
     */
    private void onTextOptionChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.isPressed()) {
            updateSaveButton();
            if (isChecked) {
                analytics.trackAction("settings|notifications",
                        "settings|notifications|" + buttonView.getContentDescription() + "_selected");
            } else {
                analytics.trackAction("settings|notifications",
                        "settings|notifications|" + buttonView.getContentDescription() + "_unselected");
            }
        }
    }

    /**
     * Handles load events from the view model. A null payload is ignored, and only
     * NotificationEvent.Builder instances are acted on. The loading flag is passed to the host
     * first. A cause then picks the host's recovery: ResponseFailureException leads to retry,
     * ResponseIoException to refresh, and anything else just hides loading.
     */
    private void onAccountStateChanged(Resource<NotificationEvent> resource) {
        NotificationEvent event = resource.getData();
        if(event == null) return;
        if (event instanceof NotificationEvent.Builder) {
            NotificationEvent.Builder eventBuilder = (NotificationEvent.Builder) event;
            if(listener != null) listener.setLoading(eventBuilder.loading);

            if (event.cause != null && listener != null) {
                if (event.cause instanceof ResponseFailureException) {
                    listener.retry();
                } else if (event.cause instanceof ResponseIoException) {
                    listener.refresh();
                } else listener.hideLoading();
            }

            // Kind 1 marks a finished load. An error text containing "Invalid Email" flags both
            // email fields; otherwise loading is hidden. In both cases the controls are rebound
            // from fresh data.
            if(eventBuilder.kind == 1){

                if(!TextUtils.isEmpty(eventBuilder.errorMessage) && eventBuilder.errorMessage.contains("Invalid Email")) {
                    analytics.trackPage("settings:neverbounce_email_validation_failed");
                    // Both fields get the error: buildPrePaidRequest sends the confirmation
                    // field's value, and validateInputs requires the two fields to match.
                    binding.emailLayout.setError(getString(R.string.invalid_email_address));
                    binding.altEmailLayout.setError(getString(R.string.invalid_email_address));
                }else{
                    if(listener != null) listener.hideLoading();
                }

                refreshContactInfo();
            }
        }
    }

    /**
     * Receives the results of all dialogs this screen opens under its own request key; any other
     * id returns at once. identifier-key names the dialog (1 leave with changes, 2 delete number,
     * 3 number required) and action-type names the button, with 1001 and 1002 used here. A missing
     * key reads as 0 and matches no case. Ids 4 and 5, opened by validateInputs, get no handling
     * here.
     */
    private void onDialogResult(String id, Bundle options) {
        if (!id.equals("NotificationPreferenceFragment")) return;
        int dialogId = options.getInt("identifier-key", 0);
        int type = options.getInt("action-type", 0);

        switch (dialogId){
            case 1:
                // Button 1002 on the dialog opened by navigateBack calls exitScreen. Any other
                // button keeps the user on the screen with the edits in place.
                if (type == 1002) {
                    exitScreen();
                }
                break;
            case 2:
                if (type == 1002) {
                    analytics.trackAction("settings|notifications|modal|mobile_number_delete",
                            "settings|notifications|modal|mobile_number_delete|link|cancel");
                } else if (type == 1001) {
                    analytics.trackAction("settings|notifications|modal|mobile_number_delete",
                            "settings|notifications|modal|mobile_number_delete|link|delete");
                    // Marks the number for deletion instead of deleting it at once. The flag makes
                    // hasChanges true and keeps refreshContactInfo showing not_available. It also
                    // sets setDeleteNumber in the postpaid payload and turns the prepaid phone
                    // entry into a DELETE.
                    viewModel.orderSubscriptionSaving = true;
                    // All text options are unchecked so that no text notification is saved
                    // alongside a number marked for deletion. These programmatic setChecked calls
                    // do not reach analytics, because the listeners filter on isPressed.
                    clearSmsOptions();
                    binding.phoneDescription.setText(getResources().getString(R.string.not_available));
                    // Save is enabled directly because the deletion is not a field edit that
                    // updateSaveButton compares. orderSubscriptionSaving also makes both update
                    // methods re-enable Save after later edits.
                    binding.saveButton.setEnabled(true);
                    // This is the same icon layout refreshContactInfo uses for a missing number:
                    // only the add icon stays visible.
                    binding.iconPush.setVisibility(View.GONE);
                    binding.iconMail.setVisibility(View.GONE);
                    binding.iconSms.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (type == 1002) {
                    analytics.trackAction("settings|notifications|modal|delete_mobile_exception",
                            "settings|notifications|modal|delete_mobile_exception|link|ok");
                }
                break;
        }
    }

    /**
     * Reacts to the save status. Status 2 or 4 shows a success snackbar, when a host listener
     * exists, and leaves the screen. Status 3 rebinds from the view model and disables Save until
     * the next edit. Other values, and states that are not Content, are ignored.
     */
    private void onSaveResult(NotificationState state) {
        if (state instanceof NotificationState.Content) {
            NotificationState.Content content = (NotificationState.Content) state;
            int status = content.status;
            if(status == 2 || status == 4) {
                SnackBarData snackBarData = new SnackBarData(true,
                        getResources().getString(R.string.your_changes_have_been_saved_successfully));
                if(listener != null) {
                    listener.showSnackBar(snackBarData);
                }
                exitScreen();
            } else if(status == 3) {
                refreshContactInfo();
                binding.saveButton.setEnabled(false);
            }
        }
    }

    /**
     * Takes no arguments; all the screen's data comes from the view model.
     */
    public static NotificationPreferenceFragment newInstance() {
        return new NotificationPreferenceFragment();
    }

    private void observeAccountState() {
        // Tied to the view lifecycle, so events stop when the view is destroyed and are observed
        // again by a recreated view.
        viewModel.getNotificationEvents().observe(getViewLifecycleOwner(), this::onAccountStateChanged);
    }

    private void registerDialogListener() {
        // Listens on the parent fragment manager because DialogLauncher is given
        // getParentFragmentManager() and this same key. The manager and key here must match those
        // calls, or the dialog results are never received.
        getParentFragmentManager().setFragmentResultListener(
                "NotificationPreferenceFragment",
                getViewLifecycleOwner(),
                this::onDialogResult
        );
    }

    private void observeSaveResult() {
        // Save status is delivered to onSaveResult for as long as the view lives.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onSaveResult);
    }

    //region : Validation
    boolean isFormatting = false;

    /**
     * Attached to all six inputs, so any keystroke recomputes Save and clears errors whose fields
     * have become valid. Errors are only cleared here, never set; validateInputs sets them. The
     * formatting step rewrites mobileInput even when a different field changed, and moves the
     * cursor to the end.
     */
    private final SimpleTextWatcher phoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            updateSaveButton();

            // While emailSection is open, a mobile entry that extractNumber reduces to a valid
            // phone number loses its error.
            if(binding.emailSection.getVisibility() == View.VISIBLE) {
                if (TextHelper.isPhoneNumber(BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim()))) {
                    binding.mobileLayout.setError("");
                }
            }

            // While phoneSection is open, each email field that now matches Patterns.EMAIL_ADDRESS
            // loses its error.
            if(binding.phoneSection.getVisibility() == View.VISIBLE) {
                if (Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText().toString().trim()).matches()) {
                    binding.emailLayout.setError("");
                }

                if (Patterns.EMAIL_ADDRESS.matcher(binding.altEmailInput.getText().toString().trim()).matches()) {
                    binding.altEmailLayout.setError("");
                }
            }

            // Writing the formatted number back fires this watcher again; the flag stops the recursion.
            if (!isFormatting) {
                isFormatting = true;
                String formatted = BrowserLauncher.formatPhoneNumber(binding.mobileInput.getText().toString().trim());
                binding.mobileInput.setText(formatted);
                // The cursor is placed after the last character of the formatted text, so typing
                // continues at the end.
                binding.mobileInput.setSelection(formatted.length());
                isFormatting = false;
            }
        }
    };

    /**
     * Snapshot of the stored preferences that every change check compares against.
     * refreshContactInfo replaces it, and bindPostPaidState writes the reminder days into it so
     * the comparisons see them. buildAccountNotifications declares a local with the same name and
     * reaches this field through this.
     */
    AccountNotifications accountNotifications;

    /**
     * Returns true when every visible field passes. With all true (from Save), every visible block
     * is checked and the two dialogs may open. With all false, only the block whose input id
     * equals id is checked. Hidden sections are skipped, so a closed email section never fails.
     */
    private boolean validateInputs(boolean all, int id) {
        String email = binding.emailInput.getText().toString().trim();
        String alternateEmail = binding.altEmailInput.getText().toString().trim();
        String phone = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());
        String smsReminder1 = binding.phoneInput.getText().toString().trim();
        String smsReminder2 = binding.faxInput.getText().toString().trim();


        // Every error is cleared first, so a focus change on one field also wipes errors shown on
        // the other fields.
        binding.emailLayout.setError("");
        binding.altEmailLayout.setError("");
        binding.mobileLayout.setError("");
        binding.phoneLayout.setError("");
        binding.faxLayout.setError("");

        boolean valid = true;

        if (binding.emailSection.getVisibility() == View.VISIBLE) {
            if (all || id == R.id.editTextEmail) {
                if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    binding.emailLayout.setError(getResources().getString(R.string.email_validation));
                    valid = false;
                }
            }

            if (all || id == R.id.editTextReEnterEmail) {
                if (alternateEmail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(alternateEmail).matches()) {
                    binding.altEmailLayout.setError(getResources().getString(R.string.email_validation));
                    valid = false;
                }

                if (!email.equalsIgnoreCase(alternateEmail)) {
                    binding.altEmailLayout.setError(getResources().getString(R.string.email_doesnt_match));
                    valid = false;
                }
            }
        }

        if (binding.phoneSection.getVisibility() == View.VISIBLE) {
            if (all || id == R.id.editTextMobileNumber) {
                // The number is reduced by extractNumber before the check, so formatting
                // characters added by phoneTextWatcher do not make it fail.
                if (phone.isEmpty() || !TextHelper.isPhoneNumber(phone)) {
                    binding.mobileLayout.setError(getResources().getString(R.string.enter_valid_phone_Error_text));
                    valid = false;
                }
            }
        }

        if (binding.smsSection.getVisibility() == View.VISIBLE) {
            if (all || id == R.id.editTextFirstReminder) {
                // Reminder fields only need to be non-empty; their content is not checked.
                if (smsReminder1.isEmpty()) {
                    binding.phoneLayout.setError(getResources().getString(R.string.complete_above_fields));
                    valid = false;
                }
            }
        }

        if (binding.faxLayout.getVisibility() == View.VISIBLE) {
            if (all || id == R.id.editTextSecondReminder) {
                if (smsReminder2.isEmpty()) {
                    binding.faxLayout.setError(getResources().getString(R.string.complete_above_fields));
                    valid = false;
                }
            }
        }

        // Save only: if an email option is checked, no address is on file (mobileLabel shows
        // not_available) and no new address is being entered, dialog 4 asks for an email and
        // saving stops.
        if(all && hasEmailSelected() && binding.mobileLabel.getText().toString().trim().
                equalsIgnoreCase(getResources().getString(R.string.not_available)) && binding.emailSection.
                getVisibility() != View.VISIBLE){

            valid = false;
            DialogLauncher.showMaterialOneActionDialog(
                    getParentFragmentManager(),
                    "NotificationPreferenceFragment",
                    4,
                    "",
                    getResources().getString(R.string.enter_valid_email),
                    getResources().getString(R.string.ok)
            );
        }

        // The same rule for text options and the mobile number, shown through dialog 5.
        if(all && hasTextSelected() && binding.phoneDescription.getText().toString().trim().
                equalsIgnoreCase(getResources().getString(R.string.not_available)) && binding.phoneSection.
                getVisibility() != View.VISIBLE){

            valid = false;

            DialogLauncher.showMaterialOneActionDialog(
                    getParentFragmentManager(),
                    "NotificationPreferenceFragment",
                    5,
                    "",
                    getResources().getString(R.string.enter_valid_phone),
                    getResources().getString(R.string.ok)
            );
        }

        if(valid) {
            binding.emailLayout.setError("");
            binding.altEmailLayout.setError("");
            binding.mobileLayout.setError("");
            binding.phoneLayout.setError("");
            binding.faxLayout.setError("");
        }

        return valid;
    }
    //endregion

    private void updatePostPaidSaveState() {

        String email = binding.emailInput.getText().toString().trim();
        String alternateEmail = binding.altEmailInput.getText().toString().trim();
        String phone = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());
        String smsReminder1 = binding.phoneInput.getText().toString().trim();
        String smsReminder2 = binding.faxInput.getText().toString().trim();
        String autoPayAmount = binding.autoPayAmountInput.getText().toString().trim();

        if (binding.footerInclude.orderStatusEmail.isChecked() != accountNotifications.getOrderStatusOption().isEmail() ||
            binding.footerInclude.orderStatusText.isChecked() != accountNotifications.getOrderStatusOption().isText() ||
            binding.footerInclude.billNotifEmail.isChecked() != accountNotifications.getBillNotifOption().isEmail() ||
            binding.footerInclude.billNotifText.isChecked() != accountNotifications.getBillNotifOption().isText() ||
            binding.footerInclude.repairNotifEmail.isChecked() != accountNotifications.getRepairNotifOption().isEmail() ||
            binding.footerInclude.repairNotifText.isChecked() != accountNotifications.getRepairNotifOption().isText() ||
            binding.footerInclude.promotionEmail.isChecked() != accountNotifications.getPromotionOption().isEmail() ||
            binding.footerInclude.promotionText.isChecked() != accountNotifications.getPromotionOption().isText() ||
            (isPostPaidCris() &&
                ((viewModel.getPaperLessBilling().isPaperlessBilling() && (binding.footerInclude.marketingEmail.isChecked() != accountNotifications.getBillReadyOption().isEmail())) ||
                        (binding.smsLayout.getVisibility() == View.VISIBLE && !autoPayAmount.isEmpty() &&
                                !autoPayAmount.equals(accountNotifications.getAutoPayBillExceedsAmount())) ||
                (binding.smsSwitch.isChecked() != accountNotifications.isPaymentReminders()) ||
                (binding.smsSection.getVisibility() == View.VISIBLE && ((!smsReminder1.isEmpty() && !smsReminder1.equals(accountNotifications.getFirstPaymentReminder())) ||
                        (binding.faxLayout.getVisibility() == View.VISIBLE && !smsReminder2.isEmpty() &&
                                !smsReminder2.equals(accountNotifications.getSecondPaymentReminder())))) ||
                (binding.emailSwitch.isChecked() != accountNotifications.isAutoPayBillExceedsEmail()))) ||

                (binding.emailSection.getVisibility() == View.VISIBLE && email.length() != 0 && !email.equals(accountNotifications.getNotificationEmailAddress()) && alternateEmail.length() != 0) ||
                (binding.phoneSection.getVisibility() == View.VISIBLE && phone.length() != 0 && !phone.equalsIgnoreCase(accountNotifications.getNotificationSMSNumber())) ||
                viewModel.orderSubscriptionSaving) {
            binding.saveButton.setEnabled(true);
         }
    }

    /**
     * Used by navigateBack through hasChanges. Each box is compared with its stored flag. The CRIS
     * block adds bill-ready (only with paperless billing), the autopay amount, both switches and
     * the reminders. An email counts only while its section is open, non-empty, different ignoring
     * case, and with a non-empty confirmation.
     */
    private boolean hasPostPaidChanges() {
        String email = binding.emailInput.getText().toString().trim();
        String alternateEmail = binding.altEmailInput.getText().toString().trim();
        String phone = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());
        String smsReminder1 = binding.phoneInput.getText().toString().trim();
        String smsReminder2 = binding.faxInput.getText().toString().trim();
        String autoPayAmount = binding.autoPayAmountInput.getText().toString().trim();

        if (binding.footerInclude.orderStatusEmail.isChecked() != accountNotifications.getOrderStatusOption().isEmail()) return true;
        if (binding.footerInclude.orderStatusText.isChecked() != accountNotifications.getOrderStatusOption().isText()) return true;
        if (binding.footerInclude.billNotifEmail.isChecked() != accountNotifications.getBillNotifOption().isEmail()) return true;
        if (binding.footerInclude.billNotifText.isChecked() != accountNotifications.getBillNotifOption().isText()) return true;
        if (binding.footerInclude.repairNotifEmail.isChecked() != accountNotifications.getRepairNotifOption().isEmail()) return true;
        if (binding.footerInclude.repairNotifText.isChecked() != accountNotifications.getRepairNotifOption().isText()) return true;
        if (binding.footerInclude.promotionEmail.isChecked() != accountNotifications.getPromotionOption().isEmail()) return true;
        if (binding.footerInclude.promotionText.isChecked() != accountNotifications.getPromotionOption().isText()) return true;

        if(isPostPaidCris()) {
            if (viewModel.getPaperLessBilling().isPaperlessBilling() && (binding.footerInclude.marketingEmail.isChecked() != accountNotifications.getBillReadyOption().isEmail())) return true;
            // An emptied amount field counts as no change, so clearing the amount alone does not
            // mark the form dirty.
            if (binding.smsLayout.getVisibility() == View.VISIBLE && !autoPayAmount.isEmpty() &&
                    !autoPayAmount.equals(accountNotifications.getAutoPayBillExceedsAmount())) return true;
            if (binding.smsSwitch.isChecked() != accountNotifications.isPaymentReminders()) return true;
            if (binding.smsSection.getVisibility() == View.VISIBLE) {
                if (!smsReminder1.isEmpty() && !smsReminder1.equals(accountNotifications.getFirstPaymentReminder())) {
                    return true;
                } else if (binding.faxLayout.getVisibility() == View.VISIBLE && !smsReminder2.isEmpty() &&
                        !smsReminder2.equals(accountNotifications.getSecondPaymentReminder())) {
                    return true;
                }
            }
            if (binding.emailSwitch.isChecked() != accountNotifications.isAutoPayBillExceedsEmail()) return true;
        }

        if (binding.emailSection.getVisibility() == View.VISIBLE &&
                email.length() != 0 && !email.equalsIgnoreCase(accountNotifications.getNotificationEmailAddress()) && alternateEmail.length() != 0) return true;
        // Once phoneSection is open, the phone comparison is the final answer, whether it is true
        // or false.
        if (binding.phoneSection.getVisibility() == View.VISIBLE) {
            return !phone.isEmpty() && !phone.equalsIgnoreCase(accountNotifications.getNotificationSMSNumber());
        }

        return false;
    }

    /**
     * Prepaid form of the enable check, over ten boxes mapped in row order to OrderSubscription,
     * RepairSubscription, PaymentReminderOption, PaymentFailureOption and MarketingOption. As in
     * the postpaid version, the email comparison is case-sensitive here, while hasPrePaidChanges
     * ignores case.
     */
    private void updatePrePaidSaveState() {
        String email = binding.emailInput.getText().toString().trim();
        String alternateEmail = binding.altEmailInput.getText().toString().trim();
        String phone = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());
        if (binding.footerInclude.orderStatusEmail.isChecked() != accountNotifications.getOrderSubscription().isEmail() ||
            binding.footerInclude.orderStatusText.isChecked() != accountNotifications.getOrderSubscription().isText() ||
            binding.footerInclude.billNotifEmail.isChecked() != accountNotifications.getRepairSubscription().isEmail() ||
            binding.footerInclude.billNotifText.isChecked() != accountNotifications.getRepairSubscription().isText() ||
            binding.footerInclude.repairNotifEmail.isChecked() != accountNotifications.getPaymentReminderOption().isEmail() ||
            binding.footerInclude.repairNotifText.isChecked() != accountNotifications.getPaymentReminderOption().isText() ||
            binding.footerInclude.promotionEmail.isChecked() != accountNotifications.getPaymentFailureOption().isEmail() ||
            binding.footerInclude.promotionText.isChecked() != accountNotifications.getPaymentFailureOption().isText() ||
            binding.footerInclude.marketingEmail.isChecked() != accountNotifications.getMarketingOption().isEmail() ||
            binding.footerInclude.marketingText.isChecked() != accountNotifications.getMarketingOption().isText() ||
            
            (binding.emailSection.getVisibility() == View.VISIBLE && email.length() != 0 && !email.equals(accountNotifications.getNotificationEmailAddress()) && alternateEmail.length() != 0) ||
            (binding.phoneSection.getVisibility() == View.VISIBLE && phone.length() != 0 && !phone.equalsIgnoreCase(accountNotifications.getNotificationSMSNumber())) ||
            viewModel.orderSubscriptionSaving) {
            binding.saveButton.setEnabled(true);
        }
    }

    /**
     * Runs the same checks as updatePrePaidSaveState, but ignores case for the email and returns
     * on the first difference. A changed phone also enables Save here as a side effect, which the
     * other change checks do not do.
     */
    private boolean hasPrePaidChanges() {
        String email = binding.emailInput.getText().toString().trim();
        String alternateEmail = binding.altEmailInput.getText().toString().trim();
        String phone = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());

        if (binding.footerInclude.orderStatusEmail.isChecked() != accountNotifications.getOrderSubscription().isEmail()) return true;
        if (binding.footerInclude.orderStatusText.isChecked() != accountNotifications.getOrderSubscription().isText()) return true;
        if (binding.footerInclude.billNotifEmail.isChecked() != accountNotifications.getRepairSubscription().isEmail()) return true;
        if (binding.footerInclude.billNotifText.isChecked() != accountNotifications.getRepairSubscription().isText()) return true;
        if (binding.footerInclude.repairNotifEmail.isChecked() != accountNotifications.getPaymentReminderOption().isEmail()) return true;
        if (binding.footerInclude.repairNotifText.isChecked() != accountNotifications.getPaymentReminderOption().isText()) return true;
        if (binding.footerInclude.promotionEmail.isChecked() != accountNotifications.getPaymentFailureOption().isEmail()) return true;
        if (binding.footerInclude.promotionText.isChecked() != accountNotifications.getPaymentFailureOption().isText()) return true;
        if (binding.footerInclude.marketingEmail.isChecked() != accountNotifications.getMarketingOption().isEmail()) return true;
        if (binding.footerInclude.marketingText.isChecked() != accountNotifications.getMarketingOption().isText()) return true;
        if (binding.emailSection.getVisibility() == View.VISIBLE && email.length() != 0 && !email.equalsIgnoreCase(accountNotifications.getNotificationEmailAddress()) &&
                alternateEmail.length() != 0) return true;
        if(binding.phoneSection.getVisibility() == View.VISIBLE && phone.length() != 0 && !phone.equalsIgnoreCase(accountNotifications.getNotificationSMSNumber())) {
            binding.saveButton.setEnabled(true);
            return true;
        }

        return false;
    }

    /**
     * Fills the check boxes from the postpaid option groups and sets the label descriptions; the
     * rows keep their layout text. The bill-ready row is shown only for paperless CRIS accounts,
     * where marketingEmail carries the bill-ready flag. promotionText and marketingText are not
     * bound here.
     */
    private void bindPostPaidOptions() {
        binding.footerInclude.orderStatusLabel.setContentDescription("order Status");
        binding.footerInclude.repairStatusLabel.setContentDescription("Billing Notifications");
        binding.footerInclude.paymentRemindersLabel.setContentDescription("Repair Notifications");
        binding.footerInclude.paymentFailuresLabel.setContentDescription("Promotions");
        binding.footerInclude.promotionsLabel.setContentDescription("Bill Ready Email");

        binding.footerInclude.orderStatusEmail.setChecked(accountNotifications.getOrderStatusOption().isEmail());
        binding.footerInclude.orderStatusText.setChecked(accountNotifications.getOrderStatusOption().isText());

        binding.footerInclude.billNotifEmail.setChecked(accountNotifications.getBillNotifOption().isEmail());
        binding.footerInclude.billNotifText.setChecked(accountNotifications.getBillNotifOption().isText());

        binding.footerInclude.repairNotifEmail.setChecked(accountNotifications.getRepairNotifOption().isEmail());
        binding.footerInclude.repairNotifText.setChecked(accountNotifications.getRepairNotifOption().isText());

        binding.footerInclude.promotionEmail.setChecked(accountNotifications.getPromotionOption().isEmail());

        if(viewModel.getPaperLessBilling().isPaperlessBilling() && isPostPaidCris()) {
            binding.footerInclude.billReadyRow.setVisibility(View.VISIBLE);
            binding.footerInclude.billReadyDivider.setVisibility(View.VISIBLE);
            binding.footerInclude.marketingEmail.setChecked(accountNotifications.getBillReadyOption().isEmail());
        }
    }

    /**
     * Binds the option values first, then the content descriptions that become analytics names,
     * then the CRIS-only autopay and reminder controls, then the reminder days. setChecked on
     * smsSwitch and emailSwitch fires onPaymentRemindersToggled and onAutoPayToggled whenever the
     * value changes, because bindClickListeners has already run. As a result, smsSection and
     * smsLayout follow the stored flags.
     */
    private void bindPostPaidState() {
        bindPostPaidOptions();
        binding.footerInclude.orderStatusEmail.setContentDescription("order_status|checkbox|email");
        binding.footerInclude.orderStatusText.setContentDescription("order_status|checkbox|text");
        binding.footerInclude.billNotifEmail.setContentDescription("billing_notifications|checkbox|email");
        binding.footerInclude.billNotifText.setContentDescription("billing_notifications|checkbox|text");
        binding.footerInclude.repairNotifEmail.setContentDescription("repair_status|checkbox|email");
        binding.footerInclude.repairNotifText.setContentDescription("repair_status|checkbox|text");
        binding.footerInclude.promotionEmail.setContentDescription("promotions|checkbox|email");
        binding.footerInclude.marketingEmail.setContentDescription("bill_ready_emails|checkbox|email");

        if(isPostPaidCris()) {
            // With isAutoPay2 true, autoPayBillSection is shown, and paymentRemindersSection is
            // hidden when reminders are off. With it false, paymentRemindersSection is shown, and
            // autoPayBillSection is hidden when the autopay email is off. Paths that only show a
            // section leave an already-visible one as it is.
            if(viewModel.isAutoPay2()) {
                binding.autoPayBillSection.setVisibility(View.VISIBLE);
                binding.autoPayAmountInput.setText(accountNotifications.getAutoPayBillExceedsAmount());
            } else {
                binding.paymentRemindersSection.setVisibility(View.VISIBLE);
            }
            binding.smsSwitch.setChecked(accountNotifications.isPaymentReminders());
            binding.emailSwitch.setChecked(accountNotifications.isAutoPayBillExceedsEmail());

            if(!accountNotifications.isPaymentReminders() && viewModel.isAutoPay2()) {
                binding.paymentRemindersSection.setVisibility(View.GONE);
            } else if (!accountNotifications.isPaymentReminders() && !viewModel.isAutoPay2()) {
                binding.paymentRemindersSection.setVisibility(View.VISIBLE);
            }

            if(!accountNotifications.isAutoPayBillExceedsEmail() && viewModel.isAutoPay2()) {
                binding.autoPayBillSection.setVisibility(View.VISIBLE);
            } else if (!accountNotifications.isAutoPayBillExceedsEmail() && !viewModel.isAutoPay2()) {
                binding.autoPayBillSection.setVisibility(View.GONE);
            }
        }

        // Reminder days are copied into the snapshot so the change checks compare against them.
        // For a list such as ["3","7"], both fields are bound and the second row opens. The second
        // row opens only for a list of exactly two, so any third entry is ignored.
        if(accountNotifications.getPaymentReminderDays() != null && accountNotifications.getPaymentReminderDays().size() > 0) {
            accountNotifications.setFirstPaymentReminder(accountNotifications.getPaymentReminderDays().get(0));
            binding.phoneInput.setText(accountNotifications.getFirstPaymentReminder());
            if(accountNotifications.getPaymentReminderDays().size() == 2) {
                accountNotifications.setSecondPaymentReminder(accountNotifications.getPaymentReminderDays().get(1));
                binding.faxLayout.setVisibility(View.VISIBLE);
                binding.faxInput.setText(accountNotifications.getSecondPaymentReminder());
                binding.cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Relabels the shared rows for prepaid and binds each box to its subscription. For order,
     * repair and payment-failure email, a view-model flag disables the box and dims it to 40%
     * alpha. Otherwise the box is re-enabled at full alpha, which also undoes an earlier disabled
     * bind of the same views.
     */
    private void bindPrePaidOptions() {
        binding.footerInclude.repairStatusLabel.setText("Repair Status");
        binding.footerInclude.paymentRemindersLabel.setText("Payment Reminders");
        binding.footerInclude.paymentFailuresLabel.setText("Payment Failures");
        binding.footerInclude.promotionsLabel.setText("Promotions");

        binding.footerInclude.orderStatusLabel.setContentDescription("order Status");
        binding.footerInclude.repairStatusLabel.setContentDescription("Repair Status");
        binding.footerInclude.paymentRemindersLabel.setContentDescription("Payment Reminders");
        binding.footerInclude.paymentFailuresLabel.setContentDescription("Payment Failures");
        binding.footerInclude.promotionsLabel.setContentDescription("Promotions");

        if(viewModel.isOrderSubscriptionEmail()) {
            binding.footerInclude.orderStatusEmail.setEnabled(false);
            binding.footerInclude.orderStatusEmail.setAlpha(0.4f);
        } else {
            binding.footerInclude.orderStatusEmail.setEnabled(true);
            binding.footerInclude.orderStatusEmail.setAlpha(1f);
        }
        binding.footerInclude.orderStatusEmail.setChecked(accountNotifications.getOrderSubscription().isEmail());
        binding.footerInclude.orderStatusText.setChecked(accountNotifications.getOrderSubscription().isText());

        if(viewModel.isRepairSubscriptionEmail()) {
            binding.footerInclude.billNotifEmail.setEnabled(false);
            binding.footerInclude.billNotifEmail.setAlpha(0.4f);
        } else {
            binding.footerInclude.billNotifEmail.setEnabled(true);
            binding.footerInclude.billNotifEmail.setAlpha(1f);
        }
        binding.footerInclude.billNotifEmail.setChecked(accountNotifications.getRepairSubscription().isEmail());
        binding.footerInclude.billNotifText.setChecked(accountNotifications.getRepairSubscription().isText());

        binding.footerInclude.repairNotifEmail.setChecked(accountNotifications.getPaymentReminderOption().isEmail());
        binding.footerInclude.repairNotifText.setChecked(accountNotifications.getPaymentReminderOption().isText());

        if(viewModel.isPaymentFailureEmail()) {
            binding.footerInclude.promotionEmail.setEnabled(false);
            binding.footerInclude.promotionEmail.setAlpha(0.4f);
        } else {
            binding.footerInclude.promotionEmail.setEnabled(true);
            binding.footerInclude.promotionEmail.setAlpha(1f);
        }
        binding.footerInclude.promotionEmail.setChecked(accountNotifications.getPaymentFailureOption().isEmail());
        binding.footerInclude.promotionText.setChecked(accountNotifications.getPaymentFailureOption().isText());

        binding.footerInclude.marketingEmail.setChecked(accountNotifications.getMarketingOption().isEmail());
        binding.footerInclude.marketingText.setChecked(accountNotifications.getMarketingOption().isText());
    }


    /**
     * After binding the values, sets the analytics descriptions, which now carry prepaid meanings;
     * for example, billNotifEmail logs as repair_status. It also shows the fifth row and the
     * promotion and marketing text boxes, and hides postPaidNote.
     */
    private void bindPrePaidState() {
        bindPrePaidOptions();
        binding.footerInclude.orderStatusEmail.setContentDescription("order_status|checkbox|email");
        binding.footerInclude.orderStatusText.setContentDescription("order_status|checkbox|text");
        binding.footerInclude.billNotifEmail.setContentDescription("repair_status|checkbox|email");
        binding.footerInclude.billNotifText.setContentDescription("repair_status|checkbox|text");
        binding.footerInclude.repairNotifEmail.setContentDescription("payment_reminders|checkbox|email");
        binding.footerInclude.repairNotifText.setContentDescription("payment_reminders|checkbox|text");
        binding.footerInclude.promotionEmail.setContentDescription("payment_failures|checkbox|email");
        binding.footerInclude.promotionText.setContentDescription("payment_failures|checkbox|text");
        binding.footerInclude.marketingEmail.setContentDescription("promotions|checkbox|email");
        binding.footerInclude.marketingText.setContentDescription("promotions|checkbox|text");
        binding.footerInclude.billReadyRow.setVisibility(View.VISIBLE);
        binding.footerInclude.billReadyDivider.setVisibility(View.VISIBLE);
        binding.footerInclude.promotionText.setVisibility(View.VISIBLE);
        binding.footerInclude.marketingText.setVisibility(View.VISIBLE);
        binding.footerInclude.postPaidNote.setVisibility(View.GONE);
    }

    /**
     * Unchecks every text box; used when the mobile number is marked for deletion. The box
     * listeners fire but act on nothing, because isPressed is false for these calls.
     */
    private void clearSmsOptions(){
        binding.footerInclude.orderStatusText.setChecked(false);
        binding.footerInclude.billNotifText.setChecked(false);
        binding.footerInclude.repairNotifText.setChecked(false);
        binding.footerInclude.promotionText.setChecked(false);
        binding.footerInclude.marketingText.setChecked(false);
    }

    /**
     * Re-reads the snapshot, rebinds the options for the current profile type and redraws the
     * contact summary. A stored email is shown in lower case with the edit icon (iconPhone); with
     * none, not_available is shown with the add icon (iconEmail). The phone row shows the add icon
     * when a deletion is pending or no number is stored; otherwise it shows the formatted number
     * with the edit and delete icons.
     */
    private void refreshContactInfo() {
        accountNotifications = viewModel.getAccountNotifications();
        if(viewModel.getProfileType() == ProfileType.PRE_PAID) {
            bindPrePaidState();
        } else if(viewModel.getProfileType() == ProfileType.POST_PAID) {
            bindPostPaidState();
        }

        if(!TextUtils.isEmpty(accountNotifications.getNotificationEmailAddress())) {
            binding.mobileLabel.setText(accountNotifications.getNotificationEmailAddress().toLowerCase());
            binding.iconPhone.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the row does not
            // shift.
            binding.iconEmail.setVisibility(View.INVISIBLE);
        } else {
            binding.mobileLabel.setText(getResources().getString(R.string.not_available));
            binding.iconPhone.setVisibility(View.GONE);
            binding.iconEmail.setVisibility(View.VISIBLE);
        }

        if(viewModel.orderSubscriptionSaving || TextUtils.isEmpty(accountNotifications.getNotificationSMSNumber())) {
            binding.phoneDescription.setText(getResources().getString(R.string.not_available));
            binding.iconPush.setVisibility(View.GONE);
            binding.iconMail.setVisibility(View.GONE);
            binding.iconSms.setVisibility(View.VISIBLE);
        } else {
            binding.phoneDescription.setText(BrowserLauncher.formatPhoneNumber(accountNotifications.getNotificationSMSNumber()));
            binding.iconPush.setVisibility(View.VISIBLE);
            binding.iconMail.setVisibility(View.VISIBLE);
            binding.iconSms.setVisibility(View.GONE);
        }
    }

    /**
     * Disables Save first, then lets the profile-specific check re-enable it. Any other profile
     * type leaves Save disabled.
     */
    private void updateSaveButton() {
        binding.saveButton.setEnabled(false);
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            updatePrePaidSaveState();
        } else if(viewModel.getProfileType() == ProfileType.POST_PAID) {
            updatePostPaidSaveState();
        }
    }

    /**
     * Builds one prepaid preference entry for a box that differs from the snapshot. With no stored
     * preference, a Create with value "TRUE" is made regardless of the box. With one, the given
     * object is changed in place into an Update that carries the box's state. For example, a
     * stored text preference for ORDER_SUBSCRIPTION with its box now unchecked yields Update with
     * "FALSE".
     */
    private PrePaidPreference buildPreference(String prefType, PrePaidPreference preference, CheckBox checkBox) {
        if (preference == null) {
            preference = new PrePaidPreference();
            preference.setAction("Create");
            preference.setPreferenceType(prefType);
            preference.setPreferenceValue("TRUE");
        } else {
            preference.setAction("Update");
            preference.setPreferenceValue(checkBox.isChecked() ? "TRUE" : "FALSE");
        }
        return preference;
    }

    /**
     * Converts each entry in list order with convertDataForRequest; an empty input list gives an
     * empty result.
     */
    private ArrayList<ContactPreferenceInfo> buildContactPreferences(ArrayList<PrePaidPreference> prePaidPreferences) {

        ArrayList<ContactPreferenceInfo> preferenceInfos = new ArrayList<>();
        for (PrePaidPreference prePaidPreference : prePaidPreferences) {
            ContactPreferenceInfo contactPreferenceInfo = prePaidPreference.convertDataForRequest();
            preferenceInfos.add(contactPreferenceInfo);
        }
        return preferenceInfos;
    }

    /**
     * Builds the postpaid save payload as a new object from the controls instead of editing the
     * snapshot. Email and phone come from the inputs when their sections are open; otherwise they
     * come from the summary labels, with not_available turned into an empty string. The phone is
     * always reduced by extractNumber.
     */
    private AccountNotifications buildAccountNotifications() {
        String email, phone;
        if (binding.emailSection.getVisibility() == View.VISIBLE) {
            email = binding.emailInput.getText().toString().trim();
        } else {
            String currentEmail = binding.mobileLabel.getText().toString().trim();
            email = currentEmail.equalsIgnoreCase(getResources().getString(R.string.not_available)) ? "" : binding.mobileLabel.getText().toString().trim();
        }

        if (binding.phoneSection.getVisibility() == View.VISIBLE) {
            phone = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());
        } else {
            String currentPhone = binding.phoneDescription.getText().toString().trim();
            phone = currentPhone.equalsIgnoreCase(getResources().getString(R.string.not_available)) ? "" : BrowserLauncher.extractNumber(binding.phoneDescription.getText().toString().trim());
        }

        AccountNotifications accountNotifications = new AccountNotifications();
        accountNotifications.getOrderStatusOption().setEmail(binding.footerInclude.orderStatusEmail.isChecked());
        accountNotifications.getOrderStatusOption().setText(binding.footerInclude.orderStatusText.isChecked());

        accountNotifications.getBillNotifOption().setEmail(binding.footerInclude.billNotifEmail.isChecked());
        accountNotifications.getBillNotifOption().setText(binding.footerInclude.billNotifText.isChecked());

        accountNotifications.getRepairNotifOption().setEmail(binding.footerInclude.repairNotifEmail.isChecked());
        accountNotifications.getRepairNotifOption().setText(binding.footerInclude.repairNotifText.isChecked());

        accountNotifications.getPromotionOption().setEmail(binding.footerInclude.promotionEmail.isChecked());

        if(viewModel.getPaperLessBilling().isPaperlessBilling() && isPostPaidCris()) {
            accountNotifications.getBillReadyOption().setEmail(binding.footerInclude.marketingEmail.isChecked());
        }

        accountNotifications.setNotificationSMSNumber(phone);
        accountNotifications.setNotificationEmailAddress(email);

        // Kept on when the stored bill-ready email is on and marked expanded, even if the box was
        // cleared or was never bound.
        if(this.accountNotifications.getBillReadyOption().isEmail() && this.accountNotifications.isExpandedBillReadyEmail()){
            accountNotifications.getBillReadyOption().setEmail(true);
        }

        if(isPostPaidCris()) {
            // The two clauses together hold whenever the stored reminders flag is false, whatever
            // paymentFailureSaving is. The same holds for the autopay email check just below.
            if((!this.accountNotifications.isPaymentReminders() && viewModel.paymentFailureSaving) ||
                    (!this.accountNotifications.isPaymentReminders() && !viewModel.paymentFailureSaving)){
                accountNotifications.setPaymentReminders(false);
            }
            if((!this.accountNotifications.isAutoPayBillExceedsEmail() && viewModel.paymentFailureSaving) ||
                    (!this.accountNotifications.isAutoPayBillExceedsEmail() && !viewModel.paymentFailureSaving)){
                accountNotifications.setAutoPayBillExceedsEmail(false);
            }
            // Reminder days are listed in field order: "3", plus "7" when the second field is
            // open, gives ["3","7"]. A closed second field sends only the first day. With the
            // switch off, no days are set here.
            if(binding.smsSwitch.isChecked()) {

                ArrayList<String> reminders = new ArrayList<>();
                reminders.add(binding.phoneInput.getText().toString().trim());
                accountNotifications.setPaymentReminders(binding.smsSwitch.isChecked());
                accountNotifications.setFirstPaymentReminder(binding.phoneInput.getText().toString().trim());
                if (binding.faxLayout.getVisibility() == View.VISIBLE) {
                    reminders.add(binding.faxInput.getText().toString().trim());
                    accountNotifications.setSecondPaymentReminder(binding.faxInput.getText().toString().trim());
                }
                accountNotifications.setPaymentReminderDays(reminders);
            }
            // The autopay email and its amount are sent only while the switch is on.
            if(binding.emailSwitch.isChecked()) {
                accountNotifications.setAutoPayBillExceedsEmail(true);
                accountNotifications.setAutoPayBillExceedsAmount(binding.autoPayAmountInput.getText().toString().trim());
            }
        }

        // Passes the pending-deletion mark into the payload sent to the view model.
        accountNotifications.setDeleteNumber(viewModel.orderSubscriptionSaving);
        return accountNotifications;
    }

    /**
     * Builds the prepaid request from the differences between the ten boxes and the snapshot. Each
     * changed email box adds an entry to emailPrefs and sets repairSubscriptionSaving; each
     * changed text box adds one to textPrefs and sets prepaidSaving. These view-model flags decide
     * which contact media go into the request, and this method only ever sets them to true.
     */
    private UpdatePrepaidNotificationRequest buildPrePaidRequest() {
        ArrayList<PrePaidPreference> emailPrefs = new ArrayList<>();
        ArrayList<PrePaidPreference> textPrefs = new ArrayList<>();

        if(binding.footerInclude.orderStatusEmail.isChecked() != accountNotifications.getOrderSubscription().isEmail()) {
            viewModel.repairSubscriptionSaving = true;
            PrePaidPreference orderPref = new PrePaidPreference();
            orderPref = buildPreference("ORDER_SUBSCRIPTION", accountNotifications.getOrderSubscription().getEmailPref(),
                    binding.footerInclude.orderStatusEmail);
            emailPrefs.add(orderPref);
        }

        if(binding.footerInclude.orderStatusText.isChecked() != accountNotifications.getOrderSubscription().isText()){
            viewModel.prepaidSaving = true;
            PrePaidPreference orderPref = null;
            orderPref = buildPreference("ORDER_SUBSCRIPTION", accountNotifications.getOrderSubscription().getTextPref(),
                    binding.footerInclude.orderStatusText);
            textPrefs.add(orderPref);
        }

        if(binding.footerInclude.billNotifEmail.isChecked() != accountNotifications.getRepairSubscription().isEmail()) {
            viewModel.repairSubscriptionSaving = true;
            PrePaidPreference repairPref = buildPreference("REPAIR_SUBSCRIPTION", accountNotifications.getRepairSubscription().getEmailPref(),
                    binding.footerInclude.billNotifEmail);
            emailPrefs.add(repairPref);
        }

        if(binding.footerInclude.billNotifText.isChecked() != accountNotifications.getRepairSubscription().isText()) {
            viewModel.prepaidSaving = true;
            PrePaidPreference repairPref = buildPreference("REPAIR_SUBSCRIPTION", accountNotifications.getRepairSubscription().getTextPref(),
                    binding.footerInclude.billNotifText);
            textPrefs.add(repairPref);
        }

        if(binding.footerInclude.repairNotifEmail.isChecked() != accountNotifications.getPaymentReminderOption().isEmail()) {
            viewModel.repairSubscriptionSaving = true;
            PrePaidPreference paymentPref = buildPreference("PAYMENT_REMINDERS", accountNotifications.getPaymentReminderOption().getEmailPref(),
                    binding.footerInclude.repairNotifEmail);
            emailPrefs.add(paymentPref);
        }

        if(binding.footerInclude.repairNotifText.isChecked() != accountNotifications.getPaymentReminderOption().isText()) {
            viewModel.prepaidSaving = true;
            PrePaidPreference paymentPref = buildPreference("PAYMENT_REMINDERS", accountNotifications.getPaymentReminderOption().getTextPref(),
                    binding.footerInclude.repairNotifText);
            textPrefs.add(paymentPref);
        }

        if(binding.footerInclude.promotionEmail.isChecked() != accountNotifications.getPaymentFailureOption().isEmail()) {
            viewModel.repairSubscriptionSaving = true;
            PrePaidPreference promotionPref = buildPreference("PAYMENT_FAILURES", accountNotifications.getPaymentFailureOption().getEmailPref(),
                    binding.footerInclude.promotionEmail);
            emailPrefs.add(promotionPref);
        }

        if(binding.footerInclude.promotionText.isChecked() != accountNotifications.getPaymentFailureOption().isText()) {
            viewModel.prepaidSaving = true;
            PrePaidPreference promotionPref = buildPreference("PAYMENT_FAILURES", accountNotifications.getPaymentFailureOption().getTextPref(),
                    binding.footerInclude.promotionText);
            textPrefs.add(promotionPref);
        }

        if(binding.footerInclude.marketingEmail.isChecked() != accountNotifications.getMarketingOption().isEmail()) {
            viewModel.repairSubscriptionSaving = true;
            PrePaidPreference promotionPref = buildPreference("MARKETING_SUBSCRIPTION", accountNotifications.getMarketingOption().getEmailPref(),
                    binding.footerInclude.marketingEmail);
            emailPrefs.add(promotionPref);
        }

        if(binding.footerInclude.marketingText.isChecked() != accountNotifications.getMarketingOption().isText()) {
            viewModel.prepaidSaving = true;
            PrePaidPreference promotionPref = buildPreference("MARKETING_SUBSCRIPTION", accountNotifications.getMarketingOption().getTextPref(),
                    binding.footerInclude.marketingText);
            textPrefs.add(promotionPref);
        }

        // An open email or phone section puts its medium into the request even when no box
        // changed, so a new address or number is sent.
        if(binding.emailSection.getVisibility() == View.VISIBLE){
            viewModel.repairSubscriptionSaving = true;
        }

        if(binding.phoneSection.getVisibility() == View.VISIBLE){
            viewModel.prepaidSaving = true;
        }

        UpdatePrepaidNotificationRequest prepaidNotificationRequest = new UpdatePrepaidNotificationRequest();
        CustomerData customerData = new CustomerData();
        PartyInfo partyInfo = new PartyInfo();
        ArrayList<PartyInfo> partyInfoArrayList = new ArrayList<>();
        ArrayList<ContactMediumProfileInfo> contactMediumProfileInfo = new ArrayList<>();

        prepaidNotificationRequest.setAccountNumber(viewModel.getAccountId());
        customerData.setCustomerID(accountNotifications.getCustomerId());
        if(viewModel.repairSubscriptionSaving) {
            // The EMAIL entry always carries the email contact id. An action and value are added
            // only when the open section holds a confirmation that differs, ignoring case, from
            // the stored address. Preference entries are added only when some email box changed.
            ContactMediumProfileInfo emailProfileInfo = new ContactMediumProfileInfo();
            ArrayList<ContactPreferenceInfo> emailContactPrefInfo = new ArrayList<>();
            if(binding.emailSection.getVisibility() == View.VISIBLE && !binding.altEmailInput.getText().toString().trim().
                    equalsIgnoreCase(accountNotifications.getNotificationEmailAddress())) {
                emailProfileInfo.setAction("Update");
                emailProfileInfo.setContactMediumValue(binding.altEmailInput.getText().toString().trim());
            }
            emailProfileInfo.setContactId(accountNotifications.getEmailContactId());
            emailProfileInfo.setContactMediumType("EMAIL");
            if(emailPrefs.size() > 0) emailProfileInfo.setContactPreferenceInfo(buildContactPreferences(emailPrefs));
            contactMediumProfileInfo.add(emailProfileInfo);
        }

        String formattedNumber = BrowserLauncher.extractNumber(binding.mobileInput.getText().toString().trim());
        // The phone entry is built when a text box changed, the section is open, or a deletion is
        // pending. A pending deletion wins: the entry becomes DELETE with an empty value and the
        // stored contact id, and the text preferences are left out.
        if(viewModel.prepaidSaving || viewModel.orderSubscriptionSaving) {
            ContactMediumProfileInfo phoneProfileInfo = new ContactMediumProfileInfo();
            ArrayList<ContactPreferenceInfo> textContactPrefInfo = new ArrayList<>();
            if(viewModel.orderSubscriptionSaving) {
                phoneProfileInfo.setAction("DELETE");
                phoneProfileInfo.setContactMediumValue("");
                phoneProfileInfo.setContactId(accountNotifications.getPhoneContactId());
            } else if(binding.phoneSection.getVisibility() == View.VISIBLE){
                // Create is chosen when no number is stored or the entered number equals the
                // stored one; otherwise the entry is an Update with the stored contact id. With
                // the section closed, only the contact id is sent.
                if(accountNotifications.getNotificationSMSNumber().isEmpty() ||
                    formattedNumber.equals(accountNotifications.getNotificationSMSNumber())) {
                    phoneProfileInfo.setAction("Create");
                    phoneProfileInfo.setContactMediumValue(formattedNumber);
                } else {
                    phoneProfileInfo.setAction("Update");
                    phoneProfileInfo.setContactMediumValue(formattedNumber);
                    phoneProfileInfo.setContactId(accountNotifications.getPhoneContactId());
                }
            } else {
                phoneProfileInfo.setContactId(accountNotifications.getPhoneContactId());
            }
            phoneProfileInfo.setContactMediumType("TELEPHONE_NUMBER");
            if(textPrefs.size() > 0 && !viewModel.orderSubscriptionSaving)
                phoneProfileInfo.setContactPreferenceInfo(buildContactPreferences(textPrefs));
            contactMediumProfileInfo.add(phoneProfileInfo);

        }

        // All contact media go under one party with the stored party id, inside customer data for
        // the stored customer id and the view model's account number.
        partyInfo.setContactMediumProfileInfo(contactMediumProfileInfo);
        partyInfo.setPartyID(accountNotifications.getPartyId());
        partyInfoArrayList.add(partyInfo);
        customerData.setPartyInfo(partyInfoArrayList);
        prepaidNotificationRequest.setCustomerData(customerData);

        return prepaidNotificationRequest;
    }

    private void bindListeners() {
        // Each group shares one listener instance, so all email boxes behave alike, and so do all
        // text boxes. The single text watcher serves all six inputs, which is why it reformats
        // mobileInput on any edit.
        binding.footerInclude.orderStatusEmail.setOnCheckedChangeListener(emailCheckedListener);
        binding.footerInclude.orderStatusText.setOnCheckedChangeListener(textCheckedListener);
        binding.footerInclude.billNotifEmail.setOnCheckedChangeListener(emailCheckedListener);
        binding.footerInclude.billNotifText.setOnCheckedChangeListener(textCheckedListener);
        binding.footerInclude.repairNotifEmail.setOnCheckedChangeListener(emailCheckedListener);
        binding.footerInclude.repairNotifText.setOnCheckedChangeListener(textCheckedListener);
        binding.footerInclude.promotionEmail.setOnCheckedChangeListener(emailCheckedListener);
        binding.footerInclude.promotionText.setOnCheckedChangeListener(textCheckedListener);
        binding.footerInclude.marketingEmail.setOnCheckedChangeListener(emailCheckedListener);
        binding.footerInclude.marketingText.setOnCheckedChangeListener(textCheckedListener);

        binding.emailInput.addTextChangedListener(phoneTextWatcher);
        binding.altEmailInput.addTextChangedListener(phoneTextWatcher);
        binding.mobileInput.addTextChangedListener(phoneTextWatcher);
        binding.phoneInput.addTextChangedListener(phoneTextWatcher);
        binding.faxInput.addTextChangedListener(phoneTextWatcher);
        binding.autoPayAmountInput.addTextChangedListener(phoneTextWatcher);

        binding.emailInput.setOnFocusChangeListener(focusChangeListener);
        binding.altEmailInput.setOnFocusChangeListener(focusChangeListener);
        binding.mobileInput.setOnFocusChangeListener(focusChangeListener);
        binding.phoneInput.setOnFocusChangeListener(focusChangeListener);
        binding.faxInput.setOnFocusChangeListener(focusChangeListener);
        binding.autoPayAmountInput.setOnFocusChangeListener(focusChangeListener);

        ToolbarBinding header = binding.headerInclude;
        bindTitle(header.appBar, header.captionView, header.titleView, "Notification Preferences");

    }

    /**
     * Kept as fields so bindListeners can attach the same instance to every view. They are built
     * with the fragment, before onCreateView calls bindListeners.
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        onInputFocusChanged(view, hasFocus);
    };

    private final CompoundButton.OnCheckedChangeListener emailCheckedListener = (buttonView, isChecked) -> {
        onEmailOptionChanged(buttonView, isChecked);
    };

    private final CompoundButton.OnCheckedChangeListener textCheckedListener = (buttonView, isChecked) -> {
        onTextOptionChanged(buttonView, isChecked);
    };

    private void bindClickListeners() {
        // This wiring must run before refreshContactInfo, so that binding the stored switch values
        // drives section visibility through these handlers.
        binding.smsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPaymentRemindersToggled(buttonView, isChecked));
        binding.emailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoPayToggled(buttonView, isChecked));
        binding.cancelButton.setOnClickListener(v -> onAddSecondReminderClicked(v));
        binding.iconPhone.setOnClickListener(v -> onEmailEditClicked(v));
        binding.iconPush.setOnClickListener(v -> onMobileEditClicked(v));
        binding.iconEmail.setOnClickListener(v -> onEmailAddClicked(v));
        binding.iconSms.setOnClickListener(v -> onMobileAddClicked(v));
        binding.iconMail.setOnClickListener(v -> onDeleteMobileClicked(v));
        binding.faxLayout.setEndIconOnClickListener(v -> onHideSecondReminderClicked(v));
        binding.saveButton.setOnClickListener(v -> onSaveClicked(v));
    }

    private boolean hasChanges() {
        // A pending deletion counts as a change before any field is compared. Profile types other
        // than the two handled report no changes.
        if (viewModel.orderSubscriptionSaving) return true;
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            return hasPrePaidChanges();
        } else if (viewModel.getProfileType() == ProfileType.POST_PAID) {
            return hasPostPaidChanges();
        }
        return false;
    }

    private boolean hasEmailSelected() {
        // True if any of the five email boxes is checked, including boxes not shown for the
        // current profile.
        return (binding.footerInclude.orderStatusEmail.isChecked() || binding.footerInclude.billNotifEmail.isChecked() ||
                binding.footerInclude.repairNotifEmail.isChecked() || binding.footerInclude.marketingEmail.isChecked() ||
                binding.footerInclude.promotionEmail.isChecked());
    }

    private boolean hasTextSelected() {
        return (binding.footerInclude.orderStatusText.isChecked() || binding.footerInclude.billNotifText.isChecked() ||
                binding.footerInclude.repairNotifText.isChecked() || binding.footerInclude.promotionText.isChecked() ||
                binding.footerInclude.marketingText.isChecked());
    }

    private boolean isPostPaidCris() {
        // Gates the bill-ready, autopay and reminder controls in the bind, change-check and
        // payload methods.
        return viewModel.getProfileType().equals(ProfileType.POST_PAID) &&
                viewModel.getBillingType().equals(BillingType.CRIS);
    }

    //region : On Click Listeners
    private void onDeleteMobileClicked(View v) {
        // A number cannot be removed while any text option is checked; dialog 3 says so. Otherwise
        // dialog 2 asks for confirmation, and onDialogResult marks the number on button 1001.
        analytics.trackAction("settings|notifications", "settings|notifications:mobile_number|link|delete");
        if(hasTextSelected()){
            analytics.trackPage("settings|notifications|modal|delete_mobile_exception");
            DialogLauncher.showMaterialOneActionDialog(
                    getParentFragmentManager(),
                    "NotificationPreferenceFragment",
                    3,
                    "",
                    getResources().getString(R.string.mobile_number_required),
                    getResources().getString(R.string.ok)
            );
        } else {
            showDeleteConfirmation(
                    getResources().getString(R.string.delete_phone_number),
                    getResources().getString(R.string.delete_phone_msg),
                    "Delete",
                    "Cancel"
            );
        }
    }

    private void onHideSecondReminderClicked(View v) {
        // Bound to faxLayout's end icon. A hidden second reminder is skipped by validation, the
        // change checks and buildAccountNotifications, although faxInput keeps its text.
        binding.faxLayout.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    private void onSaveClicked(View v) {
        analytics.trackAction("settings|notifications", "settings|notifications|button|save");
        // Runs full validation. On failure, the errors or a dialog are already showing and nothing
        // is sent. Save is disabled before the request so it cannot be sent twice; onSaveResult
        // keeps it disabled on status 3, and the next edit may re-enable it through
        // updateSaveButton.
        if (validateInputs(true, 0)) {
            binding.saveButton.setEnabled(false);

            if (viewModel.getProfileType() == ProfileType.POST_PAID) {
                viewModel.saveAccountNotifications(buildAccountNotifications());
            } else if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
                viewModel.savePrepaidNotification(buildPrePaidRequest());
            }
        }
    }

    private void onPaymentRemindersToggled(CompoundButton buttonView, boolean isChecked) {
        updateSaveButton();

        // Turning reminders off hides both reminder fields and restores cancelButton. Turning them
        // back on therefore shows only the first field.
        if (isChecked) {
            binding.smsSection.setVisibility(View.VISIBLE);
        } else {
            binding.smsSection.setVisibility(View.GONE);
            binding.faxLayout.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    @Override
    protected void navigateBack() {
        // With unsaved changes, dialog 1 opens with keep and discard buttons, and leaving waits
        // for onDialogResult. Otherwise the base class navigation runs.
        if(hasChanges()) {
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "NotificationPreferenceFragment",
                    1,
                    "",
                    getString(R.string.dialog_previous_value_changed_model_message),
                    getString(R.string.keep),
                    getString(R.string.discard)
            );
        } else {
            super.navigateBack();
        }
    }

    public void showDeleteConfirmation(String title, String message, String confirmButtonText, String cancelButtonText){
        // Opens dialog 2. Its buttons return as action types 1001 and 1002 to onDialogResult,
        // which logs them as delete and cancel.
        analytics.trackPage("settings|notifications|modal|mobile_number_delete");
        DialogLauncher.showMaterialTwoActionsDialog(
                getParentFragmentManager(),
                "NotificationPreferenceFragment",
                2,
                title,
                message,
                confirmButtonText,
                cancelButtonText
        );
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController leaves listener null; the cast failure is only
        // printed.
        try{
            listener = (ScreenController) context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the saving flags it holds outlive view recreation for as
        // long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(NotificationPreferenceViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationPreferenceBinding.inflate(inflater, container, false);
        requireActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        requireActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        analytics.trackPage("settings|notifications");
        // Set before the bind calls that read it. refreshContactInfo reads it again from the view
        // model.
        accountNotifications = viewModel.getAccountNotifications();

        // The order matters. Listeners come first so that bound values drive visibility, the
        // observers come before initialize so its events reach this view, and the dialog listener
        // comes last.
        bindListeners();
        bindClickListeners();
        refreshContactInfo();
        observeSaveResult();
        observeAccountState();
        viewModel.initialize();
        registerDialogListener();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
