/*
 * Runs the first enrollment step. The user enters an account number and billing zip code, and the
 * Next handler posts them to a profile-verification endpoint. On a success status it opens
 * Enroll2Activity with a bundle of account details; otherwise it maps the server message to a
 * localized alert or to the shell-profile screen. EnrollViewModel supplies the form and emits
 * click, loading, message and invalid-pattern events, which the observe methods registered in
 * initScreen turn into dialogs, navigation and analytics calls. When launched from the
 * self-install flow with stored info, the screen pre-fills the form, switches its tracking prefix
 * and may submit at once.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityEnrollBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.model.ProfileForm;
import com.galnodex.ctl_droid_wrap.model.ProfileInfo;
import com.galnodex.ctl_droid_wrap.response.ProfileStatusResponse;
import com.galnodex.ctl_droid_wrap.response.StatusInfo;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

import org.json.JSONObject;

/**
 * <p>
 * Enroll Activity class
 * <p>
 */

public class EnrollActivity extends BaseActivity {

    /*
     * EnrollViewModel instance
     * */
    private EnrollViewModel viewModel;
    /**
     * Set in initScreen when the launch intent marks the self-install flow and appManager holds
     * its info. It changes the bundle sent to Enroll2Activity and the extra passed to the
     * shell-profile screen, and together with missingAccountInfo decides whether closing an error
     * dialog finishes this screen.
     */
    private boolean fromBelreNia = false;
    /**
     * True when the stored self-install info lacks an account number or zip code; error dialogs
     * then leave the screen open instead of finishing it.
     */
    private boolean missingAccountInfo = false;
    /**
     * Prefix for every analytics state, action and error string from this screen. initScreen may
     * replace it for the self-install flow, and the listeners read the field when they fire, so
     * they pick up the replacement.
     */
    private String trackingPrefix = "enroll|account_number|form";


    public EnrollActivity() {
        Logger.d(this.getClass().getSimpleName());
    }

    /**
     * Method to handle server error message
     *
     * @param message server error message
     */
    private void showServerError(String message) {
        // Server codes are compared ignoring case; ACCOUNT_NOT_FOUND_IN_DVAR and
        // ENTITY_NOT_AUTHENTICATED both show the same account-not-found text.
        if (message.equalsIgnoreCase("ACCOUNT_NOT_FOUND_IN_DVAR")) {
            showMessage(getResources().getString(R.string.enroll_account_notfound));
        } else if (message.equalsIgnoreCase("ENTITY_NOT_AUTHENTICATED")) {
            showMessage(getResources().getString(R.string.enroll_account_notfound));
        } else if (message.equalsIgnoreCase("ACCOUNT_ALREADY_REGISTERED")) {
            showMessage(getResources().getString(R.string.enroll_account_already_registered));
    	} else if (message.equalsIgnoreCase("ZIP_DOES_NOT_MATCH")) {
        	showMessage(getResources().getString(R.string.enroll_zip_not_match));
        } else if (message.equalsIgnoreCase("SHELL_PROFLE_EXIST")) {
            // A shell profile is handled by navigation, not an alert: it opens
            // EnrollShellProfileActivity for the current form's account number.
            openShellProfile();
        } else if ((message.equalsIgnoreCase("ACCOUNT_FINAL") || message.equalsIgnoreCase
                ("ACCOUNT_IS_BUSINESS")) || message.contains("BlueMarbel service")) {
            showMessage(getResources().getString(R.string.sorry_the_account_you_provided_cannot_be_registered));
        } else if (message.equalsIgnoreCase("account_status_embargo")) {
            showMessage(getResources().getString(R.string.your_account_is_currently_unavailable));
        } else if (message.contains("We are currently unable to provide this function.")) {
            showMessage(getResources().getString(R.string.something_went_wrong));
        } else {
            // Unrecognised messages are shown verbatim; showMessage still sends them to the
            // Contact Us dialog if they equal one of its three resource strings.
            showMessage(message);
        }

    }

    private void trackError(String errorMessage) {
        // Example: with the default prefix and message ZIP_DOES_NOT_MATCH, the logged text is
        // enroll|account_number|form:[ZIP_DOES_NOT_MATCH.
        appManager.logError(trackingPrefix + ":[" + errorMessage);
    }

