/*
 * Starts the app by fetching a remote JSON config and then choosing the first screen. The config
 * response is parsed into appState: idle timeout, refresh interval, timer switch, general setting
 * and connection status. If the config reports that external connections are down, a
 * non-cancelable outage dialog is shown and the downtimeShown flag stops any navigation. Otherwise
 * routeAfterConfig runs the version check, which navigates by itself when an upgrade is flagged,
 * or falls back to the signed-in or intro screen. It also runs when the request fails or parsing
 * throws. Both error dialogs close the whole task when OK is pressed.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.model.AppConfigResponse;
import com.galnodex.ctl_droid_wrap.models.AppVersionInfo;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;

import org.json.JSONObject;

public class LaunchActivity extends BaseActivity {
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * Raw config text, kept so it can be parsed a second time as a JSONObject to tell an absent
     * key apart from a false value.
     */
    private String configJson;
    /**
     * Set before the outage dialog is shown; while true, routeAfterConfig neither navigates nor
     * checks the version, so the dialog remains the only way out.
     */
    private boolean downtimeShown = false;
    /**
     * Starts true and is recomputed on each config success; when false and the config carries an
     * externalConnections object, the outage dialog is shown.
     */
    boolean externalConnectionsUp = true;

    /**
     * Last dialog shown by showErrorDialog, held so onDestroy can dismiss it.
     */
    androidx.appcompat.app.AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Without network nothing else happens here: only the no-internet dialog is shown and no
        // screen is opened.
        fetchAppUtil();
    }

    private void fetchAppUtil() {

        // On false, checkInternetConnection has already shown the no-internet dialog, so neither
        // the request nor routing happens.
        if (checkInternetConnection()) {
            showProgress();

            callService("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://service.example/static/json/mobile/apputil.json",
                    null, false, true, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    configJson = response;
                    hideProgress();
                    try {
                        // An empty body skips all parsing, but the finally block still routes.
                        if (!TextUtils.isEmpty(configJson)) {
                            AppConfigResponse config = new com.google.gson.GsonBuilder().create().fromJson(configJson, AppConfigResponse.class);

                            if (config != null) {
                                appState.setAppConfig(config);
                                if (config.getTimerSettings() != null) {
                                    if (config.getTimerSettings().getIdleTimeout() != null) {
                                        // The timeout is read as a long and cast to int.
                                        appState.setIdleTimeout((int) config.getTimerSettings().getIdleTimeout().longValue());
                                    }
                                    if (config.getTimerSettings().getRefreshInterval() != null) {
                                        // The interval is taken as seconds and stored in
                                        // milliseconds, e.g. 30 becomes 30000.
                                        appState.setRefreshIntervalMillis(config.getTimerSettings().getRefreshInterval() * 1000L);
                                    }
                                    // The flag is written only when timerSettings is present;
                                    // without that block the value already held by appState is
                                    // left alone.
                                    if (config.getTimerSettings().isTimerEnabled()) {
                                        appState.setTimerEnabled(true);
                                    } else {
                                        appState.setTimerEnabled(false);
                                    }
                                }

                                // A missing androidAllConnectionsUp flag inside externalConnections counts as connections up
                                JSONObject jsonObject = new JSONObject(configJson);
                                if (jsonObject.has("externalConnections") && !jsonObject.getJSONObject("externalConnections").has("androidAllConnectionsUp")) {
                                    externalConnectionsUp = true;
                                } else {
                                    // This branch is also reached when externalConnections is
                                    // absent entirely. If getExternalConnections() then returns
                                    // null, connections count as up and the rest of the config
                                    // is still applied.
                                    externalConnectionsUp = config.getExternalConnections() == null || config.getExternalConnections().isAndroidAllConnectionsUp();
                                }

                                // downtimeShown must be set before the dialog so that
                                // routeAfterConfig, run from the finally block, leaves the user on
                                // this screen.
                                if (config.getExternalConnections() != null && !externalConnectionsUp) {
                                    downtimeShown = true;
                                    if (config.getExternalConnections().getOutageMessage() != null) {
                                        showErrorDialog(config.getExternalConnections().getOutageMessage(), true);
                                    } else {
                                        // Fallback text when the config gives no outage message of
                                        // its own.
                                        showErrorDialog(getResources().getString(R.string.service_outage_error_message), true);
                                    }
                                }

                                // Stored only when both the block and its value are present, so a
                                // missing entry leaves the earlier value.
                                if (config.getGeneralSettings() != null && config.getGeneralSettings().getSettingValue() != null) {
                                    appState.setGeneralSetting(config.getGeneralSettings().getSettingValue());
                                }

                            }
                        }
                    } catch (Exception e) {
                        // Any parse or JSON error is only logged; the finally block still moves
                        // the app on.
                        logger.logException(e);
                    } finally {
                        // Runs on every success path, including empty bodies and exceptions, so
                        // the app never stalls on the splash screen.
                        routeAfterConfig();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // A failed config request routes the same way; whether anything has been
                    // stored with setAppConfig decides what routeAfterConfig does.
                    hideProgress();
                    routeAfterConfig();
                }
            });
        }
    }

    private boolean checkInternetConnection() {
        boolean isConnected = isNetworkConnected();
        if (!isConnected) {
            showErrorDialog(getResources().getString(R.string.no_internet_alert_text), false);
        }
        return isConnected;
    }

    /**
     * Three outcomes: with downtime shown it does nothing. With no config stored, or a version
     * check that returns false, it opens the start screen. When checkAppVersion returns true it
     * has already navigated, so only the flag is reset.
     */
    private void routeAfterConfig() {
        // Evaluation order matters: checkAppVersion, which can navigate, runs only when no outage
        // is shown and a config exists.
        if (downtimeShown || appState.getAppConfig() == null || !checkAppVersion()) {
            if (!downtimeShown) {
                downtimeShown = false;
                navigateToStartScreen();
            }
        } else {
            downtimeShown = false;
        }
    }

    /**
     * Compares a dotted version with the fixed current version part by part and returns true only
     * if the new one is higher. With current 4.4.2: "4.5" gives true at the second part; "4.4.3"
     * gives true at the third; "4.3.9" returns false at the second; "5.0" gives true at the first;
     * "4.4" and "4.4.2" give false; a non-numeric part throws, is logged and gives false.
     */
    private boolean isVersionNewer(String newVersion) {
        String currentVersion = "4.4.2";
        boolean majorUpgrade = false;
        boolean minorUpgrade = false;
        boolean macroUpgrade = false;
        boolean microUpgrade = false;
        try {
            //Check for major and minor version push
            String[] newVersionNumbers = newVersion.split("\\.");
            String[] currentVersionNumbers = currentVersion.split("\\.");
            if (newVersionNumbers != null && newVersionNumbers.length > 0 && currentVersionNumbers != null && currentVersionNumbers.length > 0) {
                //Check for Major Version push
                majorUpgrade = (Integer.parseInt(newVersionNumbers[0]) > Integer.parseInt(currentVersionNumbers[0]));
                // A lower first part ends the check at once, so later parts cannot make it count
                // as newer.
                if (Integer.parseInt(newVersionNumbers[0]) < Integer.parseInt(currentVersionNumbers[0])) {
                    return false;
                }

                //Check for Minor version push
                if ((!majorUpgrade && newVersionNumbers.length > 1 && currentVersionNumbers.length > 1)) {
                    minorUpgrade = (Integer.parseInt(newVersionNumbers[1]) > Integer.parseInt(currentVersionNumbers[1]));
                    if (Integer.parseInt(newVersionNumbers[1]) < Integer.parseInt(currentVersionNumbers[1])) {
                        return false;
                    }
                }


                //Check for Macro version push
                if (!minorUpgrade && newVersionNumbers.length > 2 && currentVersionNumbers.length > 2) {
                    macroUpgrade = (Integer.parseInt(newVersionNumbers[2]) > Integer.parseInt(currentVersionNumbers[2]));
                }


                //Check for Micro version push
                if (!macroUpgrade && newVersionNumbers.length > 3 && currentVersionNumbers.length > 3) {
                    microUpgrade = (Integer.parseInt(newVersionNumbers[3]) > Integer.parseInt(currentVersionNumbers[3]));
                }
            }

            //Check whether push happens at any one of the level
            if (majorUpgrade || minorUpgrade || macroUpgrade || microUpgrade) {
                return true;
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            logger.log("Version Validation: ");
            logger.logException(e);
        } catch (Exception e) {
            logger.log("Version Validation: ");
            logger.logException(e);
        }

        return false;
    }

    /**
     * Tracks which dialog's OK was pressed, then dismisses it and ends the task, so both dialogs
     * close the app.
     */
    private void onDowntimeDialogOk(boolean showAppDownTimeError, DialogInterface dia, int id) {
        if (showAppDownTimeError) {
            appState.trackAction("myctl|preauth|error|app_downtime|button|ok");
        } else {
            appState.trackAction("myctl|preauth|error|no_internet|button|ok");
        }
        dia.dismiss();
        finishAndRemoveTask();
    }

    /**
     * Navigating to Introduction Screen when Application is Opened for the First time i.e. Signed Out
     * Navigating to Login Screen when Application is in Signed In State.
     */
    private void navigateToStartScreen() {
        // Reads the signed-in flag from app preferences; when the key is absent it defaults to
        // false and the intro screen opens.
        if (getAppPreferences().getBoolean("signed_in", false)) {
            Intent intent = new Intent(LaunchActivity.this, LoginActivity.class);
            intent.putExtra("slideUp", true);
            // Each branch finishes this activity after starting the next one, so Back does not
            // return to the splash screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(LaunchActivity.this, NewIntroActivity.class);
            intent.putExtra("slideUp", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Displays Alert Dialog with Either Application Down Time Error or With Internet Connectivity Error.
     * On Click of Ok on Either Dialog, the Application will be closed.
     *
     * @param errorText           Error message to be displayed
     * @param showAppDownTimeErro boolean which is true when we display application down time error
     */
    public void showErrorDialog(String errorText, boolean showAppDownTimeErro) {
        if (showAppDownTimeErro) {
            appState.trackState("myctl|preauth|error|app_downtime");
            appState.trackError("myctl|preauth|error|app_downtime:[app_downtime");
        } else {
            appState.trackState("myctl|preauth|error|no_internet");
            appState.trackError("myctl|preauth|error|no_internet:[no_internet");
        }

        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(LaunchActivity.this);
            // Non-cancelable, so only the OK button, which ends the task, can close the dialog.
            builder.setCancelable(false);
            builder.setMessage(errorText);
            builder.setPositiveButton("OK", (dia, id) -> {
                onDowntimeDialogOk(showAppDownTimeErro, dia, id);
            });
            // Stored in the field so onDestroy can dismiss it if the activity goes away while the
            // dialog is shown.
            alertDialog = builder.create();
            alertDialog.show();
            registerDialog(alertDialog);

        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            e.getMessage();
        }
    }


    /**
     * Returns true only when the config flags a force or optional upgrade whose version
     * isVersionNewer accepts. In that case it records the upgrade kind in appState and navigates
     * itself. Any other result, or an exception, returns false and leaves navigation to
     * routeAfterConfig.
     */
    private boolean checkAppVersion() {
        boolean versionTest = false;
        try {
            AppVersionInfo versionInfo = appState.getAppConfig().getVersionInfo();

            if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getVersion()) && (versionInfo.isForceUpgrade() || versionInfo.isOptionalUpgrade())) {
                if (isVersionNewer(versionInfo.getVersion())) {
                    // When both flags are set, force upgrade wins and optional is cleared.
                    if (versionInfo.isForceUpgrade()) {
                        appState.setForceUpgrade(true);
                        appState.setOptionalUpgrade(false);
                    } else if (versionInfo.isOptionalUpgrade()) {
                        appState.setForceUpgrade(false);
                        appState.setOptionalUpgrade(true);
                    }
                    // Navigation happens here, so the caller must not navigate again when true is
                    // returned.
                    navigateToStartScreen();
                    versionTest = true;
                }
            }
        } catch (Exception e) {
            logger.logException(e);
        }

        return versionTest;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog keeps it from outliving its activity window.
        if (alertDialog != null) {
            logger.log("memoryLeakAvoided");
            alertDialog.dismiss();
        }
    }

}
