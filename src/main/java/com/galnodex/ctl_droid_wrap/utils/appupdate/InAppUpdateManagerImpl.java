package com.galnodex.ctl_droid_wrap.utils.appupdate;

import app.ui.viewmodel.PageViewModel;

import app.util.TextBuilder;

import common.Resource;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import da.e_2;

import s9.c_2;

import w9.b_2;

/**
 * Drives the in-app update flow and reports each step as an integer code on updateEvents, and the
 * download state on installStatus.
 */
public class InAppUpdateManagerImpl implements PageViewModel {

    private static TextBuilder logger = new TextBuilder("InAppUpdateManager");

    //no in-app update type configured
    private static final int IN_APP_TYPE_NONE = -2;

    private static final int APP_UPDATE_REQUEST_CODE = 2022;

    //result of flow (checking and requesting app update)
    private final MutableLiveData<Resource<Integer>> updateEvents = new MutableLiveData<>();

    //status of download
    private final MutableLiveData<Integer> installStatus = new MutableLiveData<>();

    /**
     * Stays IN_APP_TYPE_NONE until launchScreen sets a type, and returns to it in c(); while NONE,
     * no update check runs.
     */
    private int inAppType = IN_APP_TYPE_NONE;

    /**
     * Kept in a field so the same instance is registered and unregistered.
     */
    b_2 installStateListener = this::onInstallState;

    private Activity activity;

    private s9.b_2 appUpdateManager;

