/*
 * Collects the second enrollment step's profile details and submits them to one of two web
 * endpoints: name, email, an optional username, terms acceptance and, for some accounts, a
 * security code. initialize picks the flow from the launching intent. The first-step flow reads
 * the account and zip from the extras, while the belreNia flow takes them, along with a prefilled
 * name and email, from tracker data. The form lives in EnrollViewModel: the layout raises events
 * through it, and the observe* methods react by tracking, flipping form state, opening links or
 * dialogs, or submitting. Save runs validateForm, then submitProfile or submitRegistration, and
 * most validation and server errors come back through the view model's errors LiveData to
 * observeErrors.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.api.ProfileDetailsRequest;
import com.galnodex.ctl_droid_wrap.api.ProfileRegistrationRequest;
import com.galnodex.ctl_droid_wrap.binding.EnrollBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ProfileForm;
import com.galnodex.ctl_droid_wrap.model.ProfileInfo;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Relies on inherited members for the tracker, dialogs, the loading indicator and makeApiCall.
 */
public class Enroll2Activity extends BaseActivity {

    /**
     * Set in initialize by data binding; the observers and showAccountChangedMessage write to its
     * views, so they must run after it is set.
     */
    EnrollBinding binding;
    private EnrollViewModel viewModel;

    /**
     * Comes from the "account_key" extra in the first-step flow, or from the tracker's profile
     * info (falling back to the extra) in the belreNia flow.
     */
    private String accountNumber;
    private String zipCode;
    /**
     * Read in onCreate before initialize runs, because initialize and validateForm both use it to
     * decide whether a security code is shown and required.
     */
    private boolean cpniProduct;
    /**
     * Stays empty unless initialize picks a flow; every tracked event and screen name is built by
     * appending to it at the moment the event fires.
     */
    private String trackingPrefix = "";
    /**
     * A replacement account number from the extras; when it is non-empty, submitProfile sends it
     * instead of accountNumber.
     */
    private String convertedAccountBan = "";

