/*
 * Runs a waiting screen while a scanned modem updates its firmware. An elapsed-time runnable ticks
 * every second on timerHandler, and delayed lookups posted on mainHandler send the stored scan
 * result to a lookup endpoint. Each response does one of three things: it schedules another lookup
 * (firmware still upgrading, first model-check failure, or a no-match within the retry limit); it
 * loads the agreement text and opens the agreement screen; or it cancels both handlers and shows
 * an error fragment whose tag later picks the action in onPrimaryAction or onSecondaryAction. The
 * waitExceeded flag is set by the timer and changes the mode later lookups send. A dialog that
 * throws IllegalStateException, and the last started intent, are both replayed from onResume.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.binding.BelreNiaTimerBinding;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interstitial shown while the modem gets the latest firmware update.
 * It shows the elapsed time and polls the lookUpModemDataBySerialNoOrMacId API.
 * When the lookup succeeds it loads the EULA and opens the EULA screen, otherwise it shows the matching error dialog.
 * An error dialog that cannot be shown because of an IllegalStateException is stored and shown in onResume.
 * A started intent is remembered and started again in onResume.
 */
public class BelreNiaTimerInterstitialActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener {

    private static final String TAG = BelreNiaTimerInterstitialActivity.class.getSimpleName();
    /**
     * Delay before each scheduled firmware recheck. It is static, so a value written by loadConfig
     * stays for later instances in the same process. For example, a configured 30 seconds becomes
     * 30000 ms here.
     */
    private static long firmwareCheckDelayMs = 60 * 1000; // 1 min
    /**
     * Once the elapsed time reaches this value, the timer runnable sets waitExceeded. With the
     * default, that happens at 780000 ms. loadConfig may replace it with the configured seconds
     * times 1000.
     */
    private static long firmwareWaitThresholdMs = (13 * 60 * 1000); // 13 min
    /**
     * Cap at which the timer runnable stops reposting itself and shows a fixed max-timer string
     * instead of an mm:ss value. With this default, the cap is 900000 ms.
     */
    private static long maxTimerMs = (15 * 60 * 1000); // 900sec / 15 mins
    /**
     * Agreement page body accepted by loadEula. It is passed to the agreement screen as the
     * "eulaContent" extra, so it must be set before openEulaActivity runs.
     */
    private String eulaContent = "";
    private ImageView loadingBar;
    private AnimationDrawable loadingAnimation;
    private BelreNiaTimerBinding binding;
    private ApiService apiService;
    /**
     * Analytics page id of the current error. showDataNotFoundError fills in a default only while
     * this is empty. The default dialog-button branches append "|link|return_to_start" to whatever
     * it holds.
     */
    private String currentPageId = "";
    /**
     * Handler for the elapsed-time runnable. It is created in startElapsedTimer, so it stays null
     * until initialize has run, and cancelPendingCallbacks checks for that.
     */
    private Handler timerHandler;
    /**
     * Built from the looper of the thread that creates the activity, and used to run every delayed
     * lookup posted by scheduleFirmwareCheck.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());
    /**
     * Holds only the most recently scheduled lookup. Each scheduleFirmwareCheck call overwrites
     * it, so removeCallbacks can only cancel the latest posted runnable.
     */
    private Runnable delayedFirmwareCheck;
    private Runnable elapsedTimerTask;
    /**
     * Timer origin on the SystemClock.uptimeMillis clock. It is either restored from the tracker
     * or taken at start, and the timer subtracts it from the current uptime.
     */
    private long startTimeMs;
    /**
     * Page name and arguments of a dialog that could not be shown. storePendingError saves them,
     * and onResume replays them through showStoredErrorDialog.
     */
    private String pendingPageName;
    private Bundle pendingErrorArgs;
    /**
     * Cleared in onResume before the replay, so a stored dialog is replayed at most once even if
     * showing it fails again.
     */
    private boolean hasPendingError = false;
    /**
     * Counts responses whose message maps to the "no customer data" code. It is never reset in
     * this class, so retries add up over the activity's lifetime.
     */
    private int retryCount = 0;
    /**
     * Set once by the timer after firmwareWaitThresholdMs. After that, scheduled lookups send
     * "no", and error page ids switch to the wait-exceeded variants.
     */
    private boolean waitExceeded = false;
    /**
     * Lookup mode read from the intent extra, defaulting to "yes". In "yes" mode initialize
     * schedules the first lookup. In "no" mode the first lookup waits for the timer to reach the
     * wait threshold.
     */
    private String firmwareUpgradeCheck = "yes";
    /**
     * Last elapsed time computed by the timer runnable, in milliseconds since startTimeMs.
     */
    private long elapsedMs = 0;
    /**
     * Last intent started through startIntentAndRemember. While hasPendingIntent is true, every
     * onResume starts it again, and nothing in this class clears either field.
     */
    private Intent pendingIntent;
    private boolean hasPendingIntent = false;
    /**
     * When true, the lookup request body carries "manualEntry": true. When false, the field is
     * left out entirely.
     */
    private boolean manualEntry;
    private SharedPreferences prefs;
    private boolean isFixedWireless;
    /**
     * True once a model-check failure has been seen, or when the intent extra says so. It gates
     * the model-check start, success and fail analytics events.
     */
    private boolean modemModelCheckError = false;
    /**
     * Makes sure the model-check success event is sent at most once per activity.
     */
    private boolean modelCheckSuccessLogged = false;
    private final Logger logger = Logger.forTag("OkHttp");
    /**
     * Set by isModemModelCheckFailure on the first model-check failure. After that, failure
     * responses skip the immediate "no" retry and go through the normal failure handling.
     */
    private boolean modemCheckFailed = false;

    /**
     * retry limit and retry delay of the lookup when no customer data is found
     */
    private static int maxLookupRetries;
    /**
     * Both retry settings are static and assigned only in loadConfig, so they hold zero until some
     * instance has run initialize.
     */
    private static long retryDelayMs;

