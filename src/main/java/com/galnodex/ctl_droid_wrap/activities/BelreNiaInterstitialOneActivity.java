/*
 * Runs a self-install screen that looks up a modem by its scanned serial number or MAC id over the
 * modem's own Wi-Fi network, then routes the user to the next screen. Setup either asks for
 * location access or settings, or joins the stored Wi-Fi network, and a 10-second delayed task
 * then posts the lookup request. The response leads to one of three results: the firmware timer
 * screen, the EULA screen once the agreement HTML has loaded, or an error dialog chosen by the
 * server's message. Each dialog carries a tag string that comes back through onPrimaryAction or
 * onSecondaryAction to retry, return to start, open Wi-Fi settings, open troubleshooting tips or
 * open a help page. The handler, the pending runnable, the retry counter, the model-check flag and
 * a saved error bundle hold state between the asynchronous steps; onResume replays a saved dialog
 * and relaunches the last screen started through launchIntent.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.databinding.BelreNiaInterstitialOneBinding;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the error-fragment listener so dialog button presses arrive as tag strings, and
 * View.OnClickListener for the need-help link; the tags passed to showErrorDialog here must match
 * the case labels in onPrimaryAction and onSecondaryAction, or the press falls to the default
 * branch.
 */
public class BelreNiaInterstitialOneActivity extends BelreNiaBaseActivity implements BelreNiaErrorFragment.BelreNiaListener,
        View.OnClickListener {

    private static final String TAG = BelreNiaInterstitialOneActivity.class.getSimpleName();

    private BelreNiaInterstitialOneBinding binding;
    /**
     * Built on the looper of the thread that runs onCreate, so the delayed lookup and retry tasks
     * posted here run on that same thread.
     */
    private Handler handler;
    private ImageView loadingBar;
    private AnimationDrawable loadingAnimation;
    private LocationSettingsRequest locationSettingsRequest;
    private SettingsClient locationClient;
    /**
     * Read from the launching intent (false if absent) and only passed on to the firmware timer
     * and EULA screens.
     */
    private boolean isFixedWireless;
    /**
     * When true the lookup body gets "manualEntry": true, and the flag is forwarded to the timer
     * screen.
     */
    private boolean manualEntry;
    /**
     * Holds the fetched agreement HTML; it is only set when the response contains "Agreement", and
     * it is passed to the EULA screen as an extra.
     */
    private String eulaContent = "";
    /**
     * Analytics page name of the most recent error; default button handling appends
     * "|link|return_to_start" or "|link|try_again" to it, and the generic error helpers fill it
     * with a default only while it is empty.
     */
    String lastErrorPage = "";
    private ApiService apiClient;
    private SharedPreferences preferences;
    /**
     * Counts only the customer-data-not-found failures (use case 3); nothing in this class resets
     * it, so the count builds up over the activity's lifetime.
     */
    private int retryCount;
    /**
     * Static, so every instance shares the last value set by loadRetryAndTimeoutSettings.
     */
    private static int maxRetries;
    /**
     * Used as the delay before a scheduled retry in scheduleRetry, not as a request timeout;
     * static like maxRetries.
     */
    private static long timeoutMillis;
    /**
     * The last task posted to the handler; scheduleRetry and scheduleDelayedCheck each overwrite
     * it.
     */
    private Runnable pendingRunnable;
    /**
     * Set together with pendingErrorBundle and pendingPageName when a dialog cannot be shown;
     * onResume clears it before it replays the dialog, so a saved dialog is replayed once.
     */
    private boolean hasPendingError;
    private Bundle pendingErrorBundle;
    private String pendingPageName;
    /**
     * Defaults to "yes" and is replaced only by a non-null intent extra; "yes" and "start" turn on
     * the firmware checks in the lookup response handler, while the lookup can also run with "no"
     * without changing this field.
     */
    private String firmwareUpgradeCheck = "yes";
    /**
     * Kept with intentLaunched so resumePendingIntent can start the same intent again when this
     * activity resumes.
     */
    private Intent pendingIntent;
    private boolean intentLaunched;
    /**
     * Set by isModemModelCheckFailure and cleared only by a later success response; while true it
     * blocks a second "no" retry, adds model-check analytics events and is forwarded to the timer
     * screen.
     */
    private boolean modemModelCheckFailed;
    /**
     * Set when the Wi-Fi settings screen is opened and used up in onResume to start the lookup or
     * show the no-internet dialog.
     */
    private boolean returningFromWifiSettings;
    private String helpUrl;// show help url if not loaded from account data

    /**
     * Logs the full request and response text of the modem lookup call under the "OkHttp" name.
     */
    private final Logger logger = Logger.getLogger("OkHttp");

    /**
     * Zero from appState means not configured: for example a lookup retry count of 5 gives
     * maxRetries 5, while 0 gives 3; a timeout of 0 gives 50 * 1000 = 50000 ms. Non-zero values,
     * including negative ones, are taken as they are.
     */
    private void loadRetryAndTimeoutSettings() {
        if (appState.getLookupRetryCount() != 0) {
            maxRetries = appState.getLookupRetryCount();
        } else {
            maxRetries = 3; //set default retry count as 3
        }

        if (appState.getLookupTimeout() != 0) {
            timeoutMillis = appState.getLookupTimeout();
        } else {
            timeoutMillis = 50 * 1000; //set default as 50 sec
        }
    }

    /**
     * Only the need-help link is handled; its info dialog is tagged
     * "interstitialOnecontainsHtmlTags", which onSecondaryAction only tracks as a close action.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.needHelp:
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|link|need_help");
                showInfoDialog(getResources().getString(R.string.self_install_interstitial_two_need_help_title), getResources().getString(R.string.self_install_interstitial_two_need_help_text), "",
                        getResources().getString(R.string.close), "interstitialOnecontainsHtmlTags", "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|need_help");

                break;
        }
    }

    /**
     * All screen setup is in setUpScreen, which runs after the base class onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(savedInstanceState);
    }

    /**
     * The order matters: the binding must exist before the loading bar and click listener use its
     * views, and retry settings are loaded before any lookup can schedule a retry.
     */
    private void setUpScreen(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_help_interstitial_one);
        // Looper.myLooper() here is the looper of the thread calling onCreate, so tasks posted
        // later run back on that thread.
        handler = new Handler(Looper.myLooper());
        // Must run during creation because onResume calls loadingAnimation.start() with no null
        // check.
        setUpLoadingBar();

        binding.needHelp.setOnClickListener(this);
        apiClient = new ApiClientConfig(this).getApiService();
        preferences = getAppPreferences();

        loadRetryAndTimeoutSettings();
        appState.trackPageView("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version");
        // Without extras the defaults stay false, false and "yes".
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFixedWireless = getIntent().getExtras().getBoolean("isFixedWireless");
            manualEntry = getIntent().getExtras().getBoolean("manualEntry");

            // Only a non-null string replaces the "yes" default, so a missing extra never clears
            // it.
            if(getIntent().getExtras().getString("firmwareUpgradeCheck") != null){
                firmwareUpgradeCheck = getIntent().getExtras().getString("firmwareUpgradeCheck");
            }
        }
        // A valid stored network leads to the location-permission step or straight to joining
        // Wi-Fi; with no network or an invalid one, the user is asked to connect manually.
        if (appState.getWifiNetwork() != null && appState.getWifiNetwork().isValid()) {
            // When permission is needed, requestLocationPermission is called and
            // requestModemLookup is not called here.
            if (needsLocationPermission()) {
                requestLocationPermission();
            } else {
                requestModemLookup();
            }
        } else {
            showManualConnectDialog();
        }
    }

    /**
     * Only joins the stored Wi-Fi network; the lookup request itself starts 10 seconds after
     * onWifiConnected calls scheduleDelayedCheck. An empty SSID or an empty password leads
     * straight to the generic error.
     */
    private void requestModemLookup() {
        // start look up serial/mac/acs ID via instant network
        if (appState.getWifiNetwork() != null && !TextUtils.isEmpty(appState.getWifiNetwork().getSsid()) && !TextUtils.isEmpty(appState.getWifiNetwork().getPassword())) {
            connectToWifi(appState.getWifiNetwork().getSsid(), appState.getWifiNetwork().getPassword());
        } else {
            showGenericError("");
        }
    }

    /**
     * Packs title, description, both button labels, tag and analytics page name into the fragment
     * arguments and shows the fragment under the tag "dialog". An IllegalStateException from
     * showing is kept for the next onResume; any other exception leaves no dialog shown.
     */
    private void showErrorDialog(String title, String description, String textLeftButton, String textRightButton, String dialogTag, String lastErrorPage) {
        // Declared before the try so the IllegalStateException handler can pass the filled bundle
        // to savePendingError.
        Bundle bundle = new Bundle();
        try {
            // Dismiss the progress indicator unless this is the manual connection dialog
            if(!"manualConnectionDialogWithnoChatAndCallUsIcons".equals(dialogTag)){
                hideProgress();
            }
            BaseActivity.dismissDialogs(this);

            FragmentManager manager = getSupportFragmentManager();
            BelreNiaErrorFragment dialog = new BelreNiaErrorFragment();

            // An empty page name skips dialog-view tracking; the fallback data-not-found dialog in
            // use case 2 passes "" and is not tracked.
            if (!TextUtils.isEmpty(lastErrorPage)) {
                appState.trackDialogView(lastErrorPage);
            }

            bundle.putString("errorDialogTitle", title);
            bundle.putString("errorDialogDescription", description);
            bundle.putString("text_left_button", textLeftButton);
            bundle.putString("text_right_button", textRightButton);
            // This tag is the value the button handlers switch on, such as "defaultTryAgain" or
            // "cannot_load_eula".
            bundle.putString("dialogTag", dialogTag);
            bundle.putString("pageName", lastErrorPage);
            dialog.setArguments(bundle);
            dialog.show(manager, "dialog");
        } catch (IllegalStateException fe) {
            // The dialog cannot be shown now; keep it to show on the next resume.
            savePendingError(lastErrorPage, bundle);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the error dialog that could not be shown earlier.
     */
    private void showPendingErrorDialog() {
        try {
            BaseActivity.dismissDialogs(this);
            FragmentManager manager = getSupportFragmentManager();
            BelreNiaErrorFragment dialog = new BelreNiaErrorFragment();

            // Tracks the saved page name as showErrorDialog would have done, but only when it is
            // non-empty.
            if (!TextUtils.isEmpty(pendingPageName)) {
                appState.trackDialogView(pendingPageName);
            }

            // Reuses the saved bundle, so the replayed dialog has the same texts, buttons and tag
            // as the one that failed to show.
            dialog.setArguments(pendingErrorBundle);

            dialog.show(manager, "dialog");
        } catch (Exception e) {

        }
    }

    /**
     * Remembers the intent before starting it; from then on every onResume starts it again through
     * resumePendingIntent.
     */
    public void launchIntent(Intent intent) {
        pendingIntent = intent;
        intentLaunched = true;
        startActivity(intent);
    }

    /**
     * Looks up the modem data by the scanned serial number or MAC id.
     */
    @SuppressLint("CheckResult")
    public void lookUpModemData(String firmwareUpgradeCheck) {
        // When checkNetworkConnection(true) returns false, no request is made and nothing else
        // happens in this method.
        if (checkNetworkConnection(true)) {

            // A default Gson instance maps the raw response string into AccountData in onNext.
            Gson gson =
                    new GsonBuilder().create();

            RequestBody requestBodyBuilder = null;
            JSONObject jsonCustomInfo = null;

            try {

                // The body always has serialNoOrMacId, taken from the "scanResult" preference or
                // "" if it is missing, and firmwareUpgradeCheck as passed in, which can be "no"
                // even when the field holds "yes".
                jsonCustomInfo = new JSONObject();
                jsonCustomInfo.put("serialNoOrMacId", preferences.getString("scanResult", ""));
                jsonCustomInfo.put("firmwareUpgradeCheck", firmwareUpgradeCheck);

                try {
                    // The due-date fields are added only when the config enables them; the inner
                    // try keeps a config or date failure from stopping the request.
                    if(appState.getAccountConfig() != null
                            && appState.getAccountConfig().getBelreNiaConfig() != null
                            && appState.getAccountConfig().getBelreNiaConfig().isDueDateEnabled()) {

                        String deviceTime = DateFormatter.getInstance().getDeviceTime();
                        jsonCustomInfo.put("deviceTime", deviceTime);
                        jsonCustomInfo.put("getDueDate", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The key is added only when true; when false it is left out of the body.
                if (manualEntry) {
                    jsonCustomInfo.put("manualEntry", true);
                }


                jsonCustomInfo.put("appInfo", getAppInfo());
                logger.log("Okhttp API Request: \nApiType: POST\n ApiName: https://eam.provider.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do \n Request: " + jsonCustomInfo.toString());
                // Turns the JSON object into a body with the "application/json" media type.
                requestBodyBuilder = AccountNumberUtil.createRequestBody(jsonCustomInfo, "application/json");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so dialogs and activity launches below happen there; the returned disposable is not
        // kept.
        apiClient.post(requestBodyBuilder, "https://eam.provider.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        new DisposableObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                try {
                                    // Malformed JSON throws here and is turned into the generic
                                    // error by the catch at the end of onNext.
                                    AccountData accountData = gson.fromJson(s, AccountData.class);

                                    logger.log("OkHttp ApiResponse: \nApiType: POST\n ApiName: https://eam.provider.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do \n Response: " + s);
                                    // A response needs a status code to be handled; with no code,
                                    // or with no status object, the generic error is shown. Cases
                                    // are checked in this order: model-check failure, firmware
                                    // available, success, failure, then any other code.
                                    if (accountData != null && accountData.getResponseStatus() != null && accountData.getResponseStatus().getCode() != null) {

                                        // Due-date analytics are sent for every response with a
                                        // code, before any branching. Next, a failure whose
                                        // message matches the model-check text, with the check
                                        // "yes" or "start", triggers one call of
                                        // lookUpModemData("no"); that inner call passes "no", so
                                        // it cannot take this branch or the firmware branch again.
                                        logPromisedDueDate("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version", accountData);

                                        //Check if this is the model number failure scenario
                                        if (!modemModelCheckFailed && (firmwareUpgradeCheck.equalsIgnoreCase("yes") || firmwareUpgradeCheck.equalsIgnoreCase("start")) && isModemModelCheckFailure(accountData)) {
                                            //Retry app with no upgrade check
                                            lookUpModemData("no");
                                        } else {

                                            // Firmware update available: go to the update timer screen
                                            if (((firmwareUpgradeCheck.equalsIgnoreCase("yes") || firmwareUpgradeCheck.equalsIgnoreCase("start")) && accountData.getResponseStatus().getCode().equalsIgnoreCase("success")) && accountData.getData() != null && accountData.getData().isFirmwareAvailable()) {
                                                // Reached only when the check is "yes" or "start",
                                                // the code is "success" and the data reports
                                                // firmware available; the flag is stored in appState
                                                // before the timer screen opens.
                                                appState.setFirmwareAvailable(true);

                                                appState.trackEvent("myctl|preauth|self_install|interstitial_modem_firmware_update:[firmware_available"); // event update

                                                openFirmwareTimerActivity();

                                                //Check CGS success code in response to proceed with the flow
                                            } else if (accountData.getResponseStatus().getCode().equalsIgnoreCase("success")) {

                                                // A success after a model-check failure clears the
                                                // flag and records the success event, so the timer
                                                // screen is not told of an error that has since
                                                // cleared.
                                                if(modemModelCheckFailed) {
                                                    modemModelCheckFailed = false;

                                                    appState.trackEvent("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error:[model_num_check_success");
                                                }

                                                // A data status of "ON", in any letter case, shows
                                                // the unsupported-plan dialog: its primary button
                                                // returns to start and its secondary opens the help
                                                // page.
                                                if (accountData.getData() != null && accountData.getData().getStatus() != null && accountData.getData().getStatus().equalsIgnoreCase("ON")) {

                                                    //Self Install support plan not supported, show appropriate error message
                                                    String errorDialogDescription;
                                                    // The configured message is used only when every
                                                    // step of the config chain is non-null and the
                                                    // message is non-empty; otherwise the built-in
                                                    // resource text is shown.
                                                    if(appState.getAccountConfig() != null
                                                            && appState.getAccountConfig().getBelreNiaConfig() != null
                                                            && appState.getAccountConfig().getBelreNiaConfig().getUnsupportedPlanInfo() != null
                                                            && !TextUtils.isEmpty(appState.getAccountConfig().getBelreNiaConfig().getUnsupportedPlanInfo().getMessage())) {
                                                        errorDialogDescription = appState.getAccountConfig().getBelreNiaConfig().getUnsupportedPlanInfo().getMessage();

                                                        // helpUrl is set only here, so openHelpPage uses the
                                                        // configured URL only after this branch has run with
                                                        // a non-empty URL.
                                                        if(!TextUtils.isEmpty(appState.getAccountConfig().getBelreNiaConfig().getUnsupportedPlanInfo().getUrl())){
                                                            helpUrl = appState.getAccountConfig().getBelreNiaConfig().getUnsupportedPlanInfo().getUrl();
                                                        }

                                                    } else {
                                                        errorDialogDescription = getResources().getString(R.string.account_not_supported_to_use_self_install);
                                                    }

                                                    showErrorDialog("",
                                                            errorDialogDescription,
                                                            getResources().getString(R.string.stop_installation),
                                                            getResources().getString(R.string.ok), "ctlOnOknoChatAndCallUsIcons", "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|self_install|ctl_on");

                                                } else if(accountData.getData() != null) {
                                                    // Account data is stored before the EULA fetch; the
                                                    // EULA screen opens only when the fetch returns text
                                                    // that contains "Agreement".
                                                    appState.setAccountData(accountData);
                                                    loadEula();
                                                } else {
                                                    // A success response without data is treated as a
                                                    // generic failure.
                                                    showGenericError("");
                                                }
                                                //In case of CGS failure, Check for specific error response
                                            } else if (accountData.getResponseStatus().getCode().equalsIgnoreCase("failure")) {
                                                // The message used to pick the case is chosen in
                                                // three steps: the response message if non-empty,
                                                // otherwise the placeholder "empty_message_field",
                                                // and then the error-details reason if that is
                                                // non-empty. For example, a message "DB not
                                                // responding" with an empty reason selects use case
                                                // 0.
                                                String errorMessage = "";

                                                if (!TextUtils.isEmpty(accountData.getResponseStatus().getMessage())) {
                                                    errorMessage = accountData.getResponseStatus().getMessage();
                                                } else {
                                                    errorMessage = "empty_message_field";
                                                }

                                                //Check for customer support message
                                                String errorTitle = "";
                                                String errorDescription = "";

                                                if (accountData.getResponseStatus().getErrorDetails() != null) {

                                                    // The server-provided title and description are used
                                                    // only when the map has both keys; otherwise each
                                                    // case falls back to built-in resource texts.
                                                    Map<String, String> errorMap = getErrorTexts(accountData.getResponseStatus());

                                                    if (errorMap.containsKey("errorTitle") && errorMap.containsKey("errorDescription")) {
                                                        errorTitle = errorMap.get("errorTitle");
                                                        errorDescription = errorMap.get("errorDescription");
                                                    }

                                                    if (!TextUtils.isEmpty(accountData.getResponseStatus().getErrorDetails().getReason())) {
                                                        errorMessage = accountData.getResponseStatus().getErrorDetails().getReason();
                                                    }
                                                }

                                                // Records the model-check failure event when this
                                                // failure follows a model-check failure.
                                                if (modemModelCheckFailed) {


                                                    //Event update model number check failure
                                                    appState.trackEvent("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error:[model_num_check_fail");
                                                }

                                                // Maps the exact, case-sensitive message to a use
                                                // case from 0 to 6, or to -1 for anything else; use
                                                // cases 5 and 6 take two different spellings of the
                                                // fixed-wireless message and do the same thing.
                                                int firmwareBehaviorUseCase;
                                                // errorMessage cannot be null here: it is either a
                                                // non-empty server string or the placeholder.
                                                switch (errorMessage) {
                                                    case "DB not responding":
                                                        firmwareBehaviorUseCase = 0;
                                                        break;
                                                    case "identifyCustomerAccessor call failed for System Exception":
                                                        firmwareBehaviorUseCase = 1;
                                                        break;
                                                    case "Data not found in DB":
                                                        firmwareBehaviorUseCase = 2;
                                                        break;
                                                    case "Customer data not found in CGS":
                                                        firmwareBehaviorUseCase = 3;
                                                        break;
                                                    case "Customer data not found in CGS-ACS":
                                                        firmwareBehaviorUseCase = 4;
                                                        break;
                                                    case "This is a fixed wireless modem.":
                                                        firmwareBehaviorUseCase = 5;
                                                        break;
                                                    case "This is a fixed wireless moden.":
                                                        firmwareBehaviorUseCase = 6;
                                                        break;
                                                    default:
                                                        firmwareBehaviorUseCase = -1;//default case
                                                        break;
                                                }

                                                // In every case a dialog uses server texts when both
                                                // are present, else resource texts; the tag passed
                                                // decides what its buttons do.
                                                switch (firmwareBehaviorUseCase) {

                                                    // Two buttons: the primary one returns to start and
                                                    // the secondary one reruns the lookup through
                                                    // retryLookupWithoutCheck. The analytics event is
                                                    // sent only when server texts are used.
                                                    case 0:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle,
                                                                    errorDescription,
                                                                    getResources().getString(R.string.return_to_start),
                                                                    getResources().getString(R.string.try_again), "DB not responding", "myctl|preauth|self_install|error|db_not_responding");

                                                            appState.trackEvent("myctl|preauth|self_install|error|db_not_responding:[" + errorMessage);
                                                        } else {
                                                            showErrorDialog(getResources().getString(R.string.we_re_sorry),
                                                                    getResources().getString(R.string.tech_difficulty_self_install_msg_content),
                                                                    getResources().getString(R.string.return_to_start),
                                                                    getResources().getString(R.string.try_again),
                                                                    "DB not responding", "myctl|preauth|self_install|error|db_not_responding");
                                                        }

                                                        break;

                                                    // Only the right button is labelled; its tag makes
                                                    // onSecondaryAction return to start.
                                                    case 1:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle, errorDescription,
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "identifyCustomerAccessor call failed for System Exception",
                                                                    "myctl|preauth|self_install|error|identify_customer_fail");

                                                            appState.trackEvent("myctl|preauth|self_install|error|identify_customer_fail:[" + errorMessage);
                                                        } else {
                                                            showErrorDialog(getResources().getString(R.string.we_re_sorry),
                                                                    getResources().getString(R.string.tech_difficulty_self_install_msg_content),
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "identifyCustomerAccessor call failed for System Exception", "myctl|preauth|self_install|error|identify_customer_fail");
                                                        }
                                                        break;

                                                    // The fallback dialog passes an empty page name, so
                                                    // no dialog view is tracked for it, and its button
                                                    // still returns to start.
                                                    case 2:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle,
                                                                    errorDescription, "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "Data not found in DB",
                                                                    "myctl|preauth|self_install|error|serial_number_no_match_found");

                                                            appState.trackEvent("myctl|preauth|self_install|error|serial_number_no_match_found:[" + errorMessage);
                                                        } else {
                                                            //Data not found in DB
                                                            showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                                    getResources().getString(R.string.self_install_error_text_data_not_found),
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "Data not found in DB", "");
                                                        }

                                                        break;

                                                    case 3:

                                                        //Retry with "no" upgrade check after a delay until the configured maximum is exceeded,
                                                        //then show "Data not found".
                                                        retryCount++;
                                                        // Retries run with "no" after timeoutMillis. With
                                                        // maxRetries 3, failures one to three each schedule
                                                        // a retry, and the fourth shows the dialog. The
                                                        // analytics event below is sent on every failure,
                                                        // retried or not.
                                                        if (retryCount > maxRetries) {
                                                            if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                                showErrorDialog(errorTitle,
                                                                        errorDescription,
                                                                        "",
                                                                        getResources().getString(R.string.return_to_start),
                                                                        "Data not found in DB", "myctl|preauth|self_install|error|serial_number_no_match_found");
                                                            } else {
                                                                showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                                        getResources().getString(R.string.self_install_error_text_data_not_found),
                                                                        "",
                                                                        getResources().getString(R.string.return_to_start),
                                                                        "Data not found in DB", "myctl|preauth|self_install|error|serial_number_no_match_found");
                                                            }
                                                        } else {
                                                            scheduleRetry("no");
                                                        }

                                                        appState.trackEvent("myctl|preauth|self_install|error|serial_number_no_match_found:[" + errorMessage);
                                                        break;

                                                    // The primary button returns to start; the secondary
                                                    // opens troubleshooting tips, and their return under
                                                    // request code 101 reruns the lookup with "no".
                                                    case 4:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle,
                                                                    errorDescription,
                                                                    getResources().getString(R.string.return_to_start),
                                                                    getResources().getString(R.string.review_tips), "Data not found in DB ACSnoChatAndCallUsIcons", "myctl|preauth|self_install|error|modem_not_found_on_ctl_network");

                                                        } else {
                                                            showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                                    getResources().getString(R.string.self_install_error_text_data_not_found_cgs_acs),
                                                                    getResources().getString(R.string.return_to_start),
                                                                    getResources().getString(R.string.review_tips), "Data not found in DB ACSnoChatAndCallUsIcons", "myctl|preauth|self_install|error|modem_not_found_on_ctl_network");

                                                        }

                                                        appState.trackEvent("myctl|preauth|self_install|error|serial_number_no_match_found:[" + errorMessage);
                                                        break;

                                                    // Same handling as use case 6; both use the
                                                    // fixed-wireless tag, whose button returns to start.
                                                    case 5:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle,
                                                                    errorDescription,
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "This is a fixed wireless modem.",
                                                                    "myctl|preauth|self_install|error|fixed_wireless_modem");

                                                            appState.trackEvent("myctl|preauth|self_install|error|fixed_wireless_modem:[" + errorMessage);
                                                        } else {
                                                            showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                                    getResources().getString(R.string.self_install_error_text_data_not_found),
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "This is a fixed wireless modem.", "myctl|preauth|self_install|error|fixed_wireless_modem");
                                                        }
                                                        break;

                                                    case 6:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle,
                                                                    errorDescription,
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "This is a fixed wireless modem.",
                                                                    "myctl|preauth|self_install|error|fixed_wireless_modem");

                                                            appState.trackEvent("myctl|preauth|self_install|error|fixed_wireless_modem:[" + errorMessage);
                                                        } else {
                                                            showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                                    getResources().getString(R.string.self_install_error_text_data_not_found),
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "This is a fixed wireless modem.", "myctl|preauth|self_install|error|fixed_wireless_modem");
                                                        }
                                                        break;

                                                    // The server-text dialog uses a tag that no case
                                                    // matches and an empty page name, so both buttons go
                                                    // to the default branches built on lastErrorPage.
                                                    // showGenericError uses the tech_diff page name only
                                                    // when lastErrorPage is already set.
                                                    default:
                                                        if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                            showErrorDialog(errorTitle,
                                                                    errorDescription,
                                                                    "",
                                                                    getResources().getString(R.string.return_to_start),
                                                                    "DEFAULT_RETURN_TO_START", "");

                                                        } else {
                                                            showGenericError("myctl|preauth|self_install|error|tech_diff");
                                                        }

                                                        appState.trackEvent("myctl|preauth|self_install|error|tech_diff:[" + errorMessage);
                                                        break;
                                                }
                                            } else {
                                                // A code that is neither "success" nor "failure"
                                                // shows the generic error, with the response message
                                                // passed as the page name.
                                                String logMessage = "";

                                                if(accountData != null && accountData.getResponseStatus() != null && accountData.getResponseStatus().getMessage() != null) {
                                                    logMessage = accountData.getResponseStatus().getMessage();
                                                }

                                                showGenericError(logMessage);
                                            }
                                        }
                                    } else {
                                        showGenericError("");
                                    }
                                } catch (Exception e) {
                                    // Any exception while handling the response, including parsing
                                    // and dialog errors, ends in the generic error.
                                    showGenericError("");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                logger.log("OkHttp ApiResponse: \nApiType: POST\n ApiName: https://eam.provider.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do \n Response: " + e.getMessage());
                                if(e instanceof TimeoutException) {
                                    lastErrorPage = "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|api_timeout";
                                } else {
                                    lastErrorPage = "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|api_error";
                                }

                                // Transport errors get the Try-again dialog ("defaultTryAgain"),
                                // which reruns the lookup through retryLookupWithoutCheck.
                                showDataNotFoundError(lastErrorPage);
                                appState.trackEvent(lastErrorPage + ":[" + e.getMessage());
                            }
                        });
            }


    }

    /**
     * Posts a delayed lookup with the given check value and keeps the runnable in pendingRunnable.
     * If posting throws, it posts again with a fixed 50-second delay; if building the task throws,
     * the lookup runs at once.
     */
    private void scheduleRetry(String firmwareUpgradeCheck) {
        // Retry the lookup after the configured timeout
        try {
            pendingRunnable = () -> runScheduledRetry(firmwareUpgradeCheck);

            try {
                handler.postDelayed(pendingRunnable, timeoutMillis);
            } catch (Exception e) {
                e.printStackTrace();
                handler.postDelayed(pendingRunnable, 50 * 1000); //alternate 50 sec
            }

        } catch (Exception e) {
            lookUpModemData(firmwareUpgradeCheck);
        }
    }

    /**
     * Display Generic error dialog. To be shown in case of a failure/invalid response.
     */
    public void showGenericError(String lastErrorPage) {
        // When the field is empty, both the field and the page name used become the generic error
        // page; otherwise the passed-in name is used as given, and an empty one means
        // showErrorDialog tracks no view.
        if(TextUtils.isEmpty(this.lastErrorPage)) {
            lastErrorPage = "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error";
            this.lastErrorPage = lastErrorPage;
        }

        showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                getResources().getString(R.string.self_install_error_text_data_not_found),
                "",
                getResources().getString(R.string.return_to_start),
                "default", lastErrorPage);
    }

    /**
     * Keeps the bundle and page name for onResume, which shows the dialog once and then clears the
     * flag.
     */
    private void savePendingError(String pageNameLog, Bundle bundle) {
        try {
            pendingErrorBundle = bundle;
            pendingPageName = pageNameLog;
            hasPendingError = true;
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same texts as the generic error, but with Return to start and Try again buttons;
     * the "defaultTryAgain" tag makes Try again rerun the lookup.
     */
    private void showDataNotFoundError(String lastErrorPage) {
        if(TextUtils.isEmpty(this.lastErrorPage)) {
            lastErrorPage = "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error";
            this.lastErrorPage = lastErrorPage;
        }

        showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                getResources().getString(R.string.self_install_error_text_data_not_found),
                getResources().getString(R.string.return_to_start),
                getResources().getString(R.string.try_again), "defaultTryAgain", lastErrorPage);
    }

    public void showManualConnectDialog() {
        // Cleared first so an earlier trip to Wi-Fi settings does not trigger the resume check; it
        // is set again only when the user taps Open Wi-Fi settings.
        returningFromWifiSettings = false;
        // The manual-connection tag also stops showErrorDialog from hiding the progress indicator.
        showErrorDialog("" + getResources().getString(R.string.manual_connect_to_wifi_title),
                getResources().getString(R.string.manual_connect_to_wifi_message_content),
                "",
                getResources().getString(R.string.open_wifi_settings), "manualConnectionDialogWithnoChatAndCallUsIcons", "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|layer|manually_connect_to_wifi");
    }

    /**
     * OK goes back to the manual connect dialog, so the user loops between it and Wi-Fi settings
     * until internet is available on resume.
     */
    public void showNoInternetDialog() {
        showAlertDialog("",
                getResources().getString(R.string.no_internet_alert_text), getResources().getString(R.string.ok), false,
                () -> onManualConnectRetry());
    }

    @Override
    public void onWifiConnectionFailed() {
        // A failed Wi-Fi connection falls back to asking the user to connect manually.
        showManualConnectDialog();
    }

    @Override
    public void onLocationServicesDenied() {
        showManualConnectDialog();
    }

    @Override
    public void onLocationSettingsRequired() {

        // Checks the device location settings, and may show the system dialog to change them.
        requestLocationSettings();
    }

    @Override
    public void onWifiConnected() {
        // Waits 10 seconds after the Wi-Fi connection before the lookup, through
        // scheduleDelayedCheck.
        scheduleDelayedCheck();
    }

    /**
     * super is not called, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        //back press disabled
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 214 is the request code used by startResolutionForResult in requestLocationSettings: OK
        // continues to join Wi-Fi, and cancel shows the manual connect dialog; any other result
        // code does nothing.
        if (requestCode == 214) {
            if (resultCode == RESULT_OK) {
                requestModemLookup();
            } else if (resultCode == RESULT_CANCELED) {
                onLocationServicesDenied();
            }
        } else if (requestCode == 516) {
            // For request 516 the result code is ignored and the GPS provider is checked directly.
            LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);

            boolean locationServices =
                    service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!locationServices) {
                onLocationServicesDenied();
            } else {
                requestModemLookup();
            }

        }else if (requestCode == 101){
            // Request 101 comes from openTroubleshootingTips; the lookup reruns with "no" whatever
            // the result code.
            lookUpModemData("no");
        }
    }

    protected void onResume() {
        super.onResume();
        // Depends on setUpLoadingBar having run in onCreate, since loadingAnimation is used
        // without a null check here.
        loadingAnimation.start();

        // The flag is cleared before the dialog is shown, so a saved dialog is replayed on one
        // resume only.
        if (hasPendingError && pendingErrorBundle != null) {
            hasPendingError = false;
            showPendingErrorDialog();
        }

        // Only a return from the Wi-Fi settings opened by the manual dialog gets here: with
        // internet the lookup is scheduled after 10 seconds, otherwise the no-internet dialog is
        // shown.
        if(returningFromWifiSettings) {
            returningFromWifiSettings = false;

            if(isInternetAvailable()) {
                scheduleDelayedCheck();
            } else {
                showNoInternetDialog();
            }
        }

        // Runs on every resume, after any saved dialog and the Wi-Fi check.
        resumePendingIntent();
    }

    protected void onStop() {
        super.onStop();
        // Null-checked here because onStop can run for an instance whose loading bar was never set
        // up.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }

        try {
            handler.removeCallbacksAndMessages(pendingRunnable);
        } catch (Exception e) {

        }
    }

    private void resumePendingIntent() {
        try {
            // Starts the remembered intent again only after launchIntent has been used at least
            // once.
            if(intentLaunched && pendingIntent != null) {
                startActivity(pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get user to Setting menu to configure Location Services.
     */
    private void requestLocationSettings() {
        //get proper request to retrieve user setting
        LocationSettingsRequest.Builder locationSettingRequestBuilder = new LocationSettingsRequest.Builder();
        // Asks for high-accuracy location, and setAlwaysShow(true) asks the system dialog to be
        // shown even when it could be skipped.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationSettingRequestBuilder.addLocationRequest(mLocationRequest);
        locationSettingRequestBuilder.setAlwaysShow(true);
        locationSettingsRequest = locationSettingRequestBuilder.build();


        locationClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> result =
                locationClient.checkLocationSettings(locationSettingsRequest);

        //check if user's setting meets our requirement.
        //if not, user will send to Settings menu change them with help of system app
        result.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Location settings already meet the request, so the flow joins Wi-Fi straight
                // away.
                requestModemLookup();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The failure is cast to ApiException; only RESOLUTION_REQUIRED gets a response,
                // which starts the system dialog with request code 214, and any other status code
                // leaves the screen as it is.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(BelreNiaInterstitialOneActivity.this, 214);
                        } catch (IntentSender.SendIntentException sendEx) {
                        }
                        break;
                }
            }
        }).addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
            }
        });
    }

    /**
     * The background drawable must be an AnimationDrawable, or the cast here throws during setup.
     */
    private void setUpLoadingBar() {
        loadingBar = binding.loadingImage;
        loadingBar.setBackgroundResource(R.drawable.animation_loading_bar_interstitual);
        loadingAnimation = (AnimationDrawable) loadingBar.getBackground();
    }

    /**
     * Sends "no" once the firmware is upgraded; otherwise the lookup uses the screen's current
     * upgrade check value.
     */
    private void retryLookupWithoutCheck() {
        // For example, after the firmware has been upgraded the lookup always sends "no";
        // otherwise it sends the intent's value, such as "start".
        if(appState.isFirmwareUpgraded()) {
            lookUpModemData("no");
        } else {
            lookUpModemData(firmwareUpgradeCheck);
        }
    }

    private void runScheduledRetry(String firmwareUpgradeCheck) {
        // Passes on the value captured when the retry was scheduled, which is "no" for use case 3
        // retries.
        lookUpModemData(firmwareUpgradeCheck);
    }

    private void scheduleDelayedCheck() {
        // Replaces any earlier pendingRunnable reference with this task.
        pendingRunnable = () -> runDelayedCheck();

        // 10 * 1000 = 10000 ms between joining Wi-Fi, or coming back from settings, and the
        // lookup.
        int mainRetryDelay = 10 * 1000; //10 sec.

        handler.postDelayed(pendingRunnable, mainRetryDelay);
    }

    private void runDelayedCheck() {
        retryLookupWithoutCheck();
    }

    /**
     * Matches a "failure" code whose lowercased message contains either model-check phrase, then
     * sets the flag and records the start event. It returns the field, not the result of this
     * check, so once the flag is set every call returns true until a success clears it.
     */
    private boolean isModemModelCheckFailure(AccountData accountData) {
        //Check if this is model number failure

        if(accountData != null
                && accountData.getResponseStatus() != null
                && !TextUtils.isEmpty(accountData.getResponseStatus().getCode())
                && !TextUtils.isEmpty(accountData.getResponseStatus().getMessage())
                && accountData.getResponseStatus().getCode().equalsIgnoreCase("failure")
                && (accountData.getResponseStatus().getMessage().toLowerCase().contains("modem modal number check failed")
                || accountData.getResponseStatus().getMessage().toLowerCase().contains("acs connection status is not connected"))) {
            modemModelCheckFailed = true;

            //Event update model number check start
            appState.trackEvent("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error:[model_num_check_start");
        }

        return modemModelCheckFailed;
    }

    private void onManualConnectRetry() {
        showManualConnectDialog();
    }

    @SuppressLint("CheckResult")
    private void loadEula() {

        // Fetches the agreement page and accepts it only if the text contains "Agreement", which
        // is case-sensitive; both an unexpected body and a network error show the same dialog,
        // whose Try again calls this method again.
        apiClient.get("https://eam.provider.example/static/html/mobile/eula.html")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                if (s != null && s.contains("Agreement")) {
                    BelreNiaInterstitialOneActivity.this.eulaContent = s;
                    openEulaActivity();
                } else {
                    showErrorDialog(BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.we_re_sorry),
                            BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.we_work_hard),
                            BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.return_to_start),
                            BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.try_again), "cannot_load_eula", "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                showErrorDialog(BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.we_re_sorry),
                        BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.we_work_hard),
                        BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.return_to_start),
                        BelreNiaInterstitialOneActivity.this.getResources().getString(R.string.try_again), "cannot_load_eula", "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula");
                // The error message is added after ":[" in the tracked event, in the same form as
                // the lookup errors.
                appState.trackEvent("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula:[" + e.getMessage());
                String msg = "Eula cannot load: " + e.getMessage();
            }
        });
    }

    /**
     * Compares today's date, parsed as MM/dd/yyyy, with the promised due date converted from an
     * ISO timestamp to the same format. An earlier day counts as "before 5pm" and a later day as
     * "on or after 5pm"; on the same day the hour decides. For example, 16:59 is before and 17:00
     * is on or after.
     */
    private void logPromisedDueDate(String pageName, AccountData accountData) {
        try {
            if (accountData.getDueDateInfo() != null && !TextUtils.isEmpty(accountData.getDueDateInfo().getPromisedDueDate())) {
                Date currentDate = DateFormatter.getInstance().parse(DateFormatter.getInstance().getCurrentDate(), "MM/dd/yyyy");
                String dueDate = accountData.getDueDateInfo().getPromisedDueDate();
                Date dueDayDate = DateFormatter.getInstance().parse(DateFormatter.getInstance().convert(dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM/dd/yyyy"),"MM/dd/yyyy");

                if(currentDate != null && dueDayDate != null && currentDate.before(dueDayDate)) {
                    appState.trackEvent(pageName + ":[Install attempted before 5pm on promised due date");
                } else if (currentDate != null && dueDayDate != null && currentDate.after(dueDayDate)) {
                    appState.trackEvent(pageName + ":[Install attempted on or after 5pm on promised due date");

                } else if(currentDate != null && dueDayDate != null && currentDate.equals(dueDayDate)) {
                    Calendar calendar = Calendar.getInstance();
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

                    // HOUR_OF_DAY uses the device calendar, so 17 means 5 pm local time.
                    if(currentHour>= 17) {
                        appState.trackEvent(pageName + ":[Install attempted on or after 5pm on promised due date");
                    } else {
                        appState.trackEvent(pageName + ":[Install attempted before 5pm on promised due date");
                    }
                } else {
                    // Reached when either date parses to null; exceptions in the parsing are
                    // swallowed by the catch below, so this logging never breaks the lookup
                    // handling.
                    appState.trackEvent(pageName + ":[date format exception");
                }
            } else {
                appState.trackEvent(pageName + ":[No promised due date data returned");
            }
        } catch (Exception e) {

        }
    }

    private void openHelpPage() {
        // This fixed URL is used unless the unsupported-plan config supplied helpUrl.
        String url = "https://www.provider.example/on";

        if(!TextUtils.isEmpty(helpUrl)) {
            url = helpUrl;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchExternal(intent);

        // The activity finishes right after the external page is launched, so the user does not
        // come back to this screen.
        finish();
    }

    private void openFirmwareTimerActivity() {
        // Stores the uptime-based start time in appState before the timer screen is launched.
        appState.setFirmwareCheckStartTime(SystemClock.uptimeMillis());

        Intent intent = new Intent(BelreNiaInterstitialOneActivity.this, BelreNiaTimerInterstitialActivity.class);
        intent.putExtra("isFixedWireless", isFixedWireless);
        // Passes the field value, not the value sent in the current request, which can be "no"
        // after a retry.
        intent.putExtra("firmwareUpgradeCheck", firmwareUpgradeCheck);
        intent.putExtra("manualEntry", manualEntry);
        intent.putExtra("modemModelCheckError", modemModelCheckFailed);
        launchIntent(intent);
    }

    private void openEulaActivity() {
        Intent intent = new Intent(BelreNiaInterstitialOneActivity.this, BelreNiaEulaActivity.class);
        // The EULA screen gets the fetched HTML as an extra, so loadEula must have succeeded
        // before this is called.
        intent.putExtra("eulaContent", eulaContent);
        intent.putExtra("isFixedWireless", isFixedWireless);
        launchIntent(intent);
    }

    @Override
    public void onPrimaryAction(String errorDialogTag) {
        // Every primary button returns to start; the tag only decides the analytics action name,
        // and unknown tags use lastErrorPage.
        switch (errorDialogTag) {
            case "DB not responding":
                appState.trackAction("myctl|preauth|self_install|error|db_not_responding|link|return_to_start"); // action update
                returnToStart();
                break;

            case "Data not found in DB ACSnoChatAndCallUsIcons":
                appState.trackAction("myctl|preauth|self_install|error|modem_not_found_on_ctl_network|link|return_to_start");
                returnToStart();
                break;

            case"cannot_load_eula":
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula|link|return_to_start");
                returnToStart();
                break;

            case "ctlOnOknoChatAndCallUsIcons":
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|self_install|ctl_on|link|stop_install");
                returnToStart();
                break;

            default:
                appState.trackAction(this.lastErrorPage + "|link|return_to_start");
                returnToStart();
        }
    }

    @Override
    public void onSecondaryAction(String errorDialogTag) {
        // Secondary buttons either retry (defaultTryAgain, DB not responding, EULA), open another
        // screen (Wi-Fi settings, troubleshooting tips, help page) or return to start; unknown
        // tags are tracked under lastErrorPage and return to start.
        switch (errorDialogTag) {

            case "defaultTryAgain":
                appState.trackAction(lastErrorPage +"|link|try_again");
                // Reruns the lookup with "no" once the firmware is upgraded, otherwise with the
                // screen's check value.
                retryLookupWithoutCheck();
                break;

            case "interstitialOnecontainsHtmlTags":
                // Only the analytics action is recorded for the info dialog's close button.
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|link|close");
                break;

            case "DB not responding":

                appState.trackAction("myctl|preauth|self_install|error|db_not_responding|link|try_again"); // action update
                retryLookupWithoutCheck();
                break;

            case "identifyCustomerAccessor call failed for System Exception":
                appState.trackAction("myctl|preauth|self_install|error|identify_customer_fail|link|return_to_start");
                returnToStart();
                break;

            case "Data not found in DB":
                appState.trackAction("myctl|preauth|self_install|error|serial_number_no_match_found|link|return_to_start");
                returnToStart();
                break;

            case "This is a fixed wireless modem.":
                appState.trackAction("myctl|preauth|self_install|error|fixed_wireless_modem|link|return_to_start");
                returnToStart();
                break;

            case "Data not found in DB ACSnoChatAndCallUsIcons":
                openTroubleshootingTips();
                break;

            case "noSSIDFoundFromBroadcastingList":
                appState.trackAction("myctl|preauth|self_install|error|connect_wifi_failed|link|return_to_start");
                returnToStart();
                break;

            case"cannot_load_eula":
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula|link|try_again");
                // Refetches only the agreement; the account data stored earlier stays in appState.
                loadEula();
                break;

            case "manualConnectionDialogWithnoChatAndCallUsIcons":
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|layer|manually_connect_to_wifi|link|open_wifi_settings");
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);

                // Set after opening settings so the next onResume starts the delayed lookup or
                // shows the no-internet dialog.
                returningFromWifiSettings = true;
                break;

            case "ctlOnOknoChatAndCallUsIcons":
                appState.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|self_install|ctl_on|link|ok");
                // Opens the configured help URL or the fixed one, then finishes this activity.
                openHelpPage();
                break;

            default:
                appState.trackAction(lastErrorPage +"|link|return_to_start");
                returnToStart();
        }
    }

    /**
     * Sends the scanned id from preferences and waits for the result under request code 101, which
     * onActivityResult turns into a lookup with "no".
     */
    public void openTroubleshootingTips(){
        appState.trackAction("myctl|preauth|self_install|error|modem_not_found_on_ctl_network|link|review_tips");
        Intent intent = new Intent(this, TroubleshootingTipsActivity.class);
        intent.putExtra("serialNoOrMacId", preferences.getString("scanResult", ""));
        startActivityForResult(intent, 101);
    }
}
