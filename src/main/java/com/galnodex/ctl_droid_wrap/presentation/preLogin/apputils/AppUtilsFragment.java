/*
 * Start-up screen of the pre-login flow. Once its view exists it plays an intro animation and
 * checks connectivity. On Android 13 and later it asks for the notification permission if it is
 * missing, then has AppUtilsViewModel load the app configuration. The ViewModel answers through
 * two LiveData streams: a completed Loading state leads to the auth screen when the login redirect
 * URL can be opened, and Dialog events become prompts. Button results from those prompts come back
 * through one fragment result listener keyed "AppUtilsFragment". Dependencies are injected during
 * onAttach in the base class, so they are ready by onCreate.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

import app.databinding.FragmentApputilsBinding;

import app.util.DialogLauncher;
import app.util.AppUtils;
import app.util.TextBuilder;

import analytics.AnalyticsTracker;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ScreenController;

import app.dialog.ConfirmationDialogFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.IntroAnimator;

import common.Resource;

import network.NetworkConnectivity;

import permission.PermissionLauncher;
import permission.PermissionRequester;
import permission.PermissionResult;

public class AppUtilsFragment extends AppUtilsBaseFragment<AppUtilsViewModel> {

    private final static TextBuilder logger = new TextBuilder("AppUtilsFragment");;

    private FragmentApputilsBinding binding;
    private NavController navController;
    private IntroAnimator authController;
    private PreLoginViewModel preLoginViewModel;

    /**
     * Package-private so AppUtilsFragmentInjections can assign them; they are filled during
     * super.onAttach, before onCreate uses permissionRequester.
     */
    NetworkConnectivity connectivity;

    AnalyticsTracker analytics;
    PermissionRequester permissionRequester;
    private PermissionLauncher permissionLauncher;
    /**
     * Host activity, cast in onAttach; it stays null when the activity is not a ScreenController.
     */
    private ScreenController listener;

    /* ---------------------------------------------------------
     * PRIVATE HELPERS
     * --------------------------------------------------------- */

    private void requestNotificationPermissionIfNeeded() {
        // canRequestPermission is false only when a request is pending or a load is running, so
        // one of the two early returns below always fires. On Android 13+ without the permission,
        // this method therefore never loads directly; the load starts from onPermissionResult.
        // Below Android 13, or with the permission granted, it loads at once.
        if (AppUtils.isAndroid13OrLater()
                && !AppUtils.hasPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS)) {

            if (viewModel.canRequestPermission()) {
                // Marking the request pending before launching keeps a second call, for example
                // from a recreated view, from opening another request while the first is shown.
                viewModel.setPermissionPending(true);
                permissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                );
                return;
            }

            // Permission request already pending -> do nothing
            if (viewModel.isPermissionPending()) return;

            // Config load already started -> do nothing
            if (viewModel.isLoading()) return;
        }

        // Permission granted or not required -> load config
        viewModel.loadAppUtils();
    }

    /* ---------------------------------------------------------
     * HANDLE VIEW MODEL EVENTS
     * --------------------------------------------------------- */

    private void handleEvent(Resource<AppUtilsEvent> resource) {

        // Events arrive wrapped in Resource by the ViewModel's emitEvent; a wrapper without data
        // is ignored.
        AppUtilsEvent event = resource.getData();
        if (event == null) return;

        if (event instanceof AppUtilsEvent.Dialog) {
            AppUtilsEvent.Dialog dialog = (AppUtilsEvent.Dialog) event;

            // Request codes 100 to 102 passed to the dialogs are the identifier keys the result
            // listener switches on. Types 4 and 5 fall through to navigateToAuth, except that type
            // 4 hands error 1 to the host when one is attached. Unknown types do nothing.
            switch (dialog.type) {
                case 1: {
                    DialogLauncher.showPromptDialog(
                            getParentFragmentManager(),
                            "AppUtilsFragment",
                            100,
                            "",
                            getString(R.string.something_went_wrong),
                            getString(R.string.ok),
                            null,
                            true
                    );
                    return;
                }
                // Dialog 101 offers retry and cancel; its result is handled in
                // registerResultListener.
                case 2: {
                    DialogLauncher.showPromptDialog(
                            getParentFragmentManager(),
                            "AppUtilsFragment",
                            101,
                            "",
                            getString(R.string.something_went_wrong),
                            getString(R.string.retry),
                            getString(R.string.cancel),
                            true
                    );
                    return;
                }
                // The ViewModel leaves title and message null when the backend status is just "N".
                // In that case the dialog shows an empty title and the service_maintenance_message
                // string. The page view is tracked before the dialog is shown.
                case 3: {
                    String message = dialog.message;
                    String title = dialog.title;
                    analytics.trackPage("app_initialization|exception|modal:app_temporarily_unavailable_system_maintenance");
                    DialogLauncher.showMaterialTwoActionsDialog(
                            getParentFragmentManager(),
                            "AppUtilsFragment",
                            102,
                            title == null ? "" : title,
                            message == null ? getString(R.string.service_maintenance_message) : message,
                            getResources().getString(R.string.close_the_app),
                            ""
                    );
                    return;
                }
                case 4: {
                    if (listener != null) {
                        listener.showError(1);
                        return;
                    }
                    break;
                }
                case 5:
                    break;
                // Type 7 comes from a failed config request. Both no-internet types share dialog
                // 104, whose button closes the app.
                case 6:
                case 7: {
                    showNoInternetDialog();
                    return;
                }
                default:
                    return;
            }
            // Reached only for type 5, or for type 4 when no ScreenController host is attached.
            navigateToAuth();
        }
    }

    /* ---------------------------------------------------------
     * HANDLE UI STATE ALERTS
     * --------------------------------------------------------- */
    private void handleUiState(AppUtilsUiState uiState) {
        logger.withText("observeUiState");
        // Only a Loading state with status 2 acts here; status 1 (loading) and 3 (error) are
        // ignored.
        if (uiState instanceof AppUtilsUiState.Loading) {
            AppUtilsUiState.Loading loading =
                    (AppUtilsUiState.Loading) uiState;
            if (loading.status == 2) {
                // Only navigate to auth if the redirect URL can be handled
                boolean canOpenRedirectUrl =
                        AppUtils.canHandleUrl(
                                requireContext(),
                                "com.example.app://app.example/login"
                        );

                // When no app can open the login redirect URL, dialog 103 is shown instead of
                // navigating. The result listener's default branch ignores its result.
                if (!canOpenRedirectUrl) {
                    DialogLauncher.showPromptDialog(
                            getParentFragmentManager(),
                            "AppUtilsFragment",
                            103,
                            "",
                            getString(R.string.something_went_wrong),
                            getString(R.string.ok),
                            null,
                            true
                    );
                } else {
                    navigateToAuth();
                }
            }

        }
    }

    /**
     * navController is set only in onViewCreated after the bundle-action check, so navigation is
     * skipped when that setup returned early.
     */
    private void navigateToAuth() {
        if(navController != null)
            navController.navigate(R.id.action_AppUtilsFragment_to_AuthFragment);
    }
    private void observeEvents() {
        // Bound to the view lifecycle, so the observer stops at onDestroyView and a new one is
        // added with each new view.
        viewModel.getEvents().observe(
                getViewLifecycleOwner(),
                this::handleEvent
        );

    }

    private void registerResultListener() {
        // Bound to this fragment's lifecycle. Identifier keys 100, 104 and 105 only break, which
        // leads to closing the app. Key 102 records the close action first. Any other key, such as
        // 103, returns without action.
        getParentFragmentManager().setFragmentResultListener(
                "AppUtilsFragment",
                this,
                (requestKey, result) -> {
                    if (requestKey.equalsIgnoreCase("AppUtilsFragment")) {
                        int identifierKey = result.getInt("identifier-key");
                        int actionType = result.getInt("action-type");
                        switch (identifierKey) {
                            case 100:
                            case 104:
                            case 105:
                                break;
                            /**
                             * Retry dialog after a failed host lookup: the positive action reloads,
                             * any other action closes the app.
                             */
                            case 101: {
                                // The current Loading state is set to status 3 before the positive
                                // action calls loadAppUtils.
                                viewModel.setLoadFailed();
                                if (actionType == ConfirmationDialogFragment.ACTION_POSITIVE) {
                                    viewModel.loadAppUtils();
                                    return;
                                }
                                break;
                            }
                            case 102: {
                                analytics.trackAction("app_initialization|exception|modal:app_temporarily_unavailable_system_maintenance",
                                        "app_initialization|exception|modal:app_temporarily_unavailable_system_maintenance|button|close_the_app");
                                break;
                            }
                            default:
                                return;
                        }
                        // Reached by each break above: the activity finishes and its task is
                        // removed from recents.
                        requireActivity().finishAndRemoveTask();
                    }
                }
        );
    }

    private void observeState() {
        viewModel.getLiveData().observe(
                getViewLifecycleOwner(),
                this::handleUiState
        );
    }

    /* ---------------------------------------------------------
     * PERMISSION RESULT HANDLER
     * --------------------------------------------------------- */

    private void onPermissionResult(PermissionResult result) {
        // A null result returns before the pending flag is cleared.
        if (result == null) return;

        // Clear pending flag regardless of result
        viewModel.setPermissionPending(false);

        // Config is loaded whether the permission was granted or denied
        viewModel.loadAppUtils();
    }

    /* ---------------------------------------------------------
     * NO INTERNET DIALOG
     * --------------------------------------------------------- */

    private void showNoInternetDialog() {
        DialogLauncher.showPromptDialog(
                getParentFragmentManager(),
                "AppUtilsFragment",
                104,
                "",
                getString(R.string.no_internet_alert_text),
                getString(R.string.ok),
                null,
                true
        );
    }

    /* ---------------------------------------------------------
     * LIFECYCLE METHODS
     * --------------------------------------------------------- */

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so injection is done before the host cast. A host that is not
        // a ScreenController throws ClassCastException, which is caught and leaves listener null.
        super.onAttach(context);
        try {
            listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen's ViewModel is scoped to this fragment, while PreLoginViewModel comes from
        // the activity's store and so is the instance other fragments of that activity get.
        viewModel =
                new ViewModelProvider(this)
                        .get(AppUtilsViewModel.class);

        preLoginViewModel =
                new ViewModelProvider(requireActivity())
                        .get(PreLoginViewModel.class);

        // Tracking is switched off and the repository cache cleared before any load can start from
        // onViewCreated.
        viewModel.setTrackingEnabled(false);
        viewModel.resetData();

        // Registration happens here, after injection has set permissionRequester and before the
        // view can launch a request.
        permissionLauncher =
                permissionRequester.register(
                        this,
                        this::onPermissionResult
                );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentApputilsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // authController is null when onViewCreated returned early, so the end state is shown only
        // if the intro was started.
        if (authController != null) {
            authController.showEndState();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String actionName = preLoginViewModel.getBundleAction();
        // A non-empty bundle action skips all setup below: no animation, observers, result
        // listener or navController.
        if(actionName != null && !actionName.isEmpty()) return;

        authController =
                new IntroAnimator(
                        binding.animation,
                        AppUtilsFragment::noOp
                );
        authController.playIntro();
        navController = NavHostFragment.findNavController(this);
        observeState();
        observeEvents();
        registerResultListener();

        // Offline start shows dialog 104 and does not load; that dialog's button closes the app.
        if (!connectivity.isConnected()) {
            showNoInternetDialog();
            return;
        }

        // Ask for notification permission first (if needed)
        requestNotificationPermissionIfNeeded();
    }

    /**
     * Callback handed to IntroAnimator; nothing happens when the intro ends.
     */
    private static void noOp() {}

}