    /**
     * retrieve and apply configuration values, falling back to defaults
     */
    private void loadConfig() {
        // A tracker value of zero counts as unset, so the defaults apply: 3 retries and a 50000 ms
        // delay. Any nonzero value is used as it is.
        if (tracker.getMaxLookupRetries() != 0) {
            maxLookupRetries = tracker.getMaxLookupRetries();
        } else {
            maxLookupRetries = 3;
        }
        if (tracker.getRetryDelayMs() != 0) {
            retryDelayMs = tracker.getRetryDelayMs();
        } else {
            retryDelayMs = 50000;
        }
        // Firmware timings are overridden only when the rules and firmware config exist and the
        // seconds are nonzero. Otherwise the static values keep whatever they last held, which may
        // be a value an earlier instance loaded.
        if (tracker.getRules() != null && tracker.getRules().getFirmwareConfig() != null) {
            if (tracker.getRules().getFirmwareConfig().getCheckDelaySeconds() != 0) {
                // The 1000L factor makes the multiply use long arithmetic. For example, 90
                // configured seconds gives 90000 ms.
                firmwareCheckDelayMs = tracker.getRules().getFirmwareConfig().getCheckDelaySeconds() * 1000L;
            }
            if (tracker.getRules().getFirmwareConfig().getWaitThresholdSeconds() != 0) {
                firmwareWaitThresholdMs = tracker.getRules().getFirmwareConfig().getWaitThresholdSeconds() * 1000L;
            }
        }
    }

    /**
     * initializes the binding and loads the loading bar animation
     */
    private void setUpLoadingBar() {
        // Sets the content view and returns the binding. It must run before anything that touches
        // binding, loadingBar or loadingAnimation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_install_timer);
        loadingBar = binding.imageLoadingBar;
        loadingBar.setBackgroundResource(R.drawable.animation_loading_bar_interstitual);
        // The cast assumes the background resource set above inflates to an AnimationDrawable.
        // onResume starts this animation and onStop stops it.
        loadingAnimation = (AnimationDrawable) loadingBar.getBackground();
        binding.textTitle.setText(getText(R.string.you_need_the_latest_update));
    }

    /**
     * sets up the screen, reads the intent extras and starts the elapsed timer.
     * if the firmware upgrade check is "yes", the lookup is scheduled after the firmware check delay.
     */
    private void initialize(Bundle savedCopy) {
        setUpLoadingBar();
        // The one API service, shared by the modem lookup post and the agreement page fetch.
        apiService = new com.galnodex.ctl_droid_wrap.api.ApiClientConfig(BelreNiaTimerInterstitialActivity.this).createApiService();
        // These preferences hold "scanResult", the scanned id that is sent to the lookup, the
        // tracker and the troubleshooting screen.
        prefs = getAppPreferences();
        // Must run before startElapsedTimer and scheduleFirmwareCheck, because both read the delay
        // and threshold values that loadConfig sets.
        loadConfig();
        ///Omniture reporting
        tracker.trackPageState("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update");
        // If the intent or its extras are missing, isFixedWireless and manualEntry stay false and
        // firmwareUpgradeCheck stays "yes".
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFixedWireless = getIntent().getExtras().getBoolean("isFixedWireless");
            manualEntry = getIntent().getExtras().getBoolean("manualEntry");
            // The null check keeps the "yes" default when the extra is absent.
            if (getIntent().getExtras().getString("firmwareUpgradeCheck") != null) {
                firmwareUpgradeCheck = getIntent().getExtras().getString("firmwareUpgradeCheck");
            }
            // Passing the default false keeps the model-check flag off when the extra is missing.
            modemModelCheckError = getIntent().getExtras().getBoolean("modemModelCheckError", false);
        }

        // Initialize the Handler and start the timer
        startElapsedTimer();