    /**
     * Method to open Shell profile
     */
    private void openShellProfile() {
        Intent intent = new Intent(EnrollActivity.this, EnrollShellProfileActivity.class);
        // The account number comes from the live form and goes through
        // AccountNumberUtil.formatAccountNumber, the same formatting used in the verification
        // request.
        intent.putExtra("account_key", AccountNumberUtil.formatAccountNumber(viewModel.getForm().getAccountNumber()));
        // EnrollShellProfileActivity reads this flag only when account_key is non-null, so the two
        // extras travel together.
        intent.putExtra("bundle_value_from_self_install", fromBelreNia);
        startActivity(intent);
    }

    /**
     * Method to display alert popups
     */
    private void showMessage(final String message) {
        // Three messages (shell profile exists, already registered, cannot be registered) get a
        // Contact Us / Cancel dialog. The comparison is against the localized resource strings,
        // ignoring case, so a server message matches only if its whole text equals one of them.
        // Null or empty messages fall through to showAlert.
        if (!TextUtils.isEmpty(message) && (message.equalsIgnoreCase(getResources().getString(R.string
                .shell_profile_exist_message_content)) || message.equalsIgnoreCase(getResources().getString(R.string
                .enroll_account_already_registered)) || message.equalsIgnoreCase(getResources().getString(R.string
                .sorry_the_account_you_provided_cannot_be_registered)))) {
        	// Only the already-registered text passes registered=true, which adds the
        	// account_already_registered tracking in showRegisteredDialog.
        	if (message.equalsIgnoreCase(getResources().getString(R.string
        			.enroll_account_already_registered))) {
        		showRegisteredDialog(message, true);
        	}
        	else {
        		showRegisteredDialog(message, false);
        	}
            
        } else {
            showAlert(message);
        }
    }

    /*
     * Method to observe account number info
     * */
    private void observeAccountNumberInfo() {
        // Fires on each account-number info tap. It logs the tap and the modal state, then builds
        // a dialog whose positive button opens RetrieveAccountNumberActivity and whose negative
        // button only logs and dismisses.
        viewModel.getAccountNumberInfoClick().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm state) {
                appManager.logAction(trackingPrefix + "|icon" + "|info_account_number");
                appManager.logState(trackingPrefix + "|modal" + "|info_account_number");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EnrollActivity.this);
                dialogBuilder.setMessage(R.string.account_number_info_enroll);