    InAppUpdateManagerImpl(s9.b_2 appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Maps the update screen's activity result to a code that depends on the type in use: flexible
     * gives 13 failed, 11 ok, 10 cancelled; immediate gives 14, 12, 9. With no type set, nothing
     * is posted.
     */
    @Override
    public void selectItem(final int id) {
        logger.withText("ActivityResult:" + id);
        switch (inAppType) {
            case AppUpdateType.FLEXIBLE:
                if (id == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    logger.withText("RESULT_IN_APP_UPDATE_FLEXIBLE_FAILED:");
                    postResult(13);
                }
                if (id == Activity.RESULT_OK) {
                    logger.withText("RESULT_OK_FLEXIBLE:");
                    postResult(11);
                }
                if (id == Activity.RESULT_CANCELED) {
                    logger.withText("RESULT_CANCELLED_FLEXIBLE:");
                    postResult(10);
                }
                break;
            case AppUpdateType.IMMEDIATE:
                if (id == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    logger.withText("RESULT_IN_APP_UPDATE_IMMEDIATE_FAILED:");
                    postResult(14);
                }
                if (id == Activity.RESULT_OK) {
                    logger.withText("RESULT_OK_IMMEDIATE:");
                    postResult(12);
                }
                if (id == Activity.RESULT_CANCELED) {
                    logger.withText("RESULT_CANCELLED_IMMEDIATE:");
                    postResult(9);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The install listener is registered only for flexible updates, because only those download in
     * the background while the app runs.
     */
    private void startUpdateFlow(s9.a_2 appUpdateInfo, int allowedType)
            throws IntentSender.SendIntentException {
        logger.withText("START UPDATE FLOW REQUEST:");
        if (allowedType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.d(installStateListener);
        }
        // Needs activity to be set, which launchScreen does before any check starts.
        appUpdateManager.a(appUpdateInfo,
                allowedType,
                activity,
                APP_UPDATE_REQUEST_CODE);
    }

    /*
       The method start point for checking update.
    */
    private void checkForUpdate(int allowedType) {
        if (inAppType == IN_APP_TYPE_NONE) {
            return; //only work on app that has been configured for in app update
        }

        // Success goes to handleUpdateInfo and failure to handleCheckFailure, which posts 1.
        getAppUpdateInfoTask().d((appUpdateInfo) ->
                handleUpdateInfo(allowedType, appUpdateInfo)).b(this::handleCheckFailure);
    }

    private e_2<s9.a_2> getAppUpdateInfoTask() {
        return appUpdateManager.b();
    }

    public static PageViewModel create(final s9.b_2 manager) {
        return new InAppUpdateManagerImpl(manager);
    }

    /**
     * Only DOWNLOADED changes observable state, posting 1 so the UI can offer to install; other
     * statuses are just logged.
     */
    private void logInstallStatus(@InstallStatus final int installStatus) {
        logger.withText("INSTALL CURRENT STATUS:" + installStatus);
        switch (installStatus) {
            case InstallStatus.UNKNOWN:
                logger.withText("INSTALL_STATUS_UNKNOWN:");
                break;
            case InstallStatus.PENDING:
                logger.withText("INSTALL_STATUS_PENDING:");
                break;
            case InstallStatus.DOWNLOADING:
                logger.withText("INSTALL_STATUS_DOWNLOADING:");
                break;
            case InstallStatus.INSTALLING:
                logger.withText("INSTALL_STATUS_INSTALLING:");
                break;
            case InstallStatus.INSTALLED:
                logger.withText("INSTALL_STATUS_INSTALLED:");
                break;
            case InstallStatus.FAILED:
                logger.withText("INSTALL_STATUS_FAILED:");
                break;
            case InstallStatus.CANCELED:
                logger.withText("INSTALL_STATUS_CANCELED:");
                break;
            case InstallStatus.DOWNLOADED:
                logger.withText("INSTALL_STATUS_DOWNLOADED:");
                postInstallStatus(1);
                break;
            default:
                break;
        }
    }

    /*
       The method processes UpdateInfo results
       and depending on result initiates next action
    */
    private void handleUpdateInfo(final int allowedType, final s9.a_2 appUpdateInfo) {
        // 15 is the fallback code, posted again if restarting a developer-triggered immediate
        // update fails.
        int result = 15;

        switch (appUpdateInfo.d()) {
            case UpdateAvailability.UNKNOWN:
                logger.withText("UNKNOWN:");
                result = 0;
                postResult(result);
                break;
            case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                logger.withText("UPDATE_NOT_AVAILABLE:");
                result = 2;
                postResult(result);
                break;
            case UpdateAvailability.UPDATE_AVAILABLE:
                logger.withText("UPDATE_AVAILABLE for type:" + allowedType);
                if (appUpdateInfo.b(allowedType)) {
                    // Codes 4 (flexible) or 5 (immediate) are posted before the flow starts, so a
                    // failure to start follows with 1.
                    result = (allowedType == AppUpdateType.FLEXIBLE) ? 4 :
                            5;
                    postResult(result);
                    try {
                        startUpdateFlow(appUpdateInfo, allowedType);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        postResult(1);
                    }
                } else {
                    logger.withText("UPDATE_TYPE_NOT_ALLOWED:");
                    result = 8;
                    postResult(result);
                }
                break;
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                logger.withText("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:");
                // A flexible update already in progress is only reported (6); an immediate one is
                // resumed so the blocking screen shows again.
                if (allowedType == AppUpdateType.FLEXIBLE) {
                    logger.withText("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS_FLEXIBLE:");
                    result = 6;
                    postResult(result);
                } else {
                    logger.withText("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS_IMMEDIATE:");
                    try {
                        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        logger.withText("UPDATE_FAILURE in DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS addOnSuccessListener:");
                        result = 15;
                        postResult(result);
                    }

                }
                break;
            default:
                break;
        }
    }

    private void handleCheckFailure(final Exception e) {
        logger.withText("UPDATE_FAILURE checkForUpdate:");
        postResult(1);
        e.printStackTrace();
    }

    private void onInstallState(final InstallState state) {
        logInstallStatus(state.c());
    }

    /**
     * Catches a flexible download that finished while the app was in the background and the
     * listener missed it.
     */
    private void handleDownloadedOnResume(final s9.a_2 appUpdateInfo) {
        if (appUpdateInfo.a() == InstallStatus.DOWNLOADED) {
            logger.withText("DOWNLOADED in RESUME");
            this.postInstallStatus(1);
        }
    }

    private void postInstallStatus(final int result) {
        installStatus.l(result);
    }

    private void postResult(final int result) {
        updateEvents.l(new Resource<>(result));
    }

    @Override
    public LiveData<Integer> getCountLiveData() {
        return this.installStatus;
    }

    /**
     * Unregisters the install listener when the owner goes away.
     */
    @Override
    public void F(LifecycleOwner owner) {
        PageViewModel.super.F(owner);
        appUpdateManager.c(installStateListener);
    }

    @Override
    public int getSelectedIndex() {
        return this.inAppType;
    }

    /**
     * Throws if activity is null. Replaces the injected manager with one built from this activity,
     * then starts the check at once.
     */
    @Override
    public void launchScreen(final Activity activity, final int id) {
        logger.withText("init:App update type:" + id);
        if (activity == null) {
            throw new IllegalArgumentException("Activity shouldn't be null");
        }
        this.activity = activity;
        appUpdateManager = c_2.a(activity);
        //type 1 requests an immediate update, anything else a flexible one
        inAppType = (id == 1)
                ? AppUpdateType.IMMEDIATE
                : AppUpdateType.FLEXIBLE;
        checkForUpdate(inAppType);
    }

    @Override
    public void b(LifecycleOwner owner) {
        PageViewModel.super.b(owner);
        if (inAppType != IN_APP_TYPE_NONE) {
            getAppUpdateInfoTask().d((this::handleDownloadedOnResume));
        }
    }

    @Override
    public void c(LifecycleOwner owner) {
        // Resets the type so later resumes and activity results are ignored until launchScreen
        // runs again.
        PageViewModel.super.c(owner);
        inAppType = IN_APP_TYPE_NONE;
    }

    /*
       The method used for install downloaded update.
    */
    @Override
    public void refresh() {
        logger.withText("completeUpdate:");
        try {
            appUpdateManager.j();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LiveData<Resource<Integer>> getResultLiveData() {
        return updateEvents;
    }

    /**
     * Restores the saved type under "in-app-type"; a flexible update gets its install listener
     * back, since registration doesn't survive recreation.
     */
    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        inAppType = savedInstanceState.getInt("in-app-type", IN_APP_TYPE_NONE);
        if (inAppType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.d(installStateListener);
        }
    }

}