        // Matched case-insensitively, and only "yes" schedules a lookup here. With the defaults,
        // the first lookup runs 60000 ms after start and sends "no" as its firmwareUpgradeCheck
        // value.
        if (this.firmwareUpgradeCheck.equalsIgnoreCase("yes")) {
            scheduleFirmwareCheck(firmwareCheckDelayMs, "no");
        }
    }

    /**
     * Tracks and displays the elapsed time, counted from the configured start time or from now,
     * and updates it every second until the max timer is reached.
     */
    private void startElapsedTimer() {
        // Uses the calling thread's looper, so the ticks run on the same thread as the UI updates
        // they make.
        timerHandler = new Handler(Looper.myLooper());

        // Determine the start time (from config or current time)
        if (tracker.getTimerStartTime() != 0) {
            startTimeMs = tracker.getTimerStartTime();
        } else {
            startTimeMs = SystemClock.uptimeMillis();
        }

        elapsedTimerTask = new Runnable() {
            @Override
            public void run() {
                // For example, a start of 10000 and a current uptime of 75000 give 65000 ms, which
                // is shown as "01:05".
                elapsedMs = SystemClock.uptimeMillis() - startTimeMs;

                // Check if the wait threshold has passed
                if (!waitExceeded && elapsedMs >= firmwareWaitThresholdMs) {
                    waitExceeded = true;
                    tracker.setScanResult(prefs.getString("scanResult", ""));
                    tracker.setWaitExceeded(true);
                    // Resets the stored start to zero, so a later instance reading the tracker
                    // starts counting from its own uptime.
                    tracker.setTimerStartTime(0);
                    // Only in "no" mode does reaching the threshold start a lookup. In "yes" mode,
                    // scheduled lookups are already queued and read waitExceeded when they run.
                    if (firmwareUpgradeCheck.equalsIgnoreCase("no")) {
                        cancelCheckAndLookUp("no");
                    }
                }

                // Check if 15 minutes has passed
                if (elapsedMs >= maxTimerMs) {
                    binding.textTimer.setText(getResources().getString(R.string.max_timer));
                } else {
                    binding.textTimer.setText(formatMinutesSeconds(elapsedMs));
                    timerHandler.postDelayed(this, 1000);
                }
            }
        };

        // A zero delay queues the first tick for the next loop pass instead of running it inside
        // initialize.
        timerHandler.postDelayed(elapsedTimerTask, 0);
    }

    /**
     * Formats a time duration in milliseconds into a "mm:ss" string.
     * uses simple date formatter and timezone GMT for the correct output.
     */
    private static String formatMinutesSeconds(long millis) {
        // Formats the duration as an instant after the epoch. "mm" wraps at 60 minutes, but the
        // timer stops at 15 minutes.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // GMT keeps the local time zone offset from shifting the minutes. For example, 65000 ms
        // formats as "01:05" in every zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(millis);
    }

    /**
     * Checks if the api response contains a modem model check failure and marks it.
     * The start of the model check is logged once.
     *
     * @param accountData  the data received from the api
     */
    private boolean isModemModelCheckFailure(AccountData accountData) {
        // Returns true only when the result is "failure" (any case) and the lowercased message
        // contains one of the two phrases. Null data, a null status, or an empty result or message
        // all give false.
        boolean failure = false;
        if (accountData != null &&
                accountData.getStatus() != null &&
                !TextUtils.isEmpty(accountData.getStatus().getResult()) &&
                !TextUtils.isEmpty(accountData.getStatus().getMessage()) &&
                accountData.getStatus().getResult().equalsIgnoreCase("failure") &&
                (accountData.getStatus().getMessage().toLowerCase().contains("modem modal number check failed") ||
                        accountData.getStatus().getMessage().toLowerCase().contains("acs connection status is not connected"))) {
            // This is a side effect even when the method is used only as a check, as in
            // logModelCheckSuccess, and it changes how later failure responses are handled in
            // lookUpModemData.
            modemCheckFailed = true;
            failure = true;
            // The start event fires only on the first failure. If the intent extra already set
            // modemModelCheckError, no start event is sent at all.
            if (!modemModelCheckError) {
                modemModelCheckError = true;
                tracker.trackEvent("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error:[model_num_check_start");
            }
        }

        return failure;
    }

    @SuppressLint("CheckResult")
    private void loadEula() {
        String uri = "https://belrenia.isp.example/static/html/mobile/eula.html";
        // Fetches the page on the IO scheduler and delivers it on the main thread, so the observer
        // can start activities and show dialogs. The returned disposable is discarded, which is
        // why CheckResult is suppressed.
        apiService.get(uri)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        // Any body without the word "Agreement", including null, is treated as a
                        // failed load and shows the dialog tagged "cannot_load_eula".
                        if (response != null && response.contains("Agreement")) {
                            eulaContent = (response);
                            // eulaContent is assigned first because openEulaActivity reads it into
                            // the intent extra.
                            openEulaActivity();
                        } else {
                            showErrorDialog(getResources().getString(R.string.we_re_sorry),
                                    getResources().getString(R.string.we_work_hard),
                                    getResources().getString(R.string.return_to_start),
                                    getResources().getString(R.string.try_again), "cannot_load_eula",
                                    "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula");
                        }
                    }

                    // A network failure shows the same dialog. Its "try again" button calls
                    // loadEula again through onSecondaryAction, and "return to start" goes through
                    // onPrimaryAction.
                    @Override
                    public void onError(Throwable e) {
                        // fail loading Eula text, show retry
                        showErrorDialog(getResources().getString(R.string.we_re_sorry),
                                getResources().getString(R.string.we_work_hard),
                                getResources().getString(R.string.return_to_start),
                                getResources().getString(R.string.try_again), "cannot_load_eula",
                                "myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula"
                        );
                        // omniture error cannot load EULA
                        tracker.trackEvent("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|error|cannot_load_eula" + ":[" + e.getMessage());
                    }

                    // Completion needs no handling, because all the work happens in onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * it will log when a model check is a success.
     * @param accountData
     */
    private void logModelCheckSuccess(AccountData accountData) {
        // isModemModelCheckFailure is evaluated first and may itself set modemCheckFailed. The
        // success event needs an earlier model-check failure and is sent at most once.
        if (!isModemModelCheckFailure(accountData) && modemModelCheckError && !modelCheckSuccessLogged) {
            modelCheckSuccessLogged = true;
            tracker.trackEvent("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error:[model_num_check_success");
        }
    }

    /**
     * cancel the pending firmware check and the elapsed timer.
     */
    private void cancelPendingCallbacks() {
        // Nothing is removed until initialize has created timerHandler. Both runnables are removed
        // together, which stops the display and any queued lookup.
        if (mainHandler != null && timerHandler != null) {
            // removeCallbacks removes the pending delayedFirmwareCheck posted with
            // postDelayed(Runnable, long).
            mainHandler.removeCallbacks(delayedFirmwareCheck);
            // Removing the tick freezes the timer text at its last value.
            timerHandler.removeCallbacks(elapsedTimerTask);
        }
    }

    private void startPendingIntent() {
        try {
            // Checked on every onResume, including the first one after onCreate. Once the
            // agreement screen has been started, coming back here starts it again.
            if (hasPendingIntent && pendingIntent != null) {
                // Any exception from starting the activity is printed and swallowed.
                startActivity(pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opens the eula activity and starts the intent with the eula objects
     */
    private void openEulaActivity() {
        // Stops the timer and the latest queued lookup before leaving, so neither runs while the
        // next screen is in front.
        cancelPendingCallbacks();
        Intent intent = new Intent(BelreNiaTimerInterstitialActivity.this, BelreNiaEulaActivity.class);
        intent.putExtra("eulaContent", eulaContent);
        intent.putExtra("isFixedWireless", isFixedWireless);
        // Remembering the intent lets onResume reopen the agreement screen whenever this activity
        // is resumed.
        startIntentAndRemember(intent);
    }

    /**
     * opens the troubleshooting tips activity and starts the intent with the serial no or mac id
     */
    public void openTroubleshootingTips() {
        // Records the review-tips link before opening the tips screen.
        tracker.trackLink("myctl|preauth|self_install|error|modem_not_found_on_ctl_network|link|review_tips");
        Intent intent = new Intent(BelreNiaTimerInterstitialActivity.this, TroubleshootingTipsActivity.class);
        // Passes the scanned id from preferences, or an empty string if none is stored.
        intent.putExtra("serialNoOrMacId", prefs.getString("scanResult", ""));
        // Request code 101 is matched in onActivityResult, which repeats the lookup with "no" when
        // the tips screen returns.
        startActivityForResult(intent, 101);
    }

    /**
     * cancel any pending firmware check and lookup retry
     * then call the lookup immediately
     *
     * @param firmwareUpgradeCheckValue yes or no or start
     */
    private void cancelCheckAndLookUp(String firmwareUpgradeCheckValue) {
        // Removes only the latest scheduled lookup, then starts the lookup right away. The request
        // itself still runs on the IO scheduler.
        if (mainHandler != null && delayedFirmwareCheck != null) {
            mainHandler.removeCallbacks(delayedFirmwareCheck);
        }
        lookUpModemData(firmwareUpgradeCheckValue);
    }

    /**
     * @param pageName this is the page name of the page
     * @param args     this is the bundle of data
     *                 stores the page name and the data bundle for showing later
     */
    private void storePendingError(String pageName, Bundle args) {
        try {
            // Overwrites any earlier pending dialog, so only the last dialog that failed to show
            // is replayed.
            pendingErrorArgs = args;
            pendingPageName = pageName;
            hasPendingError = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param savedInstanceState initialize the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize sets the content view and loadingAnimation, which onResume needs as soon as
        // it runs.
        initialize(savedInstanceState);
    }

    /**
     * cleanup by cancelling pending handlers if any on destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removing both runnables keeps the timer and any queued lookup from running after the
            // activity is destroyed.
            cancelPendingCallbacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * start loading animation on resume
     * if there is a stored error, showDialog it
     * if there is storedIntent, start it
     */
    @Override
    protected void onResume() {
        super.onResume();
        // loadingAnimation is assigned in initialize, which onCreate has run before the first
        // onResume.
        loadingAnimation.start();
        // if has stored error, showDialog it
        if (hasPendingError && pendingErrorArgs != null) {
            // The flag is cleared before the replay. showStoredErrorDialog does not store the
            // dialog again if it fails, so that dialog is lost.
            hasPendingError = false;
            showStoredErrorDialog();
        }

        // if has stored intent, start it
        startPendingIntent();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop the loading animation
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }

    /**
     * calls the modem lookup api and handles the response
     */
    @SuppressLint("CheckResult")
    public void lookUpModemData(String firmwareCheck) {
        // When isNetworkConnected(true) returns false, nothing is sent and nothing is rescheduled,
        // so the screen just keeps its timer running.
        if (isNetworkConnected(true)) {
            // A single Gson instance, captured by the observer and used to parse the response
            // body.
            final Gson gson = new GsonBuilder().create();

            RequestBody jsonRequestBody = null;
            try {
                // The body carries serialNoOrMacId from preferences (empty if missing),
                // firmwareUpgradeCheck exactly as passed, manualEntry only when true, and appInfo.
                JSONObject json = new JSONObject();
                json.put("serialNoOrMacId", prefs.getString("scanResult", ""));
                json.put("firmwareUpgradeCheck", firmwareCheck);
                if (manualEntry) {
                    json.put("manualEntry", true);
                }
                json.put("appInfo", getAppInfo());

                // The helper builds an OkHttp body with the given content type from the JSON
                // object.
                jsonRequestBody = com.galnodex.ctl_droid_wrap.util.AccountNumberUtil.createRequestBody(json, "application/json");
                logger.debug("Okhttp API Request: \n" +
                        "ApiType: POST\n" +
                        " ApiName: " + "https://belrenia.isp.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do" + " \n" +
                        " Request: " + (json.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts on the IO scheduler and handles results on the main thread, so the callbacks
            // can update the UI and show dialogs directly.
            apiService.post(jsonRequestBody, "https://belrenia.isp.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {

                        // http fail/timeout
                        @Override
                        public void onError(Throwable e) {
                            // error lookup modem
                            logger.debug("OkHttp ApiResponse: \n" +
                                    "ApiType: POST\n" +
                                    " ApiName: " + "https://belrenia.isp.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do" + " \n" +
                                    " Response: " + e.getMessage());
                            String pageName;
                            // Picks the page base from waitExceeded. For example, a timeout before
                            // the threshold gives
                            // "myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error|api_timeout".
                            if (waitExceeded) {
                                pageName = "myctl|preauth|self_install|interstitial_modem_firmware_update|exception|wait_exceeded_lookup_failed";
                            } else {
                                pageName = "myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update";
                            }
                            // Only a TimeoutException counts as a timeout. Every other throwable
                            // gets the api_error suffix.
                            if (e instanceof TimeoutException) {
                                currentPageId = (pageName+"|error|api_timeout");
                            } else {
                                currentPageId = pageName+"|error|api_error";
                            }
                            // currentPageId is now set, so showDataNotFoundError keeps it and the
                            // return-to-start link is recorded under this id.
                            showDataNotFoundError(currentPageId);
                            tracker.trackEvent(currentPageId + ":[" + e.getMessage());
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                // A body that fails to parse throws, and the catch at the end of
                                // onNext turns that into the generic error dialog.
                                AccountData accountData = gson.fromJson(response, AccountData.class);
                                logger.debug("OkHttp ApiResponse: \n" +
                                        "ApiType: POST\n" +
                                        " ApiName: " + "https://belrenia.isp.example/eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do" + " \n" +
                                        " Response: " + (response));

                                // Missing data, status or result gives the generic error with an
                                // empty page name, which showDataNotFoundError may replace with a
                                // default id.
                                if (accountData != null && accountData.getStatus() != null &&
                                        accountData.getStatus().getResult() != null) {

                                    // On the first model-check failure in "yes" or "start" mode,
                                    // the lookup repeats at once with "no". The && short-circuits,
                                    // so isModemModelCheckFailure is called only while
                                    // modemCheckFailed is false and the mode matches. Once it sets
                                    // the flag, a second failure reaches the failure handling
                                    // below.
                                    if (!modemCheckFailed &&
                                            (firmwareCheck.equalsIgnoreCase("yes")
                                                    || (firmwareCheck.equalsIgnoreCase("start"))) &&
                                            isModemModelCheckFailure(accountData)) {
                                        lookUpModemData("no");
                                        return;
                                    }

                                    // The result is compared without regard to case. Any value
                                    // other than "success" or "failure" ends in the last else and
                                    // shows the generic error.
                                    if (accountData.getStatus().getResult().equalsIgnoreCase("success")) {

                                        // The modem still needs the upgrade while in "yes" or
                                        // "start" mode, so the code either looks up again or waits
                                        // for another check.
                                        if ((firmwareCheck.equalsIgnoreCase("yes") || (firmwareCheck.equalsIgnoreCase("start")))
                                                && accountData.getModemData() != null && accountData.getModemData().isFirmwareUpgradeRequired()) {
                                            logModelCheckSuccess(accountData);

                                            // if the wait threshold is exceeded, look up right away
                                            if (waitExceeded) {
                                                // check firmware_did_not_complete_within_15_min
                                                tracker.trackEvent("myctl|preauth|self_install|interstitial_modem_firmware_update|info_no_ui_error|firmware_did_not_complete_within_15_min:" +
                                                        "[firmware_upgrade_not_updated");
                                                // After the threshold, the lookup runs at once with
                                                // "no" instead of waiting another
                                                // firmwareCheckDelayMs. Otherwise a recheck is
                                                // scheduled after that delay.
                                                cancelCheckAndLookUp("no");
                                            } else {
                                                // recheck firmware after delay
                                                scheduleFirmwareCheck(firmwareCheckDelayMs, "no");
                                            }
                                        } else if (accountData.getModemData() != null) {
                                            // The tracker still marks an upgrade as pending, but
                                            // the modem no longer needs one, so the flag is
                                            // cleared and "firmware_upgraded" is logged once.
                                            if (tracker.isFirmwareUpgradePending() && !accountData.getModemData().isFirmwareUpgradeRequired()) {
                                                tracker.setFirmwareUpgradePending(false);
                                                tracker.trackEvent("myctl|preauth|self_install|interstitial_modem_firmware_update" + ":[" + "firmware_upgraded");
                                            }
                                            logModelCheckSuccess(accountData);

                                            // Stores the account data in the tracker before the
                                            // agreement fetch, so later screens can read it.
                                            tracker.setModemData(accountData);

                                            if (waitExceeded) {
                                                tracker.trackEvent("myctl|preauth|self_install|interstitial_modem_firmware_update" + ":[" + "wait_exceeded_lookup_success");
                                            }
                                            // loadEula either opens the agreement screen or shows
                                            // the "cannot_load_eula" dialog.
                                            loadEula();
                                        } else {
                                            // A success response without modem data gets the
                                            // generic error with an empty page name.
                                            showDataNotFoundError("");
                                        }
                                    } else if (accountData.getStatus().getResult().equalsIgnoreCase("failure")) {
                                        // "empty_message_field" matches no case below, so a
                                        // failure without a message ends in the default branch.
                                        String errorMessage = "";
                                        if (!TextUtils.isEmpty(accountData.getStatus().getMessage())) {
                                            errorMessage = accountData.getStatus().getMessage();
                                        } else {
                                            errorMessage = "empty_message_field";
                                        }
                                        String errorTitle = "";
                                        String errorDescription = "";
                                        if (accountData.getStatus().getErrorDetails() != null) {
                                            // if has custom msg from response, use it
                                            Map<String, String> customErr = getCustomErrorMessage(accountData.getStatus());
                                            // Custom server text is used only when both keys are
                                            // present. Otherwise the title and description stay
                                            // empty and each branch falls back to string
                                            // resources.
                                            if (customErr.containsKey("errorTitle") && customErr.containsKey("errorDescription")) {
                                                errorTitle = customErr.get("errorTitle");
                                                errorDescription = customErr.get("errorDescription");
                                            }
                                            // A nonempty error-details message replaces the status
                                            // message, and that replacement is what the switch
                                            // below matches.
                                            if (!TextUtils.isEmpty(accountData.getStatus().getErrorDetails().getErrorMessage())) {
                                                errorMessage = accountData.getStatus().getErrorDetails().getErrorMessage();
                                            }
                                        }
                                        // Sent on every failure response once a model-check
                                        // failure has been seen, not just once.
                                        if (modemModelCheckError) {
                                            tracker.trackEvent("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error:[model_num_check_fail");
                                        }
                                        // Matches the exact, case-sensitive message text. Any
                                        // other text keeps -1 and goes to the default branch.
                                        // Codes 5 and 6 come from two distinct fixed-wireless
                                        // messages and share one branch.
                                        int errCode = -1;
                                        switch (errorMessage) {
                                            case "Customer data not found in CGS-ACS":
                                                errCode = 4;
                                                break;
                                            case "Data not found in DB":
                                                errCode = 2;
                                                break;
                                            case "Customer data not found in CGS":
                                                errCode = 3;
                                                break;
                                            case "DB not responding":
                                                errCode = 0;
                                                break;
                                            case "identifyCustomerAccessor call failed for System Exception":
                                                errCode = 1;
                                                break;
                                            case "This is a fixed wireless moden.":
                                                errCode = 6;
                                                break;
                                            case "Modem modal number check failed - 0 endpoints returtned from ACS":
                                                errCode = 7;
                                                break;
                                            case "This is a fixed wireless modem.":
                                                errCode = 5;
                                                break;
                                        }
                                        // Most branches cancel the timer and queued lookup before
                                        // showing their dialog. Code 0 never does, code 3 only
                                        // when the retries are used up, and the default only when
                                        // it falls back to showDataNotFoundError.
                                        switch (errCode) {
                                            case 7:
                                                cancelPendingCallbacks();
                                                // When the server supplied both a title and a
                                                // description, they are used under the tech_diff
                                                // page. Otherwise the generic data-not-found dialog
                                                // is shown.
                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            "",
                                                            getResources().getString(R.string.return_to_start),
                                                            "DEFAULT_RETURN_TO_START",
                                                            "myctl|preauth|self_install|error|tech_diff");
                                                } else {
                                                    showDataNotFoundError("myctl|preauth|self_install|error|tech_diff");
                                                }
                                                break;
                                            case 3:
                                                // no match found
                                                retryCount++;
                                                // retryCount is incremented before the compare. With
                                                // maxLookupRetries at 3, the first three no-match
                                                // responses each schedule another lookup after
                                                // retryDelayMs (50000 ms by default), and the fourth
                                                // shows the dialog.
                                                if (retryCount > maxLookupRetries) {
                                                    cancelPendingCallbacks();
                                                    if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                        // if has custom msg from response
                                                        showErrorDialog(errorTitle,
                                                                errorDescription,
                                                                "",
                                                                getResources().getString(R.string.return_to_start),
                                                                "Data not found in DB",
                                                                "myctl|preauth|self_install|error|serial_number_no_match_found");
                                                    } else {
                                                        showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                                getResources().getString(R.string.self_install_error_text_data_not_found),
                                                                "",
                                                                getResources().getString(R.string.return_to_start),
                                                                "Data not found in DB",
                                                                "myctl|preauth|self_install|error|serial_number_no_match_found");
                                                    }
                                                } else {
                                                    // check again
                                                    scheduleFirmwareCheck(retryDelayMs, "no");
                                                }

                                                // Logged on every no-match response, whether a retry
                                                // was scheduled or the final dialog was shown.
                                                tracker.trackEvent("myctl|preauth|self_install|error|serial_number_no_match_found" + ":[" + errorMessage);
                                                break;
                                            case 4:
                                                //modem not found on ctl network
                                                cancelPendingCallbacks();
                                                // This dialog has two buttons under one tag.
                                                // onPrimaryAction returns to start, and
                                                // onSecondaryAction opens the troubleshooting tips
                                                // screen.
                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            getResources().getString(R.string.return_to_start),
                                                            getResources().getString(R.string.review_tips),
                                                            "Data not found in DB ACSnoChatAndCallUsIcons",
                                                            "myctl|preauth|self_install|error|modem_not_found_on_ctl_network");
                                                } else {
                                                    showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                            getResources().getString(R.string.self_install_error_text_data_not_found_cgs_acs),
                                                            getResources().getString(R.string.return_to_start),
                                                            getResources().getString(R.string.review_tips),
                                                            "Data not found in DB ACSnoChatAndCallUsIcons",
                                                            "myctl|preauth|self_install|error|modem_not_found_on_ctl_network");
                                                }
                                                // Uses the no-match event name, with the server
                                                // message appended.
                                                tracker.trackEvent("myctl|preauth|self_install|error|serial_number_no_match_found" + ":[" + errorMessage);
                                                break;
                                            // The tag "identifyCustomerAccessor call failed for
                                            // System Exception" makes the only button return to
                                            // start through onSecondaryAction.
                                            case 1:
                                                // error identify customer
                                                cancelPendingCallbacks();
                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            "",
                                                            getResources().getString(R.string.return_to_start),
                                                            "identifyCustomerAccessor call failed for System Exception",
                                                            "myctl|preauth|self_install|error|identify_customer_fail");
                                                    // The identify-customer event is logged only on the
                                                    // custom-text path.
                                                    tracker.trackEvent("myctl|preauth|self_install|error|identify_customer_fail" + ":[" + errorMessage);
                                                } else {
                                                    showErrorDialog(getResources().getString(R.string.we_re_sorry),
                                                            getResources().getString(R.string.tech_difficulty_self_install_msg_content),
                                                            "",
                                                            getResources().getString(R.string.return_to_start),
                                                            "identifyCustomerAccessor call failed for System Exception",
                                                            "myctl|preauth|self_install|error|identify_customer_fail");
                                                }
                                                break;
                                            // Keeps the timer and queued lookup running. The "try
                                            // again" button, tagged "DB not responding", makes
                                            // onSecondaryAction repeat the lookup with "no".
                                            case 0:
                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            getResources().getString(R.string.return_to_start),
                                                            getResources().getString(R.string.try_again),
                                                            "DB not responding",
                                                            "myctl|preauth|self_install|error|db_not_responding");
                                                    // The db_not_responding event is logged only when
                                                    // the server supplied custom text.
                                                    tracker.trackEvent("myctl|preauth|self_install|error|db_not_responding" + ":[" + errorMessage);
                                                } else {
                                                    showErrorDialog(getResources().getString(R.string.we_re_sorry),
                                                            getResources().getString(R.string.tech_difficulty_self_install_msg_content),
                                                            getResources().getString(R.string.return_to_start),
                                                            getResources().getString(R.string.try_again),
                                                            "DB not responding",
                                                            "myctl|preauth|self_install|error|db_not_responding");
                                                }
                                                break;
                                            // Both fixed-wireless codes show a single
                                            // stop-installation button, whose tag leads to
                                            // returnToStart.
                                            case 5:
                                            case 6:
                                                cancelPendingCallbacks();
                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            "",
                                                            getResources().getString(R.string.stop_installation),
                                                            "This is a fixed wireless modem.",
                                                            "myctl|preauth|self_install|error|fixed_wireless_modem");
                                                    tracker.trackEvent("myctl|preauth|self_install|error|fixed_wireless_modem" + ":[" + errorMessage);
                                                } else {
                                                    showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                            getResources().getString(R.string.self_install_error_text_data_not_found),
                                                            "",
                                                            getResources().getString(R.string.stop_installation),
                                                            "This is a fixed wireless modem.",
                                                            "myctl|preauth|self_install|error|fixed_wireless_modem");
                                                }
                                                break;
                                            // An exact "Data not found in DB" message ends with no
                                            // retries, unlike code 3.
                                            case 2:
                                                cancelPendingCallbacks();
                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            "",
                                                            getResources().getString(R.string.return_to_start),
                                                            "Data not found in DB",
                                                            "myctl|preauth|self_install|error|serial_number_no_match_found");
                                                    tracker.trackEvent("myctl|preauth|self_install|error|serial_number_no_match_found" + ":[" + errorMessage);
                                                } else {
                                                    // An empty page name here means showErrorDialog
                                                    // records no error page for this fallback dialog.
                                                    showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                                                            getResources().getString(R.string.self_install_error_text_data_not_found),
                                                            "",
                                                            getResources().getString(R.string.return_to_start),
                                                            "Data not found in DB", "");
                                                }
                                                break;
                                            default:
                                                // The page id switches to the wait-exceeded variant
                                                // after the threshold. Otherwise it is tech_diff.
                                                String pageName;
                                                if (waitExceeded) {
                                                    pageName = "myctl|preauth|self_install|interstitial_modem_firmware_update|exception|wait_exceeded_lookup_failed";
                                                } else {
                                                    pageName = "myctl|preauth|self_install|error|tech_diff";
                                                }

                                                if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorDescription)) {
                                                    // if has custom msg from response
                                                    showErrorDialog(errorTitle,
                                                            errorDescription,
                                                            "",
                                                            getResources().getString(R.string.return_to_start),
                                                            "DEFAULT_RETURN_TO_START",
                                                            pageName);
                                                } else {
                                                    // default return to start dialog
                                                    showDataNotFoundError(pageName);
                                                }
                                                // Logged on every default failure, with the matched
                                                // message or "empty_message_field" appended.
                                                tracker.trackEvent(pageName + ":[" + errorMessage);

                                                break;
                                        }
                                    } else {
                                        // A result that is neither "success" nor "failure" passes
                                        // the server message as the page name.
                                        // showDataNotFoundError may override that name with a
                                        // default id.
                                        String message = "";
                                        if (accountData != null && accountData.getStatus() != null && accountData.getStatus().getMessage() != null) {
                                            message = accountData.getStatus().getMessage();
                                        }
                                        showDataNotFoundError(message);
                                    }
                                } else {
                                    showDataNotFoundError("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showDataNotFoundError("");
                            }
                        }

                        // Completion needs no handling, because all the work happens in onNext or
                        // onError.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * instantiates the error dialog fragment
     * adds the specified params as bundle data
     * dismisses the loading progress dialog
     *
     * @param pageName    This pageName will be used for analytics tracking purposes.
     * @param leftBtnText left button text
     * @param dialogTag   text used for onClick callbacks to determine which dialog button the user clicked
     * @param description Description of Error Dialog
     * @param title       This refer to the main title in the error dialog
     */

    private void showErrorDialog(String title, String description, String leftBtnText,
                                 String rightBtnText, String dialogTag, String pageName) {


        // The bundle is created outside the try so the IllegalStateException handler can store it,
        // already filled, for a replay.
        Bundle bundle = new Bundle();
        try {
            stopLoading();
            // dismiss loading progress dialog
            BaseActivity.dismissProgressDialog(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            BelreNiaErrorFragment customDialog = new BelreNiaErrorFragment();

            // An empty page name skips error-page tracking, but the dialog is still shown.
            if (!TextUtils.isEmpty(pageName)) {
                tracker.trackErrorPage(pageName);
            }

            bundle.putString("errorDialogTitle", title);
            bundle.putString("errorDialogDescription", description);
            bundle.putString("text_left_button", leftBtnText);
            bundle.putString("text_right_button", rightBtnText);
            bundle.putString("dialogTag", dialogTag);
            bundle.putString("pageName", pageName);
            customDialog.setArguments(bundle);
            // DialogFragment.show commits a fragment transaction, which throws
            // IllegalStateException after the activity's state has been saved.
            customDialog.show(fragmentManager, "dialog");
        } catch (IllegalStateException e) {
            // Storing the page name and arguments lets onResume show the same dialog once the
            // activity is back in front.
            e.printStackTrace();
            // store the unshown error dialog to show it when the activity resumes
            storePendingError(pageName, bundle);
        } catch (Exception e) {
            // Any other exception is printed, and the dialog is not shown or stored.
            e.printStackTrace();
        }
    }

    /**
     * showDialog error dialog fragment data from bundle
     * This will be invoked if there is a stored pending error dialog.
     */
    private void showStoredErrorDialog() {
        try {

            // dismiss loading progress dialog
            BaseActivity.dismissProgressDialog(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            BelreNiaErrorFragment customDialog = new BelreNiaErrorFragment();
            // Replays the stored arguments as they are, and tracks the stored page name again when
            // it is nonempty.
            if (!TextUtils.isEmpty(pendingPageName)) {
                tracker.trackErrorPage(pendingPageName);
            }
            customDialog.setArguments(pendingErrorArgs);
            customDialog.show(fragmentManager, "dialog");
        } catch (IllegalStateException e) {
            // A second IllegalStateException is only printed, so the stored dialog is dropped.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back presses are ignored, so this screen can be left only through dialog buttons or a
     * started activity.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Starts the specified activity and stores the intent to start it again on resume.
     *
     * @param intent The activity to start
     */
    private void startIntentAndRemember(Intent intent) {
        // Stored before starting, so the next onResume starts the same intent again.
        this.pendingIntent = intent;
        this.hasPendingIntent = true;
        startActivity(intent);
    }

    /**
     * Schedules the modem lookup after a delay.
     * If posting fails, it is posted again with a default delay; if creating the task fails, the lookup runs right away.
     *
     * @param firmwareCheckDelayMsValue This parameter specifies the time delay in milliseconds before the lookup is initiated.
     * @param firmwareUpgradeCheckValue value of the firmwareUpgradeCheck parameter passed to the lookUpModemDataBySerialNoOrMacId API;
     *                                  "no" is used instead once the wait threshold is exceeded.
     */
    private void scheduleFirmwareCheck(long firmwareCheckDelayMsValue, String firmwareUpgradeCheckValue) {
        try {
            // A new runnable replaces the field. Any earlier posted runnable stays queued unless
            // it was removed before this call.
            delayedFirmwareCheck = new Runnable() {
                @Override
                public void run() {

                    // waitExceeded is read when the runnable runs, not when it was scheduled. A
                    // lookup queued before the threshold but run after it still logs the
                    // not-completed event and sends "no".
                    if (waitExceeded) {
                        tracker.trackEvent("myctl|preauth|self_install|interstitial_modem_firmware_update|info_no_ui_error|firmware_did_not_complete_within_15_min" + ":[" + "firmware_upgrade_not_updated");
                        lookUpModemData("no");
                    } else {
                        lookUpModemData(firmwareUpgradeCheckValue);
                    }
                }
            };
            try {
                // Posts on mainHandler after the given delay. For example, retryDelayMs of 50000
                // runs the lookup 50 seconds later.
                mainHandler.postDelayed(delayedFirmwareCheck, firmwareCheckDelayMsValue);
            } catch (Exception e) {
                e.printStackTrace();
                // if posting failed, try again with the default delay
                mainHandler.postDelayed(delayedFirmwareCheck, 50000L);
            }
        } catch (Exception e) {
            // If building or posting the task throws, the lookup runs at once with the requested
            // mode.
            lookUpModemData(firmwareUpgradeCheckValue);
        }

    }

    /**
     * Cancels the timers and shows the data not found dialog with a single "return to start" button.
     * If no page id is set yet, a default page id is stored; after the wait threshold it is the wait exceeded lookup failure.
     *
     * @param pageName name of page
     */
    private void showDataNotFoundError(String pageName) {
        // cancel timers
        cancelPendingCallbacks();

        // If currentPageId is already set, both it and pageName stay as they are. If it is empty
        // after the threshold, only currentPageId gets the wait-exceeded id and pageName keeps the
        // passed value. If it is empty before the threshold, both take the default error id, so a
        // first call with "" is tracked as that id.
        if (waitExceeded && TextUtils.isEmpty(currentPageId)) {
            currentPageId = "myctl|preauth|self_install|interstitial_modem_firmware_update|exception|wait_exceeded_lookup_failed";
        } else if (TextUtils.isEmpty(currentPageId)) {
            pageName = "myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error";
            currentPageId = "myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error";
        }
        // A single return-to-start button under "DEFAULT_RETURN_TO_START", which both action
        // handlers route through their default branch, using currentPageId for the link.
        showErrorDialog(getResources().getString(R.string.self_install_error_title_sorry_we_run_into_problem),
                getResources().getString(R.string.self_install_error_text_data_not_found),
                "",
                getResources().getString(R.string.return_to_start),
                "DEFAULT_RETURN_TO_START",
                pageName);
    }

    /**
     * Handles primary action
     * event "Return to Start"
     *
     * @param dialogTag text used for onClick callbacks to determine which dialog button the user clicked
     */
    @Override
    public void onPrimaryAction(String dialogTag) {
        // The tag passed to showErrorDialog picks the branch. Tags not listed here record the link
        // under currentPageId, which showErrorDialog itself never sets.
        switch (dialogTag) {
            case "cannot_load_eula":
                tracker.trackLink("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error|cannot_load_eula" + "|link|return_to_start");
                returnToStart();
                break;
            case "DB not responding":
                tracker.trackLink("myctl|preauth|self_install|error|db_not_responding|link|return_to_start");
                returnToStart();
                break;
            case "Data not found in DB ACSnoChatAndCallUsIcons":
                tracker.trackLink("myctl|preauth|self_install|error|modem_not_found_on_ctl_network|link|return_to_start");
                returnToStart();
                break;
            default://DEFAULT_RETURN_TO_START
                // If currentPageId is empty, the recorded link is just "|link|return_to_start".
                tracker.trackLink(currentPageId + "|link|return_to_start");
                returnToStart();
                break;
        }
    }

    /**
     * Handles secondary (right button) action
     *
     * @param dialogTag text used for onClick callbacks to determine which dialog button the user clicked
     */
    @Override
    public void onSecondaryAction(String dialogTag) {
        // Case order does not matter in a Java switch. The default placed in the middle still
        // matches only tags that are not listed.
        switch (dialogTag) {
            case "cannot_load_eula":
                tracker.trackLink("myctl|preauth|self_install|interstitial_your_modem_is_getting_the_latest_update|error|cannot_load_eula" + "|link|try_again");
                // Retries the agreement fetch. Its result again opens the agreement screen or
                // shows this same dialog.
                loadEula();
                break;
            case "DB not responding":
                tracker.trackLink("myctl|preauth|self_install|error|db_not_responding|link|try_again");
                // The lookup repeats with "no" whatever waitExceeded holds.
                if (waitExceeded) {
                    lookUpModemData("no");
                } else {
                    lookUpModemData("no");
                }
                break;
            case "identifyCustomerAccessor call failed for System Exception":
                tracker.trackLink("myctl|preauth|self_install|error|identify_customer_fail|link|return_to_start");
                // After an identify customer failure, the right button returns to the start.
                returnToStart();
                break;
            case "Data not found in DB":
                tracker.trackLink("myctl|preauth|self_install|error|serial_number_no_match_found|link|return_to_start");
                returnToStart();
                break;
            default:
                tracker.trackLink(currentPageId + "|link|return_to_start");
                returnToStart();
                return;
            case "This is a fixed wireless modem.":
                tracker.trackLink("myctl|preauth|self_install|error|fixed_wireless_modem|link|return_to_start");
                returnToStart();
                return;
            case "Data not found in DB ACSnoChatAndCallUsIcons":
                // Opens the tips screen for result code 101, and onActivityResult then repeats the
                // lookup.
                openTroubleshootingTips();
                break;
            case "interstitialOnecontainsHtmlTags":
                // Only records the close link. No navigation or lookup follows from this tag.
                tracker.trackLink("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|link|close");
                break;
            case "noSSIDFoundFromBroadcastingList":
                tracker.trackLink("myctl|preauth|self_install|error|connect_wifi_failed"+"|link"+"|return_to_start");
                returnToStart();
               break;
        }
    }


    /**
     * Looks up the modem again when returning from the troubleshooting tips
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from request 101, including a cancelled one, repeats the lookup with "no".
        // The returned data is ignored.
        if (requestCode == 101) {
            lookUpModemData("no");
        }

    }
}
