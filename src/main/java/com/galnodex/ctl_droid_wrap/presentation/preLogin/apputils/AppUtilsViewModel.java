package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.util.AppUtils;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.apputil.ExternalConnections;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import common.Resource;

import scheduler.SchedulerProvider;

import repository.appconfig.AppConfigRepository;
import repository.appconfig.AppConfigSource;

/**
 * Loads app configuration and turns the result into UI states and dialog events for
 * AppUtilsFragment.
 */
public class AppUtilsViewModel extends BaseViewModel<AppUtilsUiState> {

    private final AppConfigSource appUtilsRepository;
    private final MutableLiveData<Resource<AppUtilsEvent>> events = new MutableLiveData<>();

    /**
     * Application utility configuration from the last load result.
     *
     * <p>Used for the external connection check and the app version check.</p>
     */
    private AppUtil appUtil;
    private final SchedulerProvider preferences;
    private final boolean initialized = false;
    private boolean permissionPending;

    public AppUtilsViewModel(SchedulerProvider preferences, AppConfigSource appUtilsRepository) {
        this.preferences = preferences;
        this.appUtilsRepository = appUtilsRepository;
    }
    /* ---------------------------------------------------------
     * Observer
     * --------------------------------------------------------- */

    private SingleObserver<AppConfigRepository.ConfigResult> createLoadObserver() {
        return new SingleObserver<AppConfigRepository.ConfigResult>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Subscriptions are added to the shared disposables so they are released with the
                // view model.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(AppConfigRepository.ConfigResult result) {
                handleLoadResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // ❌ Technical failure
                AppUtilsEvent.Dialog dialog = new AppUtilsEvent.Dialog();
                // Type 7 is shown as the no internet dialog, though any stream error leads here.
                dialog.type = 7;
                emitEvent(dialog);
            }
        };
    }

    /* ---------------------------------------------------------
     * Load result handling
     * --------------------------------------------------------- */
    private void handleLoadResult(AppConfigRepository.ConfigResult result) {
        appUtil = result.appUtil;
        BaseResponse oauth= result.oauthDto;

        AppUtilsUiState.Loading loading =
                new AppUtilsUiState.Loading();

        AppUtilsEvent.Dialog dialog =
                new AppUtilsEvent.Dialog();

        // A repository exception takes priority over the connection and version checks; "Unable to
        // resolve" in the message picks the retry dialog.
        if (oauth.exception != null) {

            String msg = oauth.exception.getMessage();
            if (msg != null && msg.contains("Unable to resolve")) {
                // The status-3 loading object is never published; only the dialog event is
                // emitted, so the stored state stays at status 1.
                loading.status = 3;
                dialog.type = 2;

            } else {
                // Other exception → generic failure
                loading.status = 3;
                dialog.type = 1;
            }
            emitEvent(dialog);
            return;
        }
        // ✅ Successful fetch → evaluate rules
        if (appUtil != null) {
            String connectionStatusCode = connectionStatusCode(appUtil);
            String connectionErrorMessage = connectionsErrorTitle(appUtil);

            if (!connectionStatusCode.equals("Y")) {
                loading.status = 3;
                // Status "N" sends null title and message so the fragment uses its defaults; any
                // other code is itself the backend message.
                dialog.title = connectionStatusCode.equals("N") ? null : connectionErrorMessage;
                dialog.message = connectionStatusCode.equals("N") ? null : connectionStatusCode;
                dialog.type = 3;
                emitEvent(dialog);
                return;
            }
        }

        int versionStatus = checkAppVersion();
        // -2 from checkAppVersion means no version configuration and passes through as success.
        loading.errorCode = versionStatus;

        if (versionStatus == 1) {
            dialog.type = 4;
            emitEvent(dialog);
            return;
        }

        if (versionStatus == 0) {
            dialog.type = 5;
            emitEvent(dialog);
            return;
        }
        // ✅ All validations passed
        loading.status = 2;
        setUiState(loading);
    }

    /* ---------------------------------------------------------
     * External connection helpers
     * --------------------------------------------------------- */
    /**
     * Extracts and normalizes the Android external connection status code
     * from the given {@link AppUtil} instance.
     *
     * <p>This method retrieves the {@code ExternalConnections} from
     * {@link AppUtil#getExternalConnections()}, evaluates whether all
     * Android-related external connections are up using
     * {@code ExternalConnections#isAndroidAllConnectionsUp()}, and
     * returns a normalized status code as a {@link String}.</p>
     *
     * <p>Return value semantics:</p>
     * <ul>
     *   <li><b>"Y"</b> – All Android external connections are up, or no connection data is available</li>
     *   <li><b>"N"</b> – Connections are down and no message is provided</li>
     *   <li>Any other non-empty string – A backend-provided message
     *       indicating a problem with one or more connections</li>
     * </ul>
     *
     * <p>This method is synchronous and performs no network operations.</p>
     *
     * @param apputil the {@link AppUtil} object containing external
     *                connection metadata (must not be {@code null})
     * @return one of the following:
     *         <ul>
     *           <li>{@code "Y"} if all Android external connections are up or no connection data is available</li>
     *           <li>{@code "N"} if connections are down without a message</li>
     *           <li>The message string when connections are down</li>
     *         </ul>
     * @throws NullPointerException if {@code apputil} is {@code null}
     */
    private String connectionStatusCode(AppUtil apputil){
        // Defaults to "Y", so missing connection data counts as all connections up.
        String status = "Y";
        ExternalConnections connections = apputil.getExternalConnections();
        if (connections != null && !connections.isAndroidAllConnectionsUp()) {
            String message = connections.getAndroidAllConnectionsUpMsg();
            if (TextUtils.isEmpty(message)) message = "N";
            status = message;
        }
        return status;
    }

    /**
     * Retrieves the display title associated with the Android external
     * connection status from the given {@link AppUtil}.
     *
     * <p>If the Android external connections are not fully operational,
     * this method returns the backend-provided title for the connection
     * failure scenario. If all connections are up or no connection data
     * is available, an empty string is returned.</p>
     *
     * @param apputil the {@link AppUtil} containing external connection
     *                metadata; must not be {@code null}
     * @return the Android connection error title if connections are down,
     *         or an empty string if connections are healthy or unavailable
     */
    private String connectionsErrorTitle(AppUtil apputil){
        String status = "";
        ExternalConnections connections = apputil.getExternalConnections();
        if (connections != null && !connections.isAndroidAllConnectionsUp()) {
            status = connections.getAndroidAllConnectionsUpTitle();
        }
        return status;
    }

    /**
     * Compares the installed application version with the version
     * settings of the loaded configuration.
     *
     * <p>This method expects {@link #appUtil} to be initialized
     * before invocation.</p>
     *
     * @return the version check result, or -2 when no version
     *         configuration is available
     */
    private int checkAppVersion() {

        if (appUtil == null || appUtil.getAppVer() == null) {
            // -2 means no version configuration to evaluate
            return -2;
        }

        return AppUtils.compareVersionWithFlags(
                AppUtils.getAppVersion(),
                appUtil.getAppVer().getAndroid(),
                appUtil.getAppVer().isAndroidEnabled(),
                appUtil.getAppVer().isAndroidRecommendedUpdateEnabled()
        );
    }

    /* ---------------------------------------------------------
     * EVENT / STATE
     * --------------------------------------------------------- */
    private void emitEvent(AppUtilsEvent appUtilsEvent) {
        if (appUtilsEvent != null) {
            // Each event is wrapped in a new Resource so observers get it as a separate delivery.
            events.setValue(new Resource<>(appUtilsEvent));
        }
    }
    private void setUiState(AppUtilsUiState appUtilsUiState) {
        if (appUtilsUiState != null) {
            liveData.setValue(appUtilsUiState);
        }
    }

    /* ---------------------------------------------------------
     * PUBLIC ACTIONS
     * --------------------------------------------------------- */
    public boolean canRequestPermission() {
        // A permission request is allowed only when none is pending and no load state is present.
        boolean loading = isLoading();
        return !permissionPending && !loading;
    }

    public void resetData()
    {
        appUtilsRepository.clearCache();
    }

    @Override
    public TextBuilder createState() {
        return null;
    }
    /**
     * Events that need a user action; the fragment shows dialogs for them.
     * @return the event stream
     */
    public LiveData<Resource<AppUtilsEvent>> getEvents() {
        return events;
    }
    /**
     * Loads application configuration and updates UI state.
     *
     * <p>
     * Does nothing if a load state is already present. Otherwise the
     * UI state is set to {@link AppUtilsUiState.Loading} and the
     * configuration result is handled by the load observer.
     * </p>
     */
    public void loadAppUtils() {
        // Any Loading state blocks a reload, including status 3, so retry code must call
        // setLoadFailed and clear the state first.
        if (isLoading()) return;
        setUiState(new AppUtilsUiState.Loading());
        appUtilsRepository.observeConfig()
                .observeOn(preferences.mainThread())
                .subscribe(createLoadObserver());
    }
    /**
     * Checks whether the current UI state stored in {@link #liveData}
     * is a {@link AppUtilsUiState.Loading} state.
     *
     * <p>
     * For status 1 (loading) and 2 (completed) the {@code handled}
     * flag is reset to {@code false}.
     * </p>
     *
     * @return {@code true} if the current UI state is a loading state,
     *         otherwise {@code false}
     */
    public boolean isLoading() {
        if (liveData.getValue() != null &&
                liveData.getValue() instanceof AppUtilsUiState.Loading) {

            AppUtilsUiState.Loading loading =
                    (AppUtilsUiState.Loading) liveData.getValue();

            // The handled flag is changed as a side effect of this check.
            if (loading.status == 1 || loading.status == 2) {
                loading.handled = false;
            }

            return true;
        }

        return false;
    }

    public boolean isPermissionPending() {
        return permissionPending;
    }

    /**
     * The same Loading object is changed in place and published again, so observers see status 3.
     */
    public void setLoadFailed() {
        if (liveData.getValue() != null &&
                liveData.getValue() instanceof AppUtilsUiState.Loading) {
            AppUtilsUiState.Loading loading =
                    (AppUtilsUiState.Loading) liveData.getValue();
            loading.status = 3;
            liveData.setValue(loading);
        }
    }

    public void setPermissionPending(boolean value) {
        permissionPending = value;
    }

    public void setTrackingEnabled(boolean enabled) {
        appUtilsRepository.setLoggedIn(enabled);
    }
}
