package com.galnodex.ctl_droid_wrap.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.common.KeepAliveManager;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.dialogs.InterstitialVideoDialog;
import com.galnodex.ctl_droid_wrap.dialogs.RatingDialogCustom;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.AppConfigResponse;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevicesResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ErrorMessage;
import com.galnodex.ctl_droid_wrap.model.FeatureFlags;
import com.galnodex.ctl_droid_wrap.model.HelpItem;
import com.galnodex.ctl_droid_wrap.model.SessionToken;
import com.galnodex.ctl_droid_wrap.model.ShopTokenResponse;
import com.galnodex.ctl_droid_wrap.model.StatusItem;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.model.TokenResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.Task;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.adobe.mobile.Config;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Custom Base Activity class for all application common methods
 */
public class BaseActivity extends AppCompatActivity implements AssiaFragmentListener {
    /**
     * The App.
     */
    public       GalnoDex                  app;
    /**
     * The same application state under the names the subclasses use.
     */
    public GalnoDex tracker, appState, appManager, galnoDex, session, application, appSession, dataManager, galnoDexApp;
    /**
     * The Api client config.
     */
    ApiClientConfig                     apiClientConfig;
    /**
     * The Interstitial video dialog.
     */
    public       InterstitialVideoDialog interstitialVideoDialog;
    /**
     * The Wifi manager.
     */
    public       WifiManager             wifiManager;
    /**
     * The Last api type.
     */
    String lastApiType = "";
    private final Logger        logger           = Logger.forTag(getClass().getSimpleName());
    private final Logger        okHttpLogger     = Logger.forTag("OkHttp");
    /**
     * One Message instance is reused for show and dismiss. This only works because dispatchMessage
     * handles it synchronously on the calling thread, so it must never be posted to a queue.
     */
    private final Message       progressMessage  = new Message();
    private ApiService          apiService;
    private AlertDialog         alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The strict comparison applies the transparent navigation bar only above Oreo (API 26).
        // Oreo itself keeps the default colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        app = (GalnoDex) getApplication();
        tracker = appState = appManager = galnoDex = session = application = appSession = dataManager = galnoDexApp = app;
        Config.setDebugLogging(Boolean.TRUE);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        apiClientConfig = new ApiClientConfig(this);
        // The animation pivots on the image centre (0.5 on both axes) and turns once per second. A
        // repeat count of -1 makes it repeat without end.
        spinAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(1000L);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        apiService = apiClientConfig.getApiService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog and the alert dialog are closed here, so their windows are not left
        // attached to a destroyed activity.
        postDismissProgress();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }

    private Dialog                    progressDialog;

    /**
     * Dismiss dialog fragments boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean dismissDialogFragments(final FragmentActivity context) {
        try {
            List<Fragment> fragmentList = context.getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment f : fragmentList) {
                    // Only the first DialogFragment found is dismissed, and true is returned for
                    // it.
                    if (f instanceof DialogFragment) {
                        ((DialogFragment) f).dismiss();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The handler is bound to the looper of the thread that builds the activity. what 0 shows the
     * progress dialog, 1 dismisses it, and any other value is ignored.
     */
    private final Handler             progressHandler  = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showProgress();
                    break;
                case 1:
                    dismissProgress();
                    break;
            }

        }
    };
    private RotateAnimation           spinAnimation;
    private Disposable                keepAliveSubscription;
    private AppUpdateManager          appUpdateManager;

    private ResultCallback            updateCallback;

    private View                      rootView;
    InstallStateUpdatedListener flexibleUpdateListener = new InstallStateUpdatedListener() {

        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == 6) {
                // Nothing to do for this status
            } else if (state.installStatus() == 11) {
                // Update downloaded
                if (!app.isUpdateSnackbarHidden()) {
                    showUpdateReadySnackbar(false);
                }
            } else if (state.installStatus() == 4) {
                // Update installed
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(flexibleUpdateListener);
                }

            } else {
                String stateString = "InstallStateUpdatedListener: state: " + state.installStatus();
            }

        }
    };
    InstallStateUpdatedListener immediateUpdateListener = new InstallStateUpdatedListener() {

        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == 6) {
                // Nothing to do for this status
            } else if (state.installStatus() == 11) {
                // Update downloaded
                if (!app.isUpdateSnackbarHidden()) {
                    showUpdateReadySnackbar(true);
                }
            } else if (state.installStatus() == 4) {
                // Update installed
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(immediateUpdateListener);
                }
            } else {
                String stateString = "InstallStateUpdatedListener: state: " + state.installStatus();
            }

        }
    };

    private void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showProgress() {
        try {
            // The dialog is built once and then reused. Dismissing clears the reference, so the
            // next show builds a fresh dialog and the spin animation starts again.
            if (progressDialog == null) {
                progressDialog = new Dialog(this, R.style.Theme_AppCompat_NoActionBar);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // From Android R the window is laid out edge to edge with
                // setDecorFitsSystemWindows. Older versions reach the same result with the
                // deprecated system UI flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    progressDialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
                    progressDialog.getWindow().setDecorFitsSystemWindows(false);
                } else {
                    progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    progressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    progressDialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
                }
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                progressDialog.setContentView(R.layout.dialog_progress);
                progressDialog.findViewById(R.id.imgProgress);
                // The spinner cannot be cancelled by back or by an outside touch. It closes only
                // through postDismissProgress.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                ImageView image = (ImageView) progressDialog.findViewById(R.id.imgProgress);
                image.startAnimation(spinAnimation);
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Observable storeToken(Observable observable , final String responseBody) {
        final Gson jsonParser = new Gson();
        TokenResponse tokenResponse =jsonParser.fromJson(responseBody, TokenResponse.class);
        // If the body does not parse to a token, the current session token is left untouched and
        // the original call still runs.
        if (tokenResponse != null) {
            // The expiry is stored as an absolute epoch second: now plus expires_in. Example: now
            // 1,700,000,000 with expires_in 3600 gives 1,700,003,600. The int cast holds epoch
            // seconds until the year 2038.
            long currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            long expiryEpochTime = currentTimeInSeconds + tokenResponse.getExpiresIn();
            SessionToken sessionToken = new SessionToken(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(), (int) expiryEpochTime, false);
            app.setSessionToken(sessionToken);
        }
        return observable;
    }

    private io.reactivex.ObservableSource chainTokenRefresh(Observable originalObservable, Observable tokenObservable) {
        return tokenObservable.flatMap(response -> storeTokenThen(originalObservable, (String) response));
    }

    private Observable storeBodyToken(Observable observable , final ResponseBody responseBody) throws IOException {
        final Gson jsonParser = new Gson();
        TokenResponse tokenResponse =jsonParser.fromJson(responseBody.string(), TokenResponse.class);
        if (tokenResponse != null) {
            long currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            long expiryEpochTime = currentTimeInSeconds + tokenResponse.getExpiresIn();
            SessionToken sessionToken = new SessionToken(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(), (int) expiryEpochTime, false);
            app.setSessionToken(sessionToken);
        }
        return observable;
    }

    /**
     * The token is stored as a side effect, and the same observable comes back so it can be
     * chained after the refresh.
     */
    public Observable storeTokenThen(Observable obs, String response){
        storeToken(obs, response);
        return obs;
    }

    public Observable storeBodyTokenThen(Observable obs, ResponseBody response) throws IOException {
        storeBodyToken(obs, response);
        return obs;
    }

    private io.reactivex.ObservableSource chainBodyTokenRefresh(Observable originalObservable, Observable tokenObservable) {
        return tokenObservable.flatMap(response -> storeBodyTokenThen(originalObservable, (ResponseBody) response));
    }

    private void handleUpdateResult(boolean immediate , int appUpdateType , int requestCode, AppUpdateInfo appUpdateInfo) {
                // 2: an update is available
                if (!immediate && appUpdateInfo.updateAvailability() == 2) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                appUpdateType,
                                this,
                                requestCode);
                            // Request code 1 is tracked as the required update, and any other code
                            // as recommended.
                            if (requestCode == 1) {
                                app.trackState("new_app_version_notification_required_update");
                            } else {
                                app.trackState("new_app_version_notification_recommended_update");
                            }


                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == 11) {
                    // 11: the update is already downloaded
                    showUpdateReadySnackbar(immediate);
                }
    }

    private void reloadAfterUpdate(View view) {
        if (appUpdateManager != null) appUpdateManager.completeUpdate();
    }

    private void launchReview(ReviewManager manager, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo)task.getResult();
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
           flow.addOnCompleteListener(result -> {
           });
        }
    }

    private void checkAccountStatus() {
        // A missing status counts as suspended. Card expiry is checked only for accounts that are
        // not suspended.
        if (app.getAccountDetails() != null && app.getAccountDetails().getStatus() != null &&
                (app.getAccountDetails().getStatus() != null && !app.getAccountDetails().getStatus().equalsIgnoreCase("SUSPENDED"))) {
            app.setAccountSuspended(false);
            checkCardExpiry();
        } else {
            app.setAccountSuspended(true);
        }
    }

    private void showAuthError(final String source){
        app.trackState(source + "|ec_ordering_authentication_error");
        showConfirmNoFinish("",
                getResources().getString(R.string.something_went_wrong_while_trying_to_upgrade),
                getResources().getString(R.string.chatWithUs),
                getResources().getString(R.string.close), new ConfirmDialogListener() {
                    @Override
                    public void onNegative() {
                        app.trackAction(source + "|ec_ordering_authentication_error|button|close");
                    }

                    @Override
                    public void onPositive() {
                        app.trackAction(source + "|ec_ordering_authentication_error|button|chat_with_us");
                        Intent surferIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.isp.example/home/help/chat-app.html"));
                        startActivitySafely(surferIntent);
                    }
                });
    }

    private FeatureFlags getFeatureFlags() {
        return app.getAppConfig().getFeatureFlags();
    }

    private void notifyResult(ResultCallback callback, String value) {
        if (callback != null)
            callback.onResult(0, value);
    }

    private Date sixtyDaysFromNow() {
        Date today = new Date();
        // 1000 × 60 × 60 × 24 × 60 = 5,184,000,000 ms. The L suffix keeps this from overflowing
        // int.
        long sixtyDaysMillis = 1000L * 60 * 60 * 24 * 60; // 60 days in milliseconds
        return new Date(today.getTime() + sixtyDaysMillis);
    }

    private void applyDevicePause(Map<String, ConnectedDevice> connectedDeviceMap, Map.Entry<String, ConnectedDevice> macEntry, DeviceGroup deviceGroup, DeviceEntry deviceEntryItem) {
        connectedDeviceMap.get(macEntry.getKey()).setPaused(deviceEntryItem.isPaused());
        // A paused device inside a paused group is marked as profile-paused. Otherwise its own
        // flag decides between devicePaused and none.
        if (deviceEntryItem.isPaused() && deviceGroup != null && deviceGroup.isPaused()) {
            connectedDeviceMap.get(macEntry.getKey()).setPauseStatus("deviceProfilePaused");
        } else if (deviceEntryItem.isPaused()) {
            connectedDeviceMap.get(macEntry.getKey()).setPauseStatus("devicePaused");
        } else {
            connectedDeviceMap.get(macEntry.getKey()).setPauseStatus("none");
        }
    }


    private void applyProfilePause(AddProfileResponse profileResponse, Map<String, ConnectedDevice> connectedDeviceMap, Map.Entry<String, ConnectedDevice> macEntry, DeviceGroup deviceGroup, DeviceEntry deviceEntryItem, boolean profileLoop) {
        // A pause is only applied when the MAC addresses match, ignoring case. Null MACs or a
        // missing map entry leave the device unchanged.
        if (deviceEntryItem != null && deviceEntryItem.getMacAddress() != null && macEntry.getKey() != null && connectedDeviceMap.get(macEntry.getKey()) != null && connectedDeviceMap.get(macEntry.getKey()).getMacAddress() != null && connectedDeviceMap.get(macEntry.getKey()).getMacAddress().equalsIgnoreCase(deviceEntryItem.getMacAddress())) {
            // Grouped devices take "allProfilesPaused" when all profiles are paused. Ungrouped
            // devices skip this and use their own flag.
            if (!profileLoop && profileResponse.getData().isAllPaused()) {
                connectedDeviceMap.get(macEntry.getKey()).setPaused(true);
                connectedDeviceMap.get(macEntry.getKey()).setPauseStatus("allProfilesPaused");
            } else {
                applyDevicePause(connectedDeviceMap,
                        macEntry, deviceGroup, deviceEntryItem);
            }
        }
    }
    /**
     * Gets support options.
     *
     * @param path the path
     * @return the support options
     */
    public List<HelpItem> getSupportOptions(String path) {

        String jsonLocal = readStream(getResources().openRawResource(R.raw.support_options));

        SupportOption[] supportOptions = new Gson().fromJson(jsonLocal, SupportOption[].class);
        ArrayList<HelpItem> arraysItems = new ArrayList<>();
        for (int i = 0; i < supportOptions.length; i++) {
            // A matching category adds its items sorted by the parser. For the self-help videos
            // path, every category's items are added too. Entries with an empty URL and "Tour your
            // bill" are always left out.
            if (supportOptions[i].getCategory().equalsIgnoreCase(path)) {
                new Gson().toJson(supportOptions[i].getItems());
                for (HelpItem supportItem : supportOptions[i].getItems()) {
                    if (!supportItem.getUrl().isEmpty() && !supportItem.getTitle().equalsIgnoreCase("Tour your bill")) {
                        arraysItems.add(supportItem);
                    }
                }
            } else if (path.equalsIgnoreCase(getString(R.string.self_help_videos))) {
                for (HelpItem supportItem : supportOptions[i].getItems()) {
                    if (!supportItem.getUrl().isEmpty() && !supportItem.getTitle().equalsIgnoreCase("Tour your bill")) {
                        arraysItems.add(supportItem);
                    }
                }
            }

        }
        return arraysItems;
    }

    /**
     * Show alert.
     *
     * @param message the message
     * @param finish  the finish
     */
    public void showAlert(String message, boolean finish) {
        showAlertDialog(message, "", finish);
    }

    /**
     * Open ticketing page.
     */
    public void openTicketingPage() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("accountNumber", app.getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postShowProgress();
        callApi("POST", "https://eam.isp.example/eam/api/getToken.do",
                parameter.toString(),
                false, new ApiCallback() {
                    @Override
                    public void onSuccess(String value) {
                        postDismissProgress();
                        if (value.contains("success")) {
                            try {
                                JSONObject responseObject = new JSONObject(value);
                                String token = responseObject.get("token").toString();
                                String encInfo = responseObject.get("ssoEncInfo").toString();
                                Intent surferIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://serviceassistance.isp.example/ticketing/residential/displayResidentialTicketingLanding.do?token=" + token + "&ssoEncInfo=" + encInfo));
                                try {
                                    startActivitySafely(surferIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                openAuthorizationPage();
                            }
                        } else {
                            openAuthorizationPage();
                        }
                    }

                    @Override
                    public void onFailure(String value) {
                        openAuthorizationPage();
                    }
                });
    }

    /**
     * Show confirm.
     *
     * @param title           the title
     * @param message         the message
     * @param positiveBtn     the positive btn
     * @param negativeBtn     the negative btn
     * @param isFinishRequire the is finish require
     * @param callback        the callback
     */
    public void showConfirm(final String title, final String message, String positiveBtn, String negativeBtn, final boolean isFinishRequire, final ConfirmDialogListener callback) {
        try {
            // Only one alertDialog shows at a time. If one is already visible the request is
            // dropped silently, and the callback never fires.
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            if (!title.isEmpty()) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);

            builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (isFinishRequire) {
                        try {
                            finish();
                        } catch (Exception ignored) {
                        }
                    }
                    if (callback != null) {
                        callback.onPositive();
                    }
                }
            });
            if (!TextUtils.isEmpty(negativeBtn)) {
                builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onNegative();
                        }
                    }
                });
            }
            // The field keeps the last dialog, so the next call can detect that it is showing and
            // so onDestroy can dismiss it.
            alertDialog = builder.create();
            alertDialog.show();
            // The buttons only exist after show(), so styling must come after it.
            styleDialogButtons(alertDialog);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Gets wifi ssid.
     *
     * @return the wifi ssid
     */
    public String getWifiSsid() {
        if (getConnectionInfo() != null && getConnectionInfo().getSSID() != null) {
            return getConnectionInfo().getSSID().replace("\"", "");
        } else {
            return "";
        }
    }

    /**
     * Show callback dialog.
     *
     * @param title           the title
     * @param message         the message
     * @param confirmCallback the confirm callback
     */
    public void showCallbackDialog(final String title, final String message, String buttonText,
                                   boolean cancelable, final ConfirmCallback confirmCallback) {
        try {
            // This shares the single-dialog rule with showConfirm, so a visible alert suppresses
            // this dialog too.
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            if (!title.isEmpty()) {
                builder.setTitle(title);
            }
            builder.setCancelable(cancelable);
            builder.setMessage(message);
            builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                }
            });

            alertDialog = builder.create();
            alertDialog.show();
            styleDialogButtons(alertDialog);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Gets connection info.
     *
     * @return the connection info
     */
    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Show alert dialog.
     *
     * @param message the message
     * @param title   the title
     * @param finish  the finish
     */
    public void showAlertDialog(String message, String title, final boolean finish) {
        try {
            // An already visible alert suppresses this one, so finish is then never called.
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            if (!title.isEmpty()) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (finish) {
                        finish();
                    }
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
            styleDialogButtons(alertDialog);
        } catch (WindowManager.BadTokenException e) {
            e.getMessage();
        } catch (IllegalStateException e) {
            e.getMessage();
        }
    }

    /**
     * Gets account label.
     *
     * @return the account label
     */
    public String getAccountLabel() {
        String accountLabel = "";
        if (app.isCtlIdLogin() || (app.getLoginSource() != null && app.getLoginSource().equalsIgnoreCase("CTLID"))) {
            if (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null) {
                accountLabel = app.getAccountDetails().getBillingAccount().getNickname();
            }
        } else {
            if (app.getSelectedAccount() != null) {
                accountLabel = app.getSelectedAccount().getNickname();
            }
        }
        return accountLabel;
    }

    /**
     * Show confirm without finishing the activity.
     *
     * @param title       the title
     * @param message     the message
     * @param positiveBtn the positive btn
     * @param negativeBtn the negative btn
     * @param callback    the callback
     */
    public void showConfirmNoFinish(final String title, final String message, final String positiveBtn,
                                    String negativeBtn, final ConfirmDialogListener callback) {
        showConfirm(title, message, positiveBtn, negativeBtn, false, callback);
    }


    /**
     * Open authorization page.
     */
    public void openAuthorizationPage() {
        String accountNUm = "";
        String zipCode = "";
        if (app.isSimplePayUser() && app.getAccountDetails() != null && app.getAccountDetails().getAccountInfo() != null
                && app.getAccountDetails().getAccountInfo().getAccount() != null) {
            if (!TextUtils.isEmpty(app.getAccountDetails().getAccountInfo().getAccount().getAccountNumber()))
                accountNUm = app.getAccountDetails().getAccountInfo().getAccount().getAccountNumber();
            if (app.getAccountDetails().getAccountInfo().getAccount().getAddress() != null &&
                    !TextUtils.isEmpty(app.getAccountDetails().getAccountInfo().getAccount().getAddress().getZipCode()))
                zipCode = app.getAccountDetails().getAccountInfo().getAccount().getAddress().getZipCode();
        } else {
            if (app.getAccountNumber() != null) accountNUm = app.getAccountNumber();
            if (app.getCustomerDetails() != null && app.getCustomerDetails().getBillingInfo() != null
                    && app.getCustomerDetails().getBillingInfo().getZipCode() != null)
                zipCode = app.getCustomerDetails().getBillingInfo().getZipCode();
        }
        String fullUrl = "https://serviceassistance.isp.example/ticketing/residential/residentialAuthorizeUser.do";
        fullUrl = fullUrl.concat("?authString=" + accountNUm);
        fullUrl = fullUrl.concat("&billingZipCode=" + zipCode);
        Intent surferIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(fullUrl));
        startActivitySafely(surferIntent);
    }

    /**
     * Shows the custom rating dialog, not the native Google in-app review.
     *
     * @param pageNameKey   the page name key
     * @param waitInMillis  the wait in millis
     * @param resultCallback the resultCallback
     */
    public void showRatingDialog(String pageNameKey, long waitInMillis, final ResultCallback resultCallback) {
        // A cadence of 0 turns the custom rating prompt off, and the modulo below would otherwise
        // divide by zero.
        if (getFeatureFlags().getRatingCadence() != 0) {
            final int cadence = getFeatureFlags().getRatingCadence();
            // The counter starts at 1 and goes up on every call. Example: with cadence 3 the
            // prompt appears when the stored count is 3, 6, 9 and so on.
            final int ratingCount = getPreferences().getInt("Rating_Count", 1);
            final boolean notNowPressed = getPreferences().getBoolean("Rating_Not_Now_Pressed", false);
            final boolean rateUsPressed = getPreferences().getBoolean("Rating_Rate_Us_Pressed", false);

            final String pageToRateOn = pageNameKey + "|rating_solicitation";

            // Show only every "cadence" visits and only if the user has not answered before
            if (!notNowPressed &&
                    !rateUsPressed &&
                    (ratingCount % cadence) == 0) {
                final RatingDialogCustom ratingDialogCustom = new RatingDialogCustom(new ResultCallback() {
                    @Override
                    public void onResult(int code, String resultValue) {
                        switch (resultValue) {
                            case "rating_dialog_not_now_clicked":
                                getPreferences().edit().putBoolean("Rating_Not_Now_Pressed", true).apply();
                                app.trackAction(pageNameKey + "|rating_solicitation|link|not_now");
                                notifyResult(resultCallback, "rating_dialog_not_now_clicked");
                                break;
                            case "rating_dialog_rate_us_clicked":
                                getPreferences().edit().putBoolean("Rating_Rate_Us_Pressed", true).apply();
                                app.trackAction(pageNameKey + "|rating_solicitation|link|rate_us");
                                final String appPackageName = getApplicationContext().getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    Intent surferIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                                    startActivitySafely(surferIntent);
                                }
                                notifyResult(resultCallback, "rating_dialog_rate_us_clicked");
                                break;
                        }
                    }
                });

                // A non-zero wait is replaced by the configured delay in seconds, multiplied by
                // 1000. Only a wait of exactly 0 is used as given. The 2000 ms fallback applies
                // only if reading the flag throws.
                if (waitInMillis != 0) {
                    try {
                        waitInMillis = (getFeatureFlags().getRatingDelaySeconds() * 1000);
                    } catch (Exception ignored) {
                        waitInMillis = 2000;
                    }
                }

                // The interval equals the duration, so the timer's only job is to fire onFinish
                // once after the wait.
                new CountDownTimer(waitInMillis, waitInMillis) {
                    @Override
                    public void onFinish() {
                        try {
                            app.trackState(pageToRateOn);
                            ratingDialogCustom.show(getSupportFragmentManager(), "");
                            ratingDialogCustom.setCancelable(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                }.start();
            } else {
                // Callers are always given a result, so a skipped prompt reports "not now".
                notifyResult(resultCallback, "rating_dialog_not_now_clicked");
            }
            // The count goes up whether or not the prompt was shown. That keeps the modulo cadence
            // moving.
            getPreferences().edit().putInt("Rating_Count", ratingCount + 1).apply();
        } else {
            notifyResult(resultCallback, "rating_dialog_not_now_clicked");
        }
    }

    /**
     * Show self install error.
     *
     * @param titleText            the title text
     * @param descriptionText      the description text
     * @param leftButtonText       the left button text
     * @param rightButtonText      the right button text
     * @param dialogTag            the dialog tag
     * @param googleAnalyticsTitle the google analytics title
     */
    public void showBelreNiaError(String titleText, String descriptionText, String leftButtonText,
                                     String rightButtonText, String dialogTag, String googleAnalyticsTitle) {
        try {
            dismissDialogFragments(this);
            FragmentManager fm = getSupportFragmentManager();
            BelreNiaErrorFragment belreNiaErrorFragment = new BelreNiaErrorFragment();
            if (!TextUtils.isEmpty(googleAnalyticsTitle)) {
                if(googleAnalyticsTitle.equalsIgnoreCase("myctl|preauth|self_install|personalize_wifi|success|layer|manually_connect_to_wifi")){
                    app.trackPageView(googleAnalyticsTitle);
                }else app.trackState(googleAnalyticsTitle);
            }
            Bundle bundle = new Bundle();
            bundle.putString("errorDialogTitle", titleText);
            bundle.putString("errorDialogDescription", descriptionText);
            bundle.putString("text_left_button", leftButtonText);
            bundle.putString("text_right_button", rightButtonText);
            bundle.putString("dialogTag", dialogTag);
            bundle.putString("pageName", googleAnalyticsTitle);
            belreNiaErrorFragment.setArguments(bundle);
            belreNiaErrorFragment.show(fm, "dialog");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the self-install popup (the same dialog as showBelreNiaError).
     */
    public void showBelreNiaPopup(String titleText, String descriptionText, String leftButtonText,
                                  String rightButtonText, String dialogTag, String googleAnalyticsTitle) {
        showBelreNiaError(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag, googleAnalyticsTitle);
    }

    /**
     * Shows the self-install information popup with its picture (the same dialog as showBelreNiaErrorWithImage).
     */
    public void showInfoDialog(String titleText, String descriptionText, String leftButtonText,
                               String rightButtonText, String dialogTag, String googleAnalyticsTitle, int drawableResource) {
        showBelreNiaErrorWithImage(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag,
                googleAnalyticsTitle, drawableResource);
    }

    /**
     * Post dismiss progress.
     */
    public void postDismissProgress() {
        // dispatchMessage runs handleMessage at once on the caller's thread; it does not queue. So
        // this must be called on the UI thread, as it touches the dialog.
        progressMessage.what = 1;
        progressHandler.dispatchMessage(progressMessage);
    }

    /**
     * Show self install error with image.
     *
     * @param titleText            the title text
     * @param descriptionText      the description text
     * @param leftButtonText       the left button text
     * @param rightButtonText      the right button text
     * @param dialogTag            the dialog tag
     * @param googleAnalyticsTitle the google analytics title
     * @param drawableResource     the drawable resource
     */
    public void showBelreNiaErrorWithImage(String titleText, String descriptionText, String leftButtonText,
                                              String rightButtonText, String dialogTag,
                                              String googleAnalyticsTitle, int drawableResource) {
        try {
            dismissDialogFragments(this);
            FragmentManager fm = getSupportFragmentManager();
            BelreNiaErrorFragment belreNiaErrorFragment = new BelreNiaErrorFragment();
            if (!TextUtils.isEmpty(googleAnalyticsTitle)) {
                if(googleAnalyticsTitle.equalsIgnoreCase("myctl|preauth|self_install|personalize_wifi|success|layer|manually_connect_to_wifi")){
                    app.trackPageView(googleAnalyticsTitle);
                }else app.trackState(googleAnalyticsTitle);
            }
            Bundle bundle = new Bundle();
            bundle.putString("errorDialogTitle", titleText);
            bundle.putString("errorDialogDescription", descriptionText);
            bundle.putString("text_left_button", leftButtonText);
            bundle.putString("text_right_button", rightButtonText);
            bundle.putString("dialogTag", dialogTag);
            bundle.putString("pageName", googleAnalyticsTitle);
            bundle.putInt("imageId", drawableResource);
            belreNiaErrorFragment.setArguments(bundle);
            belreNiaErrorFragment.show(fm, "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss interstitial.
     */
    public void dismissInterstitial() {
        try {
            if (interstitialVideoDialog != null) {
                interstitialVideoDialog.dismissAllowingStateLoss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Summary: Show toast for given message
     *
     * @param message
     */
    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Above oreo boolean.
     *
     * @return the boolean
     */
    public boolean isAboveOreo() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O;
    }

    /**
     * Show in app review.
     *
     * @param pageNameKey the page name key
     */
    public void showInAppReview(String pageNameKey, long waitInMillis,
                                final ResultCallback resultCallback) {
        final String pageToRateOn = pageNameKey + "|rating_solicitation";
        app.trackState(pageToRateOn);
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The result is reported before the review flow finishes. The Play review API does not say
        // whether the user rated.
        notifyResult(resultCallback, "rating_dialog_not_now_clicked");
        request.addOnCompleteListener(result -> launchReview(manager, result));
    }

    /**
     * Is android 10 or higher boolean.
     *
     * @return the boolean
     */
    public boolean isAndroid10OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Post show progress.
     */
    public void postShowProgress() {
        // Like postDismissProgress, this runs synchronously and must be called from the UI thread.
        progressMessage.what = 0;
        progressHandler.dispatchMessage(progressMessage);
    }


    /**
     * Is wifi connected boolean.
     *
     * @return the boolean
     */
    public boolean isWifiConnected() {
        return getConnectionInfo().getSupplicantState().toString().equalsIgnoreCase("COMPLETED");
    }

    /**
     * Maybe show rating.
     *
     * @param pageNameKey  the page name key
     * @param skuForeGroup the sku fore group
     * @param waitTime     the wait time
     * @param resultCallback the resultCallback
     */
    public void maybeShowRating(String pageNameKey, String skuForeGroup, long waitTime,
                                final ResultCallback resultCallback) {
        boolean hasAppConfig = app.getAppConfig() != null && app.getAppConfig().getFeatureFlags() != null;
        boolean isRatingEnabledInConfig = hasAppConfig && getFeatureFlags().isRatingEnabled();
        // Every gate must pass: the config is present, rating is not disabled locally, it is
        // enabled in config, and the page's flag is true. If any gate fails, the callback hears
        // "not now".
        if (hasAppConfig && !app.isRatingDisabled() && isRatingEnabledInConfig
                && getFeatureFlags().getRatingPages() != null && getFeatureFlags().getRatingPages().get(skuForeGroup) != null
                && getFeatureFlags().getRatingPages().get(skuForeGroup)) {
            if (getFeatureFlags().isCustomRatingDialog()) {
                showRatingDialog(pageNameKey, waitTime,resultCallback);
            } else {
                showInAppReview(pageNameKey, waitTime,resultCallback);
            }
        } else {
            notifyResult(resultCallback, "rating_dialog_not_now_clicked");
        }
    }

    /**
     * Is wifi disconnected boolean.
     *
     * @return the boolean
     */
    public boolean isWifiDisconnected() {
        return getConnectionInfo().getSupplicantState().toString().equalsIgnoreCase("DISCONNECTED") ||
                getConnectionInfo().getSupplicantState().toString().equalsIgnoreCase("SCANNING");
    }

    /**
     * Summary: Show toast for given message
     *
     * @param message
     */
    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Is wifi connecting boolean.
     *
     * @return the boolean
     */
    public boolean isWifiConnecting() {
        return getConnectionInfo().getSupplicantState().toString().equalsIgnoreCase("SCANNING")
                || getConnectionInfo().getSupplicantState().toString().equalsIgnoreCase("DISCONNECTED")
                || getConnectionInfo().getSupplicantState().toString().equalsIgnoreCase("DISCONNECTING");
    }

    /**
     * Show interstitial video.
     *
     * @param url the url
     */
    public void showInterstitialVideo(String url) {
        try {
            if (interstitialVideoDialog == null) {
                interstitialVideoDialog = new InterstitialVideoDialog(url);
                interstitialVideoDialog.setCancelable(false);
            }
            interstitialVideoDialog.show(getSupportFragmentManager(), "ProgressFragment");
        } catch (Exception ignored) {
        }
    }

    /**
     * Subscribe keep alive.
     */
    public synchronized void subscribeKeepAlive() {
        KeepAliveManager keepAliveManager = new KeepAliveManager(BaseActivity.this);
        keepAliveSubscription = app.getKeepAliveBus().getEvents()
                .subscribe(event -> {
                    if (event.equalsIgnoreCase("KEEP_ALIVE_CONT")) {
                        keepAliveManager.continueKeepAlive();
                    } else if (event.equalsIgnoreCase("KEEP_ALIVE_DESTROY")) {
                        keepAliveManager.destroyKeepAlive();
                    }
                });
    }

    /**
     * Logout and redirect.
     *
     * @param message the message
     */
    public void logoutAndRedirect(String message) {
        try {
            trackLogout();
            app.clearSession();
            app.setLoggedIn(false);
            app.resetData();
            clearSelectedAccount();
        } catch (Exception ignored) {
        }
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // These flags clear the back stack, so back cannot return to screens that needed the old
        // session.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Unknown messages start login with no alert extra.
        switch (message) {
            case "logOut":
                loginIntent.putExtra("isAlertDialogPresent", "logOut");
                break;
            case "updateUserName":
                loginIntent.putExtra("isAlertDialogPresent", getResources().getString(R.string.profile_update_confirmation_alert_message));
                break;
            case "sessionTimeout":
                loginIntent.putExtra("isAlertDialogPresent", "sessionTimeout");
                break;
        }
        startActivity(loginIntent);
    }


    /**
     * Log out.
     */
    public void logOut() {
        postShowProgress();
        callApi("LOGOUT", "https://eam.isp.example/eam/logout.do", null, false, new ApiCallback() {

            @Override
            public void onSuccess(String value) {
                postDismissProgress();
                logoutAndRedirect("logOut");
            }

            @Override
            public void onFailure(String value) {
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    /**
     * Update account info boolean.
     *
     * @param response the response
     * @return the boolean
     */
    public boolean updateAccountInfo(String response) {
        boolean isAccountInfoSaved = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both keys must be present, or nothing is saved and false is returned.
            if (jsonObject.has("accountInfo") && jsonObject.has("statusInfo")) {
                AccountDetailsResponse accountDetails = new Gson().fromJson(response,
                        AccountDetailsResponse.class);
                // Only CX accounts are stored. Any other type returns false and leaves the current
                // details in place.
                if (accountDetails != null && accountDetails.getAccountInfo() != null &&
                        accountDetails.getAccountInfo().getAccount() != null &&
                        accountDetails.getAccountInfo().getAccount().getAccountType().equalsIgnoreCase("CX")) {
                    if (accountDetails.getAccountInfo().getAccount().getStatus().equalsIgnoreCase("ACTIVE")) {
                        // With an ACTIVE account, the loop stops at the first ACTIVE status. If
                        // none is ACTIVE the status is left as SUSPENDED. If the list is empty,
                        // the status stays unset.
                        for (StatusItem status : accountDetails.getAccountInfo().getAccount().getStatuses()) {
                            accountDetails.setStatus(status.getStatus());
                            if (status.getStatus().equalsIgnoreCase("ACTIVE")) {
                                break;
                            } else {
                                accountDetails.setStatus("SUSPENDED");
                            }
                        }
                    } else {
                        accountDetails.setStatus(accountDetails.getAccountInfo().getAccount().getStatus());
                    }
                    app.setAccountDetails(accountDetails);
                    if (app.isAccountRefreshPending()) {
                        app.setAccountRefreshPending(false);
                    }
                    if (app.isAccountSwitchPending()) {
                        app.setAccountSwitchPending(false);
                    }
                    isAccountInfoSaved = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAccountInfoSaved;
    }

    /**
     * Parse error response map.
     *
     * @param errorResponse the error response
     * @return the map
     */
    public Map parseErrorResponse(com.galnodex.ctl_droid_wrap.model.ErrorResponse errorResponse) {
        Map<String, String> responseMap = new HashMap<>();
        // Both keys are always present, so callers can read them without null checks.
        boolean isValid = errorResponse != null && errorResponse.getError() != null && errorResponse.getError().getTitle() != null;
        isValid = isValid && errorResponse.getError().getDetails() != null;
        String errorTitle = "";
        String errorDescription = "";
        if (isValid && errorResponse.getError().getDetails().getMessages() != null) {
            errorTitle = errorResponse.getError().getTitle();
            for (ErrorMessage errorMessage : errorResponse.getError().getDetails().getMessages()) {
                // Messages are joined by blank lines, and the trailing separator is trimmed. If
                // the title or details are missing, both values are empty strings.
                errorDescription = errorDescription + errorMessage.getText() + "\n\n";
            }
            errorDescription = errorDescription.trim();
        }
        responseMap.put("errorTitle", errorTitle);
        responseMap.put("errorDescription", errorDescription);
        return responseMap;
    }


    /**
     * Runs the call, first refreshing the session token when it has expired.
     *
     * @param observable the observable
     */
    public Observable<String> refreshStringCall(Observable<String> observable) {
        ApiService apiService = app.getApiService(apiClientConfig);

        // The 20-second margin treats a token as expired slightly before its real expiry, so a
        // request started just before expiry is not sent with a token that lapses in flight.
        // Example: expiry 1000, now 985 gives 1005 > 1000, so the token is refreshed.
        int currentTimeInEpochSeconds = (int) (System.currentTimeMillis() / 1000L) + 20;
        logger.log("currentTimeInSeconds: " + currentTimeInEpochSeconds);
        // The refresh happens only for OAuth logins that hold a non-empty access token. Every
        // other session sends the call unchanged, and an expired token is then left for the server
        // to reject.
        if ((app.isOAuthLogin())
                && app.getSessionToken() != null
                && !TextUtils.isEmpty(app.getSessionToken().getAccessToken())
                && currentTimeInEpochSeconds > app.getSessionToken().getExpiryTime()) {
            // Token has expired
            String postBody = "grant_type=refresh_token&refresh_token=" + app.getSessionToken().getRefreshToken() +
                    "&client_id=YOUR_CLIENT_ID";
            RequestBody requestBody = AccountNumberUtil.createRequestBody(postBody, "Content-Type:application/x-www-form-urlencoded");
            // The refresh request runs first and its response is stored as the new session token
            // before the original call is chained. Keeping this order means the original request
            // only starts after the session holds the refreshed token.
            return Observable.just(apiService.refreshToken((TextUtils.isEmpty(app.getSessionToken().getTokenUrl()) ? "https://signin.isp.example/oxauth/restv1/token" : app.getSessionToken().getTokenUrl()),
                    requestBody)).flatMap(tokenObservable -> chainTokenRefresh(observable, tokenObservable)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            // Token is still valid
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public void onBackNavigated() {
        if (app != null) {
            app.trackAction("global_nav|native|button|back");
        }
    }

    public Observable<ResponseBody> refreshBodyCall(Observable<ResponseBody> observable) {
        ApiService apiService = app.getApiService(apiClientConfig);
        // This uses the same 20-second early-expiry margin as refreshStringCall, so both call
        // styles agree on when a token counts as expired.
        int currentTimeInEpochSeconds = (int) (System.currentTimeMillis() / 1000L) + 20;

        if (app.isOAuthLogin()
                && app.getSessionToken() != null
                && !TextUtils.isEmpty(app.getSessionToken().getAccessToken())
                && currentTimeInEpochSeconds > app.getSessionToken().getExpiryTime()) {
            // Token has expired
            String postBody = "grant_type=refresh_token&refresh_token=" + app.getSessionToken().getRefreshToken() +
                    "&client_id=YOUR_CLIENT_ID";
            RequestBody requestBody = AccountNumberUtil.createRequestBody(postBody, "Content-Type:application/x-www-form-urlencoded");
            // This matches refreshStringCall but chains raw response bodies, so the token is read
            // from the body rather than from a string.
            return Observable.just(apiService.refreshTokenResponse((TextUtils.isEmpty(app.getSessionToken().getTokenUrl()) ? "https://signin.isp.example/oxauth/restv1/token" : app.getSessionToken().getTokenUrl()),
                    requestBody)).flatMap(tokenObservable -> chainBodyTokenRefresh(observable, tokenObservable)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            // Token is still valid
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
    /**
     * Notify failure.
     *
     * @param callback the callback
     */
    public void notifyFailure(ApiCallback callback) {
        if (callback != null) {
            callback.onFailure("failure");
        }
    }


    /**
     * Fetch App Config.
     */
    public void fetchAppConfig(final ApiCallback callback) {
        postShowProgress();
        executeApi("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://eam.isp.example/static/json/mobile/apputil.json",
                null,
                false,
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The callback always gets success once the response arrives, even when
                        // the body fails to parse.
                        postDismissProgress();
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                AppConfigResponse appConfigResponse = new GsonBuilder().create().fromJson(response,
                                        AppConfigResponse.class);
                                if (appConfigResponse != null && appConfigResponse.getAppUtil() != null) {
                                    if (app.getAppConfig() != null && app.getAppConfig().getAppUtil() != null) {
                                        // Only the two settings are copied, and only into an
                                        // existing config. A missing config leaves the response
                                        // unused.
                                        app.getAppConfig().getAppUtil().setPrimarySetting(appConfigResponse.getAppUtil().getPrimarySetting());
                                        app.getAppConfig().getAppUtil().setSecondarySetting(appConfigResponse.getAppUtil().getSecondarySetting());
                                    }

                                }
                            }
                        } catch (Exception ignored) {
                        } finally {
                            callback.onSuccess("success");
                        }
                    }

                    @Override
                    public void onFailure(String value) {
                        callback.onFailure("failure");
                    }
                });
    }


    public void applyDevicePauseStates(boolean profileLoop) {
        try {
            ConnectedDevicesResponse macOptionsResponse = app.getConnectedDevicesResponse();
            AddProfileResponse profileResponse = app.getProfilesResponse();
            if (macOptionsResponse != null
                    && macOptionsResponse.getData() != null
                    && macOptionsResponse.getData().getDevices() != null
                    && profileResponse != null
                    && profileResponse.getData() != null) {
                // A device is paused when its MAC matches a device of a paused profile
                Map<String, ConnectedDevice> macOptions = macOptionsResponse.getData().getDevices();
                for (Map.Entry<String, ConnectedDevice> macObject : macOptions.entrySet()) {
                    for (DeviceGroup deviceGroup : profileResponse.getData().getDeviceGroups()) {
                        for (DeviceEntry deviceEntryItem : deviceGroup.getDevices()) {
                            applyProfilePause(profileResponse, macOptions, macObject, deviceGroup, deviceEntryItem, false);
                        }
                    }
                    // Ungrouped devices are only checked when profileLoop is set, and they pass no
                    // group.
                    if (profileLoop && profileResponse.getData().getUngroupedDevices() != null) {
                        for (DeviceEntry deviceEntryItem : profileResponse.getData().getUngroupedDevices()) {
                            applyProfilePause(profileResponse, macOptions, macObject, null, deviceEntryItem, true);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Summary: Checks the biometric capability of the device.
     *
     * @return : 1 below Android 6.0, 2 when the device has no biometric hardware, otherwise 0
     */
    public int getBiometricStatus() {
        // Return codes: 1 below Android M, 2 when there is no biometric hardware, otherwise 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 1;
        }

        if (BiometricManager.from(BaseActivity.this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            return 2;
        } else {
            return 0;
        }
    }

    public String checkCardExpiry() {
        String cardStatus = "";
        try {
            if (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                    && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getCardExpiration())) {
                String expiredDate = app.getAccountDetails().getBillingAccount().getCardExpiration();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",
                        Locale.getDefault());
                SimpleDateFormat newSDF = new SimpleDateFormat("MM/yyyy",
                        Locale.getDefault());

                // Dates are parsed as MM/dd/yyyy and shown as MM/yyyy. A past date counts as
                // expired. A date within 60 days counts as expiring soon, for example "expiring
                // soon 03/2025".
                Date d1 = sdf.parse(expiredDate);
                String expiringDate = newSDF.format(d1);
                Date exDate = sdf.parse(expiredDate);
                Date today = new Date();
                if (exDate.before(today)) {
                    cardStatus = "expired " + expiringDate;
                } else {
                    if (exDate.before(sixtyDaysFromNow())) {
                        cardStatus = "expiring soon " + expiringDate;
                    }
                }
                if (!TextUtils.isEmpty(cardStatus)) {
                    app.setCardExpiring(true);
                    app.setCardExpiryStatus(cardStatus);
                } else {
                    app.setCardExpiring(false);
                }

            } else {
                app.setCardExpiring(false);
            }
        } catch (ParseException e) {
          e.getMessage();
        }
        return cardStatus;
    }

    /**
     * Reset rating count
     */
    public void resetRatingCount() {
        boolean hasAppConfig = app.getAppConfig() != null && app.getAppConfig().getFeatureFlags() != null;
        // When the count is not persisted, it drops to 0 after failures. The next increment then
        // brings it back to 1, which restarts the cadence.
        if (hasAppConfig && !getFeatureFlags().isRatingCountPersisted()) {
            app.setRatingReset(true);
            final boolean notNowPressed = getPreferences().getBoolean("Rating_Not_Now_Pressed", false);
            final boolean rateUsPressed = getPreferences().getBoolean("Rating_Rate_Us_Pressed", false);
            // An earlier answer is kept, so an answered user is never counted again.
            if (!notNowPressed && !rateUsPressed) {
                getPreferences().edit().putInt("Rating_Count", 0).apply();
            }

        }
    }
    public void startAppUpdate(int appUpdateType ,int requestCode , View rootViewLayout , boolean showSnack ,ResultCallback callback) {

        rootView = rootViewLayout;
        updateCallback = callback;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // showSnack picks the listener, and that same flag later chooses the timed snackbar over
        // the indefinite one.
        if(showSnack){
            appUpdateManager.registerListener(immediateUpdateListener);
        }else {
            appUpdateManager.registerListener(flexibleUpdateListener);
        }

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            handleUpdateResult(showSnack, appUpdateType, requestCode, appUpdateInfo);
        });

    }

    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            // From Android M the active network's capabilities are checked. The listed transports
            // all count as available, even without validated internet access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork == null) return false;

                final NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                return caps != null && (
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                );
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnected();
            }
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Checks the network and, when it is down, shows the no-internet alert (like checkInternet,
     * under the names several screens use).
     */
    public boolean isNetworkAvailable(boolean finishOnAlert) {
        return checkInternet(finishOnAlert);
    }

    public boolean isNetworkConnected(boolean finishOnAlert) {
        return checkInternet(finishOnAlert);
    }

    /**
     * Check network boolean.
     *
     * @return the boolean
     */
    public boolean checkInternet(boolean showAlert) {
        boolean networkAvailable = isNetworkAvailable();
        if (!networkAvailable) {
            // Here showAlert is passed as the finish flag, so true closes the activity after OK.
            showAlert(getResources().getString(R.string.no_internet_alert_text), showAlert);
        }
        return networkAvailable;
    }

    /**
     * Checks biometric settings.
     *
     * @return 2 when no biometrics are enrolled, otherwise 0
     */
    public int checkBiometricSettings() {
        int biometricSettings = BiometricManager.from(BaseActivity.this)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        // Only the not-enrolled case alerts the user. Other errors such as no hardware return 0
        // here.
        if (biometricSettings == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            app.trackState("myctl|preauth|sign_in|dialog|biometrics_disabled_in_device_settings");
            showAlert("In order to enable this feature, please turn on/add the Biometrics for your device in settings.", false);
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Check permission boolean.
     *
     * @param permission the permission
     * @return the boolean
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Is session expired boolean.
     *
     * @param response the response
     * @return the boolean
     */
    public boolean isSessionExpired(String response) {
        // A null response counts as not expired, so callers then pass it on.
        if (response != null) {
            if (response.contains("<!DOCTYPE HTML>")) {
                if (response.contains("page_title = ")) {
                    int index = response.indexOf("page_title = ");
                    // The 13 characters of "page_title = " are skipped and the next 7 are read.
                    // That exactly fits "Sign In"; a shorter page after the marker throws
                    // StringIndexOutOfBoundsException.
                    String pageTitle = response.substring(index + 13, index + 20);
                    if (pageTitle.equalsIgnoreCase("Sign In")) {
                        logoutAndRedirect("sessionTimeout");
                        return true;
                    }
                }
            } else if (response.contains("Session is expired")) {
                logoutAndRedirect("sessionTimeout");
                return true;
            } else if (response.contains("There is no token sent in the header")) {
                logoutAndRedirect("sessionTimeout");
                return true;
            }
        }
        return false;
    }

    /**
     * Contains white space boolean.
     *
     * @param data the data
     * @return the boolean
     */
    public boolean containsWhitespace(String data) {
        return Pattern.compile("\\s").matcher(data).find();
    }

    /**
     * Contains special chars boolean.
     *
     * @param data the data
     * @return the boolean
     */
    public boolean containsSpecialChars(String data) {
        return Pattern.compile("[^a-z0-9 ]",
                Pattern.CASE_INSENSITIVE).matcher(data).find();
    }

    public void trackLogout() {
        Map<String, Object> callValues = new HashMap<>();
        callValues.put("cd.customerLogout", "1");
        if (app.getCustomerInfo() != null && app.getCustomerInfo().getCustomer() != null) {
            callValues.put("cd.customerType", app.getCustomerType());
        }
        com.adobe.mobile.Analytics.trackAction( "Logout", callValues);
        callValues.toString();
    }

    /**
     * Contains invalid chars boolean.
     * <p>
     * This method is used to check is valid string input.
     *
     * @param data the data
     * @return the boolean
     */
    public boolean containsInvalidChars(String data) {
         return Pattern.compile("[^a-z0-9-_' ]",
                Pattern.CASE_INSENSITIVE).matcher(data).find();
    }

    /**
     * App settings.
     */
    public void openAppSettings() {
        try {
            Intent settingsIntent = new Intent();
            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(settingsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open self install intro.
     */
    public void openBelreNiaIntro() {
        Intent belreNiaIntent = new Intent(this, BelreNiaIntroActivity.class);
        // NO_HISTORY keeps the intro out of the back stack once the user leaves it.
        belreNiaIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(belreNiaIntent);
    }

    /**
     * Starts the self-install over from its intro (the troubleshooting tips' restart).
     */
    public void openRestartScreen() {
        openBelreNiaIntro();
    }

    /**
     * Returns from a self-install step to its start.
     */
    public void returnToStart() {
        openBelreNiaIntro();
    }

    /**
     * Clear selected account.
     */
    public void clearSelectedAccount() {
        app.setSessionToken(null);
    }


    /**
     * Copy to clipboard.
     *
     * @param label the label
     * @param text  the text
     */
    public void copyToClipboard(String label, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
            showShortToast(getResources().getString(R.string.copied_to_clipboard));
        } catch (Exception ignored) {
        }
    }

    /**
     * Summary : Read data from stream
     *
     * @param inStream
     * @return
     */
    public String readStream(InputStream inStream) {
        // Every line gets a trailing newline, including the last. The stream is always closed,
        // even after a read error.
        @SuppressWarnings("resource")
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder sb = new StringBuilder();
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.getMessage();
        } finally {
            try {
                inStream.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
        return sb.toString();
    }

    /**
     * Open ticketing landing.
     */
    public void openTicketingLanding() {
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://serviceassistance.isp.example/ticketing/residential/displayResidentialTicketingLanding.do"));
        try {
            startActivitySafely(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Summary: Restart activity from current
     */
    public void restartActivity() {
        finish();
        // Both transitions are disabled, so the restart looks like one in-place refresh.
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Shows a snackbar with a reload action once an app update is downloaded.
     *
     * @param showSnack true for a timed snackbar, false for an indefinite one
     */
      public void showUpdateReadySnackbar(boolean showSnack) {
        // Duration -2 keeps the snackbar until it is dismissed, while 4000 hides it after four
        // seconds.
        if (showSnack) {
            try {
                Snackbar snackbar = Snackbar.make(rootView,
                        "An app update is ready!", 4000);
                snackbar.setAction("Reload", view -> reloadAfterUpdate(view));
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
                snackbar.show();
            } catch (Exception ignore) {
            }
        } else {
            try {
                Snackbar snackbar = Snackbar.make(rootView,
                        "An app update is ready!", -2);
                snackbar.setAction("Reload", view -> reloadAfterUpdate(view));
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
                snackbar.show();
            } catch (Exception ignore) {
            }
        }
    }
/**
     * Summary : Starts an activity if your phone browser is available
     *
     * @param surferIntent
     */
    public void startActivitySafely(Intent surferIntent) {
        try {
            // When nothing can handle the intent, a toast is shown instead of throwing
            // ActivityNotFoundException.
            if (surferIntent != null && surferIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(surferIntent);
            } else {
                showLongToast(getResources().getString(R.string.your_device_needs_web_browser));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackNavigated();
    }

    /**
     * Shows the progress dialog, like postShowProgress (the name several screens use).
     */
    public void showLoading() {
        postShowProgress();
    }

    /**
     * Closes the progress dialog, like postDismissProgress (the name several screens use).
     */
    public void hideLoading() {
        postDismissProgress();
    }

    /**
     * Offers the app update, like startAppUpdate (the names several screens use).
     */
    public void showPrompt(int appUpdateType, int requestCode, View rootViewLayout, boolean showSnack, ResultCallback callback) {
        startAppUpdate(appUpdateType, requestCode, rootViewLayout, showSnack, callback);
    }

    public void loadNotifications(int appUpdateType, int requestCode, View rootViewLayout, boolean showSnack, ResultCallback callback) {
        startAppUpdate(appUpdateType, requestCode, rootViewLayout, showSnack, callback);
    }

    /**
     * Shows a two-button dialog, like showConfirmNoFinish (the name several screens use).
     */
    public void showConfirmationDialog(String title, String message, String positiveBtn, String negativeBtn,
                                       ConfirmDialogListener callback) {
        showConfirmNoFinish(title, message, positiveBtn, negativeBtn, callback);
    }

    /**
     * Signs out, like logOut (the name several screens use).
     */
    public void signOut() {
        logOut();
    }

    /**
     * Tracks the back navigation, like onBackNavigated (the name several screens use).
     */
    public void beforeBackPressed() {
        onBackNavigated();
    }

    /**
     * The greeting of the welcome-back banner.
     */
    public String getWelcomeMessage() {
        return getString(R.string.welcome_back_legacy);
    }

    private Snackbar banner;

    /**
     * Shows a message banner at the bottom of the screen until hideBanner.
     */
    public void showBanner(String message) {
        hideBanner();
        banner = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        banner.show();
    }

    public void hideBanner() {
        if (banner != null) {
            banner.dismiss();
            banner = null;
        }
    }

    /**
     * Starts the intent like startActivitySafely (the name several screens use).
     */
    public void startExternalActivity(Intent intent) {
        startActivitySafely(intent);
    }

    /**
     * Logs a payment result, like logPaymentEvent (the name several screens use).
     */
    public void logTransaction(String result, String type, String accountNumber, String logInfo) {
        logPaymentEvent(result, type, accountNumber, logInfo);
    }

    /**
     * Tracks "page|event" after the delay (so it follows the page's own state), then tells the
     * callback, if any.
     */
    public void trackEventDelayed(String page, String event, long delayMillis, ResultCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            app.trackAction(page + "|" + event);
            notifyResult(callback, event);
        }, delayMillis);
    }

    /**
     * Drops the session token, like clearSelectedAccount (the name several screens use).
     */
    public void clearSession() {
        clearSelectedAccount();
    }

    /**
     * Starts the intent like startActivitySafely (the name several screens use).
     */
    public void startExternal(Intent intent) {
        startActivitySafely(intent);
    }

    /**
     * Keeps the dialog a screen showed itself, like setActiveDialog (the name several screens use).
     */
    public void registerDialog(AlertDialog dialog) {
        setActiveDialog(dialog);
    }

    /**
     * Whether a network is up, like isNetworkAvailable (the name several screens use).
     */
    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /**
     * The app's preferences, like getPreferences (the name several screens use).
     */
    public SharedPreferences getAppPreferences() {
        return getPreferences();
    }

    /**
     * Calls the API like executeApi (the name several screens use).
     */
    public void callService(String apiType, String apiName, String message, boolean showMsg, boolean isCDLink,
                            ApiCallback callback) {
        executeApi(apiType, apiName, message, showMsg, isCDLink, callback);
    }

    /**
     * Keeps the dialog a screen showed itself, so only one shows at a time and onDestroy closes it.
     */
    public void setActiveDialog(AlertDialog dialog) {
        alertDialog = dialog;
    }

    /**
     * The app and device description sent with requests, like getDeviceInfo (the name several
     * screens use).
     */
    public String getAppInfo() {
        return getDeviceInfo();
    }

    /**
     * Starts the intent like startActivitySafely (the name several screens use).
     */
    public void openExternal(Intent intent) {
        startActivitySafely(intent);
    }

    /**
     * Closes the progress dialog, like postDismissProgress (the name several screens use).
     */
    public void hideProgress() {
        postDismissProgress();
    }

    public void startProgress() {
        showProgress();
    }

    public void stopProgress() {
        hideProgress();
    }

    /**
     * Shows the progress dialog, like showProgress (the names several screens use).
     */
    public void showLoader() {
        showProgress();
    }

    public void showProgressDialog() {
        showProgress();
    }

    /**
     * Closes the progress dialog, like hideProgress (the names several screens use).
     */
    public void hideLoader() {
        hideProgress();
    }

    public void hideProgressDialog() {
        hideProgress();
    }

    /**
     * Shows an error with OK, like showAlert (the name several screens use).
     */
    public void showErrorMessage(String message, boolean finish) {
        showAlert(message, finish);
    }

    /**
     * Shows a message with OK, like showAlert (the name several screens use).
     */
    public void showMessage(String message, boolean finish) {
        showAlert(message, finish);
    }

    /**
     * Shows an error with OK, like showAlert (the name several screens use).
     */
    public void showErrorDialog(String message, boolean finish) {
        showAlert(message, finish);
    }

    /**
     * Shows a two-button dialog, like showConfirmNoFinish (the name several screens use).
     */
    public void showConfirmDialog(String title, String message, String positiveBtn, String negativeBtn,
                                  ConfirmDialogListener callback) {
        showConfirmNoFinish(title, message, positiveBtn, negativeBtn, callback);
    }

    /**
     * Shows a one-button dialog, like showCallbackDialog (the name several screens use).
     */
    public void showAlertDialog(String title, String message, String buttonText, boolean cancelable,
                                ConfirmCallback confirmCallback) {
        showCallbackDialog(title, message, buttonText, cancelable, confirmCallback);
    }

    /**
     * Shows a titled message with OK, like showTitledOkDialog (the name several screens use).
     */
    public void showAlertDialog(String title, String message, ResultCallback callback) {
        showTitledOkDialog(title, message, callback);
    }

    /**
     * Calls the API like callApi (the name several screens use).
     */
    public void makeApiCall(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /**
     * Starts the intent like startActivitySafely (the name several screens use).
     */
    public void openIntent(Intent intent) {
        startActivitySafely(intent);
    }

    /**
     * Shows a message with OK, like showOkDialog (the name several screens use).
     */
    public void showAlertDialog(String message, ResultCallback callback) {
        showOkDialog(message, callback);
    }

    /**
     * Calls the API like callApi (the names several screens use).
     */
    public void callService(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /**
     * Starts the intent like startActivitySafely (the name several screens use).
     */
    public void launchExternalIntent(Intent intent) {
        startActivitySafely(intent);
    }

    /**
     * Calls the API like callApi (the name several screens use).
     */
    public void sendRequest(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /**
     * Starts the intent like startActivitySafely (the name several screens use).
     */
    public void launchIntent(Intent intent) {
        startActivitySafely(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 12: flexible update flow
        if (requestCode == 12 && resultCode == RESULT_CANCELED) {
            if (updateCallback != null) {
                updateCallback.onResult(0, "flexible_cancel");
                app.trackAction("new_app_version_notification_recommended_update|link|remind_me_later");
            }
        }

        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (updateCallback != null) {
                updateCallback.onResult(0, "flexible_update_now");
                app.trackAction("new_app_version_notification_recommended_update|link|update");

            }
        }

        // 11: immediate update flow
        if (requestCode == 11 && resultCode == RESULT_CANCELED) {
            if (updateCallback != null) {
                updateCallback.onResult(0, "immediate_cancel");
            }
        }
    }

    /**
     * Disposes keep alive.
     */
    public void disposeKeepAlive() {
        if (keepAliveSubscription != null) {
            keepAliveSubscription.dispose();
        }
    }

    /**
     * Call api. Implements Base Activity's Calling Api method
     *
     * @param apiType  the api type
     * @param apiName  the api name
     * @param message  the message
     * @param showMsg  the show msg
     * @param callback the callback
     */
    public void callApi(String apiType, String apiName, String message, boolean showMsg,
                        ApiCallback callback) {
        executeApi(apiType, apiName, message, showMsg, false, callback);
    }


    /**
     * Fetch customer account details from EAM
     *
     * @param value
     */
    public void fetchAccountDetails(String value, final ApiCallback callback) {
        try {
            String requestBody = buildAccountSearchBody(value);
            if (!TextUtils.isEmpty(requestBody)) {
                postShowProgress();
                callApi("POST", "https://eam.isp.example/eam/api/ec/v1/getAccountDetails.do",
                        requestBody, false,
                        new ApiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                postDismissProgress();
                                // An outage body needs both an outage marker and
                                // "status"/"failure" to be treated as an error. Other bodies go on
                                // to parsing.
                                if (response != null &&
                                        (response.contains("DVAR_SYSTEM_ERROR") || response.contains
                                                ("We are currently experiencing a system outage.  Please try your request later."))
                                        && response.contains("status") && response.contains("failure")) {
                                    String errorString = "We are currently experiencing a system outage.  Please try your request later.";
                                    try {
                                        ApiResponse errorResponse = new GsonBuilder().create().fromJson(response,
                                                ApiResponse.class);
                                        if (errorResponse != null && errorResponse.getMessage() != null) {
                                            errorString = errorResponse.getMessage().trim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        errorString = "UNKNOWN";
                                    }
                                    app.trackError("myctl|postauth|error_loading_acct_details:[" +
                                            errorString);
                                    if (callback != null) {
                                        callback.onFailure("DVAR_SYSTEM_ERROR");
                                    }
                                } else {
                                    if (updateAccountInfo(response)) {
                                        if (callback != null) {
                                            // The account status is rechecked only when a callback
                                            // is present, even though the details were already
                                            // saved.
                                            checkAccountStatus();
                                            callback.onSuccess("success");
                                        }
                                    } else {
                                        notifyFailure(callback);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String value) {
                                notifyFailure(callback);
                            }
                        });
            } else {
                notifyFailure(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(callback);
        }
    }

    /**
     * Execute api. Implements all Web Service call requests
     *
     * @param apiType  the api type
     * @param apiName  the api name
     * @param message  the message
     * @param showMsg  the show msg
     * @param callback the callback
     */
    public void executeApi(String apiType, String apiName, String message, boolean showMsg,
                           boolean isCDLink, ApiCallback callback) {
        lastApiType = apiType;
        okHttpLogger.logNetwork("Okhttp API Request: \nApiType: " + apiType + "\n ApiName: " + apiName +
                " \n Request: " + message);

        // The keep-alive is stopped before each request. It restarts only when a keep-alive API
        // answers, as set in the handlers below.
        app.getKeepAliveBus().post("KEEP_ALIVE_DESTROY");
        // With no network, the spinner is closed and the callback is never invoked.
        if (!checkInternet(showMsg)) {
            postDismissProgress();
            return;
        }
        // Any other apiType does nothing, and the callback is not called.
        switch (lastApiType) {
            case "POST":
                ApiService apiService = app.getApiService(apiClientConfig);
                Observable<String> postRequest = (message != null) ?
                        apiService.post(apiName, AccountNumberUtil.createRequestBody(message, "application/json")) :
                        apiService.postWithoutBody(apiName);

                refreshStringCall(postRequest)
                        .subscribe(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String response) {
                                if (!isSessionExpired(response)) {
                                    if (AccountNumberUtil.isKeepAliveApi(apiName)) {
                                        app.getKeepAliveBus().post("KEEP_ALIVE_CONT");
                                    }
                                    // Any body containing "failure" resets the rating counter
                                    // unless the call is a CD link. The callback still gets
                                    // onSuccess.
                                    if (!isCDLink && response.contains("failure")) {
                                        resetRatingCount();
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(response);
                                        okHttpLogger.logNetwork("OkHttp ApiResponse: \nApiType: " + apiType +
                                                "\n ApiName: " + apiName + " \n Response: " + response);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                logger.log("onFailure: ");
                                logger.logException((Exception) error);
                                okHttpLogger.logNetwork("OkHttp ApiResponse: \n ApiType: " + apiType +
                                        "\n ApiName: " + apiName + " \n Response: " + error);
                                postDismissProgress();
                                if (error instanceof HttpException) {
                                    // An HTTP 401 clears the token and logs out. The callback is
                                    // not called on this path.
                                    if (((HttpException) error).code() == 401) {
                                        clearSelectedAccount();
                                        logoutAndRedirect("sessionTimeout");
                                    } else {
                                        logApiFailure(apiName, message, error.getMessage());
                                        if (!isSessionExpired(error.getMessage())) {
                                            if (!isCDLink) {
                                                resetRatingCount();
                                            }
                                            if (callback != null) {
                                                if(AccountNumberUtil.isKeepAliveApi(apiName)){
                                                    app.getKeepAliveBus().post("KEEP_ALIVE_CONT");
                                                }
                                                callback.onFailure(error.getMessage());
                                            }
                                        }
                                    }
                                } else {
                                    logApiFailure(apiName, message, error.getMessage());
                                    if (!isSessionExpired(error.getMessage())) {
                                        if (!isCDLink) {
                                            resetRatingCount();
                                        }
                                        if (callback != null) {
                                            if(AccountNumberUtil.isKeepAliveApi(apiName)){
                                                app.getKeepAliveBus().post("KEEP_ALIVE_CONT");
                                            }
                                            callback.onFailure(error.getMessage());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            // This route skips the token-refresh check and uses a service built straight from the
            // Retrofit instance, so it can run before any session exists.
            case "POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK": {
                ApiService directApiService = apiClientConfig.getRetrofit().create(ApiService.class);
                Observable<String> directRequest = (message != null) ?
                        directApiService.post(apiName, AccountNumberUtil.createRequestBody(message, "application/json")) :
                        directApiService.postWithoutBody(apiName);

                directRequest
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String response) {
                                if (!isSessionExpired(response)) {
                                    if (!isCDLink && response.contains("failure")) {
                                        resetRatingCount();
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(response);
                                        okHttpLogger.logNetwork("Okhttp ApiResponse: \nApiType: " + apiType +
                                                "\n ApiName: " + apiName + " \n Response: " + response);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                okHttpLogger.logNetwork("Okhttp ApiResponse: \nApiType: " + apiType +
                                        "\n ApiName: " + apiName + " \n Response: " + error);
                                logger.log("onFailure: ");
                                logger.logException((Exception) error);
                                postDismissProgress();
                                logApiFailure(apiName, message, error.getMessage());
                                if (!isSessionExpired(error.getMessage())) {
                                    if (!isCDLink) {
                                        resetRatingCount();
                                    }
                                    if (callback != null) {
                                        callback.onFailure(error.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            }
            case "GET":
                ApiService apiServiceGet = app.getApiService(apiClientConfig);
                Observable<String> getRequest =  apiServiceGet.get(apiName);
                refreshStringCall(getRequest)
                            .subscribe(new DisposableObserver<String>() {
                                @Override
                                public void onNext(String response2) {
                                    if (!isSessionExpired(response2)) {
                                        if (callback != null) {
                                            callback.onSuccess(response2);
                                            okHttpLogger.logNetwork("OkHttp ApiResponse: \nApiType: " + apiType + "\n ApiName: " + apiName + " \n Response: " + response2);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable error2) {
                                    logger.log("onFailure: ");
                                    logger.logException((Exception) error2);
                                    okHttpLogger.logNetwork("Okhttp ApiResponse: \n ApiType: " + apiType + "\n ApiName: " + apiName + " \n Response: " + error2);
                                    postDismissProgress();
                                    if (error2 instanceof HttpException) {
                                        // Unlike POST, a GET 401 also falls through and reports
                                        // onFailure("") after the logout redirect starts.
                                        if (((HttpException) error2).code() == 401) {
                                            clearSelectedAccount();
                                            logoutAndRedirect("sessionTimeout");
                                        }
                                        logApiFailure(apiName, message, error2.getMessage());
                                        if (!isSessionExpired(error2.getMessage())) {
                                            if (callback != null) {
                                                callback.onFailure("");
                                            }
                                        }
                                    } else {
                                        logApiFailure(apiName, message, error2.getMessage());
                                        if (!isSessionExpired(error2.getMessage())) {
                                            if (callback != null) {
                                                callback.onFailure("");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                break;

            case "LOGOUT":
                app.getApiService(apiClientConfig).logout(apiName).enqueue(new Callback<Void>() {

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (callback != null) {
                            // Logout success is signalled whatever the HTTP status is, because
                            // onResponse also fires for error codes.
                            app.getKeepAliveBus().post("KEEP_ALIVE_DESTROY");
                            callback.onSuccess("");
                            okHttpLogger.logNetwork("Okhttp ApiResponse: \nApiType: " + apiType + "\n ApiName: " + apiName + " \n Response: " + response);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable error) {
                        okHttpLogger.logNetwork("Okhttp ApiResponse: \nApiType: " + apiType + "\n ApiName: " + apiName + " \n Response: " + error);
                        logger.log("onFailure: ");
                        logger.logException((Exception) error);
                        postDismissProgress();
                        logApiFailure(apiName, message, error.getMessage());
                        showAlert(getString(R.string.something_went_wrong), false);
                        if (callback != null) {
                            callback.onFailure("");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Log api failure
     */
    public void logApiFailure(String apiName, String params, String failureMessage) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("PLATFORM : ANDROID\nURL : " + apiName + "\n");
        if (app != null && app.getSelectedAccount() != null && app.getSelectedAccount().getAccountNumber() != null)
            logMessage.append("ACCOUNT NUMBER : " + app.getSelectedAccount().getAccountNumber() + "\n");
        logMessage.append("PARAMETERS : " + params + "\nRESPONSE: " + failureMessage + "\n");
    }

    /**
     * Log Payment event
     */
    public void logPaymentEvent(final String response, final String type, final String accountNumber, final String logInfo) {
        String loggingInfo = "";
        switch (type) {
            case "SP_SUBMIT_PAYMENT":
                loggingInfo = response.contains("SUCCESS") ? "CONSMOBILE_SP_SUBMIT_PAYMENT_SUCCESS for the UserID= " :
                        "CONSMOBILE_SP_SUBMIT_PAYMENT_FAILURE for the UserID= ";
                break;
            case "SP_UPDATE_PAYMENT":
                loggingInfo = response.contains("SUCCESS") ? "CONSMOBILE_SP_PAYMENT_METHOD_SUCCESS for the UserID= " :
                        "CONSMOBILE_SP_PAYMENT_METHOD_FAILURE for the UserID= ";
                break;
            case "ACATOO_SP_UPDATE_PAYMENT":
                loggingInfo = response.contains("SUCCESS") ? "CONSMOBILE_ACATOO_SP_PAYMENT_METHOD_SUCCESS for the UserID= "
                        : "CONSMOBILE_ACATOO_SP_PAYMENT_METHOD_FAILURE for the UserID= ";
                break;
            case "PAY_BILL":
                loggingInfo = response.contains("SUCCESS") ? "CONSMOBILE_PAY_BILL_SUCCESS for the UserID= " :
                        "CONSMOBILE_PAY_BILL_FAILURE for the UserID= ";
                break;
            case "MANAGE_AUTO_PAY":
                loggingInfo = response.contains("SUCCESS") ? "CONSMOBILE_MANAGE_AUTOPAY_SUCCESS for the UserID= " :
                        "CONSMOBILE_MANAGE_AUTOPAY_FAILURE for the UserID= ";
                break;
            case "QBP":
                loggingInfo = response.contains("SUCCESS") ? "CONSMOBILE_QBP_SUCCESS for the UserID= " :
                        "CONSMOBILE_QBP_FAILURE for the UserID= ";
                break;
        }
        String logString = loggingInfo + accountNumber + " ;logInfo: " + logInfo + " ;";
        logString = logString + getDeviceInfo();
        apiService.postLog("https://eam.isp.example/eam/loginTrouble/api/loggingService.do", AccountNumberUtil.createRequestBody(logString, "application/json"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public Class getOverviewClass() {
        Class overviewClass = OverViewActivity.class;
        if (app.isSimplePayUser()) {
            overviewClass = SimplePayPendingActivity.class;
            if (app.isSimplePayActive() && app.getAccountDetails() != null && app.getAccountDetails().getStatus() != null &&
                    !"PENDING".equalsIgnoreCase(app.getAccountDetails().getStatus())) {
                overviewClass = SimplePayOverViewActivity.class;
            }
        }
        return overviewClass;
    }

    public void styleDialogButtons(AlertDialog alertDialog) {
        Button positiveButtonAlert = alertDialog.getButton(
                DialogInterface.BUTTON_POSITIVE);

        Button negativeButtonAlert = alertDialog.getButton(
                DialogInterface.BUTTON_NEGATIVE);

        Button neuralButtonAlert = alertDialog.getButton(
                DialogInterface.BUTTON_NEUTRAL);

        if (positiveButtonAlert != null ) {
            positiveButtonAlert.setTextColor(ContextCompat.getColor(this, R.color.my_ctl_blue));

        }
        if (negativeButtonAlert != null ) {
            negativeButtonAlert.setTextColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
        }
        // Only the neutral button is checked before logging. Dialogs that have no neutral button
        // always log this line, even when the other buttons were styled.
        if (neuralButtonAlert != null) {
            neuralButtonAlert.setTextColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
        }
        else {
            logger.log("LogOut: Buttons of Dialog are null");
        }
    }

    public String getGreeting() {

        String greeting = "Hello";

        Calendar currentDate = Calendar.getInstance();

        int hour = currentDate.get(Calendar.HOUR_OF_DAY);

        // Hours 0–11 give morning, 12–16 afternoon and 17–23 evening. The "Hello" default is never
        // reached.
        if (hour < 12) {

            greeting = "Good Morning";

        } else if (hour < 17) {

            greeting = "Good Afternoon";

        } else if (hour <= 23) {

            greeting = "Good Evening";

        }

        return greeting;

    }

    void saveEncryptionKeys(String value, String iv) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("encrypt_key_pass", value);
        editor.putString("encryptionIv", iv);
        editor.apply();
    }

    /**
     * Builds the account search request body
     *
     * @return the request body, or an empty string
     */
    public String buildAccountSearchBody(String field) {
        // An empty field gives "", which callers treat as a reason to fail without calling the
        // API.
        if (TextUtils.isEmpty(field)) {
            return "";
        }
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("searchCriteria", "BAID");
            requestObject.put("value", field);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return requestObject.toString();
    }

    public void clearAccountData() {
        app.setAccountData(null);
    }

    public void openShopLogin(final String googleAnalyticsValue) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("accountNumber", app.getAccountNumber());
        } catch (Exception e) {
        }
        postShowProgress();
        callApi("POST", "https://eam.isp.example/eam/api/getEcShopToken.do",
                parameter.toString(), false, new ApiCallback() {
                    @Override
                    public void onSuccess(String value) {
                        postDismissProgress();
                        ShopTokenResponse shopTokenResponse = null;
                        try {
                            shopTokenResponse = new Gson().fromJson(value,
                                    ShopTokenResponse.class);
                        } catch (Exception e) {
                        }
                        if (shopTokenResponse != null
                                && shopTokenResponse.getStatusInfo() != null
                                && !TextUtils.isEmpty(shopTokenResponse.getStatusInfo().getStatus())
                                && shopTokenResponse.getStatusInfo().getStatus().equalsIgnoreCase("success")
                                && !TextUtils.isEmpty(shopTokenResponse.getEncryptedUserName())) {
                            Intent surferIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://shop.isp.example/customer/login?" +
                                            "encryptedusername=" + shopTokenResponse.getEncryptedUserName() +
                                            "&source=consmobile"));
                            startActivitySafely(surferIntent);
                        } else {
                            showAuthError(googleAnalyticsValue);
                        }
                    }

                    @Override
                    public void onFailure(String value) {
                        showAuthError(googleAnalyticsValue);
                    }
                });
    }

    /**
     * Gets device info.
     *
     * @return the device info
     */
    public String getDeviceInfo() {
        String appInfo = "Platform : Android; App Version : 4.4.2; " +
                "appInfo: ";
        try {
            appInfo = appInfo +
                    "Model : " + Build.MODEL + "; Device: " + Build.DEVICE + "; Manufacturer: " + Build.MANUFACTURER +
                    "; Android_OS_Version: " + Build.VERSION.SDK_INT;
        } catch (Exception ignored) {
        }
        return appInfo;
    }

    /**
     * Summary: Format current or pending payment due date
     *
     * @param useDueDate
     * @return
     */
    public String formatDate(boolean useDueDate) {
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss a", Locale
                    .getDefault());
            SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
            if (!useDueDate) {
                return format.format(simpleDate.parse(app.getAccountDetails().getPaymentDate()));
            } else {
                Date date = simpleDate.parse(app.getAccountDetails().getPaymentDate());
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(date.getTime());
                // Due date is the payment date plus 30 days for CRIS billing and 15 days
                // otherwise.
                c.add(Calendar.DATE,
                        (app.getAccountDetails().getBillingSystem().equalsIgnoreCase("CRIS") ? 30 : 15));
                return format.format(c.getTime());
            }
        } catch (ParseException e) {
            e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns application shared preferences
     *
     * @return
     */
    public SharedPreferences getPreferences() {
        return app.getPreferences();
    }

    /**
     * Clear selected account data
     */
    public void clearSelectedData() {
        app.setSelectedData(null);
    }

    public void showOkDialog(String message, ResultCallback callback) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onResult(0, "");
                    }
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
            styleDialogButtons(alertDialog);
        } catch (WindowManager.BadTokenException e) {
            e.getMessage();
        } catch (IllegalStateException e) {
            e.getMessage();
        }
    }

    public List<HelpItem> getSimplePaySupportOptions(String path) {
        String jsonLocal = readStream(getResources().openRawResource(R.raw.simple_pay_support_options));

        SupportOption[] supportOptions = new Gson().fromJson(jsonLocal,
                SupportOption[].class);
        ArrayList<HelpItem> arraysItems = new ArrayList<>();
        for (int i = 0; i < supportOptions.length; i++) {
            if (supportOptions[i].getCategory().equalsIgnoreCase(path)) {
                new Gson().toJson(supportOptions[i].getItems());
                for (HelpItem supportItem : supportOptions[i].getItems()) {
                    if (!supportItem.getUrl().isEmpty() && !supportItem.getTitle().equalsIgnoreCase("Tour your bill")) {
                        arraysItems.add(supportItem);
                    }
                }
            } else if (path.equalsIgnoreCase(getString(R.string.self_help_videos))) {
                for (HelpItem supportItem : supportOptions[i].getItems()) {
                    if (!supportItem.getUrl().isEmpty() && !supportItem.getTitle().equalsIgnoreCase("Tour your bill")) {
                        arraysItems.add(supportItem);
                    }
                }
            }

        }
        return arraysItems;
    }

    /**
     * Gets display name.
     *
     * @return the display name
     */
    public String getDisplayName() {
        if (app != null) {
            if (app.getLoginInfo() != null
                    && app.getLoginInfo().isProfileLoaded()
                    && app.getUserProfile() != null
                    && app.getUserProfile().getUser() != null
                    && !TextUtils.isEmpty(app.getUserProfile().getUser().getDisplayName())) {
                return app.getUserProfile().getUser().getDisplayName();
            } else if (app.getAccountDetails() != null
                    && app.getAccountDetails().getAccountInfo() != null
                    && app.getAccountDetails().getAccountInfo().getAccount() != null
                    && app.getAccountDetails().getAccountInfo().getAccount().getAccountNumber() != null) {
                return app.getAccountDetails().getAccountInfo().getAccount().getAccountNumber();
            }
        }
        return "";
    }
    public void showTitledOkDialog(String title, String message, ResultCallback callback) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
           final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            if (!title.isEmpty()) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onResult(0, "");
                    }
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
            styleDialogButtons(alertDialog);
        } catch (WindowManager.BadTokenException e) {
            e.getMessage();
        } catch (IllegalStateException e) {
            e.getMessage();
        }
    }

    /** An information dialog with one OK button (the same as showTitledOkDialog). */
    public void showInfoDialog(String title, String message, ResultCallback callback) {
        showTitledOkDialog(title, message, callback);
    }

    /**
     * A message with two actions: the first button calls the listener's onCancel, the second its
     * onConfirm (e.g. "OK" and "Retrieve account number by email").
     */
    public void showTwoActionDialog(String title, String message, String firstButton, String secondButton,
                                    final ConfirmDialogListener listener) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setNegativeButton(firstButton, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
            builder.setPositiveButton(secondButton, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
            styleDialogButtons(alertDialog);
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            e.getMessage();
        }
    }

    /** The token a pre-sign-in request carries: the session's access token, empty without a session. */
    public String getRequestToken() {
        SessionToken token = app != null ? app.getSessionToken() : null;
        return token != null && token.getAccessToken() != null ? token.getAccessToken() : "";
    }

    /** The header shows the account managed now (after a switch of account). */
    public void resetAccountViews() {
        View header = findViewById(R.id.header);
        if (header instanceof Header) {
            ((Header) header).refreshAccountNumber();
        }
    }

    /** The header redraws its account number and selected tab. */
    public void refreshAccountViews() {
        View header = findViewById(R.id.header);
        if (header instanceof Header) {
            ((Header) header).refresh();
        }
    }

    // ---- Added by legacy-bills: the names the overview, message and bill screens call ----

    /** The older screens draw their own header, so the window's action bar is hidden. */
    public void initToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Shows the screen's tips overlay the first time the screen finished loading (once per
     * screen, remembered in the preferences), then reports to the callback.
     */
    public void showHighlight(int delayMillis, int version, View anchor, boolean firstVisitOnly, ResultCallback callback) {
        String key = "highlight_shown_" + getClass().getSimpleName() + "_" + version;
        if (this instanceof com.galnodex.ctl_droid_wrap.listeners.HeaderListener && anchor != null
                && (!firstVisitOnly || !getPrefs().getBoolean(key, false))) {
            getPrefs().edit().putBoolean(key, true).apply();
            anchor.postDelayed(() -> ((com.galnodex.ctl_droid_wrap.listeners.HeaderListener) this).showOverlay(), delayMillis);
        }
        notifyResult(callback, "");
    }

    /** The same as checkInternet (the overview's name). */
    public boolean checkConnection(boolean showAlert) {
        return checkInternet(showAlert);
    }

    /** The same as refreshStringCall (the overview's name): refreshes an expired token first. */
    public Observable<String> withSessionToken(Observable<String> observable) {
        return refreshStringCall(observable);
    }

    /** The same as logoutAndRedirect (the overview's name), e.g. "sessionTimeout". */
    public void navigateTo(String message) {
        logoutAndRedirect(message);
    }

    /** The same as executeApi (the overview's name); isCDLink hands "failure" bodies to onSuccess. */
    public void sendAuthRequest(String apiType, String apiName, String message, boolean showMsg, boolean isCDLink,
                                ApiCallback callback) {
        executeApi(apiType, apiName, message, showMsg, isCDLink, callback);
    }

    /** A long or a short toast. */
    public void showToast(String message, boolean longToast) {
        if (longToast) {
            showLongToast(message);
        } else {
            showShortToast(message);
        }
    }

    /** The app's preferences (the same as getAppPreferences). */
    public SharedPreferences getPrefs() {
        return getAppPreferences();
    }

    /** The same as getDisplayName (the overview's name). */
    public String getUserDisplayName() {
        return getDisplayName();
    }

    /** Shows the greeting in the banner until resetLoading (the overview's account switch). */
    public void setGreeting(String greeting) {
        showBanner(greeting);
    }

    /** Hides the greeting banner of setGreeting. */
    public void resetLoading() {
        hideBanner();
    }

    /** Stops listening to the keep-alive events (the same as disposeKeepAlive). */
    public void releaseResources() {
        disposeKeepAlive();
    }

    /** Tracks the back navigation before the log-out prompt (the same as onBackNavigated). */
    public void prepareLogout() {
        onBackNavigated();
    }

    /** Whether a session token is held, so that a call may be sent with it. */
    public boolean getSessionToken() {
        return app.getSessionToken() != null;
    }

    // ---- Added by legacy-bills: the payment screens' names ----

    /** The same as fetchAppConfig (the payment screens' name). */
    public void refreshAppConfig(ApiCallback callback) {
        fetchAppConfig(callback);
    }

    /** The same as trackEventDelayed (the payment screens' name). */
    public void scheduleSuccessEvent(String page, String event, long delayMillis, ResultCallback callback) {
        trackEventDelayed(page, event, delayMillis, callback);
    }

    /** The same as logTransaction (the payment screens' name). */
    public void saveTrackDetail(String result, String type, String accountNumber, String logInfo) {
        logTransaction(result, type, accountNumber, logInfo);
    }

    /** The number of the account the user manages. */
    public String getAccountNumber() {
        return app.getAccountNumber();
    }

    /** The same as showAlert (the payment screens' name). */
    public void showTechnicalError(String message, boolean finish) {
        showAlert(message, finish);
    }

    /** The account's label (nickname or number); the flag is the caller's, the label is the same. */
    public String getAccountLabel(boolean forReminder) {
        return getAccountLabel();
    }

    /** The same as openExternal (the payment screens' name). */
    public void openExternally(Intent intent) {
        openExternal(intent);
    }

    /** The same as fetchAccountDetails (the payment screens' name): reloads the account's details. */
    public void refreshAccountDetails(String accountNumber, ApiCallback callback) {
        fetchAccountDetails(accountNumber, callback);
    }

    /** Reloads the app config, which holds the payment systems' state (the same as fetchAppConfig). */
    public void refreshPaymentStatus(ApiCallback callback) {
        fetchAppConfig(callback);
    }

    /** The same as launchExternalIntent (the pay-my-bill screen's name). */
    public void launchExternal(Intent intent) {
        launchExternalIntent(intent);
    }

    /** The same as trackEventDelayed (the pay-my-bill screen's name). */
    public void trackEvent(String page, String event, long delayMillis, ResultCallback callback) {
        trackEventDelayed(page, event, delayMillis, callback);
    }

    /** The same as openExternal (the AutoPay screen's name). */
    public void openExternalLink(Intent intent) {
        openExternal(intent);
    }

    /** Reloads the app config with the payment outage (the AutoPay screen's name). */
    public void refreshStatus(ApiCallback callback) {
        fetchAppConfig(callback);
    }

    // ---- Added by legacy-bills: the bill PDF screen's names ----

    /** The same as refreshBodyCall (the PDF screen's name): refreshes an expired token first. */
    public Observable<ResponseBody> prepareRequest(Observable<ResponseBody> observable) {
        return refreshBodyCall(observable);
    }

    /** The same as logoutAndRedirect (the PDF screen's name). */
    public void navigateToLogin(String message) {
        logoutAndRedirect(message);
    }

    /** The same as showAlert (the PDF screen's name). */
    public void showErrorAlert(String message, boolean finish) {
        showAlert(message, finish);
    }

    /** The same as trackEventDelayed (the PDF screen's name). */
    public void trackAction(String page, String event, long delayMillis, ResultCallback callback) {
        trackEventDelayed(page, event, delayMillis, callback);
    }

    /** Whether the app may write to storage; when not and asked to, it requests the permission (code 1). */
    public boolean checkStoragePermission(boolean request) {
        boolean granted = hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!granted && request) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        return granted;
    }

    // ---- Added by legacy-bills: the paper bill screen's names ----

    /** Whether a change may be sent now: the device is online (showAlert tells the user if not). */
    public boolean isAddressEditEnabled(boolean showAlert) {
        return checkInternet(showAlert);
    }

    /** A message with one button (the same as showAlertDialog with a ConfirmCallback). */
    public void showMessageDialog(String title, String message, String buttonText, boolean cancelable,
                                  com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback callback) {
        showAlertDialog(title, message, buttonText, cancelable, callback);
    }

    /** A success message with OK (the same as showOkDialog). */
    public void showSuccessDialog(String message, ResultCallback callback) {
        showOkDialog(message, callback);
    }

    /** A titled success message with OK (the same as showTitledOkDialog). */
    public void showTitledSuccessDialog(String title, String message, ResultCallback callback) {
        showTitledOkDialog(title, message, callback);
    }

    // ---- Added by legacy-bills: the early-life settings screen's names ----

    /** The device's biometric capability (the same as getBiometricStatus: 0 when it has biometrics). */
    public int getProfileType() {
        return getBiometricStatus();
    }

    /** The app's preferences (the same as getAppPreferences). */
    public SharedPreferences getSharedPrefs() {
        return getAppPreferences();
    }

    /** An information message (the same as showAlert). */
    public void showInfoDialog(String message, boolean finish) {
        showAlert(message, finish);
    }

    /** Asks to confirm; OK reports to the callback, Cancel just closes. */
    public void showConfirmDialog(String title, String message, ResultCallback callback) {
        showConfirmNoFinish(title, message, getString(R.string.ok), getString(R.string.cancel_caps), new ConfirmDialogListener() {
            @Override
            public void onPositive() {
                notifyResult(callback, "");
            }
        });
    }

    // ---- Added by legacy-bills: the outage details screen's names ----

    /** The same as makeApiCall (the outage details screen's name). */
    public void makeRequest(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        makeApiCall(apiType, apiName, message, showMsg, callback);
    }

    /** A message with one button (the same as showAlertDialog with a ConfirmCallback). */
    public void showDialog(String title, String message, String buttonText, boolean cancelable,
                           com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback callback) {
        showAlertDialog(title, message, buttonText, cancelable, callback);
    }

    // ---- Added by legacy-bills: the early-life overview's names ----

    /** The same as getWelcomeMessage. */
    public String getWelcomeText() {
        return getWelcomeMessage();
    }

    /** The same as showHighlight: the tips overlay on the first visit once loaded. */
    public void loadAccountInfo(int delayMillis, int version, View anchor, boolean firstVisitOnly, ResultCallback callback) {
        showHighlight(delayMillis, version, anchor, firstVisitOnly, callback);
    }

    /** The same as openExternal. */
    public void openExternalIntent(Intent intent) {
        openExternal(intent);
    }

    /** Listens to the keep-alive events while the screen is up (the same as subscribeKeepAlive). */
    public void startSessionTimeout() {
        subscribeKeepAlive();
    }

    /** The same as disposeKeepAlive. */
    public void stopSessionTimeout() {
        disposeKeepAlive();
    }

    // ---- Added by legacy-support: the contact and support screens ----

    /** Shows a message with OK, like showOkDialog (the contact screen's name). */
    public void showAlert(String message, ResultCallback callback) {
        showOkDialog(message, callback);
    }

    /** Tests the customer's service: the service-assistance site, signed in with a ticketing token. */
    public void startTestMyService() {
        openTicketingPage();
    }

    /** The same as startTestMyService (the phone contact tab's name). */
    public void showServiceTest() {
        openTicketingPage();
    }

    /** A signed-out customer can't test a service: the service-assistance landing page opens instead. */
    public void showServiceUnavailable() {
        openTicketingLanding();
    }

    /** Starts the intent like startActivitySafely (the contact screen's name). */
    public void startExternalIntent(Intent intent) {
        startActivitySafely(intent);
    }

    /** Shows the error like showErrorMessage (the contact screen's name). */
    public void showError(String message, boolean finish) {
        showErrorMessage(message, finish);
    }

    // ---- Added by legacy-support: the account settings screens ----

    public boolean hasSpecialCharacters(String data) {
        return containsSpecialChars(data);
    }

    /** Shows the rating dialog after a change succeeded, like showRatingDialog (the settings screens' name). */
    public void showRatingPrompt(String trackingPrefix, String pageNameKey, long waitInMillis, ResultCallback callback) {
        showRatingDialog(pageNameKey, waitInMillis, callback);
    }

    /** Shows a message with OK, like showOkDialog (the settings screens' name). */
    public void showAlertWithCallback(String message, ResultCallback callback) {
        showOkDialog(message, callback);
    }

    /** The answer is the sign-in page of an ended session, which isSessionExpired handles (signs out). */
    public boolean isErrorResponse(String response) {
        return isSessionExpired(response);
    }

    /** Closes the progress dialog, like hideProgressDialog (the password screen's name). */
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    /** Calls the API like callApi (the password screen's name). */
    public void makeApiRequest(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /** The keys the app's preferences hold (the biometric sign-in keeps its encrypted password there). */
    public java.util.Set<String> getStoredCredentialKeys() {
        return getAppPreferences().getAll().keySet();
    }

    /** Stores the encrypted password and its IV where the biometric sign-in reads them. */
    public void saveEncryptedCredentials(String encryptedPassword, String initVector) {
        getAppPreferences().edit().putString("encrypt_key_pass", encryptedPassword)
                .putString("encryptionIv", initVector).apply();
    }

    /** Signs out to the login screen with the message's alert, like logoutAndRedirect. */
    public void goToLogin(String message) {
        logoutAndRedirect(message);
    }

    // ---- Added by legacy-support: the Wi-Fi self-install screens ----

    /** Shows the self-install error dialog, like showBelreNiaError (the scan screens' name). */
    public void showErrorFragment(String titleText, String descriptionText, String leftButtonText,
                                  String rightButtonText, String dialogTag, String googleAnalyticsTitle) {
        showBelreNiaError(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag, googleAnalyticsTitle);
    }

    /** Shows the self-install dialog with its picture, like showBelreNiaErrorWithImage. */
    public void showErrorFragmentWithIcon(String titleText, String descriptionText, String leftButtonText,
                                          String rightButtonText, String dialogTag, String googleAnalyticsTitle,
                                          int drawableResource) {
        showBelreNiaErrorWithImage(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag,
                googleAnalyticsTitle, drawableResource);
    }

    /** Shows a two-button dialog, like showConfirmNoFinish (the scan screen's name). */
    public void showTwoButtonDialog(String title, String message, String positiveBtn, String negativeBtn,
                                    ConfirmDialogListener callback) {
        showConfirmNoFinish(title, message, positiveBtn, negativeBtn, callback);
    }

    /** Returns to the self-install start, like returnToStart. */
    public void navigateToStart() {
        returnToStart();
    }

    /** A serial with characters other than letters, digits and spaces is invalid. */
    public boolean hasInvalidCharacters(String data) {
        return containsSpecialChars(data);
    }

    /** A serial with whitespace in it is invalid. */
    public boolean hasInvalidSerialPattern(String data) {
        return containsWhitespace(data);
    }

    /** Shows a message with OK, like showAlert (the manual-entry screen's name). */
    public void showInfoAlert(String message, boolean finish) {
        showAlert(message, finish);
    }

    /** Shows a one-button dialog, like showCallbackDialog (the scan screen's camera pre-prompt). */
    public void showConfirmDialog(String title, String message, String buttonText, boolean cancelable,
                                  ConfirmCallback confirmCallback) {
        showCallbackDialog(title, message, buttonText, cancelable, confirmCallback);
    }

    /** Stops the animations still running on the screen's views before it closes. */
    public void stopAnimations() {
        getWindow().getDecorView().clearAnimation();
    }

    /** Closes the progress dialog of a self-install screen (the timer's static call). */
    public static void dismissProgressDialog(android.app.Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgressDialog();
        }
    }

    /** The title and description a lookup failure's error details carry (both keys always present). */
    public Map<String, String> getCustomErrorMessage(com.galnodex.ctl_droid_wrap.model.AccountData.Status status) {
        Map<String, String> responseMap = new HashMap<>();
        com.galnodex.ctl_droid_wrap.model.AccountData.ErrorDetails details = status != null ? status.getErrorDetails() : null;
        responseMap.put("errorTitle", details != null && details.getErrorTitle() != null ? details.getErrorTitle() : "");
        responseMap.put("errorDescription", details != null && details.getErrorDescription() != null ? details.getErrorDescription() : "");
        return responseMap;
    }

    /** Stops the screen's loading animation, like postDismissProgress. */
    public void stopLoading() {
        hideProgressDialog();
    }

    /** Dismisses the dialogs a self-install screen shows, like dismissDialogFragments. */
    public static void dismissDialogs(FragmentActivity activity) {
        dismissDialogFragments(activity);
    }

    /** The same as getCustomErrorMessage (the first interstitial's name). */
    public Map<String, String> getErrorTexts(com.galnodex.ctl_droid_wrap.model.AccountData.Status status) {
        return getCustomErrorMessage(status);
    }

    /** Shows the self-install information popup without a picture, like showBelreNiaError. */
    public void showInfoDialog(String titleText, String descriptionText, String leftButtonText,
                               String rightButtonText, String dialogTag, String googleAnalyticsTitle) {
        showBelreNiaError(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag, googleAnalyticsTitle);
    }

    /** Leaves the self-install: back to its start screen, and this step closes. */
    public void exitBelreNia() {
        returnToStart();
        finish();
    }

    /** The help topics of a section, like getSupportOptions (the self-install end screens' name). */
    public List<HelpItem> getHelpItems(String path) {
        return getSupportOptions(path);
    }

    /** Shows the self-install popup, like showBelreNiaError (the end screens' name). */
    public void showDialog(String titleText, String descriptionText, String leftButtonText,
                           String rightButtonText, String dialogTag, String googleAnalyticsTitle) {
        showBelreNiaError(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag, googleAnalyticsTitle);
    }

    /** The self-install succeeded: its page is tracked and the rating dialog offered after the delay. */
    public void showSuccessScreen(String pageName, String pageNameKey, long waitInMillis, ResultCallback callback) {
        app.trackState(pageName);
        showRatingDialog(pageNameKey, waitInMillis, callback);
    }

    /** The name of the Wi-Fi network the phone is on, like getWifiSsid. */
    public String getSsid() {
        return getWifiSsid();
    }

    /** The name of the Wi-Fi network the phone is on, like getWifiSsid (the personalize screen's name). */
    public String getConnectedSsid() {
        return getWifiSsid();
    }

    /** The phone's current Wi-Fi connection, like getConnectionInfo. */
    public android.net.wifi.WifiInfo connectionInfo() {
        return getConnectionInfo();
    }

    /** Networks are joined through Wi-Fi suggestions from Android 10 on. */
    public boolean isSuggestionApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Android reports the network name as unknown (no location access to read it). */
    public boolean isSsidUnknown() {
        return "<unknown ssid>".equalsIgnoreCase(getWifiSsid());
    }

    /** The same as isAboveOreo. */
    public boolean isOsAboveOreo() {
        return isAboveOreo();
    }

    /** The last join stopped at authentication (the supplicant is back to disconnected or scanning). */
    public boolean hasAuthError() {
        android.net.wifi.WifiInfo info = getConnectionInfo();
        return info != null && info.getSupplicantState() != null
                && (info.getSupplicantState() == android.net.wifi.SupplicantState.DISCONNECTED
                || info.getSupplicantState() == android.net.wifi.SupplicantState.SCANNING);
    }

    /** Shows a one-button information dialog, like showCallbackDialog (the personalize screen's tooltips). */
    public void showTooltipDialog(String title, String message, String buttonText, boolean cancelable,
                                  ConfirmCallback confirmCallback) {
        showCallbackDialog(title, message, buttonText, cancelable, confirmCallback);
    }

    /** The title and description a rejected personalize request's error carries (both keys always present). */
    public Map<String, String> parseErrorMessages(com.galnodex.ctl_droid_wrap.model.PersonalizeResponse.Result result) {
        Map<String, String> responseMap = new HashMap<>();
        com.galnodex.ctl_droid_wrap.model.PersonalizeResponse.Error error = result != null ? result.getError() : null;
        responseMap.put("errorTitle", error != null && error.getErrorTitle() != null ? error.getErrorTitle() : "");
        responseMap.put("errorDescription", error != null && error.getErrorDescription() != null ? error.getErrorDescription() : "");
        return responseMap;
    }

    /** The same as showSuccessScreen (the nice-work screen's name). */
    public void scheduleApptiveSurvey(String pageName, String pageNameKey, long waitInMillis, ResultCallback callback) {
        showSuccessScreen(pageName, pageNameKey, waitInMillis, callback);
    }

    /** The help topics a signed-out user sees of a section: the same list as getSupportOptions. */
    public List<HelpItem> getGuestHelpItems(String path) {
        return getSupportOptions(path);
    }

    /** Shows a titled message, like showAlertDialog (the add-account screen's name). */
    public void showErrorDialog(String message, String title, boolean finish) {
        showAlertDialog(message, title, finish);
    }

    /** Calls the API like callApi (the add-account screen's name). */
    public void request(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /** Shows a short toast, like showShortToast. */
    public void showToast(String message) {
        showShortToast(message);
    }

    /** The same as setActiveDialog (the add-account screen's name). */
    public void setDialog(AlertDialog dialog) {
        setActiveDialog(dialog);
    }

    /** Signs out to the login screen with the message's alert, like logoutAndRedirect (the settings screen's name). */
    public void performLogout(String message) {
        logoutAndRedirect(message);
    }

    /** Before going home: the back navigation is tracked, like onBackNavigated. */
    public void prepareHomeNavigation() {
        onBackNavigated();
    }

    /** The home screen of the signed-in user, like getOverviewClass. */
    public Class getHomeActivityClass() {
        return getOverviewClass();
    }

    /** The same as showSuccessScreen (the settings screen's name). */
    public void showStatusMessage(String pageName, String pageNameKey, long waitInMillis, ResultCallback callback) {
        showSuccessScreen(pageName, pageNameKey, waitInMillis, callback);
    }

    /** "Test my service" opens the service-assistance ticketing page for the account. */
    public void openTestService() {
        openTicketingPage();
    }

    /** Before leaving for home: the back navigation is tracked, like onBackNavigated (the support screen's name). */
    public void resetNavigation() {
        onBackNavigated();
    }

    /** The screen's form may be sent; a screen with a form overrides this with its checks. */
    public boolean validateInput(boolean showErrors) {
        return true;
    }

    /** Shows the choice of addresses (new construction) with OK, like showTitledOkDialog. */
    public void showAddressPicker(String title, String message, ResultCallback callback) {
        showTitledOkDialog(title, message, callback);
    }

    /** Shows a titled message with OK, like showTitledOkDialog (the notification screen's name). */
    public void showDialog(String title, String message, ResultCallback callback) {
        showTitledOkDialog(title, message, callback);
    }

    /** Shows a message with OK, like showOkDialog (the notification screen's name). */
    public void showMessage(String message, ResultCallback callback) {
        showOkDialog(message, callback);
    }

    /** The same as setActiveDialog (the notification screen's name). */
    public void setCurrentDialog(AlertDialog dialog) {
        setActiveDialog(dialog);
    }

    // --- the older products and home-network screens ---

    /** The signed-in line's number (WTN), which the home-network requests name the modem by. */
    public String getWtn() {
        return app.getPhoneNumber();
    }

    // ---- Added by legacy-network: the names the products and home-network screens call ----

    /** The same as showAlert (the name the prepaid screens use). */
    public void showMessageDialog(String message, boolean finish) {
        showAlert(message, finish);
    }

    /** The one-button dialog whose button runs the callback (the device-assignment screen's name). */
    public void showActionDialog(String title, String message, String buttonText, boolean cancelable,
                                 ConfirmCallback confirmCallback) {
        showAlertDialog(title, message, buttonText, cancelable, confirmCallback);
    }

    /** The device lists reload on their next start (a device's group or details changed). */
    public void setRefreshRequired(boolean refreshRequired) {
        app.setNeedsRefresh(refreshRequired);
    }

    /** The same as callApi (the group and schedule screens' name). */
    public void sendPostRequest(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /** Hands the opening screen a result: OK when set (the group changed), else cancelled. */
    public void setResultFlag(boolean changed) {
        setResult(changed ? RESULT_OK : RESULT_CANCELED);
    }

    /** The same as callApi (the schedule list's name). */
    public void postRequest(String apiType, String apiName, String message, boolean showMsg, ApiCallback callback) {
        callApi(apiType, apiName, message, showMsg, callback);
    }

    /** The same as setRefreshRequired (the device-group screen's name). */
    public void setDataChanged(boolean changed) {
        setRefreshRequired(changed);
    }

    /** The same as containsSpecialChars (the device-name screen's name). */
    public boolean containsSpecialCharacters(String data) {
        return containsSpecialChars(data);
    }

    /** Closes the error dialog on screen, if any (before a screen reloads). */
    public void dismissErrors() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /** A titled one-button dialog whose button runs the callback (the device screens' name). */
    public void showAlert(String title, String message, String buttonText, boolean cancelable, ConfirmCallback confirmCallback) {
        showAlertDialog(title, message, buttonText, cancelable, confirmCallback);
    }

    /** Shows the header's account number and alert count again (after a failed load). */
    public void resetHeader() {
        Header header = findViewById(R.id.header);
        if (header != null) {
            header.init();
        }
    }

    /** Shows the footer again (after a failed load). */
    public void resetFooter() {
        Footer footer = findViewById(R.id.footer);
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
    }

    /** The phone has joined its Wi-Fi network (the same as isWifiConnected). */
    public boolean isSupplicantCompleted() {
        return isWifiConnected();
    }

    /** The phone is off Wi-Fi or looking for a network (the same as isWifiDisconnected). */
    public boolean isSupplicantDisconnected() {
        return isWifiDisconnected();
    }

    /** Joining the network failed: the phone is back to disconnected or scanning. */
    public boolean isConnectionFailed() {
        return isWifiDisconnected();
    }

    public boolean isWifiEnabled() {
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /** A result message with OK, finishing the screen when asked (the same as showAlertDialog(message, title, finish)). */
    public void showResultDialog(String message, String title, boolean finish) {
        showAlertDialog(message, title, finish);
    }

    /** The same as showBelreNiaError (the secure Wi-Fi screens' name). */
    public void showValroVoDialog(String titleText, String descriptionText, String leftButtonText,
                                  String rightButtonText, String dialogTag, String googleAnalyticsTitle) {
        showBelreNiaError(titleText, descriptionText, leftButtonText, rightButtonText, dialogTag, googleAnalyticsTitle);
    }

    /** Tracks a back press on the screen. */
    public void trackBackPressed() {
        app.trackAction(getClass().getSimpleName() + "|back");
    }

    /** Offers the survey (rating prompt) for the page, like maybeShowRating (the change-password screen's name). */
    public void triggerSurvey(String pageNameKey, String skuForeGroup, long waitTime, ResultCallback resultCallback) {
        maybeShowRating(pageNameKey, skuForeGroup, waitTime, resultCallback);
    }

    // ---- Added by legacy-prepaid: the names the prepaid screens call ----

    /** Shows the progress spinner and the message (the switch-account greeting) as a long toast. */
    public void showProgress(String message) {
        showProgress();
        showLongToast(message);
    }

    /** The message shown while the app switches to another account. */
    public String getSwitchAccountMessage() {
        return getString(R.string.sp_switching_account);
    }

    /** The same as startActivitySafely (the name the prepaid screens use for web links). */
    public void openBrowser(Intent intent) {
        startActivitySafely(intent);
    }

    /** The same as formatDate: the last payment date, or with true the due date that follows it. */
    public String getDueDate(boolean useDueDate) {
        return formatDate(useDueDate);
    }

    /** Tracks the back navigation (the same as onBackNavigated). */
    public void trackBackPress() {
        onBackNavigated();
    }

    /** Drops the progress messages still queued and closes the spinner. */
    public void cancelPendingTasks() {
        progressHandler.removeCallbacksAndMessages(null);
        postDismissProgress();
    }

    /** The card on file's expiry line for the prepaid overview ("" without a card). */
    public String getPaymentMethodInfo() {
        AccountDetailsResponse details = app.getAccountDetails();
        if (details == null || details.getBillingAccount() == null
                || TextUtils.isEmpty(details.getBillingAccount().getCardExpiration())) {
            return "";
        }
        return getString(R.string.sp_card_expires, details.getBillingAccount().getCardExpiration());
    }

    /** The header's overview tab opens the account's overview (an open one comes to the front). */
    public void setupNavigation() {
        View overviewTab = findViewById(R.id.headerOverview);
        if (overviewTab != null) {
            overviewTab.setOnClickListener(view -> {
                Intent intent = new Intent(this, getOverviewClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            });
        }
    }

    /** Asks to confirm with OK and Cancel; OK reports to the callback. */
    public void showConfirmationDialog(String title, String message, final ResultCallback callback) {
        showConfirmNoFinish(title, message, getString(R.string.sp_ok), getString(R.string.sp_cancel), new ConfirmDialogListener() {
            @Override
            public void onPositive() {
                if (callback != null) {
                    callback.onResult(0, "");
                }
            }
        });
    }

    /** Calls the API like callApi (the prepaid screens' name). */
    // ---- Added by legacy-support: the contact and support screens ----

    /**
     * After the delay, tracks "page|event" and goes back to the account's overview (which then
     * shows what changed), then tells the callback, if any.
     */
    public void navigateAfterDelay(String page, String event, long delayMillis, ResultCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            app.trackAction(page + "|" + event);
            if (!isFinishing()) {
                Intent intent = new Intent(this, getOverviewClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
            notifyResult(callback, event);
        }, delayMillis);
    }

    /** Tracks the back navigation before going home (the same as onBackNavigated). */
    public void prepareBackNavigation() {
        onBackNavigated();
    }

    /** The number of the account shown now (the same as getAccountNumber). */
    public String getActiveAccountNumber() {
        return app.getAccountNumber();
    }

    /** ", which expires MM/YY" after a card's ending, or "" without an expiry. */
    public String getPaymentMethodSuffix() {
        AccountDetailsResponse details = app.getAccountDetails();
        if (details == null || details.getBillingAccount() == null
                || TextUtils.isEmpty(details.getBillingAccount().getCardExpiration())) {
            return "";
        }
        return getString(R.string.sp_card_expires_suffix, details.getBillingAccount().getCardExpiration());
    }

    /** The same as startActivitySafely (the prepaid contact screens' name for web links). */
    public void openUrl(Intent intent) {
        startActivitySafely(intent);
    }

    /** Shows a message with OK and tells the callback when it closes (the same as showOkDialog). */
    public void showMessageDialog(String message, ResultCallback callback) {
        showOkDialog(message, callback);
    }

    // ---- Added by internet: the names the products internet page calls ----

    /** The modem's state is unknown now, so the next screen that shows it loads it again. */
    public void refreshModemStatus() {
        if (app != null) {
            app.setModemInfoRefreshNeeded(true);
        }
    }

    /** Stops the pull-to-refresh spinner of a screen that has one. */
    public void stopRefreshing() {
        View swipeRefresh = findViewById(R.id.swipeRefresh);
        if (swipeRefresh instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) swipeRefresh).setRefreshing(false);
        }
    }
}
