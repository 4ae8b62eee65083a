/*
 * Runs the sign-in screen. It binds a LoginViewModel form, reacts to its click events, and
 * authenticates in one of three ways: loginWithGluu, loginWithCredentials with a loginTroubleshoot
 * fallback, or a biometric prompt that decrypts a stored password and then reuses one of those
 * two. A successful response leads into fetchAccount, loadAccountDetails or fetchBeltaRoOrder,
 * which end either in the account-exception dialog or in proceedToSignedIn. proceedToSignedIn
 * writes the sign-in flags, may offer to save the credential through the Credentials API, and then
 * navigateToOverview picks the next screen from state kept on the application object. Later steps
 * read state that earlier steps leave in fields such as json, requestBody, profileResponse and
 * savedCredential.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.binding.LoginActivityBinding;
import com.galnodex.ctl_droid_wrap.common.CryptoHelper;
import com.galnodex.ctl_droid_wrap.common.LoginRequest;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.common.PasswordHasher;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.ChangeAccountNumberDialog;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.AccountResponse;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.ProfileResponse;
import com.galnodex.ctl_droid_wrap.model.StatusItem;
import com.galnodex.ctl_droid_wrap.model.UiEvent;
import com.galnodex.ctl_droid_wrap.model.UserSettings;
import com.galnodex.ctl_droid_wrap.model.ValidationResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.LoginViewModel;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on helpers from BaseActivity such as showProgress, hideProgress, showAlert, callApi,
 * showConfirmDialog, getBiometricStatus and openIntent. Rx chains in this class do their network
 * work on Schedulers.io() and deliver results through AndroidSchedulers.mainThread(), so their
 * onNext and onError bodies may touch views directly.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Logger tagged with the runtime class's simple name, so a subclass would log under its own
     * name.
     */
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());

    {
        Logger.getLogger("OkHttp");
    }

    /**
     * Both handlers are bound to the looper of the thread that builds the activity. A separate
     * delayHandler lets cancelPasswordHide remove the pending re-mask runnable without touching
     * any queued scroll runnables.
     */
    private final Handler scrollHandler = new Handler(Looper.myLooper());
    private final Handler delayHandler = new Handler(Looper.myLooper());
    /**
     * Set while loginTroubleshoot is running. loginWithCredentials starts the fallback only while
     * this is false; otherwise it goes to the user-name validation branch, so one failed sign-in
     * triggers at most one fallback.
     */
    private boolean fallbackAuthInProgress = false;
    private final Gson jsonParser = new GsonBuilder().create();
    /**
     * Read by onBackPressed to choose between finish() and finishAffinity(). Only
     * updateBelreNiaFlag sets it to true.
     */
    private boolean finishOnBack = false;
    /**
     * Only smartLockUsername gets the empty-string initializer, so smartLockPending starts as
     * null. smartLockUsername is filled by fillSavedCredential after a failed attempt, and
     * offerSmartLockSave compares it with the typed name.
     */
    String smartLockPending, smartLockUsername = "";
    /**
     * Loaded from the touch_id_enabled preference in setupSmartLock. When true it stops the
     * stored-credential request and the save offer, and it lets biometric auto-login start.
     */
    boolean touchIdEnabled;
    private GalnoDex app;
    /**
     * The most recent parsed profile response, kept so the retry link in the account-exception
     * dialog can call fetchAccount again without fetching the profile a second time.
     */
    private ProfileResponse profileResponse;
    /**
     * Created in setupSmartLock. saveSmartLockCredential checks it for null and navigates directly
     * if it was never created.
     */
    private CredentialsClient credentialsClient;
    private ImageButton eyeButton;
    private EditText passwordField;
    private LoginActivityBinding binding;
    private ApiService apiService;
    private LoginViewModel viewModel;
    /**
     * Together with alertDialogMessage, holds an unrecognised isAlertDialogPresent extra so
     * onResume can show it once as a plain alert.
     */
    private boolean hasAlertDialog;
    private String alertDialogMessage;
    private String savedUserName;

    /**
     * Credential returned by Smart Lock.
     */
    Credential savedCredential;
    private SharedPreferences prefs;
    /**
     * Guards resolveSmartLockException against starting a second resolution UI. onActivityResult
     * clears it for request code 3.
     */
    private boolean resolvingCredential = false;
    /**
     * The account-exception dialog. Its click handlers dismiss it, and onDestroy also dismisses
     * it.
     */
    private AlertDialog alertDialog;
    /**
     * Created by initBiometricPrompt. startBiometricAuth reuses it when it exists.
     */
    BiometricPrompt biometricPrompt;
    /**
     * Password decrypted after a successful biometric authentication.
     */
    String biometricPassword = "";

    /**
     * TRUE while the field is masked. togglePasswordVisibility reveals the text when this is TRUE
     * and masks it when FALSE, flipping the value each time.
     */
    private Boolean passwordVisible = Boolean.TRUE;
    /**
     * Included in the login log message. It is set to true only by the biometric completion path
     * before loginWithGluu, and to false by a normal sign-in click on that same path.
     */
    private boolean isBiometricLogin = false;
    /**
     * Drawable for the eye button, chosen by the last toggle and applied at the end of
     * togglePasswordVisibility.
     */
    int eyeIconRes;
    /**
     * Shared scratch objects that each request builder overwrites. resolveAccountState builds
     * requestBody just before the account request reads it.
     */
    private JSONObject json;
    private RequestBody requestBody;
    /**
     * The most recently scheduled re-mask runnable. cancelPasswordHide removes only this instance
     * from delayHandler.
     */
    private Runnable hidePasswordRunnable;
    /**
     * Prefix used for the tracking tags of this screen.
     */
    private String trackingPrefix = "";

    /**
     * Marks the app logged in and resets static flags on other activity classes. It is called on
     * the signed-in path and also before the account-exception dialog is shown, so the app counts
     * as logged in even when account loading failed.
     */
    private void resetSessionFlags() {
        app.setLoggedIn(true);
        AcctEmailActivity.isEmailScreenOpen = false;
        UpdatePhoneNumberActivity.isActive = false;
        AccountClosedActivity.alertShown = false;
        C2EMigrated.initialized = false;
    }

    /**
     * Appends a fixed version suffix to the version string resource and stores it on the form. The
     * step is skipped when the form is null, and any exception is printed and ignored.
     */
    private void setAppVersion() {
        if (viewModel.getForm() != null) {
            try {
                viewModel.getForm().setVersion(
                        getResources().getString(com.galnodex.ctl_droid_wrap.R.string.version) + "4.4.2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh runnable each time. After 8000 ms, if the field still shows plain text
     * (HideReturnsTransformationMethod), it sets passwordVisible to FALSE so that
     * togglePasswordVisibility takes its masking branch and sets the flag back to TRUE.
     */
    private void schedulePasswordHide() {
        hidePasswordRunnable = () -> {
            try {
                if (passwordField != null && passwordField.getTransformationMethod() != null &&
                        passwordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    passwordVisible = Boolean.FALSE;
                    togglePasswordVisibility();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // Mask the password again after eight seconds.
        delayHandler.postDelayed(hidePasswordRunnable, 8000L);
    }

    /**
     * The switch and its label show only while biometrics are off, and the fingerprint icon shows
     * only while they are on. For example, enabled=true hides the switch and label, checks the
     * switch and shows the icon. The form flag is updated first so that onSignedIn stores the same
     * value.
     */
    private void setBiometricUi(boolean enabled) {
        viewModel.getForm().setBiometricEnabled(enabled);

        binding.biometricSwitch.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.biometricSwitch.setChecked(enabled);

        binding.biometricLabel.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.fingerprintIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupFocusListeners() {
        // Returning false leaves the touch unconsumed, so the EditText still gets focus and places
        // the cursor; the listener only adds a delayed scroll.
        binding.userNameInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollToPassword();
            }
            return false;
        });

        binding.passwordInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollToPassword();
            }
            return false;
        });

        // Focus is requested on the password field and then on the user name, so the user name
        // ends up focused. The focus listeners are attached after these calls, so this initial
        // focus does not trigger a scroll.
        binding.passwordInput.requestFocus();

        binding.userNameInput.requestFocus();
        binding.userNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToPassword();
            }
        });
        binding.passwordInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToPassword();
            }
        });
    }

    /**
     * A cancel event clears the app's from-BelreNia flag before finishing, so a later screen does
     * not keep treating the session as coming from that flow.
     */
    private void observeFinish() {
        viewModel.getCancelEvent().observe(this, closeEvent -> {
            app.trackAction("myctl|preauth|self_install|sign_in|link|cancel");
            app.setFromBelreNia(false);
            finish();
        });
    }

    private void applySavedUserName() {

        // Fills the form only when a stored name exists, so a rotation that kept a typed name is
        // not overwritten with null.
        if (savedUserName != null && viewModel.getForm() != null) {
            viewModel.getForm().setUserName(savedUserName);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScreen(Bundle savedInstanceState) {

        // Data binding inflates the layout, and the ViewModel survives configuration changes. The
        // form is created only on a fresh start or when the ViewModel has none, so values typed
        // before a rotation stay in place.
        binding = DataBindingUtil.setContentView(this, com.galnodex.ctl_droid_wrap.R.layout.activity_new_login);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        if (savedInstanceState == null || viewModel.getForm() == null) {
            viewModel.initForm();
        }
        binding.setViewModel(viewModel);

        // Observers are registered before the form is shown. The biometric visibility and icon
        // setup run after setupFocusListeners, and setupPasswordField must run before any toggle
        // because it assigns passwordField and eyeButton.
        setAppVersion();
        observeSignIn();
        observeForgotCredentials();
        observeQuickBillPay();
        observeHelp();
        observeEnroll();
        observeEmail();
        observePrivacy();
        observeBiometricToggle();
        setupFocusListeners();
        observeFinish();
        observeBiometricInfo();
        configureBiometricVisibility();
        setupBiometricIcon();

        setupPasswordField();

        // With the slideUp extra, the form stays hidden until the slide-up animation ends, and
        // then slideUpIntro calls showLoginForm.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean("slideUp")) {
            slideUpIntro();
        } else {
            showLoginForm();
        }

        observeMoreMenu();

        // Each update flag is cleared before the update flow starts, so the flow does not run
        // again on recreation. Cancelling an immediate update closes the whole task. On this path
        // setupSmartLock is not called, so the stored user name and biometric preference are not
        // loaded here.
        if (app.isImmediateUpdateRequired()) {
            app.setImmediateUpdateRequired(false);
            startAppUpdate(1, 11, findViewById(com.galnodex.ctl_droid_wrap.R.id.mainLayout), false,
                    (requestCode, resultData) -> {
                        if (resultData.equals("immediate_cancel")) {
                            finishAndRemoveTask();
                        }
                    });
        } else if (app.isFlexibleUpdateAvailable()) {
            app.setFlexibleUpdateAvailable(false);
            // For a flexible update, only the flexible_cancel and flexible_update_now results go
            // on to setupSmartLock; other result strings leave it uncalled.
            startAppUpdate(0, 12, findViewById(com.galnodex.ctl_droid_wrap.R.id.mainLayout), false,
                    (requestCode, resultData) -> {
                        app.setFlexibleUpdateAvailable(false);
                        if (resultData.equals("flexible_cancel")) {
                            setupSmartLock();
                        } else if (resultData.equals("flexible_update_now")) {
                            setupSmartLock();
                        }
                    });

        } else {
            setupSmartLock();
        }


    }

    /**
     * Reads the isAlertDialogPresent extra, case-insensitively. logOut shows the thank-you dialog
     * and tracks a delayed event. logOut_from_dvar, which logout() sends, shows the same dialog
     * without tracking. sessionTimeout shows the timeout dialog. Any other value is saved for
     * onResume to show as a plain alert.
     */
    private void handleIntentAlert() {
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getString("isAlertDialogPresent") != null) {
            if (getIntent().getExtras().getString("isAlertDialogPresent").equalsIgnoreCase("logOut")) {
                showInfoDialog("Thank You!", getResources().getString(com.galnodex.ctl_droid_wrap.R.string.logout_success),
                        (requestCode, resultData) -> trackEventDelayed(
                                "myctl|preauth|sign_in",
                                "mysettings_signout_success", 0L, null));
            } else if (getIntent().getExtras().getString("isAlertDialogPresent").equalsIgnoreCase("logOut_from_dvar")) {
                showInfoDialog("Thank You!", getResources().getString(com.galnodex.ctl_droid_wrap.R.string.logout_success),
                        (requestCode, resultData) -> {
                        });
            } else if (getIntent().getExtras().getString("isAlertDialogPresent").equalsIgnoreCase("sessionTimeout")) {
                app.trackState("myctl|preauth|sign_in|error|session_timeout");
                showAlertDialog(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.session_timeout_description),
                        getResources().getString(com.galnodex.ctl_droid_wrap.R.string.session_timeout_title), false);
            } else {
                hasAlertDialog = true;
                alertDialogMessage = getIntent().getExtras().getString("isAlertDialogPresent");
            }
        } else {
            hasAlertDialog = false;
        }
    }

    private void observeEmail() {
        // Opens an external web mail page through an implicit ACTION_VIEW intent and tracks the
        // tap under the current prefix.
        viewModel.getCheckEmailEvent().observe(this, trigger -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://webmail.example/"));
            openIntent(intent);
            app.trackAction(trackingPrefix + "|link|check_email");
        });
    }

    /**
     * Posts the profile's order number. If reading the profile throws, the exception is swallowed
     * and an empty JSON object is sent. The response must parse, carry order details and status
     * info, and have a status equal to success (case-insensitive); otherwise the account-exception
     * dialog is shown.
     */
    private void fetchBeltaRoOrder() {

        JSONObject jsonBeltaRoObject = new JSONObject();
        try {
            jsonBeltaRoObject.put("orderNumber", app.getProfile().getOrderNumber());
        } catch (Exception ignore) {


        }

        callApi("POST", "https://eam.example/eam/api/getBeltaRoAccessProductOrderDetails.do",
                jsonBeltaRoObject.toString(), true, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                try {

                    Gson jsonParser = new GsonBuilder().create();
                    ValidationResponse validationResponse = null;
                    try {
                        validationResponse = jsonParser.fromJson(result, ValidationResponse.class);
                    } catch (Exception exceptions) {
                    }
                    if (validationResponse == null || validationResponse.getOrderDetails() == null
                            || validationResponse.getStatusInfo() == null
                            || !validationResponse.getStatusInfo().getStatus().equalsIgnoreCase("success")) {
                        showAccountExceptionDialog("", false, false);
                    } else {

                        // The order and its account number, when non-empty, are stored on the app
                        // before proceedToSignedIn, because navigateToOverview and later screens
                        // read them from there.
                        app.setBeltaRoOrder(validationResponse);
                        if (!TextUtils.isEmpty(validationResponse.getOrderDetails().getAccountNumber()))
                            app.setAccountNumber(validationResponse.getOrderDetails().getAccountNumber());
                        proceedToSignedIn();

                    }

                } catch (Exception exception) {
                }

            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * Toggle events go to onBiometricToggle, which checks device settings before reacting.
     */
    private void observeBiometricToggle() {
        viewModel.getBiometricToggleEvent().observe(this, this::onBiometricToggle);
    }

    private void configureBiometricVisibility() {
        // Status 0 hides only the remember checkbox and keeps the biometric controls. Status 1 and
        // status 2 hide every biometric control and track an error tag. Any other value leaves the
        // layout as inflated.
        switch (getBiometricStatus()) {
            case 0:
                binding.rememberCheckBox.setVisibility(View.GONE);
                binding.rememberLabel.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                binding.rememberCheckBox.setVisibility(View.GONE);
                binding.rememberLabel.setVisibility(View.GONE);
                binding.biometricSwitch.setVisibility(View.GONE);
                binding.biometricLabel.setVisibility(View.GONE);
                binding.fingerprintIcon.setVisibility(View.GONE);
                app.trackError("myctl|preauth|sign_in:[biometrics_not_available");
                break;
        }
    }

    private void observeEnroll() {
        // Each of the link observers opens its screen or page and then tracks an action under
        // trackingPrefix, which setupTrackingPrefix sets at the end of onCreate.
        viewModel.getEnrollEvent().observe(this, trigger -> {
            Intent intent = new Intent(LoginActivity.this, EnrollActivity.class);
            startActivity(intent);
            app.trackAction(trackingPrefix + "|link|enroll");
        });
    }

    /**
     * Copies the app's from-BelreNia flag into finishOnBack and into the form, which the layout
     * can bind to.
     */
    private void updateBelreNiaFlag() {
        if (app.isFromBelreNia()) {
            finishOnBack = true;
            viewModel.getForm().setBelreNia(true);
        } else {
            finishOnBack = false;
            viewModel.getForm().setBelreNia(false);
        }
    }

    private void observeForgotCredentials() {
        viewModel.getForgotCredentialsEvent().observe(
                this, trigger -> {
                    Intent intent = new Intent(
                            LoginActivity.this,
                            ForGotUserNamePassWordActivity.class);
                    startActivity(intent);
                    app.trackAction(
                            trackingPrefix + "|link|forgot_username_or_password");
                }
        );
    }

    /**
     * Takes the tracking tags as parameters so the non-simple-pay and non-PPB failures can share
     * one dialog. Continue opens an external setup page, and cancel only tracks the action.
     */
    private void showNotSimplePayError(String trackingTag, String continueTrack, String cancelTrack) {
        app.trackState(trackingTag);
        showConfirmDialog("",
                getString(com.galnodex.ctl_droid_wrap.R.string.not_simplepay_error),
                getString(com.galnodex.ctl_droid_wrap.R.string.continue_caps),
                getString(com.galnodex.ctl_droid_wrap.R.string.cancel_caps),
                new ConfirmDialogListener() {
                    @Override
                    public void onPositive() {
                        app.trackAction(continueTrack);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://setup.example/quickconnect/Intake.aspx?f=ProviderIDAuth&si=instalink"));
                        openIntent(intent);
                    }

                    @Override
                    public void onNegative() {
                        app.trackAction(cancelTrack);
                    }
                });
    }

    private void observeSignIn() {
        viewModel.getSignInEvent().observe(this, this::onSignInClicked);
    }

    /**
     * A response that is already parsed is turned back into JSON, so resolveAccountState gets the
     * same string shape as a fresh profile fetch. With null, the profile is requested. flatMap
     * then chains the account request, and the network work runs on the io scheduler.
     */
    @SuppressLint("CheckResult")
    private void fetchAccount(ProfileResponse response) {
        Observable<String> source = response != null
                ? Observable.just(jsonParser.toJson(response))
                : getProfileObservable();

        source
                .flatMap(this::resolveAccountState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.experiencing_temporary_technical_difficulties), false);
                        logger.log(t.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        hideProgress();
                        // Error detection works on substrings of the final string. A
                        // web-service-exception text or DVAR_SYSTEM_ERROR in it means the account
                        // could not be loaded, even when the JSON also contains success.
                        if (result.contains(getString(com.galnodex.ctl_droid_wrap.R.string.web_service_exception))
                                || result.contains("DVAR_SYSTEM_ERROR")) {
                            ApiResponse apiResponse = null;
                            try {
                                apiResponse = jsonParser.fromJson(result, ApiResponse.class);
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                            } catch (Exception exceptions) {
                                exceptions.printStackTrace();
                            }
                            // The tracked message comes from the parsed ApiResponse when it has
                            // one. Otherwise a fixed key is used: for example, a parse failure on
                            // a body containing DVAR_SYSTEM_ERROR tracks
                            // dvar_system_error_account_number_null.
                            String errorMessage = apiResponse != null && apiResponse.getMessage() != null
                                    ? apiResponse.getMessage().trim()
                                    : result.contains("DVAR_SYSTEM_ERROR")
                                    ? "dvar_system_error_account_number_null" :
                                    getString(com.galnodex.ctl_droid_wrap.R.string.web_service_exception);

                            app.trackError("myctl|postauth|error_loading_acct_details:[" + errorMessage);
                            showAccountExceptionDialog("", false, false);

                        } else {
                            // These sentinel strings come from resolveAccountState and
                            // parseLoginResponse rather than from the server.
                            // profile_account_empty leads to AddAccountActivity with the
                            // no_account extra once the user confirms.
                            if (result.equalsIgnoreCase("default_account_empty")) {
                                setLoading(false);
                                showAccountExceptionDialog("", false, false);
                            } else if (result.equalsIgnoreCase("profile_account_empty")) {
                                setLoading(false);
                                app.trackState("sign_in|modal|exception|no_account_need_to_add_one");
                                showCallbackDialog("",
                                        getString(com.galnodex.ctl_droid_wrap.R.string.no_accounts),
                                        getString(android.R.string.ok),
                                        false,
                                        new ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                resetSessionFlags();
                                                app.trackAction("sign_in|modal|exception|no_account_need_to_add_one|link|ok");
                                                Intent intent = new Intent(LoginActivity.this,
                                                        AddAccountActivity.class);
                                                intent.putExtra("no_account", true);
                                                startActivity(intent);
                                            }
                                        });
                            } else if (result.contains("simple Pay")) {
                                showProgress();
                                app.setDomain("34S_SimplePay");
                                loadAccountDetails(app.getCustomerInfo().getAccountNumber(), false);

                            } else if (result.contains("success") && !result.contains(" not valid")) {
                                app.setDomain("");
                                app.setAccountNumber(app.getProfile().getDefaultAccountNumber());
                                proceedToSignedIn();
                            } else {
                                setLoading(false);
                                showCallbackDialog("",
                                        getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong),
                                        getString(android.R.string.ok), false,
                                        new ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        });
                            }

                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    private void observeMoreMenu() {
        viewModel.getMoreEvent().observe(this, trigger -> {
            startActivity(new Intent(LoginActivity.this, NewIntroActivity.class));
            app.trackAction(trackingPrefix + "|button|more_dots");
        });
    }

    /**
     * If the account's top-level status is ACTIVE, the status list is scanned. The first ACTIVE
     * item returns that item's own status text. Each non-ACTIVE item before it sets SUSPENDED, and
     * an empty list returns null. For example, [PENDING, ACTIVE] returns ACTIVE and [PENDING]
     * returns SUSPENDED. A non-active top-level status is returned unchanged.
     */
    private String pickAccountStatus(AccountDetailsResponse accountDetailsResponse) {
        String accountStatus;
        if (accountDetailsResponse.getAccountInfo().getAccount().getStatus().equalsIgnoreCase("ACTIVE")) {
            accountStatus = null;
            for (StatusItem statusItem : accountDetailsResponse.getAccountInfo().getAccount().getStatuses()) {
                accountStatus = statusItem.getStatus();
                if (statusItem.getStatus().equalsIgnoreCase("ACTIVE")) {
                    return accountStatus;
                } else
                    accountStatus = "SUSPENDED";
            }
            return accountStatus;

        } else {
            return accountDetailsResponse.getAccountInfo().getAccount().getStatus();
        }

    }

    private void observeHelp() {
        viewModel.getHelpEvent().observe(this, trigger -> {
            startActivity(new Intent(LoginActivity.this, com.galnodex.ctl_droid_wrap.activities.SupportActivity.class));
            app.trackAction(trackingPrefix + "|link|need_help");
        });
    }

    /**
     * Profile request used by fetchAccount when it has no already-parsed response.
     */
    private Observable<String> getProfileObservable() {
        return apiService.get("https://eam.example/eam/api/getProfile.do");
    }

    private void observePrivacy() {
        viewModel.getPrivacyEvent().observe(this, trigger -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.provider.example/aboutus/legal/privacy-policy.html"));
            openIntent(intent);
            app.trackAction(trackingPrefix + "|link|privacy_terms");
        });
    }

    /**
     * The analytics event fires first, then the preference flags are written with apply(), which
     * saves in the background. touch_id_enabled is taken from the form, so biometric state chosen
     * on this screen is kept. offerSmartLockSave always ends in navigation, either directly or
     * through a dialog or result callback.
     */
    private void onSignedIn() {
        trackLoginEvent();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("signed_in", true);
        editor.putBoolean("signed_out", false);
        editor.putBoolean("touch_id_enabled", viewModel.getForm().isBiometricEnabled());
        editor.apply();
        offerSmartLockSave();

    }

    private void observeQuickBillPay() {
        viewModel.getQuickBillPayEvent().observe(this, trigger -> {
            startActivity(new Intent(LoginActivity.this, QuickBillPayActivity.class));
            app.trackAction(trackingPrefix + "|link|quick_bill_pay");
        });
    }

    /**
     * Auto-launches the prompt after a 1000 ms delay only when biometrics are enabled, the intent
     * has extras with no alert extra, and an encrypted password is stored. A launch with no extras
     * therefore never prompts automatically.
     */
    private void checkBiometricSetup() {

        if (getBiometricStatus() == 0) {
            setBiometricUi(touchIdEnabled);

            if (touchIdEnabled
                    && getIntent() != null
                    && getIntent().getExtras() != null
                    && getIntent().getExtras().getString("isAlertDialogPresent") == null
                    && prefs.contains("encrypt_key_pass")) {
                new Handler(Looper.myLooper()).postDelayed(this::initBiometricPrompt, 1000L);
            }
        }
    }

    /**
     * Hides progress and marks the session before building the dialog. The third parameter is not
     * read. loginSimplePay decides which retry path the "try this account" link takes.
     */
    private void showAccountExceptionDialog(String AccountNumber, boolean loginSimplePay, boolean changeAccountNiumber) {
        hideProgress();
        resetSessionFlags();
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);

        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogAccountException = inflater.inflate(com.galnodex.ctl_droid_wrap.R.layout.account_exception_alert, null);
        TextView textViewMessage = alertDialogAccountException.findViewById(
                com.galnodex.ctl_droid_wrap.R.id.textView_message);
        SpannableString accountNumberWithBoldStyle;
        // Chooses the bold suffix in this order: a BeltaRo profile's order number, then the passed
        // account number, then the app's account number, and otherwise just a period. For example,
        // with AccountNumber 123 and no BeltaRo order, " 123." is appended in bold.
        if (app.getProfile() != null && app.getProfile().isBeltaRo() && !TextUtils.isEmpty(app.getProfile().getOrderNumber())) {
            accountNumberWithBoldStyle = new SpannableString(" " + app.getProfile().getOrderNumber() + ".");
        } else if (!TextUtils.isEmpty(AccountNumber)) {
            accountNumberWithBoldStyle = new SpannableString(" " + AccountNumber + ".");
        } else if (!TextUtils.isEmpty(app.getAccountNumber())) {
            accountNumberWithBoldStyle = new SpannableString(" " + app.getAccountNumber() + ".");
        } else {
            accountNumberWithBoldStyle = new SpannableString(".");
        }
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        accountNumberWithBoldStyle.setSpan(bss, 0, accountNumberWithBoldStyle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewMessage.append(accountNumberWithBoldStyle);

        SpannableString ss = new SpannableString(
                getResources().getString(com.galnodex.ctl_droid_wrap.R.string.account_exception_action));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                app.trackAction("myctl|postauth|error_loading_acct_details|link|chat_with_us");
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.provider.example/help/chat/?team1=care"));
                openIntent(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, com.galnodex.ctl_droid_wrap.R.color.my_ctl_blue));
            }
        };

        // The clickable span covers the 12 characters of "chat with us" as found in the action
        // string resource, so the link depends on that exact phrase being in the text.
        ss.setSpan(clickableSpan, ss.toString().indexOf("chat with us"),
                ss.toString().indexOf("chat with us") + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvActionText = alertDialogAccountException.findViewById(
                com.galnodex.ctl_droid_wrap.R.id.textView_actionText);
        tvActionText.setText(ss);
        tvActionText.setMovementMethod(LinkMovementMethod.getInstance());
        tvActionText.setHighlightColor(Color.TRANSPARENT);

        // Reduces to: no profile, no account list, or fewer than two accounts. In any of these
        // cases the "or" text and the switch-account link are hidden, because there is no other
        // account to switch to.
        if (app.getProfile() == null || app.getProfile() != null && app.getProfile().getAccounts() == null || app.getProfile() != null
                && app.getProfile().getAccounts() != null && app.getProfile().getAccounts().size() < 2) {
            alertDialogAccountException
                    .findViewById(com.galnodex.ctl_droid_wrap.R.id.textView_or)
                    .setVisibility(View.GONE);
            alertDialogAccountException
                    .findViewById(com.galnodex.ctl_droid_wrap.R.id.textView_switchToDifferent)
                    .setVisibility(View.GONE);
        }
        // A BeltaRo profile without an order number gets no retry link, because fetchBeltaRoOrder
        // would have no order to send.
        if (app.getProfile() != null && app.getProfile().isBeltaRo() && TextUtils.isEmpty(app.getProfile().getOrderNumber())) {
            alertDialogAccountException
                    .findViewById(com.galnodex.ctl_droid_wrap.R.id.textView_tryThisAccount)
                    .setVisibility(View.GONE);
            if (app.getProfile() != null && app.getProfile().getAccounts() != null
                    && app.getProfile().getAccounts().size() < 2) {
                alertDialogAccountException
                        .findViewById(com.galnodex.ctl_droid_wrap.R.id.textView_switchToDifferent)
                        .setVisibility(View.GONE);
            }
        }

        // A non-BeltaRo profile without a default account number has no account to retry, so the
        // retry link is hidden.
        if (app.getProfile() != null && !app.getProfile().isBeltaRo() && app.getProfile().getDefaultAccountNumber() == null) {
            alertDialogAccountException.findViewById(
                    com.galnodex.ctl_droid_wrap.R.id.textView_tryThisAccount)
                    .setVisibility(View.GONE);
        }
        builder.setView(alertDialogAccountException);
        alertDialog = builder.create();
        alertDialogAccountException.findViewById(
                com.galnodex.ctl_droid_wrap.R.id.textView_switchToDifferent).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        app.trackAction(
                                "myctl|postauth|error_loading_acct_details|link|switch_accounts");
                        try {
                            // Opens the account picker as a dialog fragment with fromLogin set. An
                            // IllegalStateException from showing it, for example after the
                            // activity state was saved, is caught and printed.
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ChangeAccountNumberDialog dialogFragment = new ChangeAccountNumberDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromLogin", true);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(ft, "Change Account Number Dialog");
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                        } catch (Exception exceptions) {
                            exceptions.printStackTrace();
                        }
                    }
                });
        alertDialogAccountException.findViewById(
                com.galnodex.ctl_droid_wrap.R.id.textView_tryThisAccount).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        app.trackAction("myctl|postauth|error_loading_acct_details|link|try_this_account_again");
                        // Retry routing. A simple-pay failure reloads account details when
                        // isGluuEnabled is true, and otherwise runs loginTroubleshoot again. A
                        // BeltaRo profile refetches the order. A default account starting with PPB
                        // reloads account details. Everything else calls fetchAccount with the
                        // saved profileResponse.
                        showProgress();
                        if (loginSimplePay) {
                            if (app.isGluuEnabled()) {
                                loadAccountDetails(AccountNumber, loginSimplePay);
                            } else {
                                loginTroubleshoot();
                            }

                        } else {
                            if (app.getProfile() != null && app.getProfile().isBeltaRo()) {
                                fetchBeltaRoOrder();
                            } else {
                                if (app.getProfile() != null && app.getProfile().getDefaultAccountNumber() != null && app.getProfile().getDefaultAccountNumber()
                                        .toUpperCase(Locale.ENGLISH).startsWith("PPB")) {
                                    loadAccountDetails(AccountNumber, loginSimplePay);
                                } else {
                                    fetchAccount(profileResponse);
                                }
                            }
                        }
                        alertDialog.dismiss();
                    }
                });

        alertDialogAccountException.findViewById(
                com.galnodex.ctl_droid_wrap.R.id.textView_signOut).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        app.trackAction("myctl|postauth|error_loading_acct_details|link|sign_out");
                        // Signing out shows progress and calls logout(), whose success handler
                        // restarts this activity in a new task.
                        showProgress();
                        logout();
                        alertDialog.dismiss();
                    }
                });
        // Only the dialog's own links close it. Showing it can throw if the activity is finishing,
        // so the show call is wrapped.
        alertDialog.setCanceledOnTouchOutside(false);
        try {
            app.trackState("myctl|postauth|error_loading_acct_details");
            alertDialog.show();
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        } catch (Exception exceptions) {
            exceptions.printStackTrace();
        }
    }

    /**
     * Runs on every onResume. When the device can still authenticate with weak biometrics, the
     * stored biometric user name is filled in only if the form name is null. Otherwise (for
     * example, no biometrics are enrolled any more) the stored name, encrypted password and IV are
     * removed, bio_first_login is reset, and the UI and fields are cleared.
     */
    private void syncBiometricState() {
        if (getBiometricStatus() != 0)
            return;

        boolean canAuthenticate = BiometricManager.from(this)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;

        if (canAuthenticate) {
            if (touchIdEnabled && viewModel.getForm().getUserName() == null) {
                viewModel.getForm().setUserName(prefs.getString("bio_user_name", ""));
            }
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("touch_id_enabled", false);
            editor.putBoolean("bio_first_login", true);
            editor.remove("bio_user_name");
            editor.remove("encrypt_key_pass");
            editor.remove("encryptionIv");
            editor.apply();

            setBiometricUi(false);
            viewModel.getForm().setUserName("");
            binding.passwordInput.setText("");
        }
    }

    /**
     * The eye icon is set before the null check, so the button shows the masked state even if
     * there is no password field. Touching the field shows the cursor again, because masking hides
     * it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPasswordField() {
        passwordField = binding.passwordInput;
        eyeButton = binding.passwordToggle;

        Drawable icon = ContextCompat.getDrawable(getApplicationContext(), com.galnodex.ctl_droid_wrap.R.drawable.hide_eye);
        eyeButton.setImageDrawable(icon);

        if (passwordField == null) return;

        eyeButton.setOnClickListener(v -> togglePasswordVisibility());

        passwordField.setOnTouchListener((view, motionEvent) -> {
            passwordField.setCursorVisible(true);
            return false;
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (passwordField != null &&
                            passwordField.getTransformationMethod() != null &&
                            passwordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                        cancelPasswordHide();
                        schedulePasswordHide();
                    } else {
                        cancelPasswordHide();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * When revealing, the re-mask timer is scheduled and the cursor is moved to the end of the
     * password. When masking, the cursor is hidden and moved to the end only for a non-empty
     * password. If masking throws, the catch block still leaves the field masked and the flag
     * TRUE.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = Boolean.FALSE;
            schedulePasswordHide();
            eyeIconRes = com.galnodex.ctl_droid_wrap.R.drawable.ic_remove_red_eye_black_24dp;
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordField.setSelection(viewModel.getForm().getPassword().length());
        } else {
            try {
                passwordVisible = Boolean.TRUE;
                eyeIconRes = com.galnodex.ctl_droid_wrap.R.drawable.hide_eye;
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordField.setCursorVisible(false);

                if (viewModel.getForm() != null
                        && !TextUtils.isEmpty(viewModel.getForm().getPassword())
                        && viewModel.getForm().getPassword().length() > 0) {
                    passwordField.setSelection(viewModel.getForm().getPassword().length());
                }
            } catch (Exception ignored) {
                passwordVisible = Boolean.TRUE;
                eyeIconRes = com.galnodex.ctl_droid_wrap.R.drawable.hide_eye;
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordField.setCursorVisible(false);
            }
        }

        eyeButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), eyeIconRes));
    }


    /**
     * Each action dismisses the dialog after starting its screen. The transparent window
     * background lets the layout's own shape show, and the dialog can be cancelled with back or an
     * outside tap.
     */
    private void showLockedDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(com.galnodex.ctl_droid_wrap.R.layout.profile_locked_dialog);

        TextView textViewForgot = dialog.findViewById(com.galnodex.ctl_droid_wrap.R.id.textView_forgot);
        TextView textViewChat = dialog.findViewById(com.galnodex.ctl_droid_wrap.R.id.textView_chat);

        textViewForgot.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, ForGotUserNamePassWordActivity.class);
            startActivity(intent);
            app.trackAction("sign_in|error|exception_msg|locked_out|link|forgot_username_password");
            dialog.dismiss();
        });

        textViewChat.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.provider.example/help/chat/?team1=care"));
            openIntent(intent);
            app.trackAction("sign_in|error|exception_msg|locked_out|link|chat_for_help");
            dialog.dismiss();
        });


        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        try {
            dialog.show();
        } catch (Exception exceptions) {
            exceptions.printStackTrace();
        }

    }

    private void setupSmartLock() {

        // The stored user name and biometric flag are read first, because checkBiometricSetup and
        // applySavedUserName depend on them.
        savedUserName = prefs.getString("user_name", null);
        touchIdEnabled = prefs.getBoolean("touch_id_enabled", false);
        checkBiometricSetup();
        applySavedUserName();
        CredentialsOptions.Builder credentialRequestBuilder = new CredentialsOptions.Builder();
        // forceEnableSaveDialog is set on the client options, so saveSmartLockCredential can show
        // the save prompt through the resolution flow.
        credentialRequestBuilder.forceEnableSaveDialog();

        credentialsClient = Credentials.getClient(this, credentialRequestBuilder.build());

        // Stored credentials are requested only when the feature is on, biometrics are off, and
        // there is no alert extra, so logout and timeout screens do not open a credential chooser.
        if (app.isSmartLockEnabled() && !touchIdEnabled
                && (getIntent() == null
                || getIntent().getExtras() == null
                || getIntent().getExtras().getString("isAlertDialogPresent") == null)) {
            requestSmartLockCredentials();
        }
    }

    private void logout() {
        // The app is marked logged out before the call. On success the session is cleared and this
        // activity is relaunched in a fresh task with logOut_from_dvar, which handleIntentAlert
        // turns into a thank-you dialog. On failure only an alert appears.
        app.setLoggedIn(false);
        callApi("LOGOUT", "https://eam.example/eam/logout.do", null, false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                app.clearSession();
                Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("isAlertDialogPresent", "logOut_from_dvar");
                startActivity(intent);

            }

            @Override
            public void onFailure(String error) {
                showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
            }
        });
    }

    /**
     * Must run before initScreen, because initScreen and the observers it registers use prefs, app
     * and apiService.
     */
    private void initDependencies() {
        prefs = getAppPreferences();
        app = (GalnoDex) getApplication();
        ApiClientConfig config = new ApiClientConfig(this);
        apiService = app.getApiService(config);
    }

    /**
     * Builds the fallback login name from the trimmed user name plus a fixed suffix, and hashes
     * the password with that login name as input. A null user name throws inside the try and is
     * only printed.
     */
    private void loginTroubleshoot() {
        try {
            fallbackAuthInProgress = true;
            String loginName = viewModel.getForm().getUserName().trim() + "@providerid";
            json = new JSONObject();
            json.put("userId", loginName);

            PasswordHasher hasher = new PasswordHasher();
            String hashPassword = hasher.hash(loginName, viewModel.getForm().getPassword());
            json.put("password", hashPassword);

            callApi("POST", "https://eam.example/eam/loginTrouble/api/authenticateUser.do", json.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    try {

                        // Responses are routed by substring in this order: accountNumber,
                        // INVALID_PASSWORD, errorMessage, anything else. A response with an
                        // accountNumber stores the domain and user settings, then loads that
                        // account with fromSP true.
                        if (response.contains("accountNumber")) {
                            JSONObject object = new JSONObject(response);
                            app.setDomain(object.getString("domain"));
                            saveUserSettings(response);
                            logLoginAttempt("LOGIN_SUCCESS_SIMPLE_PAY");
                            loadAccountDetails(new JSONObject(response).getString("accountNumber"), true);

                        } else if (response.contains("INVALID_PASSWORD")) {
                            logLoginAttempt("INVALID_PASSWORD");
                            showAlert(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.error_credentials_text), false);
                            hideProgress();
                            fillSavedCredential();
                        } else if (response.contains("errorMessage")) {
                            logLoginAttempt("LOGIN_FAILURE");
                            JSONObject mainObject = null;
                            mainObject = new JSONObject(response);
                            boolean isAuthenticateSuccess = false;
                            boolean quickConnectServiceSuccess = false;
                            // Absent flags count as false. Only
                            // authenticated-but-quick-connect-failed gets special handling: the
                            // not-found message is shown verbatim, and any other message offers a
                            // retry that calls loginTroubleshoot again. In every other case the
                            // server's errorMessage is shown.
                            if (mainObject.has("isAuthenticateSuccess") && mainObject.getBoolean("isAuthenticateSuccess"))
                                isAuthenticateSuccess = true;
                            if (mainObject.has("quickConnectServiceSuccess") && mainObject.getBoolean("quickConnectServiceSuccess"))
                                quickConnectServiceSuccess = true;

                            if (isAuthenticateSuccess && !quickConnectServiceSuccess) {
                                if (mainObject.getString("errorMessage") != null && mainObject.getString("errorMessage").equals("The Provider ID could not be found.")) {
                                    showAlert(mainObject.getString("errorMessage"), false);
                                } else {
                                    showConfirmDialog("", getResources().getString(com.galnodex.ctl_droid_wrap.R.string.experiencing_temporary_technical_difficulties),
                                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.try_again), getResources().getString(com.galnodex.ctl_droid_wrap.R.string.cancel_caps),
                                            new ConfirmDialogListener() {
                                                @Override
                                                public void onNegative() {
                                                }

                                                @Override
                                                public void onPositive() {
                                                    showProgress();
                                                    loginTroubleshoot();

                                                }
                                            });
                                }
                            } else {
                                showAlert(mainObject.getString("errorMessage"), false);
                            }
                            hideProgress();
                        } else {
                            logLoginAttempt("LOGIN_FAILURE");
                            showAlert(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.error_credentials_text), false);
                            hideProgress();
                            fillSavedCredential();
                        }
                        // The flag is cleared once the response has been handled. On a
                        // JSONException it stays set, so the next loginWithCredentials failure
                        // goes to the user-name validation branch.
                        fallbackAuthInProgress = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {
                    fallbackAuthInProgress = false;
                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs last in onCreate. The prefix it sets is read by the click observers when they fire, and
     * updateBelreNiaFlag runs only in the BelreNia case, so finishOnBack otherwise keeps its
     * default of false.
     */
    private void setupTrackingPrefix() {
        if (app.isFromBelreNia()) {
            updateBelreNiaFlag();
            app.trackState("myctl|preauth|self_install|sign_in");
            trackingPrefix = "myctl|preauth|self_install|sign_in";
        } else {
            app.trackState("myctl|preauth|sign_in");
            trackingPrefix = "myctl|preauth|sign_in";
        }

    }

    /**
     * Only responses containing success are parsed. A simple-pay account with the feature on
     * becomes the simple Pay sentinel when it has an account number, and default_account_empty
     * when it does not. Other accounts store billing, contact and preferences, and become
     * DVAR_SYSTEM_ERROR when details are missing. A parse failure passes the raw string through.
     */
    private ObservableSource<String> parseLoginResponse(String result) {

        if (result.contains("success")) {
            try {
                AccountResponse response = jsonParser.fromJson(result, AccountResponse.class);
                app.setAccount(response.getAccount());
                if (response.getAccount().isSimplePay() && app.isSimplePayEnabled()) {
                    if (response.getAccount().getAccountNumber() != null) {
                        result = "simple Pay";
                    } else {
                        result = "default_account_empty";
                    }
                } else {
                    app.setBillingInfo(response.getBillingInfo());
                    app.setContactInfo(response.getContactInfo());
                    app.setPreferences(response.getPreferences());

                    if (response.getAccount().getDetails() == null) {
                        result = "DVAR_SYSTEM_ERROR";
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

        return Observable.just(result);
    }

    /**
     * The learn-more label is appended only when a URL exists, and the span runs from the label's
     * start to the end of the text. For example, a message M with a URL becomes M followed by the
     * label, with only the label clickable. Any exception hides the whole banner.
     */
    private void setupCrisisMessage() {
        try {
            binding.crisisContainer.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString(app.getAppConfig().getCrisisAlert().getMessage()
                    + (TextUtils.isEmpty(app.getAppConfig().getCrisisAlert().getLearnMoreUrl()) ? "" : getString(com.galnodex.ctl_droid_wrap.R.string.learn_more_crisis)));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    app.trackAction(trackingPrefix + "|link|alert_learn_more");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppConfig().getCrisisAlert().getLearnMoreUrl()));
                    openIntent(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(LoginActivity.this, com.galnodex.ctl_droid_wrap.R.color.my_ctl_blue));

                }

            };

            if (spannableString.toString()
                    .contains(getString(com.galnodex.ctl_droid_wrap.R.string.learn_more_crisis))) {
                spannableString.setSpan(clickableSpan,
                        spannableString.toString().indexOf(
                                getString(com.galnodex.ctl_droid_wrap.R.string.learn_more_crisis)),
                        spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            TextView tvActionText = binding.crisisText;
            tvActionText.setText(spannableString);
            tvActionText.setMovementMethod(LinkMovementMethod.getInstance());
            tvActionText.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception ignore) {
            binding.crisisContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the profile when the response contains success, and stores it on the app and in
     * profileResponse. Sentinel strings short-circuit before any request: failure maps to
     * technical difficulties. Otherwise the account request body uses app.getAccountNumber(), not
     * the profile's default account.
     */
    private ObservableSource<String> resolveAccountState(String response) {
        try {
            if (response != null && response.contains("success")) {
                ProfileResponse profileResponse = jsonParser.fromJson(response, ProfileResponse.class);
                app.setProfile(profileResponse.getProfile());
                this.profileResponse = profileResponse;
            }
            if (response != null && response.contains("failure"))
                return Observable.just("technical difficulties");
            // For example, a profile with no default account but accounts [A, B] yields
            // default_account_empty, while a missing profile or an empty list yields
            // profile_account_empty.
            if (app.getProfile() == null || app.getProfile().getDefaultAccountNumber() == null) {
                if (app.getProfile() != null && app.getProfile().getDefaultAccountNumber() == null && !app.getProfile().getAccounts()
                        .isEmpty()) {
                    return Observable.just("default_account_empty");
                } else {
                    return Observable.just("profile_account_empty");
                }
            }

            json = new JSONObject();
            json.put("accountNumber", app.getAccountNumber());
            requestBody = AccountNumberUtil.createRequestBody(json, "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiService.post("https://eam.example/eam/api/getAccount.do", requestBody)
                .flatMap(accoutResponse -> parseLoginResponse(accoutResponse));
    }


    private void cancelPasswordHide() {
        delayHandler.removeCallbacks(hidePasswordRunnable);
    }

    /**
     * Requires settings status 0, a stored encrypted password, the bio_first_login key and the
     * enabled preference; otherwise the biometric UI is switched off. The typed name must match
     * the stored biometric user case-insensitively, so an empty name or a different user gets the
     * not-registered dialog.
     */
    private void onBiometricIconClicked(View view) {
        app.trackAction(trackingPrefix + "|icon|fingerprint");
        if (checkBiometricSettings() == 0) {
            if (prefs.contains("encrypt_key_pass")
                    && prefs.contains("bio_first_login")
                    && prefs.getBoolean("touch_id_enabled", false)) {

                if (TextUtils.isEmpty(viewModel.getForm().getUserName())
                        || (!TextUtils.isEmpty(viewModel.getForm().getUserName())
                        && (!prefs.getString("bio_user_name", "").equalsIgnoreCase(
                                viewModel.getForm().getUserName())))) {
                    app.trackState(trackingPrefix + "|dialog|biometrics_not_registered");
                    showAlertDialog(getString(com.galnodex.ctl_droid_wrap.R.string.biometric_invalid_user_desc),
                            getString(com.galnodex.ctl_droid_wrap.R.string.biometric_invalid_user), false);
                } else {
                    startBiometricAuth();
                }

            } else {
                setBiometricUi(false);
            }
        }
    }

    /**
     * Falls back to an empty UserSettings on any parse error, so code that reads the settings
     * later gets an object rather than null.
     */
    private void saveUserSettings(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            UserSettings userSettings = jsonParser.fromJson(jsonObject.toString(), UserSettings.class);
            app.setUserSettings(userSettings);
        } catch (Exception e) {
            e.printStackTrace();
            app.setUserSettings(new UserSettings());
        }
    }

    /**
     * Called after a failed attempt. It records the stored credential's id so that a later
     * successful sign-in with the same name asks whether to update the stored password.
     */
    private void fillSavedCredential() {
        if (savedCredential != null) {
            smartLockUsername = savedCredential.getId();
        }
    }

    /**
     * Device settings are checked first. The explanatory dialog appears only while the switch is
     * visible; once enabled, setBiometricUi hides the switch, so a programmatic update does not
     * show the dialog.
     */
    private void onBiometricToggle(UiEvent event) {
        if (checkBiometricSettings() != 0) {
            setBiometricUi(false);
            return;
        }
        if (event.isBiometricEnabled()) {
            if (binding.biometricSwitch.getVisibility() != View.GONE) {
                app.trackAction(trackingPrefix + "|toggle|off_to_on|biometrics");
                showAlertDialog(getString(com.galnodex.ctl_droid_wrap.R.string.touch_id_message),
                        getString(com.galnodex.ctl_droid_wrap.R.string.biometrics_title), false);
            }
        } else {
            app.trackAction(trackingPrefix + "|toggle|on_to_off|biometrics");
        }
    }

    private void onSignInClicked(UiEvent event) {
        try {
            // Sends the done action to the password field first, then masks the password and
            // cancels the re-mask timer before either login path runs. The sign-in action is
            // tracked even when offline or when an exception is caught.
            binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);

            if (isNetworkConnected(false)) {
                cancelPasswordHide();
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordField.setCursorVisible(false);
                eyeButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), com.galnodex.ctl_droid_wrap.R.drawable.hide_eye));

                if (app.isGluuEnabled()) {
                    isBiometricLogin = false;
                    loginWithGluu();
                } else {
                    loginWithCredentials(
                            viewModel.getForm().getUserName(),
                            viewModel.getForm().getPassword());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        app.trackAction(trackingPrefix + "|button|sign_in");
    }

    /**
     * Tracks a login error tag under the current prefix. logLoginAttempt calls this before posting
     * its text log.
     */
    private void logLoginEvent(String loginMessage) {
        app.trackError(trackingPrefix + ":[" + loginMessage);
    }

    /**
     * Looks up the account by BAID. fromSP is passed on to the exception dialog so its retry link
     * picks the matching path.
     */
    private void loadAccountDetails(String accountNumber, boolean fromSP) {
        try {
            json = new JSONObject();
            json.put("searchCriteria", "BAID");
            json.put("value", accountNumber);
            callApi("POST",
                    "https://eam.example/eam/api/ec/v1/getAccountDetails.do", json.toString(), false, new ApiCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                hideProgress();
                                // A response counts as failed only when it has one of the three
                                // outage or not-found markers and also contains both status and
                                // failure.
                                if (response != null && (response
                                        .contains("DVAR_SYSTEM_ERROR")
                                        || response.contains("We are currently experiencing a system outage.  Please try your request later.")
                                         || response.contains("No Account Found"))
                                        && response.contains(
                                        "status") && response.contains("failure")) {
                                    String errorMessage = null;
                                    try {
                                        errorMessage = "UNKNOWN";
                                        Gson jsonParser = new GsonBuilder().create();
                                        ApiResponse apiResponse = jsonParser
                                                .fromJson(response, ApiResponse.class);
                                        // When the top-level code and message are empty, the
                                        // statusInfo code and message from the account-details
                                        // shape are used. If no message is found, the text names
                                        // the endpoint. If parsing throws, UNKNOWN is tracked.
                                        if (TextUtils.isEmpty(apiResponse.getCode())
                                                && TextUtils.isEmpty(apiResponse.getMessage())) {
                                            AccountDetailsResponse accountDetailsResponse
                                                    = jsonParser.fromJson(response,
                                                    AccountDetailsResponse.class);
                                            if (accountDetailsResponse != null
                                                    && accountDetailsResponse.getStatusInfo() != null
                                                    && accountDetailsResponse.getStatusInfo().getCode() != null
                                                    && accountDetailsResponse.getStatusInfo().getMessage() != null) {
                                                apiResponse = new ApiResponse();
                                                apiResponse.setCode(accountDetailsResponse.getStatusInfo().getCode());
                                                apiResponse.setMessage(accountDetailsResponse.getStatusInfo().getMessage());
                                            }
                                        }
                                        errorMessage = apiResponse != null && apiResponse.getMessage() != null
                                                ? apiResponse.getMessage().trim()
                                                : getResources().getString(com.galnodex.ctl_droid_wrap.R.string.response_string_is_null_from_api)
                                                + "getAccountDetails.do";

                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                    app.trackError("myctl|postauth|error_loading_acct_details:["
                                            + errorMessage);
                                    showAccountExceptionDialog(accountNumber, fromSP, false);

                                } else {
                                    // Success needs both the accountInfo and statusInfo keys. Only
                                    // account type CX is stored, with its status chosen by
                                    // pickAccountStatus, before proceedToSignedIn; other types get
                                    // the non-simple-pay dialog.
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.has("accountInfo")
                                            && responseJson.has("statusInfo")) {
                                        AccountDetailsResponse accountResDetails = jsonParser.fromJson(
                                                response, AccountDetailsResponse.class);
                                        if (accountResDetails.getAccountInfo().getAccount().getAccountType()
                                                .equalsIgnoreCase("CX")) {
                                            accountResDetails
                                                    .setStatus(pickAccountStatus(accountResDetails));
                                            app.setAccountDetails(accountResDetails);
                                            app.setAccountDetailsLoaded(true);
                                            app.setAccountNumber(accountNumber);
                                            proceedToSignedIn();
                                        } else {
                                            showNotSimplePayError("sign_in|error|ctlid_non_simplepay",
                                                    "sign_in|error|ctlid_non_simplepay|link|continue",
                                                    "sign_in|error|ctlid_non_simplepay|link|cancel");
                                        }
                                    } else {
                                        showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong),
                                                false);
                                    }
                                }

                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            } catch (Exception exceptions) {
                                exceptions.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong),
                                    false);
                            hideProgress();
                        }
                    });
        } catch (JSONException exception) {
            exception.printStackTrace();
        } catch (Exception exceptions) {
            exceptions.printStackTrace();
        }
    }


    /**
     * The crisis banner is built only when the config has an enabled alert with a non-empty
     * message.
     */
    private void showLoginForm() {
        binding.loginForm.setVisibility(View.VISIBLE);
        binding.loginFooter.setVisibility(View.VISIBLE);
        if (app.getAppConfig() != null
                && app.getAppConfig().getCrisisAlert() != null
                && !TextUtils.isEmpty(app.getAppConfig().getCrisisAlert().getMessage())
                && app.getAppConfig().getCrisisAlert().isEnabled()) {
            setupCrisisMessage();
        }
    }

    /**
     * Session flags are reset before onSignedIn, whose save offer and navigation may start other
     * screens that read them.
     */
    private void proceedToSignedIn() {
        resetSessionFlags();
        onSignedIn();
    }

    private void offerSmartLockSave() {
        try {

            // Saving is skipped when the feature is off, biometrics are already enabled, or the
            // remember or biometric switch is checked; navigation then happens right away.
            // Otherwise a password credential is built from the form.
            if (!app.isSmartLockEnabled() || touchIdEnabled || binding.rememberCheckBox.isChecked() || binding.biometricSwitch.isChecked()) {
                navigateToOverview();
            } else {
                Credential.Builder builder = new Credential.Builder(viewModel.getForm().getUserName());

                builder.setPassword(viewModel.getForm().getPassword());

                final Credential credential = builder.build();
                // The first check does not return, so the saved-credential check below still runs
                // afterwards, and a direct save happens unless its condition shows the update
                // dialog.
                if (smartLockUsername.length() > 0 && smartLockUsername
                        .equalsIgnoreCase(viewModel.getForm().getUserName())) {
                    showConfirm(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.smartlock_update_password_title),
                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.smartlock_update_password_desc),
                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.yes),
                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.no),
                            false,
                            new ConfirmDialogListener() {
                                @Override
                                public void onNegative() {
                                    smartLockUsername = "";
                                    navigateToOverview();
                                }

                                @Override
                                public void onPositive() {
                                    smartLockUsername = "";
                                    saveSmartLockCredential(credential);
                                }
                            });
                }

                // The update prompt appears when the stored credential has the same id but a
                // different password. Both comparisons ignore case. Both dialog choices clear
                // smartLockUsername.
                if (savedCredential != null
                        && viewModel.getForm().getUserName().equalsIgnoreCase(savedCredential.getId())
                        && !viewModel.getForm().getPassword()
                        .equalsIgnoreCase(savedCredential.getPassword())) {
                    showConfirm(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.smartlock_update_password_title),
                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.smartlock_update_password_desc),
                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.yes),
                            getResources().getString(com.galnodex.ctl_droid_wrap.R.string.no),
                            false,
                            new ConfirmDialogListener() {
                                @Override
                                public void onNegative() {
                                    smartLockUsername = "";
                                    navigateToOverview();
                                }

                                @Override
                                public void onPositive() {
                                    smartLockUsername = "";
                                    saveSmartLockCredential(credential);
                                }
                            });
                } else {
                    saveSmartLockCredential(credential);
                }
            }

        } catch (Exception e) {
            // Any exception while offering the save still moves on to navigateToOverview, so
            // sign-in is not left on this screen.
            String msg = "Exception-->" + e.getMessage();
            navigateToOverview();
        }
    }

    /**
     * Handles a credential returned by Smart Lock and fills the sign-in fields with it.
     */
    private void onCredentialRetrieved(Credential credential) {
        savedCredential = credential;
        app.trackState(trackingPrefix + "|smartlock|dialog|choose_account");
        // Only credentials with a null account type (password credentials) that carry both an id
        // and a password fill the fields. The update is posted to the main looper so the views are
        // changed on the UI thread.
        if (savedCredential.getAccountType() == null
                && credential.getId() != null
                && credential.getPassword() != null) {
            String displayName = credential.getId();

            new Handler(Looper.getMainLooper()).post((Runnable) () -> {
                this.binding.userNameInput.setText(savedCredential.getId());
                binding.passwordInput.setText(savedCredential.getPassword());
            });
        }
    }

    /**
     * This function requests smart lock credentials and sets up a listener to handle the result.
     */
    private void requestSmartLockCredentials() {
        // Requests password credentials only.
        CredentialRequest.Builder builder = new CredentialRequest.Builder();
        builder.setPasswordLoginSupported(true);
        CredentialRequest request = builder.build();

        credentialsClient.request(request)
                .addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
                    @Override
                    public void onComplete(Task<CredentialRequestResponse> task) {
                        hideProgress();
                        // A resolvable failure other than status code 4 opens the resolution UI
                        // with request code 3, which onActivityResult handles. Other failures only
                        // hide progress.
                        if (task.isSuccessful()) {
                            onCredentialRetrieved(task.getResult().getCredential());
                        } else {
                            Exception e = task.getException();
                            if (e instanceof ResolvableApiException) {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                switch (rae.getStatusCode()) {
                                    case 4:
                                        break;
                                    default:
                                        resolveSmartLockException(rae, 3);
                                        break;
                                }
                            } else if (e instanceof ApiException) {
                                ApiException ae = (ApiException) e;
                                switch (ae.getStatusCode()) {
                                    case 4:
                                        break;
                                    default:
                                        String msg = "Unexpected status code: " + ae.getStatusCode();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The flag is set only after the resolution UI has started. If starting fails, the flag stays
     * false and progress is hidden, so a later request can try again.
     */
    private void resolveSmartLockException(ResolvableApiException exception, int requestCode) {
        if (resolvingCredential) {
            return;
        }

        String msg = "Resolving: " + exception;
        try {
            exception.startResolutionForResult(this, requestCode);
            resolvingCredential = true;
        } catch (IntentSender.SendIntentException e) {

            hideProgress();
        }
    }

    /**
     * Each call posts a new runnable after 200 ms, and none are cancelled. The scroll brings the
     * top of the credentials container to the top of the scroll view.
     */
    private void scrollToPassword() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                binding.scrollView.smoothScrollTo(0, binding.credentialsContainer.getTop());
            }
        };

        scrollHandler.postDelayed(runnable, 200L);
    }

    /**
     * The header depends on the LOGIN_SUCCESS substring. For example, LOGIN_SUCCESS_SIMPLE_PAY
     * produces a success header and LOGIN_FAILURE a failed one. The text includes the user name,
     * the biometric flags, dark mode and app info; the response is ignored and errors are only
     * printed.
     */
    private void logLoginAttempt(String attemptMessage) {
        logLoginEvent(attemptMessage);
        String logMessage = attemptMessage.contains("LOGIN_SUCCESS")
                ? "CONSMOBILE_LOGIN_SUCCESS for the UserID : "
                + viewModel.getForm().getUserName() + "\nSuccess Code : " + attemptMessage
                : "CONSMOBILE_LOGIN_FAILED for the UserID : "
                + viewModel.getForm().getUserName() + "\nFailure Code : " + attemptMessage;

        logMessage = logMessage + "\nPlatform : Android\nApp Version : 4.4.2"
                + "; isBiometric = " + isBiometricLogin + "; isBiometricSupported = " + getBiometricStatus() + ";"
                + " DarkMode: " + app.isDarkMode() + "; appInfo: " + getAppInfo();
        apiService
                .postLog("https://eam.example/eam/loginTrouble/api/loggingService.do",
                        AccountNumberUtil.createRequestBody(logMessage, "application/json"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the biometric explanation and tracks the state under the current prefix.
     */
    private void observeBiometricInfo() {
        viewModel.getBiometricInfoEvent().observe(this, trigger -> {
            app.trackState(trackingPrefix + "|info|biometrics");
            showAlert(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.biometric_info_message), false);
        });
    }

    private void setupBiometricIcon() {
        binding.fingerprintIcon.setOnClickListener(this::onBiometricIconClicked);
    }

    public void setLoading(boolean loading) {
        viewModel.setLoading(loading);
    }


    /**
     * The first call creates the prompt, which starts authenticating at once. Later calls reuse
     * the same instance with a freshly built PromptInfo.
     */
    void startBiometricAuth() {
        if (biometricPrompt != null) {
            biometricPrompt.authenticate(buildPromptInfo());
        } else {
            initBiometricPrompt();
        }

    }

    /**
     * showLoginForm runs only once the slide-up animation ends, so the form and footer stay hidden
     * while the container animates.
     */
    public void slideUpIntro() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.galnodex.ctl_droid_wrap.R.anim.slide_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.loginContainer.clearAnimation();
                showLoginForm();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.loginContainer.startAnimation(animation);
    }

    public void navigateToOverview() {
        Intent intentAccDet;

        // Route priority: BeltaRo when the feature and profile flag are both set; then simple-pay
        // accounts, sent to the pending screen when the status is null or PENDING; then migration
        // status E; otherwise the main overview. Every route passes Switch=1, and this activity is
        // not finished here.
        if (app.isBeltaRoEnabled() && app.getProfile() != null && app.getProfile().isBeltaRo()) {
            intentAccDet = new Intent(this, BeltaRoOverViewActivity.class);
            intentAccDet.putExtra("Switch", 1);
        } else if (app.isSimplePayAccount()) {
            if (app.isSimplePayEnabled() && app.getAccountDetails() != null && app.getAccountDetails().getStatus() != null
                    && !app.getAccountDetails().getStatus().equalsIgnoreCase("PENDING")) {
                intentAccDet = new Intent(this, SimplePayOverViewActivity.class);
                intentAccDet.putExtra("Switch", 1);
            } else {
                intentAccDet = new Intent(this, SimplePayPendingActivity.class);
                intentAccDet.putExtra("Switch", 1);
            }
        } else if (app.getCustomerInfo() != null && !TextUtils.isEmpty(app.getCustomerInfo().getMigrationStatus())
                && app.getCustomerInfo().getMigrationStatus().equalsIgnoreCase("E")) {
            intentAccDet = new Intent(this, C2EPreMigrationOverviewActivity.class);
            intentAccDet.putExtra("Switch", 1);
            intentAccDet.putExtra("Is from home", true);
        } else {
            // Before the main overview opens, a non-empty account-details status is cleared to an
            // empty string.
            if (app.getAccountDetails() != null && !TextUtils.isEmpty(app.getAccountDetails().getStatus())) {
                app.getAccountDetails().setStatus("");
            }
            intentAccDet = new Intent(this, OverViewActivity.class);
            intentAccDet.putExtra("Switch", 1);
            intentAccDet.putExtra("DoPastStatementCall", true);
        }
        startActivity(intentAccDet);
        overridePendingTransition(com.galnodex.ctl_droid_wrap.R.anim.enter_anim, com.galnodex.ctl_droid_wrap.R.anim.hold);
    }

    @SuppressLint("CheckResult")
    void loginWithGluu() {
        // LoginRequest emits one response string. The session is started before the response is
        // inspected, so it starts even for failures.
        showProgress();

        new LoginRequest(this)
                .login(viewModel.getForm().getUserName(), viewModel.getForm().getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        e.printStackTrace();
                        logger.log("onThrowError" + e.toString());
                        logLoginAttempt("LOGIN_FAILURE_GLUU_OR_SESSION_INITIALIZATION:" + e.getMessage());
                        showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                    }

                    @Override
                    public void onNext(String loginResponseString) {
                        app.startSession();

                        logger.log(" loginResponseString  " + loginResponseString);

                        try {
                            // Any of these markers ends handling here. The specific failure is
                            // chosen by further substring checks, and a credentials failure also
                            // records the stored credential for the update prompt.
                            if (loginResponseString.contains("failure")
                                    || loginResponseString.contains("Failed to authenticate.")
                                    || loginResponseString.contains("Your account is locked.")
                                    || loginResponseString.contains("Token is invalid")
                                    || loginResponseString.contains("technical difficulties GLUU")) {
                                hideProgress();
                                if (loginResponseString.contains("Failed to authenticate.")) {
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.error_credentials_text), false);
                                    logLoginAttempt("LOGIN_FAILURE_TO_AUTHENTICATE_GLUU");
                                    fillSavedCredential();
                                } else if (loginResponseString.contentEquals("Your account is locked.")) {
                                    showLockedDialog();
                                    logLoginAttempt("LOGIN_YOUR_ACCOUNT_IS_LOCKED_GLUU");
                                } else if (loginResponseString.contains("Token is invalid")) {
                                    logLoginAttempt("LOGIN_FAILURE_SESSION_INITIALIZATION_INVALID_TOKEN");
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                                } else if (loginResponseString.contains("There is no token sent in the header")) {
                                    logLoginAttempt("LOGIN_FAILURE_SESSION_INITIALIZATION_NO_TOKEN_SENT_IN_HEADER");
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                                } else if (loginResponseString.contains("technical difficulties GLUU")) {
                                    logLoginAttempt("LOGIN_TECHNICAL_DIFFICULTIES_GLUU");
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                                } else {
                                    logLoginAttempt("LOGIN_TECHNICAL_DIFFICULTIES_GLUU_OR_SESSION_INITIALIZATION");
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                                }
                                return;
                            }

                            // The biometric credential is saved for any response containing
                            // success, before the domain checks, when biometrics are available
                            // (status 0).
                            if (getBiometricStatus() == 0 && loginResponseString.contains("success")) {
                                saveBiometricUser();
                            }

                            ProfileResponse loginResponse = jsonParser.fromJson(loginResponseString, ProfileResponse.class);

                            // A CTLID success needs an accountNumber. The number is upper-cased
                            // with Locale.ENGLISH before the prefix test, so ppb123 counts as PPB
                            // and loads details with fromSP true; any other number gets the
                            // non-PPB dialog.
                            if (loginResponse != null
                                    && loginResponse.getStatusInfo() != null
                                    && loginResponse.getStatusInfo().getStatus() != null
                                    && loginResponse.getStatusInfo().getStatus().equalsIgnoreCase("success")
                                    && loginResponse.getDomain() != null
                                    && loginResponse.getDomain().equalsIgnoreCase("CTLID")) {

                                app.setDomain(loginResponse.getDomain());

                                if (((loginResponseString.contains("accountNumber")
                                        && loginResponseString.contains("success")))) {
                                    logLoginAttempt("LOGIN_SUCCESS_CTLID_GLUU");
                                    app.setLoginResponse(loginResponse);
                                    JSONObject jsonObject = new JSONObject(loginResponseString);
                                    String accountNumber = jsonObject.getString("accountNumber");
                                    if (!TextUtils.isEmpty(accountNumber) && accountNumber.toUpperCase(Locale.ENGLISH).startsWith("PPB")) {
                                        loadAccountDetails(accountNumber, true);
                                    } else {
                                        hideProgress();
                                        showNotSimplePayError("sign_in|error|ctlid_non_ppb",
                                                "sign_in|error|ctlid_non_ppb|link|continue",
                                                "sign_in|error|ctlid_non_ppb|link|cancel");
                                    }

                                } else {
                                    hideProgress();
                                    logLoginAttempt("LOGIN_SUCCESS_CTLID_INVALID_SI_RESPONSE");
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                                }

                            } else if (loginResponse != null
                                    && loginResponse.getStatusInfo() != null
                                    && loginResponse.getStatusInfo().getStatus() != null
                                    && loginResponse.getStatusInfo().getStatus().equalsIgnoreCase("success")) {

                                // Other successes need a profile, which is stored together with
                                // the response for later retries.
                                if (loginResponse.getProfile() == null) {
                                    showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                                    return;
                                }
                                app.setProfile(loginResponse.getProfile());
                                profileResponse = loginResponse;

                                // BeltaRo profiles need an order number to fetch; without one the
                                // exception dialog is shown. A domain containing 34s with a PPB
                                // default account loads account details with fromSP false.
                                // Everything else clears the profile's BeltaRo flag and calls
                                // fetchAccount with this response.
                                if (app.isBeltaRoEnabled()
                                        && loginResponse.getProfile() != null
                                        && loginResponse.getProfile().isBeltaRo()) {
                                    if (TextUtils.isEmpty(loginResponse.getProfile().getOrderNumber())) {
                                        hideProgress();
                                        logLoginAttempt("LOGIN_SUCCESS_34S_GLUU_ACATOO_NO_ORDER_NUMBER");
                                        showAccountExceptionDialog("", false, false);
                                    } else {
                                        logLoginAttempt("LOGIN_SUCCESS_34S_GLUU_ACATOO");
                                        app.setDomain(loginResponse.getDomain());
                                        fetchBeltaRoOrder();
                                    }

                                } else if (loginResponse.getDomain().contains("34s") && loginResponse.getProfile().getDefaultAccountNumber() != null
                                        && loginResponse.getProfile().getDefaultAccountNumber().toUpperCase(Locale.ENGLISH).startsWith("PPB")) {
                                    app.setDomain("34S_SimplePay");
                                    loadAccountDetails(loginResponse.getProfile().getDefaultAccountNumber(), false);
                                } else {
                                    loginResponse.getProfile().setBeltaRo(false);
                                    logLoginAttempt("LOGIN_SUCCESS_34S_GLUU");
                                    fetchAccount(loginResponse);
                                }

                            } else {
                                hideProgress();
                                logLoginAttempt("LOGIN_FAILURE_GLUU");
                                showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                            }
                        } catch (Exception exception) {

                            hideProgress();

                            showAlert(getResources()
                                    .getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong), false);
                            logLoginAttempt("LOGIN_FAILURE_EXCEPTION_GLUU_OR_SESSION_INITIALIZATION:" + exception.getMessage());

                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Each call creates a new single-thread executor and a new prompt, and authentication starts
     * at once. The callbacks run on that executor, so completeLogin is moved to the UI thread with
     * runOnUiThread.
     */
    public void initBiometricPrompt() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        biometricPrompt = new BiometricPrompt(this,
                executor, new BiometricPrompt.AuthenticationCallback() {

            private void completeLogin() {
                try {
                    // An empty decrypted password shows the not-registered alert. When offline
                    // nothing is started. The decrypted password is put into the form because
                    // loginWithGluu reads it from there.
                    if (!TextUtils.isEmpty(biometricPassword)) {
                        if (isNetworkConnected(false)) {
                            viewModel.getForm().setPassword(biometricPassword);

                            if (app.isGluuEnabled()) {
                                isBiometricLogin = true;
                                loginWithGluu();
                            } else {
                                loginWithCredentials(
                                        viewModel.getForm().getUserName(), biometricPassword);
                            }
                        }

                    } else {
                        showAlert(getString(com.galnodex.ctl_droid_wrap.R.string.biometric_invalid_user_desc), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, @androidx.annotation.NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                app.trackError(trackingPrefix + "|dialog|verify_biometrics:[" + errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@androidx.annotation.NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Decryption runs only on API 23 and above, using the stored ciphertext and IV. If
                // decryption fails, biometricPassword keeps its previous value, which starts as
                // empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        if (prefs.contains("encrypt_key_pass")) {
                            String encryptedPhrase = prefs.getString("encrypt_key_pass", null);
                            String iv = prefs.getString("encryptionIv", null);
                            biometricPassword = CryptoHelper.getInstance().decrypt(encryptedPhrase, iv);
                        }
                    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | NoSuchPaddingException | UnrecoverableKeyException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                }
                runOnUiThread(() ->
                        completeLogin());
            }
        });

        BiometricPrompt.PromptInfo promptInfo = buildPromptInfo();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Sends a Login analytics action. Customer type is added only when customer details exist, and
     * tenure only when customer info has one.
     */
    public void trackLoginEvent() {
        Map<String, Object> data = new HashMap<>();
        data.put("cd.customerLogin", "1");
        if (app.getCustomerDetails() != null
                && app.getCustomerDetails().getDetails() != null) {
            data.put("cd.customerType", app.getCustomerType());
        }
        if (app.getCustomerInfo().getTenure() != null) {
            data.put("cd.tenure", app.getCustomerInfo().getTenure());
        }
        com.adobe.mobile.Analytics.trackAction("Login", data);
        data.toString();
    }

    @SuppressLint("CheckResult")
    public void loginWithCredentials(String loginName, String loginPassword) {
        showProgress();
        // Posts the form fields with a fixed submit value. Success is recognised by the response
        // containing Sign Out, which leads to fetchAccount(null) and a fresh profile fetch.
        apiService.signIn(loginName, loginPassword, "Sign+In")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showAlert(
                                getString(com.galnodex.ctl_droid_wrap.R.string.something_went_wrong),
                                false);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            app.startSession();
                            if (response == null) {
                                hideProgress();
                                showAlert(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.experiencing_temporary_technical_difficulties), false);
                                return;
                            }

                            if (response.contains("Sign Out")) {
                                fetchAccount(null);
                                logLoginAttempt("LOGIN_SUCCESS");
                            } else if (response.contains("Access to your online account is temporarily disabled.")) {
                                logLoginAttempt("LOGIN_DISABLED");
                                hideProgress();
                                showLockedDialog();
                            } else if (response.contains("you've reached the allowable failed sign in attempts")) {
                                hideProgress();
                                showLockedDialog();
                                logLoginAttempt("LOGIN_FAILURE_WITH_AUTHENTICATION");
                            } else if (!fallbackAuthInProgress && app.isSimplePayEnabled()) {
                                loginTroubleshoot();
                            } else {

                                json = new JSONObject();
                                json.put("userName", viewModel.getForm().getUserName());
                                callApi("POST",
                                        "https://eam.example/eam/loginTrouble/api/validateProviderUserName.do", json.toString(), false, new ApiCallback() {
                                            @Override
                                            public void onSuccess(String response) {
                                                hideProgress();
                                                try {
                                                    logLoginAttempt("LOGIN_FAILURE_WITH_AUTHENTICATION");
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    if (jsonObject.has("isCTLUserID")) {
                                                        if (jsonObject.getBoolean("isCTLUserID")) {
                                                            showConfirmDialog("",
                                                                    getString(com.galnodex.ctl_droid_wrap.R.string.not_simplepay_error),
                                                                    getString(com.galnodex.ctl_droid_wrap.R.string.continue_caps),
                                                                    getString(com.galnodex.ctl_droid_wrap.R.string.cancel_caps),
                                                                    new ConfirmDialogListener() {
                                                                        @Override
                                                                        public void onNegative() {

                                                                            app.trackAction(
                                                                                    "sign_in|error|ctlid_non_simplepay|link|cancel");

                                                                        }

                                                                        @Override
                                                                        public void onPositive() {
                                                                            app.trackAction(
                                                                                    "sign_in|error|ctlid_non_simplepay|link|continue");
                                                                            Intent intent = new Intent(
                                                                                    Intent.ACTION_VIEW);
                                                                            intent.setData(
                                                                                    Uri.parse(
                                                                                            "https://setup.example/quickconnect/Intake.aspx?f=ProviderIDAuth&si=instalink"));
                                                                            openIntent(intent);
                                                                        }
                                                                    });
                                                        } else {
                                                            showAlert(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.error_credentials_text), false);
                                                            fillSavedCredential();
                                                        }

                                                    }
                                                } catch (
                                                        JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onFailure(String error) {
                                                hideProgress();
                                            }
                                        });
                                // The flag is cleared as soon as validation is queued, before its
                                // response arrives.
                                fallbackAuthInProgress = false;

                            }
                        } catch (
                                JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes from resolveSmartLockException: a picked credential fills the
        // fields, and the resolving flag is cleared whatever the result.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

                onCredentialRetrieved(credential);
            }

            resolvingCredential = false;
        }
        // Request code 1 comes from the save resolution in saveSmartLockCredential. Both results
        // navigate, and only the tracked action differs.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                app.trackAction("|smartlock|button|allow");
                navigateToOverview();
            } else {
                app.trackAction("|smartlock|link|dismiss");
                navigateToOverview();
            }
        }
    }

    @Override
    public void onBackPressed() {
        beforeBackPressed();
        // In the BelreNia flow back closes only this screen. Otherwise finishAffinity also
        // finishes the activities below it in the task that share its affinity.
        if (finishOnBack) {
            finish();
        } else {
            logger.log("finishAndRemoveTask");
            finishAffinity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: dependencies before the screen, the alert extra after the screen exists,
        // and the tracking prefix last.
        super.onCreate(savedInstanceState);
        initDependencies();
        initScreen(savedInstanceState);
        handleIntentAlert();
        setupTrackingPrefix();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Dismissing the dialog avoids leaking its window with the destroyed activity, and
            // cancelling stops any biometric prompt still on screen.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            if (biometricPrompt != null) {
                biometricPrompt.cancelAuthentication();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved intent message is shown once and then cleared. Biometric state is checked again
        // on every resume, so enrolment changes made in device settings take effect.
        if (hasAlertDialog && alertDialogMessage != null) {
            showAlert(alertDialogMessage, false);
            hasAlertDialog = false;
        }
        syncBiometricState();
    }

    public BiometricPrompt.PromptInfo buildPromptInfo() {

        // Tracks a verify-biometrics state every time it builds. The builder needs negative button
        // text because device-credential fallback is not allowed here.
        app.trackState(trackingPrefix + "|dialog|verify_biometrics");
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(getString(com.galnodex.ctl_droid_wrap.R.string.touch_id_auth_title));
        builder.setSubtitle(getString(com.galnodex.ctl_droid_wrap.R.string.touch_id_auth_sub_title));
        builder.setNegativeButtonText("Cancel");
        return builder.build();
    }

    public void saveSmartLockCredential(Credential credential) {

        try {
            // Every outcome ends in navigateToOverview, either directly or through
            // onActivityResult with request code 1 after the resolution UI.
            if (credentialsClient == null || credential == null) {
                navigateToOverview();
            } else {
                credentialsClient.save(credential)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {

                            @Override
                            public void onComplete(Task<Void> task) {

                                if (task.isSuccessful()) {
                                    smartLockPending = "";
                                    navigateToOverview();
                                } else {
                                    Exception e = task.getException();
                                    if (e instanceof ResolvableApiException) {
                                        smartLockPending = "";
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        try {

                                            rae.startResolutionForResult(LoginActivity.this, 1);
                                        } catch (IntentSender.SendIntentException se) {

                                            navigateToOverview();
                                        }
                                    } else {
                                        smartLockPending = "";
                                        navigateToOverview();
                                    }
                                }
                            }
                        });
            }

        } catch (Exception e) {
            String msg = "Exception -->" + e.getMessage();
            navigateToOverview();
        }
    }

    void saveBiometricUser() {
        // Runs only when both name and password are present. Encryption runs on API 23 and above,
        // and a failure there is only printed. The biometric user name is always written, and
        // bio_first_login is set to true only when the key is absent.
        if (!TextUtils.isEmpty(viewModel.getForm().getUserName()) && !TextUtils.isEmpty(viewModel.getForm().getPassword())) {
            SharedPreferences.Editor editor = prefs.edit();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CryptoHelper.getInstance().encrypt(viewModel.getForm().getPassword());
                    saveEncryptionKeys(CryptoHelper.getInstance().getEncryptedPassword(), CryptoHelper.getInstance().getIv());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            editor.putString("bio_user_name", viewModel.getForm().getUserName());
            if (!prefs.contains("bio_first_login")
                    && !prefs.getBoolean("bio_first_login", false)) {
                editor.putBoolean("bio_first_login", true);
            }
            editor.apply();
        }
    }

}