    private void observeEmailAsUsernameToggle() {
        viewModel.getUsernameToggleEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm form) {
                // The current visibility decides the direction: GONE means email is being used as
                // the username, so this click switches back to a separate username.
                if (form.getUsernameVisibility() == View.GONE) {
                    tracker.trackEvent(trackingPrefix + "|checkbox|unselect|email_address_as_username");
                    form.setUsernameVisibility(View.VISIBLE);
                    // Keeps any username already typed, and turns null into "" so the shown field
                    // binds a non-null value.
                    form.setUsername(form.getUsername() != null ? form.getUsername() : "");
                    // validateForm and both submit methods look at visibility, not this flag, to
                    // decide whether a username is checked and sent.
                    form.setUsernameAsEmail(false);
                } else {
                    tracker.trackEvent(trackingPrefix + "|checkbox|select|email_address_as_username");
                    form.setUsernameVisibility(View.GONE);
                    form.setUsernameAsEmail(true);
                }
            }
        });
    }

    /**
     * Whatever value the username-in-use event emits, the same dialog opens.
     */
    private void onUsernameInUse(Boolean b) {
        showUsernameInUseDialog();
    }

    private void logErrorMessage(String errorMessage) {
        // With the first-step prefix and the message ENTITY_NOT_AUTHENTICATED, this records
        // "enroll|profile_details|form:[ENTITY_NOT_AUTHENTICATED".
        tracker.trackError(trackingPrefix + ":[" + errorMessage);
    }

    private void showAccountChangedMessage() {
        String accountChangedMessage = getResources().getString(R.string.your_account_number_has_changed_to) + convertedAccountBan;
        SpannableString accountChangeEmailMessage = new SpannableString(accountChangedMessage);
        // The span starts where convertedAccountBan first occurs and runs to the end, so only the
        // appended account number is bold; for example, a 35-character resource text plus "123456"
        // bolds characters 35 to 41.
        accountChangeEmailMessage.setSpan(createBoldStyle(), accountChangedMessage.indexOf(convertedAccountBan), accountChangedMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.accountChangedText.setText(accountChangeEmailMessage);
        // Both views get the same text; which one the user sees depends on the visibility set in
        // initialize and on the layout.
        binding.accountChangedMessage.setText(accountChangeEmailMessage);

    }

    private void openShellProfile() {
        Intent i = new Intent(Enroll2Activity.this, EnrollShellProfileActivity.class);
        // The shell-profile screen receives the normalized form of the account number under the
        // same "account_key" extra this screen reads.
        i.putExtra("account_key", AccountNumberUtil.normalize(accountNumber));
        startActivity(i);
    }

    private void showErrorMessage(String message) {
        showErrorDialog(message);
    }


    private void initialize(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_enroll2);

        // The ViewModel is scoped to this activity, so the form survives configuration changes and
        // is cleared only on a fresh start or when no form exists.
        viewModel = new ViewModelProvider(this).get(EnrollViewModel.class);

        if (savedInstanceState == null || viewModel.getProfileForm() == null) {
            viewModel.clearForm();
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The value of the step extra chooses the flow; any other value, including a different
            // origin, takes the belreNia branch below.
            if (bundle.getString("bundle_key_2_step").equals("bundle_value_from_first_step")) {
                // belreNia is read later to choose between submitProfile and submitRegistration,
                // the cancel target, the security-code rule and the sign-in flag.
                viewModel.belreNia = false;
                accountNumber = bundle.getString("account_key");
                zipCode = bundle.getString("zip_key");
                viewModel.setAccountInfo(accountNumber, zipCode);
                viewModel.setSecurityCodeHint(bundle.getBoolean("SECURITY_CODE_HINT_VISIBLE"), bundle.getString("SECURITY_CODE_HINT_TEXT"));
                convertedAccountBan = bundle.getString("CONVERTED_ACCOUNT_BAN", "");
                // Shows the converted account only when it exists and differs from the normalized
                // account, compared without regard to case; for example, "abc1" and "ABC1" count
                // as unchanged.
                if (!TextUtils.isEmpty(convertedAccountBan) && !convertedAccountBan.equalsIgnoreCase(AccountNumberUtil.normalize(accountNumber))) {
                    viewModel.setShowConvertedAccount(true);
                } else {
                    viewModel.setShowConvertedAccount(false);
                }

                // Matches the rule in validateForm: the security code is shown here and required
                // there only for cpniProduct accounts that don't start with "PPB".
                if (cpniProduct && !accountNumber.startsWith("PPB")) {
                    binding.securityCodeHint.setVisibility(View.VISIBLE);
                } else {
                    binding.securityCodeHint.setVisibility(View.GONE);
                    // This comparison uses the raw account number, unlike the normalized one used
                    // for setShowConvertedAccount above.
                    if (!TextUtils.isEmpty(convertedAccountBan) && !convertedAccountBan.equalsIgnoreCase(accountNumber)) {
                        binding.accountChangedText.setVisibility(View.VISIBLE);
                    }
                }
                trackingPrefix = "enroll|profile_details|form";
            }else {
                viewModel.belreNia = true;
                // Everything in this branch depends on profile info held by the tracker; without
                // it, trackingPrefix stays empty and the account and zip fields stay null.
                if (tracker.getBelreNiaData()!=null && tracker.getBelreNiaData().getProfileInfo() != null) {
                    trackingPrefix = "self_install|enroll|profile_details|form";
                    binding.securityCodeHint.setVisibility(View.GONE);
                    convertedAccountBan = bundle.getString("CONVERTED_ACCOUNT_BAN", "");
                    ProfileInfo profileInfo = tracker.getBelreNiaData().getProfileInfo();
                    // The view model gets the profile info values as they are, while the fields
                    // below fall back to the extras when those values are empty.
                    viewModel.setAccountInfo(profileInfo.getAccountNumber(), profileInfo.getZipCode());
                    if (!TextUtils.isEmpty(profileInfo.getAccountNumber())) {
                        accountNumber = profileInfo.getAccountNumber();
                    }else {
                        accountNumber = bundle.getString("account_key","");
                    }

                    if (!TextUtils.isEmpty(profileInfo.getZipCode())) {
                        zipCode = profileInfo.getZipCode();
                    }else {
                        zipCode = bundle.getString("zip_key");
                    }

                    if (!TextUtils.isEmpty(convertedAccountBan) && !convertedAccountBan.equalsIgnoreCase(accountNumber)) {
                        binding.accountChangedText.setVisibility(View.VISIBLE);
                    }

                    // Prefills only non-null fields, so a value restored into the form is not
                    // overwritten with null.
                    if(profileInfo.getFirstName() != null) {
                        viewModel.getProfileForm().setFirstName(profileInfo.getFirstName());
                    }
                    if(profileInfo.getLastName() != null) {
                        viewModel.getProfileForm().setLastName(profileInfo.getLastName());
                    }
                    if(profileInfo.getEmail() != null) {
                        viewModel.getProfileForm().setEmail(profileInfo.getEmail());
                    }


                }
            }
        }

        // Runs after the branch above so the screen name carries the prefix of the chosen flow.
        tracker.trackScreen(trackingPrefix);
        // Binding the view model before registering observers lets the layout's bound clicks reach
        // the events those observers watch.
        binding.setViewModel(viewModel);

        observeSaveClicks();
        observeCancelClicks();
        observeSecurityCodeHelp();
        observeWebsiteAgreementLink();
        observePaymentAgreementLink();
        observeErrors();
        observeLoading();
        observeUsernameInfo();
        observeEmailAsUsernameToggle();
        observeTermsCheckbox();

        // Runs for either flow; the visibility set above decides whether the filled-in text is
        // actually shown.
        if (convertedAccountBan != null) {
            showAccountChangedMessage();
        }

    }

    private void observeCancelClicks() {
        viewModel.getCancelEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm profileForm) {
                tracker.trackEvent(trackingPrefix + "|link|cancel");
                // In the belreNia flow, cancel opens the nice-work screen in a new task, clearing
                // any copies above it; otherwise this screen just closes and returns to the
                // previous step.
                if (viewModel.belreNia){
                    Intent intent = new Intent(Enroll2Activity.this, BelreNiaNiceWorkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else {
                    finish();
                }

            }
        });
    }

    private void observeErrors() {
        viewModel.getErrors().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Only a message equal, ignoring case, to the shell-profile-exists text gets the
                // contact-us dialog; every other error, including the required-fields message,
                // goes through showErrorDialog.
                if (!TextUtils.isEmpty(message) && message.equalsIgnoreCase(getResources().getString(R.string.shell_profile_exist_message_content))) {
                    showContactUsDialog(message);
                } else {
                    showErrorDialog(message);
                }
            }
        });
        // The username-taken case arrives as its own event rather than through the error text.
        viewModel.getUsernameInUseEvent().observe(this, b -> onUsernameInUse(b));
    }

    private void observeSecurityCodeHelp() {
        viewModel.getSecurityCodeHelpEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm form) {
                tracker.trackEvent(trackingPrefix + "|link|need_help_finding_this");
                // Records both the link click and the display of the modal before the dialog is
                // built.
                tracker.trackScreen(trackingPrefix + "|modal|find_security_code");

                AlertDialog.Builder builder = new AlertDialog.Builder(Enroll2Activity.this);
                builder.setMessage(R.string.securityCodeFindingHelpText);
                builder.setPositiveButton("Request Security Code", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // The request page needs the account number as a query parameter, so
                            // without one the user sees a generic error instead.
                            if (accountNumber!=null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eam.provider.example/eam/retrieveAuthCode.do"
                                        .concat("?accountNo=" + AccountNumberUtil.normalize(accountNumber))));
                                openIntent(intent);
                            }else {
                                showErrorDialog(getResources().getString(R.string.something_went_wrong), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while building or opening the link ends in the same
                            // generic error.
                            showErrorDialog(getResources().getString(R.string.something_went_wrong), false);
                        }

                        // Runs after the try, so the click is tracked whether the link opened or
                        // an error was shown.
                        tracker.trackEvent(trackingPrefix + "|modal|find_security_code|link|request_security_code");
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tracker.trackEvent(trackingPrefix + "|modal|find_security_code|link|ok");
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // Hands the dialog to the inherited registry after showing it.
                registerDialog(dialog);

            }
        });
    }

    private void observePaymentAgreementLink() {
        viewModel.getPaymentAgreementEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm form) {
                tracker.trackEvent(trackingPrefix + "|link|terms_conditions|payment_agreement");

                // Opens a fixed document in whatever app handles ACTION_VIEW for that address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.provider.example/asset/aboutus/downloads/legal/ElectronicAndOnlinePaymentTermsAndConditions.pdf"));
                openIntent(intent);
            }
        });
    }

    private void observeLoading() {
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Unboxes the Boolean, so the loading LiveData must never emit null.
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
    }

    private void observeSaveClicks() {
        viewModel.getSaveEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm form) {
                tracker.trackEvent(trackingPrefix + "|button|save");
                // A failed validation posts its message to the errors LiveData, and nothing is
                // submitted.
                if (validateForm(form)) {
                    // The flow chosen in initialize picks the endpoint; submitRegistration runs
                    // validateForm again, so it is also safe to call on its own.
                    if (viewModel.belreNia) {
                        submitRegistration(form);
                    }else {
                        submitProfile(form);
                    }
                }
            }
        });
    }

    private void observeUsernameInfo() {
        viewModel.getUsernameInfoEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackEvent(trackingPrefix + "|icon|info_username");
                tracker.trackScreen(trackingPrefix + "|modal|info_username");
                // The dialog result is not inspected; closing it only records the OK event.
                showAlertDialog("", getResources().getString(R.string.enroll_username_default_icon), new ResultCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        tracker.trackEvent(trackingPrefix + "|modal|info_username|link|ok");
                    }
                });
            }
        });
    }

    private void observeWebsiteAgreementLink() {
        viewModel.getWebsiteAgreementEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm form) {
                tracker.trackEvent(trackingPrefix + "|link|terms_conditions|website_user_agreement");

                // Opens a fixed page in whatever app handles ACTION_VIEW for that address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.provider.example/aboutus/legal/websiteuseragreement.html"));
                openIntent(intent);
            }
        });
    }

    private void showContactUsDialog(String message) {

        // The positive button opens a chat help page, and any exception is only printed; the
        // negative button does nothing beyond closing the dialog.
        showConfirmDialog("", message, getResources().getString(R.string.contactUs), getResources().getString(R.string.cancel), new ConfirmDialogListener() {
            @Override
            public void onPositiveClick() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.provider.example/help/chat/?team1=care"));
                    openIntent(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    private void showErrorDialog(String message) {
        // Uses contains rather than equals, so any message that includes the required-information
        // text is tracked as the all-fields-required modal.
        if (!TextUtils.isEmpty(message) && message.contains(getResources().getString(R.string.please_complete_all_the_required_information))) {
            tracker.trackScreen(trackingPrefix + "|modal|exception|all_fields_required");
        }
        showAlertDialog("", message, new ResultCallback() {
            @Override
            public void onResult(int i, String result) {
                // Tracks the OK click only when the callback's result string holds the
                // required-information text, mirroring the check above.
                if (!TextUtils.isEmpty(result) && result.contains(getResources().getString(R.string.please_complete_all_the_required_information))) {
                    tracker.trackEvent(trackingPrefix + "|modal|exception|all_fields_required|link|ok");
                }
            }
        });
    }

    private void observeTermsCheckbox() {
        viewModel.getTermsCheckboxEvent().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm form) {
                // Flips two flags together: termsAccepted is what validateForm checks, and
                // termsChecked is set in lockstep with it.
                if (form.isTermsAccepted()) {
                    tracker.trackEvent(trackingPrefix + "|checkbox|unselect|accept_terms_conditions");
                    form.setTermsAccepted(false);
                    form.setTermsChecked(false);
                } else {
                    tracker.trackEvent(trackingPrefix + "|checkbox|select|accept_terms_conditions");
                    form.setTermsAccepted(true);
                    form.setTermsChecked(true);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which posts exactly one message
     * to the errors LiveData and returns false; for example, a blank first name reports the
     * required-fields message even if the email is also invalid.
     */
    public boolean validateForm(ProfileForm form) {
        String enrollFormMandatoryFieldsErr = getResources().getString(R.string.please_complete_all_the_required_information);

        // Whitespace-only values count as empty, because each required field is trimmed before its
        // length is checked.
        if (form.getFirstName() == null || form.getFirstName().trim().length() == 0) {
            viewModel.getErrors().setValue(enrollFormMandatoryFieldsErr);
            return false;
        }
        if (form.getLastName() == null || form.getLastName().trim().length() == 0) {
            viewModel.getErrors().setValue(enrollFormMandatoryFieldsErr);
            return false;
        }
        if (form.getEmail() == null || form.getEmail().trim().length() == 0) {
            viewModel.getErrors().setValue(enrollFormMandatoryFieldsErr);
            return false;
        }

        if (form.getConfirmEmail() == null || form.getConfirmEmail().trim().length() == 0) {
            viewModel.getErrors().setValue(enrollFormMandatoryFieldsErr);
            return false;
        }

        // The format check runs only after the emptiness checks, so a blank email reports missing
        // fields rather than an invalid address.
        if (!TextUtils.isEmpty(form.getEmail()) && !Patterns.EMAIL_ADDRESS.matcher(form.getEmail()).matches()) {
            viewModel.getErrors().setValue(getResources().getString((R.string.please_enter_the_valid_email_address)));
            return false;
        }

        if (!form.getEmail().trim().equals(form.getConfirmEmail().trim())) {
            viewModel.getErrors().setValue(getResources().getString(R.string.email_addresses_do_not_match));
            return false;
        }

        // A username is required only while its field is visible, that is, when email is not being
        // used as the username.
        if (form.getUsernameVisibility() == View.VISIBLE && TextUtils.isEmpty(form.getUsername())) {
            viewModel.getErrors().setValue(enrollFormMandatoryFieldsErr);
            return false;
        }

        // A visible username must be 6 to 254 characters and contain only letters, digits, ':',
        // '.', '@' and '_'; for example, "ab_12" fails for length and "john doe1" fails because of
        // the space.
        if (form.getUsernameVisibility() == View.VISIBLE && !TextUtils.isEmpty(form.getUsername()) && (form.getUsername().length() < 6 || form.getUsername().length() > 254 || form.getUsername().matches(".*[^A-Za-z0-9:.@_].*"))) {
            tracker.trackScreen(trackingPrefix + "|invalid_username");
            viewModel.getErrors().setValue(getResources().getString(R.string.enroll_username_validation));
            return false;
        }

        if (!form.isTermsAccepted()) {
            viewModel.getErrors().setValue(getResources().getString(R.string.please_accept_terms));
            return false;
        }

        if(!viewModel.belreNia) {
            // The security code is required only outside the belreNia flow, for cpniProduct
            // accounts with a non-empty number not starting with "PPB", matching the hint shown in
            // initialize.
            if (cpniProduct && !TextUtils.isEmpty(accountNumber) && !accountNumber.startsWith("PPB")) {
                if (form.getSecurityCode() == null || form.getSecurityCode().trim().length() == 0) {
                    viewModel.getErrors().setValue(getResources().getString(R.string.please_enter_security_code));
                    return false;
                }
            }
        }

        return true;
    }

    public void submitProfile(ProfileForm form) {
        // Any exception while building the JSON or starting the call only hides the loading
        // indicator, with no error shown.
        try {
            showLoading();

            JSONObject params = new JSONObject();
            // The converted account number takes precedence whenever it is non-empty, and it is
            // normalized like the original.
            if (!TextUtils.isEmpty(convertedAccountBan)) {
                params.put("accountNumber", AccountNumberUtil.normalize(convertedAccountBan));
            } else {
                params.put("accountNumber", AccountNumberUtil.normalize(accountNumber));
            }
            params.put("zipCode", zipCode);

            JSONObject profileObj = new JSONObject();
            // The security code is sent as is, and may be null when the field was hidden and never
            // filled.
            profileObj.put("webAuthenticationCode", form.getSecurityCode());
            profileObj.put("firstName", form.getFirstName().trim());
            profileObj.put("lastName", form.getLastName().trim());
            profileObj.put("emailAddress", form.getEmail().trim());
            // When the username field is hidden, the email doubles as the login name and
            // isUseEmailAsUserId is true.
            if (form.getUsernameVisibility() == View.VISIBLE) {
                profileObj.put("loginName", form.getUsername().trim());
                profileObj.put("isUseEmailAsUserId", false);
            } else {
                profileObj.put("loginName", form.getEmail().trim());
                profileObj.put("isUseEmailAsUserId", true);
            }
            params.put("profile", profileObj);

            // Sends the body as a JSON string; the method label and the false flag are passed
            // through to the inherited makeApiCall unchanged.
            this.makeApiCall("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://eam.provider.example/eam/loginTrouble/api/createProfile.do", params.toString(), false, new ApiCallback() {

                @Override
                public void onFailure(String errorMessage) {
                    hideLoading();
                    logErrorMessage(errorMessage);
                    // A transport failure is logged with its own text, but the user sees only the
                    // generic message, through observeErrors.
                    viewModel.getErrors().setValue(getResources().getString(R.string.something_went_wrong));
                }

                @Override
                public void onSuccess(String response) {
                    hideLoading();
                    ApiResponse apiResponse;
                    Gson objectMapper = new Gson();
                    if (response != null) {
                        try {
                            // Unparseable JSON shows the temporary-difficulties message and stops
                            // before any status check.
                            apiResponse = objectMapper.fromJson(response, ApiResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties));
                            return;
                        }
                        // Only a status of "failure", ignoring case, counts as an error; a parsed
                        // response that is absent or has any other status falls through to the
                        // success screen.
                        if (apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("failure")) {
                            if (apiResponse.getMessage() != null) {
                                logErrorMessage(apiResponse.getMessage());
                            } else {
                                logErrorMessage(getResources().getString(R.string.response_string_is_null_from_api) + "createProfile.do");
                            }

                            // Messages are matched in order, mostly by exact text ignoring case,
                            // with some by substring; the first match wins, and an unrecognized
                            // message is shown to the user as is.
                            if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("Required Input parameters are  empty or blank")) {
                                showErrorMessage(getResources().getString(R.string.enroll_create_required_inputs));
                            } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("ENTITY_NOT_AUTHENTICATED")) {
                                showErrorMessage(getResources().getString(R.string.enroll_entity_not_authenticated_error_message));
                            } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("SHELL_PROFLE_EXIST")) {
                                openShellProfile();
                            } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("User with given Login Name already exists")) {
                                // A taken username is reported through the view model instead of a
                                // dialog shown here.
                                viewModel.setUsernameTaken(true);
                            } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("ACCOUNT_ALREADY_REGISTERED")) {
                                showContactUsDialog(getResources().getString(R.string.enroll_account_already_registered));
                            } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("ACCOUNT_NOT_FOUND_IN_DVAR")) {
                                showErrorMessage(getResources().getString(R.string.enroll2_account_not_found));
                            } else if (apiResponse.getMessage() != null && (apiResponse.getMessage().equalsIgnoreCase("ACCOUNT_NOT_REGISTERABLE") || apiResponse.getMessage().contains("BlueMarbel service"))) {
                                showContactUsDialog(getResources().getString(R.string.sorry_the_account_you_provided_cannot_be_registered));
                            } else if (apiResponse.getMessage() != null && apiResponse.getMessage().contains("We are currently unable to provide this function.")) {
                                viewModel.getErrors().setValue(getResources().getString(R.string.experiencing_temporary_technical_difficulties));
                            } else if (apiResponse.getMessage() != null) {
                                showErrorMessage(apiResponse.getMessage());
                            } else {
                                showErrorMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties));
                            }
                        } else {
                            // The success screen receives the untrimmed email entered in the form.
                            Intent intent = new Intent(Enroll2Activity.this, EnrollSuccessActivity.class);
                            intent.putExtra("Email", form.getEmail());
                            startActivity(intent);
                        }
                    } else {
                        showErrorMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties));
                    }
                }
            });
        } catch (Exception ex) {
            hideLoading();
        }
    }

    public CharacterStyle createBoldStyle() {
        // Builds a new style on each call; it draws text bold, in the app's black colour and
        // without underline, and showAccountChangedMessage uses it.
        return new CharacterStyle() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(Enroll2Activity.this, R.color.my_ctl_black));
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        };
    }

    public void submitRegistration(ProfileForm form) {
            // Validates again so that a direct call can't submit an invalid form; on failure
            // nothing is sent and the error has already been posted.
            if (validateForm(form)) {

                    ProfileRegistrationRequest registrationRequest = new ProfileRegistrationRequest();
                    // Unlike submitProfile, the registration always sends accountNumber and never
                    // the converted account number.
                    registrationRequest.setAccountNumber(accountNumber);
                    registrationRequest.setZipCode(zipCode);

                    ProfileDetailsRequest profileRequest = new ProfileDetailsRequest();
                    profileRequest.setFirstName(form.getFirstName().trim());
                    profileRequest.setLastName(form.getLastName().trim());
                    profileRequest.setEmail(form.getEmail().trim());
                    if (form.getUsernameVisibility() == View.VISIBLE) {
                        // Same login-name rule as submitProfile: the username when its field is
                        // visible, otherwise the email with the email-as-user-id flag set.
                        profileRequest.setLoginName(form.getUsername().trim());
                        profileRequest.setUseEmailAsUserId(false);
                    } else {
                        profileRequest.setLoginName(form.getEmail().trim());
                        profileRequest.setUseEmailAsUserId(true);
                    }
                    registrationRequest.setProfile(profileRequest);

                    // Loading is shown only after the request object is fully built; both
                    // callbacks hide it first.
                    showLoading();

                    // The request object is serialized with Gson instead of being assembled by
                    // hand with JSONObject.
                    this.makeApiCall("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://eam.provider.example/eam/loginTrouble/api/registerProfile.do", (new Gson()).toJson(registrationRequest), false, new ApiCallback() {

                        @Override
                        public void onFailure(String errorMessage) {
                            hideLoading();
                            logErrorMessage(errorMessage);
                            viewModel.getErrors().setValue(getApplicationContext().getResources().getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            ApiResponse apiResponse = null;

                            // The status may arrive wrapped in a "statusInfo" object
                            try {
                                // When "statusInfo" appears anywhere in the text and the parsed
                                // top level has that key, only that object is parsed as the
                                // ApiResponse; otherwise the whole response is parsed.
                                if (response != null && response.contains("statusInfo")) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.has("statusInfo")) {
                                        apiResponse = (new Gson()).fromJson(jsonObject.getString("statusInfo"), ApiResponse.class);
                                    }
                                } else {
                                    apiResponse = (new Gson()).fromJson(response, ApiResponse.class);
                                }
                            } catch (Exception e) {
                                // A parse error is only printed, so apiResponse stays null and the
                                // status handling below is skipped.
                                e.printStackTrace();
                            }

                            if (apiResponse != null) {
                                // Only a "failure" status, ignoring case, is an error; a parsed
                                // response with any other status or none at all opens the success
                                // screen.
                                if (apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("failure")) {

                                    if (apiResponse.getMessage() != null) {
                                        logErrorMessage(apiResponse.getMessage());
                                    } else {
                                        logErrorMessage(getResources().getString(R.string.response_string_is_null_from_api) + "registerProfile.do");
                                    }

                                    // Most outcomes here go through the errors LiveData instead of
                                    // direct dialogs, so observeErrors can turn the shell-profile
                                    // message into the contact-us dialog.
                                    if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("Required Input parameters are  empty or blank")) {
                                        viewModel.getErrors().setValue(getApplicationContext().getResources().getString(R.string.enroll_create_required_inputs));
                                    } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("ENTITY_NOT_AUTHENTICATED")) {
                                        viewModel.getErrors().setValue(getApplicationContext().getResources().getString(R.string.enroll_entity_not_authenticated_error_message));
                                    } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("User with given Login Name already exists")) {
                                        viewModel.setUsernameTaken(true);
                                    } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("SHELL_PROFLE_EXIST")) {
                                        openShellProfile();
                                    } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("ACCOUNT_ALREADY_REGISTERED")) {
                                        showContactUsDialog(getResources().getString(R.string.enroll_account_already_registered));
                                    } else if (apiResponse.getMessage() != null && apiResponse.getMessage().equalsIgnoreCase("ACCOUNT_NOT_FOUND_IN_DVAR")) {
                                        viewModel.getErrors().setValue(getResources().getString(R.string.enroll2_account_not_found));
                                    } else if (apiResponse.getMessage() != null && (apiResponse.getMessage().equalsIgnoreCase("ACCOUNT_NOT_REGISTERABLE") || apiResponse.getMessage().contains("BlueMarbel service"))) {
                                        showContactUsDialog(getResources().getString(R.string.sorry_the_account_you_provided_cannot_be_registered));
                                    } else if (apiResponse.getMessage() != null && apiResponse.getMessage().contains("We are currently unable to provide this function.")) {
                                        viewModel.getErrors().setValue(getResources().getString(R.string.experiencing_temporary_technical_difficulties));
                                    } else {
                                        // Unrecognized messages are shown as is; a failure with no
                                        // message falls back to the temporary-difficulties text.
                                        viewModel.getErrors().setValue(apiResponse.getMessage() != null ? apiResponse.getMessage() : getApplicationContext().getResources().getString(R.string.experiencing_temporary_technical_difficulties));
                                    }
                                } else {
                                    Intent intent = new Intent(Enroll2Activity.this, EnrollSuccessActivity.class);
                                    intent.putExtra("Email", form.getEmail());
                                    // Marks the success screen as coming from the belreNia
                                    // registration rather than the first-step profile creation.
                                    intent.putExtra("bundle_value_from_self_install", true);
                                    startActivity(intent);
                                }
                            }
                        }
                    });

            }
        }

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);

            if (getIntent() != null && getIntent().getExtras() != null) {
                // Bundle.getBoolean defaults to false, so cpniProduct stays false when the extra
                // is absent; it must be set before initialize, which reads it.
                cpniProduct = getIntent().getExtras().getBoolean("cpniProduct");
            }
            this.initialize(savedInstanceState);
        }

        public void showUsernameInUseDialog () {
            // Tracks the modal, then offers two choices: sign in with the existing profile, or
            // stay and enter a different username.
            tracker.trackScreen(trackingPrefix + "|modal|exception|username_already_in_use");
            showConfirmDialog(getResources().getString(R.string.error_for_self_registration_title),
                    getResources().getString(R.string.error_for_self_registration_description),
                    getResources().getString(R.string.sign_in_to_existing_profile),
                    getResources().getString(R.string.pick_new_username),
                    new ConfirmDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            tracker.trackEvent(trackingPrefix + "|modal|exception|username_already_in_use|link|sign_in_existing_profile");
                            // Only in the belreNia flow is the tracker told that the user chose an
                            // existing profile, before the login screen opens.
                            if (viewModel.belreNia){
                                tracker.setExistingProfile(true);
                            }
                            startActivity(new Intent(Enroll2Activity.this, LoginActivity.class));
                        }

                        @Override
                        public void onNegativeClick() {
                            // Only tracks the choice; the dialog closes and the form keeps its
                            // values, so the user can edit the username and save again.
                            tracker.trackEvent(trackingPrefix + "|modal|exception|username_already_in_use|link|pick_new_username");
                        }
                    });
        }
    }