                dialogBuilder.setPositiveButton(getResources().getString(R.string.retrieve_account_number_by_email), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        appManager.logAction(trackingPrefix + "|modal|info_account_number|link|retrieve_account_number_by_email");
                        Intent intent = new Intent(EnrollActivity.this, RetrieveAccountNumberActivity.class);
                        // The same key and value mark this screen as the launcher in the
                        // emailed-link and invalid-pattern paths too.
                        intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", "FROM_ENROLL_ACTIVITY");
                        startActivity(intent);

                    }
                });
                dialogBuilder.setNegativeButton(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        appManager.logAction(trackingPrefix + "|modal|info_account_number|link|close");
                        dialogInterface.dismiss();
                    }
                });

                // If create or show throws, the stack trace is printed and no dialog appears;
                // setActiveDialog runs only after show returns normally.
                try {
                    AlertDialog accountAlertDialog = dialogBuilder.create();
                    accountAlertDialog.show();
                    setActiveDialog(accountAlertDialog);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    private void observeZipInfo() {
        // Shows a one-button information dialog about the billing zip code; its OK callback only
        // logs the action.
        viewModel.getZipInfoClick().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm state) {
                appManager.logAction(trackingPrefix + "|icon|info_billing_zip");
                appManager.logState(trackingPrefix +"|modal|info_zip_code");
                showAlertDialog("",
                        getString(R.string.this_is_either_the_zip_code_where_you_receive_your_bill),
                        getString(R.string.ok), true, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                appManager.logAction(trackingPrefix + "|modal|info_zip_code|link|ok");
                            }
                        });

            }
        });
    }

    /**
     * Method to set the initial values
     */
    private void initScreen(final Bundle savedInstanceState) {

        // The content view is inflated through data binding before the view model is fetched, and
        // binding.setViewModel below hands the view model to the layout.
        final ActivityEnrollBinding binding = (ActivityEnrollBinding) DataBindingUtil.setContentView(EnrollActivity.this, R.layout.activity_enroll);

        // ViewModelProvider returns the same EnrollViewModel across configuration changes, so a
        // form kept in it survives rotation.
        viewModel = new ViewModelProvider(EnrollActivity.this).get(EnrollViewModel.class);

        // The form is created on a fresh start, or on restore if the retained view model has none;
        // otherwise the existing form and its entered values are kept.
        if (savedInstanceState == null || viewModel.getForm() == null) {
            viewModel.initForm();
        }

        //set view
        binding.setViewModel(viewModel);

        // Every observer is attached once per onCreate with this activity as lifecycle owner, so
        // LiveData removes them when the activity is destroyed.
        observeNext();
        observeCancel();
        observeEmailedLink();
        observeAccountNumberInfo();
        observeZipInfo();
        observeLoading();
        observeMessages();
        observeInvalidAccountPattern();

        // Self-install entry needs both the bundle_key_2_step extra equal to
        // bundle_value_from_self_install and non-null stored self-install info; otherwise the
        // default prefix and false flags remain.
        if (getIntent() != null && getIntent().getExtras()!= null &&
                "bundle_value_from_self_install".equals(getIntent().getExtras().getString("bundle_key_2_step")) && appManager.getBelreNiaInfo()!=null) {
            fromBelreNia = true;
            trackingPrefix = "self_install|enroll|account_number|form";
            // The stored account number and zip code are copied into the form and also passed to
            // setAccountDetails.
            ProfileInfo profileInfo = appManager.getBelreNiaInfo()
                    .getAccountInfo();
            viewModel.getForm().setAccountNumber(profileInfo.getAccountNumber());
            viewModel.getForm().setZipCode(profileInfo
                    .getZipCode());
            viewModel.setAccountDetails(profileInfo.getAccountNumber(), profileInfo.getZipCode());
            // If either value is empty, no automatic submit happens and the user completes the
            // form by hand.
            if(TextUtils.isEmpty(profileInfo.getAccountNumber()) || TextUtils.isEmpty(profileInfo.getZipCode()) ) {
                missingAccountInfo = true;
            }
            else if (savedInstanceState == null) {
                // When both values are present on a fresh start the screen submits right away,
                // without waiting for the user to press Next.
                viewModel.submit();
            }
            
        }
        // Logged after the self-install check so the screen state uses the final prefix.
        appManager.logState(trackingPrefix);

    }

    private void observeCancel() {
        viewModel.getCancelClick().observe(EnrollActivity.this, new Observer<ProfileForm>() {

            @Override
            public void onChanged(ProfileForm profileForm) {
                // Cancel logs under the current prefix and finishes, returning to the screen that
                // launched this one.
                appManager.logAction(trackingPrefix + "|link|cancel");
                finish();

            }
        });
    }

    private void observeMessages() {
        viewModel.getMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Messages emitted by the view model go through the same routing in showMessage as
                // server errors.
                showMessage(message);

            }
        });

    }
    private void observeInvalidAccountPattern() {
        // The emitted Boolean is not read; any emission shows the invalid-pattern dialog.
        // onPositive only logs try_again and leaves the user on the form, while onNegative logs
        // and opens account-number retrieval.
        viewModel.getInvalidAccountPattern().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean invalidAccountPattern) {
                appManager.logState(trackingPrefix + "|modal|exception|invalid_account_number_pattern");
                showConfirmDialog("", getResources().getString(R.string.your_entry_for_account),
                        getResources().getString(R.string.retrieve_account_number_by_email), getResources()
                                .getString(R.string.try_again), new ConfirmDialogListener() {
                            @Override
                            public void onPositive() {
                                appManager.logAction(trackingPrefix + "|modal|exception|invalid_account_number_pattern|link|try_again");
                            }

                            @Override
                            public void onNegative() {
                                appManager.logAction(trackingPrefix + "|modal|exception|invalid_account_number_pattern|link|retrieve_account_number_by_email");
                                Intent intent = new Intent(EnrollActivity.this, RetrieveAccountNumberActivity.class);
                                intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", "FROM_ENROLL_ACTIVITY");
                                startActivity(intent);
                            }
                        });

            }
        });

    }

    /**
     * Method to listen emailed link clicks and open RetrieveAccountNumberActivity screen
     */
    private void observeEmailedLink() {
        viewModel.getEmailedLinkClick().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm state) {
                // The have-it-emailed link opens RetrieveAccountNumberActivity with the same
                // launcher extra as the info dialog.
                appManager.logAction(trackingPrefix + "|link|have_it_emailed_to_you");
                Intent intent = new Intent(EnrollActivity.this, RetrieveAccountNumberActivity.class);
                intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", "FROM_ENROLL_ACTIVITY");
                startActivity(intent);
            }
        });
    }

    /*
     * Method to observe next button click
     * */
    private void observeNext() {
        // Each Next event sends one verification request built from the emitted form state. The
        // spinner is shown before the request and hidden first in each callback.
        viewModel.getNextClick().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm state) {
                try {
                    appManager.logAction(trackingPrefix + "|button" +
                            "|next");
                    JSONObject jsonObject;

                    showLoading();

                    jsonObject = new JSONObject();
                    // The account number is formatted before sending, and the same formatted value
                    // is reused for the extras passed onward; appInfo comes from getAppInfo().
                    jsonObject.put("accountNumber", AccountNumberUtil.formatAccountNumber(state.getAccountNumber()));
                    jsonObject.put("zipCode", state.getZipCode());
                    jsonObject.put("appInfo", getAppInfo());
                    callApi("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://eam.provider.example/eam/loginTrouble/api/verifyProfileExists.do", jsonObject.toString(), false, new ApiCallback() {

                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            Gson jsonParser = new Gson();
                            // Replies are parsed by shape: a body containing the text statusInfo
                            // is read as ProfileStatusResponse, and any other body, including
                            // null, is read as a bare StatusInfo.
                            if (response != null && response.contains("statusInfo")) {
                                final ProfileStatusResponse profileStatusResponse = jsonParser.fromJson(response,
                                        ProfileStatusResponse.class);
                                // A missing status info or status is treated as a non-success reply.
                                if (profileStatusResponse != null && profileStatusResponse.statusInfo != null
                                        && "success".equalsIgnoreCase(profileStatusResponse.statusInfo.getStatus())) {
                                    final Bundle bundle = new Bundle();
                                    // The profile from the reply is stored on the form state and
                                    // drives the security-code hint visibility and the extras
                                    // below.
                                    state.info = profileStatusResponse.getProfile();
                                    if (state.info.isSecurityCodeHintVisible()) {
                                        state.setSecurityCodeHintVisibility(View.VISIBLE);
                                    } else {
                                        state.setSecurityCodeHintVisibility(View.GONE);
                                    }
                                    // In self-install, account and zip are forwarded only when the
                                    // stored self-install info lacks one of them, because the form
                                    // then holds values the stored info does not. Otherwise only
                                    // the step marker is sent.
                                    if (fromBelreNia) {
                                        if (appManager.getBelreNiaInfo()!=null && appManager.getBelreNiaInfo().getAccountInfo()!=null && (TextUtils.isEmpty(appManager.getBelreNiaInfo().getAccountInfo().getAccountNumber()) ||
                                                TextUtils.isEmpty(appManager.getBelreNiaInfo().getAccountInfo().getZipCode()))) {
                                            bundle.putString("account_key", AccountNumberUtil.formatAccountNumber(state
                                                    .getAccountNumber()));
                                            bundle.putString("zip_key", state.getZipCode());
                                        }
                                        bundle.putString("bundle_key_2_step", "bundle_value_from_self_install");
                                    } else {
                                        // The normal flow forwards the formatted account, zip,
                                        // cpniProduct and security-code hint values and marks the
                                        // bundle as coming from the first step.
                                        bundle.putString("account_key", AccountNumberUtil.formatAccountNumber(state
                                                .getAccountNumber()));
                                        bundle.putString("zip_key", state.getZipCode());
                                        bundle.putBoolean("cpniProduct", state.info.isCpniProduct());
                                        bundle.putBoolean("SECURITY_CODE_HINT_VISIBLE", state.info.isSecurityCodeHintVisible());
                                        bundle.putString("SECURITY_CODE_HINT_TEXT", state.info.getSecurityCodeHintText());
                                        bundle.putString("bundle_key_2_step", "bundle_value_from_first_step");
                                    }
                                    // Account type c, ignoring case, also forwards
                                    // getConvertedBan; a null type skips this.
                                    if (state.info.getAccountType() != null && state.info.getAccountType()
                                            .equalsIgnoreCase("c")) {
                                        bundle.putString("CONVERTED_ACCOUNT_BAN", state.info.getConvertedBan());
                                    }
                                    Intent intent = new Intent(EnrollActivity.this, Enroll2Activity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    // A non-success status with a message goes to trackError and
                                    // showServerError. Without a message, the log names the
                                    // endpoint file and the user sees something_went_wrong.
                                    if (profileStatusResponse != null && profileStatusResponse.statusInfo != null && profileStatusResponse.statusInfo.getMessage() != null) {
                                        trackError(profileStatusResponse.statusInfo.getMessage());
                                        showServerError(profileStatusResponse.statusInfo.getMessage());
                                    } else {
                                        // The tracked text is the null-response resource string
                                        // followed directly by verifyProfileExists.do.
                                        trackError(getResources().getString(R.string.response_string_is_null_from_api) + "verifyProfileExists.do");
                                        showMessage(getResources().getString(R.string.something_went_wrong));
                                    }
                                }
                            } else {
                                final StatusInfo statusInfo = jsonParser.fromJson(response, StatusInfo.class);
                                // In this branch only an explicit failure status produces a
                                // message; any other parse result ends the callback with the
                                // spinner hidden and no dialog.
                                if (statusInfo != null && "failure".equalsIgnoreCase(statusInfo.getStatus())) {
                                    if (statusInfo.getMessage() != null) {
                                        trackError(statusInfo.getMessage());
                                        showServerError(statusInfo.getMessage());
                                    } else {
                                        trackError(getResources().getString(R.string.response_string_is_null_from_api) + "verifyProfileExists.do");
                                        showMessage(getResources().getString(R.string.something_went_wrong));
                                    }
                                }
                            }

                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            hideLoading();
                            trackError(errorMessage);
                            showMessage(getResources().getString(R.string.something_went_wrong));
                        }
                    });


                } catch (Exception e) {
                    // If building the JSON or starting the call throws, the spinner shown above is
                    // hidden so the screen is not left blocked; no message is shown.
                    e.printStackTrace();
                    hideLoading();

                }
            }
        });
    }

    /*
     * Method to observe progress bar action
     * */
    private void observeLoading() {
        // Mirrors the view model's loading flag onto the same spinner that observeNext shows and
        // hides directly: true shows it, false hides it.
        viewModel.getLoading().observe(EnrollActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });

    }

    /**
     * Method to inform user if account is already registered.
     */
    private void showRegisteredDialog(final String message, final boolean registered) {
    	// registered only adds tracking; the dialog looks the same for all three routed messages.
    	if(registered) {
    		appManager.logState(trackingPrefix + "|modal|exception|account_already_registered");
    	}
        // onPositive logs the cancel action and may finish the screen; onNegative logs contact_us
        // and opens an external help chat page.
        showConfirmDialog("", message,
                getResources().getString(R.string.contactUs), getResources().getString(R.string.cancel), new ConfirmDialogListener() {
                    @Override
                    public void onPositive() {
                        if(registered) {
                        	appManager.logAction(trackingPrefix + "|modal|exception|account_already_registered|link|cancel");
                    	}
                        // In self-install with complete stored info, the form was pre-filled and
                        // submitted automatically, so closing the dialog also closes this screen;
                        // otherwise the user stays on the form.
                        if (fromBelreNia && !missingAccountInfo){
                            finish();
                        }
                    }

                    @Override
                    public void onNegative() {

                        try {
                        	if(registered) {
                            	appManager.logAction(trackingPrefix + "|modal|exception|account_already_registered|link|contact_us");
                            }
                            // Any exception from parsing the help page address or from
                            // openExternal is only printed.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.provider.example/help/chat/?team1=care"));
                            openExternal(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    private void showAlert(final String message) {
        // Tracking is chosen by substring match against the localized not-found and zip-mismatch
        // texts. The same two tests run again on OK to log the matching action; other messages get
        // no extra tracking.
        if(!TextUtils.isEmpty(message) && message.contains(getResources().getString(R.string.enroll_account_notfound))) {
        	appManager.logState(trackingPrefix + "|modal|exception|account_not_found");
        }
        else if(!TextUtils.isEmpty(message) && message.contains(getResources().getString(R.string.enroll_zip_not_match))) {
        	appManager.logState(trackingPrefix + "|modal|exception|account_and_zip_do_not_match");
        }

        showAlertDialog("", message, getString(R.string.ok), true, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if(!TextUtils.isEmpty(message) && message.contains(getResources().getString(R.string.enroll_account_notfound))) {
                	appManager.logAction(trackingPrefix + "|modal|exception|account_not_found|link|ok");
                }
                else if(!TextUtils.isEmpty(message) && message.contains(getResources().getString(R.string.enroll_zip_not_match))) {
                	appManager.logAction(trackingPrefix + "|modal|exception|account_and_zip_do_not_match|link|ok");
                	
                }
                // Same finish rule as showRegisteredDialog: the screen closes on OK only in
                // self-install with complete stored info.
                if (fromBelreNia && !missingAccountInfo){
                    finish();
                }
            }
        });
    }

    /*
     * Overridden method of Activity class
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initScreen runs after super.onCreate because it sets the content view and registers
        // observers owned by this activity.
        super.onCreate(savedInstanceState);
        initScreen(savedInstanceState);
    }
}
