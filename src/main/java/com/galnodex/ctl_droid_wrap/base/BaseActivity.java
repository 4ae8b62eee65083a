/*
 * Base class for the app's activities. It wires a page presenter, a startup helper, an analytics
 * tracker and an intro-animation dialog into the activity lifecycle, and it shows the shared
 * one-button dialogs. onCreate gets the subclass's view model and may send a recreated activity to
 * pre-login; otherwise it routes the presenter's LiveData to handleIntEvent and onDialogAction and
 * subscribes to ParseResult events from EventBus, which handleState turns into a dialog. The
 * collaborators are package fields written through BaseActivityInjector. startupHelper is used
 * unchecked in onCreate and presenter in the saved-state callbacks, so both must be set before the
 * activity is created.
 */
package com.galnodex.ctl_droid_wrap.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel;

import common.Resource;

import app.intro.IntroAnimationFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import loading.LoadableScreen;

import app.marketing.MarketingCloudInitializer;

import app.base.ScreenController;

import startup.StartupHelper;

import app.util.DialogLauncher;
import app.util.EventBus;
import app.util.ParseResult;
import app.util.TextBuilder;

import app.ui.viewmodel.PageViewModel;

public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity implements
        LoadableScreen, ScreenController {

    private static final String logTag = BaseActivity.class.getName();
    /**
     * Tagged with the fully qualified class name.
     */
    public TextBuilder logger = new TextBuilder(logTag);
    /**
     * Assigned in onCreate from getViewModelClass(). ViewModelProvider scopes it to this activity,
     * so the same instance comes back after a configuration change.
     */
    protected VM viewModel;
    MarketingCloudInitializer router;
    AnalyticsTracker deviceSettings;
    public StartupHelper startupHelper;
    PageViewModel presenter;
    IntroAnimationFragment dialogFragment;
    /**
     * Holds the EventBus subscription made at the end of onCreate. It stays null when onCreate
     * returns early for a pre-login redirect, which is why onDestroy checks it.
     */
    private Disposable disposable;

    /**
     * Drops a null payload here, because passing null to handleIntEvent(int) would fail on
     * unboxing.
     */
    private void onIntValueEvent(Resource resource) {
        Integer value = (Integer) resource.getData();
        if (value == null) return;
        handleIntEvent(value);
    }


    /**
     * showProgress runs first for every event; an empty result (a session failure) shows the
     * session-expired dialog, a failed one
     * shows the no-internet dialog, and any other shows the generic error dialog.
     */
    private void handleState(ParseResult event) {
        showProgress();
        if (event instanceof ParseResult.EmptyResult) {
            showSessionExpiredDialog();
        } else if (event instanceof ParseResult.FailedResult) {
            refresh();
        } else {
            hideLoading();
        }
    }

    private void observeDialogEvents() {
        // The observer is bound to this activity as lifecycle owner, so delivery stops once it is
        // destroyed. Without a presenter nothing is observed.
        if (presenter == null) return;
        presenter.getCountLiveData().observe(this,this::onDialogAction  );
    }

    private void observeIntEvents() {
        // Result values pass through onIntValueEvent, which filters out nulls before the subclass
        // sees them.
        if (presenter == null) return;
        presenter.getResultLiveData().observe(this,resource->onIntValueEvent(resource));
    }

    @Override
    public void showMessage(final String message) {
        if (message != null) {
            try {
                router.setProfileId(message);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens pre-login with an empty target screen and finishes only this activity, so any
     * activities below it stay in the back stack.
     */
    protected void navigateToPreLogin() {
        Intent intent = PreLoginActivity.createIntent(BaseActivity.this, "");
        startActivity(intent);
        finish();
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void shareContent(Intent intent, String failureMessage) {
        try {
            if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast(failureMessage);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * All three shared dialogs use the request key "common-dialog-request-key" and differ in the
     * int argument: 401 here, 500 in hideLoading and 400 in refresh. A failure to show the dialog
     * is ignored.
     */
    protected void showSessionExpiredDialog() {
        try {
            DialogLauncher.showMaterialOneActionDialog(getSupportFragmentManager(), "common-dialog-request-key",
                    401, getString(R.string.sessionExpired),
                    getResources().getString(R.string.sign_in_again_to_view_your_account),
                    getString(R.string.ok));
        } catch (Throwable e) {
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
     * included, so no finish call is needed. gotoScreen is passed through to
     * PreLoginActivity.createIntent.
     */
    public void openPreLoginCleared(String gotoScreen) {
        Intent intent = PreLoginActivity.createIntent(BaseActivity.this, gotoScreen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * When this returns true, showError ignores status 0.
     */
    protected abstract boolean shouldHandleResult();

    @Override
    public void showError(int status) {

        if (status == 0 && shouldHandleResult()) {
            return;
        }
        if (presenter != null) {
            presenter.launchScreen(this, status);
        }
    }

    @Override
    public void hideLoading() {
        try {
            showProgress();
            DialogLauncher.showMaterialOneActionDialog(getSupportFragmentManager(),
                    "common-dialog-request-key", 500, "",
                    getString(R.string.something_went_wrong),
                    getString(R.string.ok));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void lockOrientation(boolean lock) {
        // When locking, a landscape configuration maps to SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        // which still lets the sensor switch between the two landscape sides; any other
        // orientation maps to the literal 7. Unlocking restores SCREEN_ORIENTATION_UNSPECIFIED.
        int orientation = lock ? getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                7 : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

        setRequestedOrientation(orientation);
    }

    /**
     * Passed to ViewModelProvider in onCreate to create or fetch viewModel.
     */
    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void attachBaseContext(Context base) {
        Configuration overrideConfiguration = new Configuration(base.getResources().getConfiguration());
        float fontScaleFactor = 1.0f;
        overrideConfiguration.fontScale = fontScaleFactor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            overrideConfiguration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        }
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(base);
    }

    @Override
    public void refresh() {
        try {
            showProgress();
            DialogLauncher.showMaterialOneActionDialog(getSupportFragmentManager(),
                    "common-dialog-request-key", 400, "",
                    getString(R.string.no_internet_alert_text),
                    getString(R.string.ok));
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2022:
                if (presenter != null) {
                    presenter.selectItem(resultCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // True only when the bundle was written by onSaveInstanceState below, meaning the activity
        // is being recreated rather than started fresh.
        boolean activityRecreated = savedInstanceState != null
                && savedInstanceState.getBoolean("activity-recreated", false);

        // On recreation, a MainViewModel that asks for a restart, or a PreLoginViewModel whose
        // terms are accepted, sends the user to pre-login. The early return skips the presenter
        // wiring, the observers, startup initialization and the EventBus subscription.
        if (viewModel != null && activityRecreated) {
            if (viewModel instanceof MainViewModel && ((MainViewModel) viewModel).shouldRestartOnRecreate()) {
                navigateToPreLogin();
                return;
            } else if (viewModel instanceof PreLoginViewModel && ((PreLoginViewModel) viewModel).isTermsAccepted()) {
                navigateToPreLogin();
                return;
            }
        }

        getLifecycle().addObserver(presenter);
        getLogger();
        observeIntEvents();
        observeDialogEvents();
        // Not null-checked, so startupHelper must be injected before onCreate runs.
        startupHelper.initialize();
        // Every ParseResult posted on EventBus reaches handleState until onDestroy disposes this
        // subscription.
        disposable = EventBus.eventsOfType(ParseResult.class).subscribe((this::handleState));
    }

     @Override
    protected void onDestroy() {
        super.onDestroy();

         // Disposing keeps handleState from running on a destroyed activity. The checks cover an
         // onCreate that returned early and a subscription that is already disposed.
         if(null != disposable && !disposable.isDisposed()){
             disposable.dispose();
         }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring presenter state, including what was saved under "in-app-type", is left to the
        // presenter.
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "activity-recreated" flag written next is what onCreate reads to detect recreation.
        outState.putInt("in-app-type", presenter.getSelectedIndex());
        outState.putBoolean("activity-recreated", true);
    }

    /**
     * Receives each non-null Integer from the presenter's result LiveData.
     */
    protected abstract void handleIntEvent(int result);

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * onCreate calls this once and discards the result.
     */
    public abstract TextBuilder getLogger();

    @Override
    public void onFinish() {
        // Skipped when no startup helper was injected.
        if(null != startupHelper)
            startupHelper.onActivityFinished(this);
    }


    /**
     * Receives each value from the presenter's count LiveData.
     */
    protected abstract void onDialogAction(int actionId);

    @Override
    public void clearInput() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // A fragment transaction after the manager has saved its state throws
            // IllegalStateException, so the dialog is shown only before that. The isAdded check
            // stops a second show, and any error is swallowed.
            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                if (dialogFragment != null && !dialogFragment.isAdded()) {
                    // Added at once, so a second call before the next frame (two add-account steps
                    // observing one result) finds it added.
                    dialogFragment.showNow(fragmentManager, IntroAnimationFragment.class.getSimpleName());
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showProgress() {
        try {
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Asks the presenter to refresh; does nothing without one.
     */
    public void refreshScreen() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    protected void trackUiMode() {
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. For example, uiMode
        // 0x21 masks to 0x20, which is UI_MODE_NIGHT_YES and tracks "mode:dark". A masked value
        // matching none of the three cases records nothing.
        int modeUConfiguration =
                (getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK);

        switch (modeUConfiguration) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                logger.withText("uiMode: Unknown Mode");
                deviceSettings.trackPage("user_device_settings|display|mode:unknown");
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                logger.withText("uiMode: Day Mode");
                deviceSettings.trackPage("user_device_settings|display|mode:light");
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                logger.withText("uiMode: Night Mode");
                deviceSettings.trackPage("user_device_settings|display|mode:dark");
                break;
        }
    }


}
