/*
 * Checks the Play store for an app update and runs the in-app update flow. launchScreen stores the
 * activity, picks the update type, builds a fresh AppUpdateManager and calls checkForUpdate. That
 * method queries AppUpdateInfo, and handleUpdateInfo turns the answer into an integer code on
 * updateEvents and may start the update screen. The screen's activity result comes back through
 * selectItem, which posts a code for the type. For flexible updates, the install-state listener
 * and the onResume check post 1 to installStatus once a download finishes, and refresh then
 * installs it. inAppType, activity and appUpdateManager are shared by all these steps, so
 * launchScreen or onRestoreInstanceState has to run first.
 */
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

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public class InAppUpdateManagerImpl implements PageViewModel {

    /**
     * Static, so every instance writes under the same tag.
     */
    private static TextBuilder logger = new TextBuilder("InAppUpdateManager");

    //no in-app update type configured
    private static final int IN_APP_TYPE_NONE = -2;

    /**
     * Passed to startUpdateFlowForResult so the update screen's activity result carries it back to
     * the host.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 2022;

    //result of flow (checking and requesting app update)
    private final MutableLiveData<Resource<Integer>> updateEvents = new MutableLiveData<>();

    //status of download
    private final MutableLiveData<Integer> installStatus = new MutableLiveData<>();

    /**
     * Stays IN_APP_TYPE_NONE until launchScreen (or a restored state) sets a type; while NONE, no
     * update check runs.
     */
    private int inAppType = IN_APP_TYPE_NONE;

    /**
     * Held in one field so registerListener and unregisterListener receive the same object. A new
     * method reference at each call would be a different listener, and unregistering it would not
     * remove the registered one.
     */
    InstallStateUpdatedListener installStateListener = this::onInstallState;

    /**
     * Set only by launchScreen. startUpdateFlow hands it to the update screen.
     */
    private Activity activity;

    /**
     * Starts as the constructor's manager. launchScreen replaces it with one built from its
     * activity, so onRestoreInstanceState registers on whichever manager is current at that point.
     */
    private AppUpdateManager appUpdateManager;

    InAppUpdateManagerImpl(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Receives the update screen's activity result and maps it by the stored type. For example,
     * FLEXIBLE with RESULT_OK posts 11, and IMMEDIATE with RESULT_CANCELED posts 9. While the type
     * is IN_APP_TYPE_NONE, or for any other result code, nothing is posted.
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
     * Only a flexible update registers the install-state listener before launching, since only
     * that flow reports download progress here. An immediate update is followed through selectItem
     * alone.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo, int allowedType)
            throws IntentSender.SendIntentException {
        logger.withText("START UPDATE FLOW REQUEST:");
        if (allowedType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener);
        }
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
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

        // Both outcomes of the asynchronous query are handled: success goes to handleUpdateInfo
        // with the type captured now, and failure posts code 1.
        getAppUpdateInfoTask().addOnSuccessListener((appUpdateInfo) ->
                handleUpdateInfo(allowedType, appUpdateInfo)).addOnFailureListener(this::handleCheckFailure);
    }

    private Task<AppUpdateInfo> getAppUpdateInfoTask() {
        return appUpdateManager.getAppUpdateInfo();
    }

    /**
     * Factory used in place of the package-private constructor.
     */
    public static PageViewModel create(final AppUpdateManager manager) {
        return new InAppUpdateManagerImpl(manager);
    }

    /**
     * Every status is logged, but only DOWNLOADED changes state, by posting 1 to installStatus.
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
       The method processes AppUpdateInfo results
       and depending on result initiates next action
    */
    private void handleUpdateInfo(final int allowedType, final AppUpdateInfo appUpdateInfo) {
        // The initial 15 is never posted by itself. Cases that reach the default branch post
        // nothing.
        int result = 15;

        switch (appUpdateInfo.updateAvailability()) {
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
                // An update that exists but does not allow this type posts 8 and starts no flow.
                if (appUpdateInfo.isUpdateTypeAllowed(allowedType)) {
                    // 4 for FLEXIBLE, 5 for IMMEDIATE. It is posted before the launch, so a failed
                    // launch follows it with 1.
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
            // A flexible update already in progress posts 6 and is not relaunched. Any other type
            // resumes the flow as IMMEDIATE, posting nothing on success and 15 if the launch
            // throws.
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                logger.withText("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:");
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

    /**
     * A failed query posts 1, the same code as a failed launch, so observers cannot tell the two
     * apart.
     */
    private void handleCheckFailure(final Exception e) {
        logger.withText("UPDATE_FAILURE checkForUpdate:");
        postResult(1);
        e.printStackTrace();
    }

    private void onInstallState(final InstallState state) {
        logInstallStatus(state.installStatus());
    }

    private void handleDownloadedOnResume(final AppUpdateInfo appUpdateInfo) {
        // Lets a download that finished while the screen was away still reach installStatus
        // observers.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            logger.withText("DOWNLOADED in RESUME");
            this.postInstallStatus(1);
        }
    }

    private void postInstallStatus(final int result) {
        installStatus.postValue(result);
    }

    /**
     * postValue works from any thread. If several codes are posted before observers run, such as 4
     * then 1, observers may see only the last one.
     */
    private void postResult(final int result) {
        updateEvents.postValue(new Resource<>(result));
    }

    @Override
    public LiveData<Integer> getCountLiveData() {
        return this.installStatus;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removes the listener from the current manager so install states stop reaching this
        // object once its owner is destroyed.
        PageViewModel.super.onDestroy(owner);
        appUpdateManager.unregisterListener(installStateListener);
    }

    @Override
    public int getSelectedIndex() {
        // Exposes the stored update type, or -2 while none is set.
        return this.inAppType;
    }

    @Override
    public void launchScreen(final Activity activity, final int id) {
        logger.withText("init:App update type:" + id);
        // The check runs before any field changes, so a null activity leaves earlier state
        // untouched.
        if (activity == null) {
            throw new IllegalArgumentException("Activity shouldn't be null");
        }
        this.activity = activity;
        // The manager given to the constructor is replaced here.
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        //type 1 requests an immediate update, anything else a flexible one
        inAppType = (id == 1)
                ? AppUpdateType.IMMEDIATE
                : AppUpdateType.FLEXIBLE;
        checkForUpdate(inAppType);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        PageViewModel.super.onResume(owner);
        // Skipped until a type is set, which also means the manager is not queried before
        // launchScreen or a restore.
        if (inAppType != IN_APP_TYPE_NONE) {
            getAppUpdateInfoTask().addOnSuccessListener((this::handleDownloadedOnResume));
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // The type is kept: the update screen pauses the activity, and its result and the next
        // resume's download check both need it.
        PageViewModel.super.onPause(owner);
    }

    /*
       The method used for install downloaded update.
    */
    @Override
    public void refresh() {
        // Installs an already downloaded flexible update. Any exception is printed and not passed
        // on.
        logger.withText("completeUpdate:");
        try {
            appUpdateManager.completeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LiveData<Resource<Integer>> getResultLiveData() {
        return updateEvents;
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // savedInstanceState must be non-null. A missing key falls back to IN_APP_TYPE_NONE, which
        // disables later checks.
        inAppType = savedInstanceState.getInt("in-app-type", IN_APP_TYPE_NONE);
        // The listener is registered again for a flexible update, because this instance has not
        // registered it yet.
        if (inAppType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener);
        }
    }

}
